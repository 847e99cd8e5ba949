/*
 * Computes a ponderal index from the entered weight and length and labels the risk. The calculate
 * click reads GA, weight and length, rejects blank or out-of-range input with a dialog, and
 * applies the formula. It shows the result, then passes it to PIRiskCalculator. That method looks
 * up the tblPonderalIndexChart row for the GA and compares the rounded value with that row's five
 * columns. Reset clears the inputs and hides both outputs.
 */
package com.dortalia.neonatal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class PonderalIndex extends Activity {

	TextView txtGA, txtWeight, txtLength, txtPIResult, txtPI_Risk;
	Button btnCalculate, btnReset;
	private DBHelper dbHelp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ponderal_index);

		btnCalculate = (Button) findViewById(R.id.btnCalculate);
		btnReset = (Button) findViewById(R.id.btnReset);

		txtGA = (TextView) findViewById(R.id.editPIGA);
		// GA and length accept at most 2 characters and weight at most 4; the range checks on
		// calculate narrow these further.
		txtGA.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });

		txtLength = (TextView) findViewById(R.id.editPILength);
		txtLength.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });

		txtWeight = (TextView) findViewById(R.id.editPIWeight);
		txtWeight.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });

		txtPIResult = (TextView) findViewById(R.id.PI_Result);
		txtPI_Risk = (TextView) findViewById(R.id.PI_Risk);

		// Keypad open
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(txtWeight, InputMethodManager.SHOW_IMPLICIT);

		// Calculate Ponderal Index
		btnCalculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String strGA = txtGA.getText().toString();
					String strWeight = txtWeight.getText().toString();
					String strLength = txtLength.getText().toString();

					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtWeight.getWindowToken(), 0);
					imm.hideSoftInputFromWindow(txtLength.getWindowToken(), 0);

					// matches("") is true only for an empty string, so any blank field shows the
					// DialogPI message and nothing is computed.
					if ((strWeight.matches("")) || (strLength.matches(""))
							|| (strGA.matches("")))
						// Checking for GA & wt & lt value
						{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								v.getContext());
						alertDialogBuilder.setTitle(R.string.DialogTitle);
						alertDialogBuilder.setMessage(R.string.DialogPI);
						alertDialogBuilder
								.setPositiveButton(
										R.string.DialogButtonOK,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
						alertDialogBuilder.show();
						} else {
						// Text that does not parse, such as "3.5" in GA, throws into the empty
						// catch below, so the click then does nothing visible.
						int ga = Integer.parseInt(strGA);
						double weight = Double.parseDouble(strWeight);
						double length = Double.parseDouble(strLength);

						// Checks run in the order GA, weight, length, with inclusive ranges of
						// 27–42, 500–6000 and 5–50. Only the first failing field is cleared,
						// refocused and given the keyboard; for example, GA 26 clears GA even when
						// the weight is also out of range.
						if ((ga > 42) || (ga < 27)) {
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									v.getContext());
							alertDialogBuilder.setTitle(R.string.DialogTitle);
							alertDialogBuilder
									.setMessage(R.string.DialogOutOfRangePIGA);
							alertDialogBuilder
									.setPositiveButton(
											R.string.DialogButtonOK,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											});
							txtGA.setText("");
							txtGA.requestFocus();
							alertDialogBuilder.show();
							imm.showSoftInput(txtGA,
									InputMethodManager.SHOW_IMPLICIT);
						} else if ((weight > 6000) || (weight < 500))
						// Validation
						// getting
						// correct
						// range
						{
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									v.getContext());
							alertDialogBuilder.setTitle(R.string.DialogTitle);
							alertDialogBuilder
									.setMessage(R.string.DialogOutOfRangeWeight);
							alertDialogBuilder
									.setPositiveButton(
											R.string.DialogButtonOK,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											});

							txtWeight.setText("");
							txtWeight.requestFocus();
							alertDialogBuilder.show();
							imm.showSoftInput(txtWeight,
									InputMethodManager.SHOW_IMPLICIT);
						} else if ((length > 50) || (length < 5))
						// Validation
						// getting
						// correct
						// range
						{
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									v.getContext());
							alertDialogBuilder.setTitle(R.string.DialogTitle);
							alertDialogBuilder
									.setMessage(R.string.DialogOutOfRangeLength);
							alertDialogBuilder
									.setPositiveButton(
											R.string.DialogButtonOK,
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											});

							txtLength.setText("");
							txtLength.requestFocus();
							alertDialogBuilder.show();
							imm.showSoftInput(txtLength,
									InputMethodManager.SHOW_IMPLICIT);
						} else {
							// Weight divided by length cubed, times 100: weight 3000 and length 50
							// give 3000 / 125000 * 100 = 2.4, shown as "02.40".
							double pi = (weight / Math.pow(length, 3.0)) * 100;

							// This display format uses the default locale's symbols, unlike the US
							// symbols used for the lookup in PIRiskCalculator.
							DecimalFormat sf = new DecimalFormat("00.00");
							txtPIResult.setText((getString(R.string.PIResult))
									+ " : " + sf.format(pi));

							txtPIResult.setVisibility(View.VISIBLE);
							// The lookup gets the unrounded value and the raw GA text, which
							// already parsed as an int above.
							PIRiskCalculator(pi, strGA);
						}
					}
				} catch (Exception e) {

				}
			}
		});

		// Reset all fields
		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Hiding the result and the label makes the next calculate show them again
					// fresh.
					txtGA.setText("");
					txtLength.setText("");
					txtWeight.setText("");
					txtPIResult.setVisibility(View.INVISIBLE);
					txtPI_Risk.setText("");
					txtPI_Risk.setVisibility(View.INVISIBLE);
					txtGA.requestFocus();

					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.showSoftInput(txtGA,
							InputMethodManager.SHOW_IMPLICIT);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Rounds pi to two decimals and fetches the tblPonderalIndexChart rows where GA equals ga. It
	 * compares the rounded value with indexes 1 to 5 of the first row, then writes a label and
	 * colour to txtPI_Risk. Any failure, such as no matching row, prints the exception and leaves
	 * the risk view unchanged.
	 */
	private void PIRiskCalculator(double pi, String ga) {
		try {

			// Throws for a non-numeric GA before it reaches the query
			Integer.parseInt(ga);
			String strRiskOption = "";
			// US symbols keep a point as the decimal separator, so parseDouble can read it back.
			DecimalFormat sf = new DecimalFormat("00.00", new DecimalFormatSymbols(Locale.US));

			String strPI = sf.format(pi);

			// The only place this activity creates dbHelp, so the field is set only once a risk
			// lookup runs.
			dbHelp = new DBHelper(getApplicationContext());
			ArrayList<String[]> CheckPI = dbHelp.SelectValues(
					"tblPonderalIndexChart", " GA = " + ga);
			// Only the first matching row is used; an empty result makes get(0) throw.
			String[] val = CheckPI.get(0);
			
			// Every comparison uses the two-decimal string, so 2.404 and 2.40 give the same label.
			// Exact equality with index 3 is tested first, ahead of the range tests.
			if (Double.parseDouble(val[3]) == Double.parseDouble(strPI)) // 50th
																			// percentile
			{
				strRiskOption = "Normal";
				txtPI_Risk.setTextColor(Color.GREEN);
			} else if ((Double.parseDouble(strPI) < Double.parseDouble(val[1])) // 10th
																				// percentile
					|| (Double.parseDouble(strPI) > Double.parseDouble(val[5]))) // 90th
																					// percentile
			{
				strRiskOption = "High Risk";
				txtPI_Risk.setTextColor(Color.RED);
			} else if (((Double.parseDouble(strPI) >= Double.parseDouble(val[1])) // 10th percentile
				&& (Double.parseDouble(strPI) < Double.parseDouble(val[2]))) // 25th percentile
				|| ((Double.parseDouble(strPI) > Double.parseDouble(val[4])) // 75th percentile
				&& (Double.parseDouble(strPI) <= Double.parseDouble(val[5])))) // 90th percentile
			{
				strRiskOption = "Medium Risk";
				txtPI_Risk.setTextColor(Color.WHITE);
			} else if ((Double.parseDouble(strPI) >= Double.parseDouble(val[2])) // 25th
																				// percentile
					&& (Double.parseDouble(strPI) <= Double.parseDouble(val[4]))) // 75th
																					// percentile
			{
				strRiskOption = "Low Risk";
				txtPI_Risk.setTextColor(Color.rgb(255, 128, 0));
			}

			// The view is shown even when no branch matched, in which case the label is empty.
			txtPI_Risk.setText(strRiskOption);
			txtPI_Risk.setVisibility(View.VISIBLE);
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}

	}
}
