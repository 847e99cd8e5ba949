/*
 * Classifies an SBR value as low, medium or high risk from an age in hours. The calculate listener
 * reads both fields and hides the keyboard. If a field is empty it shows a prompt dialog;
 * otherwise it parses the values, picks a 12-hour age band and compares the SBR with that band's
 * two cut-offs. The result is then coloured and made visible. Reset clears both fields and the
 * result and puts focus back on the age field.
 */
package com.dortalia.neonatal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Hyperbilirubin extends Activity{
	
	Button btnHyperCal; 
	Button btnHyperReset;
	EditText txthyperAgeInHr;
	EditText txthyperSbr;
	TextView txthyperResult ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.hyperbilirubin);

		btnHyperCal = (Button) findViewById(R.id.HyperCalculate);
		btnHyperReset = (Button) findViewById(R.id.HyperReset);
		
		txthyperAgeInHr = (EditText) findViewById(R.id.edithyperAgeInHr);
		// Three characters cap the age at 999 hours. Four let the SBR take one decimal, as in the
		// cut-offs such as "16.7", since the point counts as a character.
		txthyperAgeInHr.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
		
		txthyperSbr = (EditText) findViewById(R.id.editHyperSBr);
		txthyperSbr.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		
		txthyperResult = (TextView) findViewById(R.id.Hyper_Result);
				
		// Asks for the soft keyboard on the age field as the screen opens; SHOW_IMPLICIT is only a
		// hint, so the system may not show it.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(txthyperAgeInHr, InputMethodManager.SHOW_IMPLICIT);		
		
		btnHyperCal.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					String strHyperAge = txthyperAgeInHr.getText().toString();
					String strHyperSbr = txthyperSbr.getText().toString();
					
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// The keyboard is hidden before any dialog or result appears, so neither is
					// covered by it.
					imm.hideSoftInputFromWindow(txthyperAgeInHr.getWindowToken(), 0);
					imm.hideSoftInputFromWindow(txthyperSbr.getWindowToken(), 0);
					
					// matches("") is true only for an empty string, so a lone space passes this
					// check, then fails in parsing and reaches the catch.
					if (strHyperAge.matches("") || strHyperSbr.matches("")) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());
						// set title
						alertDialogBuilder.setTitle(R.string.DialogTitle);

						// set dialog message
						alertDialogBuilder.setMessage(R.string.DialogHyper);
						alertDialogBuilder.setPositiveButton(R.string.DialogButtonOK,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
									}
								});
						alertDialogBuilder.show();
					} else {
						// Non-numeric text makes parseInt or parseDouble throw. The catch below
						// hides the shown result and asks for the values again.
						int ageInHr = Integer.parseInt(strHyperAge);
						double Sbr = Double.parseDouble(strHyperSbr);
						String strRisk = "";
						
						// Each band includes its upper end, so 12 hours falls in the first band
						// and 13 in the second. Within a band, an SBR at or below the lower
						// cut-off is Low, an SBR up to and including the upper cut-off is Medium,
						// and anything higher is High. For example, 30 hours with an SBR of 16.0
						// lands in the 24-36 band; 16.0 is above 15 and not above 16.7, so the
						// result is Medium Risk.
						if(ageInHr > 0 && ageInHr <= 12){
							if(Sbr <= 12){
								strRisk = "Low Risk";								
							}else if(Sbr > 12 && Sbr <= 14){
								strRisk = "Medium Risk";
							}else if(Sbr > 14){
								strRisk = "High Risk";
							}								
						}else if(ageInHr > 12 && ageInHr <= 24){
							if(Sbr <= 13.5){
								strRisk = "Low Risk";								
							}else if(Sbr > 13.5 && Sbr <= 15.2){
								strRisk = "Medium Risk";
							}else if(Sbr > 15.2){
								strRisk = "High Risk";
							}
						}else if(ageInHr > 24 && ageInHr <= 36){
							if(Sbr <= 15){
								strRisk = "Low Risk";								
							}else if(Sbr > 15 && Sbr <= 16.7){
								strRisk = "Medium Risk";
							}else if(Sbr > 16.7){
								strRisk = "High Risk";
							}
						}else if(ageInHr > 36 && ageInHr <= 48){
							if(Sbr <= 16){
								strRisk = "Low Risk";								
							}else if(Sbr > 16 && Sbr <= 18){
								strRisk = "Medium Risk";
							}else if(Sbr > 18){
								strRisk = "High Risk";
							}
						}else if(ageInHr > 48 && ageInHr <= 60){
							if(Sbr <= 17){
								strRisk = "Low Risk";								
							}else if(Sbr > 17 && Sbr <= 19){
								strRisk = "Medium Risk";
							}else if(Sbr > 19){
								strRisk = "High Risk";
							}
						}else if(ageInHr > 60 && ageInHr <= 72){
							if(Sbr <= 18){
								strRisk = "Low Risk";								
							}else if(Sbr > 18 && Sbr <= 20.4){
								strRisk = "Medium Risk";
							}else if(Sbr > 20.4){
								strRisk = "High Risk";
							}
						}else if(ageInHr > 72 && ageInHr <= 84){
							if(Sbr <= 18.5){
								strRisk = "Low Risk";								
							}else if(Sbr > 18.5 && Sbr <= 21.5){
								strRisk = "Medium Risk";
							}else if(Sbr > 21.5){
								strRisk = "High Risk";
							}
						}else if(ageInHr > 84 && ageInHr <= 96){
							if(Sbr <= 18.8){
								strRisk = "Low Risk";								
							}else if(Sbr > 18.8 && Sbr <= 22){
								strRisk = "Medium Risk";
							}else if(Sbr > 22){
								strRisk = "High Risk";
							}
						}else if(ageInHr > 96){
							if(Sbr <= 19){
								strRisk = "Low Risk";								
							}else if(Sbr > 19 && Sbr <= 22.5){
								strRisk = "Medium Risk";
							}else if(Sbr > 22.5){
								strRisk = "High Risk";
							}
						}
						
						// Only High and Low get their own colours; Medium Risk and an empty result
						// are shown in white.
						if(strRisk.equalsIgnoreCase("High Risk"))
							txthyperResult.setTextColor(Color.RED);
						else if(strRisk.equalsIgnoreCase("Low Risk"))
							txthyperResult.setTextColor(Color.GREEN);
						else
							txthyperResult.setTextColor(Color.WHITE);
						txthyperResult.setText(strRisk);	
						txthyperResult.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					// On a parse error the previous result is hidden, so an earlier classification
					// is not left beside the new, invalid input.
					txthyperResult.setVisibility(View.INVISIBLE);
					new AlertDialog.Builder(v.getContext()).setTitle(R.string.DialogTitle).setMessage(R.string.DialogHyper)
							.setPositiveButton(R.string.DialogButtonOK, null).show();
				}
			}
		});
		
		btnHyperReset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
						txthyperAgeInHr.setText("");
						txthyperSbr.setText("");
						txthyperResult.setText("");
						txthyperResult.setVisibility(View.INVISIBLE);
						// Focus returns to the age field so the reopened keyboard types into it.
						txthyperAgeInHr.requestFocus();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(txthyperAgeInHr, InputMethodManager.SHOW_IMPLICIT);
						
					} catch (Exception e) {								
				}
			}
		});
	}
}
