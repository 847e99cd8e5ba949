/*
 * Collects one newborn's birth details and saves them as a row in tblChildBirthDetails through
 * DBHelper. The date button opens a DatePickerDialog seeded from the year, month and day fields.
 * pickerListener rejects future dates and dates more than 200 days back; otherwise it stores the
 * pick in those fields and redraws the button text through setDateTobtnDatePicker. On save, every
 * text field must be non-empty, and the four numbers are parsed and range-checked in a fixed
 * order. The raw strings are then inserted, the button text is stored as the date of birth, and
 * the form is reset to today.
 */
package com.dortalia.neonatal;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddNewChild extends FragmentActivity {
	
	/**
	 * year, month and day hold the date shown on the date button, with month 1-based (1..12). They
	 * are reset to today in onCreate, after each save and at the start of each pick in onDateSet.
	 */
	private int year;
	private int month;
	private int day;
	private final int DATE_PICKER_ID = 1111;
	private Button btnDatePicker;
	DBHelper dbHelp;
	/**
	 * Both dates are set in onDateSet by parsing day, month and year text, so each falls at local
	 * midnight and the comparison ignores time of day.
	 */
	Date SelectedDate;
	Date CurrentDate;
	private EditText childMotherName, childGA, childWeight,childHC,childLength;
	String strchildMotherName, strchildGA, strchildWeight,strchildHC,strchildLength;
	/**
	 * These stay in fields between clicks; each save that reaches parsing overwrites all four
	 * before the range checks read them.
	 */
	int iGA = 0, iHC = 0, iLength = 0, iWeight = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_newchild);
		
		Button btnSaveChild = (Button) findViewById(R.id.btnSave_Child);
		Button btnCancel = (Button) findViewById(R.id.btnCancel_Addition);
		btnDatePicker = (Button) findViewById(R.id.datePicker_DOB);
		childMotherName = (EditText) findViewById(R.id.editchildMotherName);
		
		
		// get the current date
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based (January is 0), so +1 gives the 1..12 value that
		// setDateTobtnDatePicker and the dialog seeding expect.
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);

		// set current date into button
		setDateTobtnDatePicker(month);
		btnDatePicker.requestFocus();
		btnDatePicker.setFocusableInTouchMode(true);
		childMotherName = (EditText) findViewById(R.id.editchildMotherName);
		strchildMotherName= childMotherName.getText().toString();
		childGA = (EditText) findViewById(R.id.editGA);
		// Length filters cap the typed characters. GA, HC and length take at most 2 (up to 99) and
		// weight at most 4 (up to 9999), and the range checks in the save handler narrow them
		// further.
		childGA.setFilters(new InputFilter[] {
			    new InputFilter.LengthFilter(2)});
		childWeight = (EditText) findViewById(R.id.editWeight);
		childWeight.setFilters(new InputFilter[] {
			    new InputFilter.LengthFilter(4)});
		childHC = (EditText) findViewById(R.id.editHC);
		childHC.setFilters(new InputFilter[] {
			    new InputFilter.LengthFilter(2)});
		childLength = (EditText) findViewById(R.id.editLength);
		childLength.setFilters(new InputFilter[] {
			    new InputFilter.LengthFilter(2)});
		
		btnSaveChild.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				// Add the details to the Neonatal table
				try {
					AlertDialog.Builder alertDialogBuilder;
					// Text is re-read on every click, so each save validates what is currently
					// typed.
					strchildMotherName= childMotherName.getText().toString();
					strchildGA= childGA.getText().toString();
					strchildWeight= childWeight.getText().toString();
					strchildHC= childHC.getText().toString();
					strchildLength= childLength.getText().toString();
					
					// matches("") is true only for a zero-length string, so text made only of
					// spaces passes here and then fails to parse.
					if(strchildMotherName.matches("")||strchildGA.matches("")||strchildWeight.matches("")||strchildHC.matches("")||strchildLength.matches("")){
						
						alertDialogBuilder = new AlertDialog.Builder(v.getContext());
						
						// set title
						alertDialogBuilder.setTitle(R.string.DialogTitle);

						// set dialog message
						alertDialogBuilder
								.setMessage(R.string.DialogNewAdd)
								.setPositiveButton(R.string.DialogButtonOK, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
									}
								});
						
						alertDialogBuilder.show();
												
						}else{
							
							if(strchildGA != null)
							{
								// Integer.parseInt throws NumberFormatException on text that is
								// not a whole number, such as "3.5". The catch at the end of
								// onClick then ends the click with nothing saved and no dialog
								// shown.
								iGA = Integer.parseInt(strchildGA);
								
							}
							if(strchildHC != null)
							{
								iHC = Integer.parseInt(strchildHC);
								
							}
							if(strchildLength != null)
							{
								iLength = Integer.parseInt(strchildLength);
								
							}
							if(strchildWeight != null)
							{
								iWeight = Integer.parseInt(strchildWeight);
								
							}
							// Checks run in the order GA, HC, length, weight. Only the first
							// out-of-range field is reported, cleared and focused, and nothing is
							// saved. GA accepts 20 to 45 inclusive, so 19 and 46 are both
							// rejected.
							if(iGA > 45|| iGA < 20){
								
								alertDialogBuilder = new AlertDialog.Builder(
										v.getContext());
								
								// set title
								alertDialogBuilder.setTitle(R.string.DialogTitle);
								
								
								// set dialog message
								alertDialogBuilder
										.setMessage(
												R.string.DialogOutOfRangeGA)
										.setPositiveButton(
												R.string.DialogButtonOK,
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {
														dialog.dismiss();
													}
												});
								childGA.setText("");
								childGA.requestFocus();
								
								// Focusing the cleared field and raising the soft keyboard lets
								// the user retype as soon as the dialog is dismissed.
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				                imm.showSoftInput(childGA,InputMethodManager.SHOW_IMPLICIT);
								
								alertDialogBuilder.show();
							}
							
							else if (iHC > 50 || iHC < 5){
								
								alertDialogBuilder = new AlertDialog.Builder(
										v.getContext());
								
								// set title
								alertDialogBuilder.setTitle(R.string.DialogTitle);
								
								
								// set dialog message
								alertDialogBuilder
										.setMessage(
												R.string.DialogOutOfRangeHC)
										.setPositiveButton(
												R.string.DialogButtonOK,
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {
														dialog.dismiss();
													}
												});
								childHC.setText("");
								childHC.requestFocus();
								
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				                imm.showSoftInput(childHC,InputMethodManager.SHOW_IMPLICIT);
								alertDialogBuilder.show();
								
							}

							//check if out of range for length

							else if (iLength > 50 || iLength < 5){
								
								alertDialogBuilder = new AlertDialog.Builder(
										v.getContext());
								
								// set title
								alertDialogBuilder.setTitle(R.string.DialogTitle);
								
								
								// set dialog message
								alertDialogBuilder
										.setMessage(
												R.string.DialogOutOfRangeLength)
										.setPositiveButton(
												R.string.DialogButtonOK,
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {
														dialog.dismiss();
													}
												});
								childLength.setText("");
								childLength.requestFocus();
								
								alertDialogBuilder.show();
								
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				                imm.showSoftInput(childLength,InputMethodManager.SHOW_IMPLICIT);
								
							}
							
						//	check if out of range for weight

							else if (iWeight > 6000 || iWeight < 500){
								
								alertDialogBuilder = new AlertDialog.Builder(
										v.getContext());
								
								// set title
								alertDialogBuilder.setTitle(R.string.DialogTitle);
								
								
								// set dialog message
								alertDialogBuilder
										.setMessage(
												R.string.DialogOutOfRangeWeight)
										.setPositiveButton(
												R.string.DialogButtonOK,
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int id) {
														dialog.dismiss();
													}
												});
								childWeight.setText("");
								childWeight.requestFocus();
								
								alertDialogBuilder.show();
								
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				                imm.showSoftInput(childWeight,InputMethodManager.SHOW_IMPLICIT);
							}
							else{
								// ADD TO TABLES
								dbHelp = new DBHelper(
										getApplicationContext());
								
								ContentValues values = new ContentValues();
								
								// The date of birth is stored as the button's day-MonthName-year
								// text rather than as a Date or timestamp, so anything reading the
								// column must parse that form.
								values.put("DOB",
										btnDatePicker.getText().toString());
								values.put("MotherName", strchildMotherName);
								// The typed strings are stored, not the parsed ints, so a value
								// such as "08" is kept exactly as entered.
								values.put("Child_GA",strchildGA);
								values.put("Weight",strchildWeight);
								values.put("HC",strchildHC);
								values.put("Length",strchildLength);

								dbHelp.InsertFunction("tblChildBirthDetails", values);
								System.out.println("New child details added ");

								Toast.makeText(getApplicationContext(),
										"Details Saved", Toast.LENGTH_SHORT).show();

								// Clear all text
								childMotherName.setText("");
								childGA.setText("");
								childWeight.setText("");
								childHC.setText("");
								childLength.setText("");
								
								// get the current date
								Calendar calendar = Calendar.getInstance();
								year = calendar.get(Calendar.YEAR);
								month = calendar.get(Calendar.MONTH) + 1;
								day = calendar.get(Calendar.DAY_OF_MONTH);

								// set current date into button
								setDateTobtnDatePicker(month);
								btnDatePicker.requestFocus();

							}
							

						}
					} catch (Exception e) {
					}

				}
			
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		

		// Implementation - Date Picker Dialog
		btnDatePicker.setOnClickListener(new View.OnClickListener() {

			// setCalendarViewShown is deprecated in the platform API; the annotation silences that
			// warning.
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				// DatePickerDialog takes a 0-based month, hence month-1. The dialog opens on the
				// date currently shown on the button.
				DatePickerDialog d = new DatePickerDialog(AddNewChild.this, pickerListener, year, month-1, day);
				// Hides the calendar view so the picker shows spinners only.
				d.getDatePicker().setCalendarViewShown(false); 
				d.getDatePicker().setSpinnersShown(true);
				d.show();
			}
		});

	}
	
	/**
	 * Builds the button text from the day and year fields and the given 1-based month, without
	 * zero-padding: day 7 and month 3 give text starting "7-Mar-". A month outside 1..12 leaves
	 * the name empty, so the text has two adjacent dashes. Callers set day and year first.
	 */
	private void setDateTobtnDatePicker(int month) {
		try{
			String strMonthName = "";
			switch (month) {
			case 1:
				strMonthName = "Jan";
				break;
			case 2:
				strMonthName = "Feb";
				break;
			case 3:
				strMonthName = "Mar";
				break;
			case 4:
				strMonthName = "Apr";
				break;
			case 5:
				strMonthName = "May";
				break;
			case 6:
				strMonthName = "Jun";
				break;
			case 7:
				strMonthName = "Jul";
				break;
			case 8:
				strMonthName = "Aug";
				break;
			case 9:
				strMonthName = "Sep";
				break;
			case 10:
				strMonthName = "Oct";
				break;
			case 11:
				strMonthName = "Nov";
				break;
			case 12:
				strMonthName = "Dec";
				break;

			}
			btnDatePicker.setText(new StringBuilder().append(day).append("-")
					.append(strMonthName).append("-").append(year).toString());
		} catch (Exception e) {
		}
	}

	/* Listener for the date chosen from the date picker dialog*/
	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
		
		// Validates the picked date against today before accepting it. A rejected pick shows a
		// dialog whose OK button redraws the button with today's date.
		public void onDateSet(DatePicker view, int selectedyear,
                int selectedmonthOfYear, int selecteddayOfMonth) {
			
			view.setCalendarViewShown(false); 
			view.setSpinnersShown(true);
			try {

				// validate for 
				// 1. No future dates
				// 2. Don't allow ages more than 200 days old (before setting the value to the textbox)
				
				SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
				// The listener's month is 0-based, so +1 matches "MM". Single-digit parts such as
				// "7-3-" still parse, because SimpleDateFormat's number fields accept fewer digits
				// than the pattern shows.
				String strSelectedDate = selecteddayOfMonth + "-"
						+ (selectedmonthOfYear + 1) + "-" + selectedyear;
				SelectedDate = formatter.parse(strSelectedDate);

				Calendar calendar = Calendar.getInstance();
				// The fields are overwritten with today before validation, so a rejected pick
				// leaves them at today, and the OK handlers redraw the button to match.
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH) + 1;
				day = calendar.get(Calendar.DAY_OF_MONTH);
				
				String dateInString = day + "-"
						+ month + "-" + year;
				CurrentDate = formatter.parse(dateInString);
				System.out.println(CurrentDate);
				System.out.println(formatter.format(CurrentDate));
				
				//Check if Future Date is selected
				if (SelectedDate.after(CurrentDate)) {

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							view.getContext());

					// set title
					alertDialogBuilder.setTitle(R.string.DialogTitle);

					// set dialog message
					alertDialogBuilder
							.setMessage(R.string.DialogFutureDate)
							.setPositiveButton(R.string.DialogButtonOK, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
									
									Calendar calendar = Calendar.getInstance();
									year = calendar.get(Calendar.YEAR);
									month = calendar.get(Calendar.MONTH) + 1;
									day = calendar.get(Calendar.DAY_OF_MONTH);
									
									// set current date into button
									setDateTobtnDatePicker(month);
									btnDatePicker.requestFocus();
									
								}
							});

					alertDialogBuilder.show();

				} else {
					
					// CalculateDateDiff returns selected minus current, which is negative for past
					// dates; negating it gives the days back. A pick 10 days ago gives -10, which
					// becomes 10.
					long daysDifference = CalculateDateDiff(SelectedDate, CurrentDate)* -1;
					
					// Up to 200 days back is accepted; 201 is rejected.
					if (daysDifference > 200){
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getContext());

						// set title
						alertDialogBuilder.setTitle(R.string.DialogTitle);

						// set dialog message
						alertDialogBuilder
								.setMessage(R.string.DialogReadingDateSmaller)
								.setPositiveButton(R.string.DialogButtonOK, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
										
										Calendar calendar = Calendar.getInstance();
										year = calendar.get(Calendar.YEAR);
										month = calendar.get(Calendar.MONTH) + 1;
										day = calendar.get(Calendar.DAY_OF_MONTH);

										// set current date into button
										setDateTobtnDatePicker(month);
										btnDatePicker.requestFocus();
									}
								});

						
						alertDialogBuilder.show();
						
					}else{
						// Only an accepted pick replaces today in the fields, converting the month
						// back to 1-based.
						year = selectedyear;
						month = selectedmonthOfYear + 1;
						day = selecteddayOfMonth;
						// set selected date into button
						setDateTobtnDatePicker(month);
						// Moves focus on to the mother's name field and raises the keyboard for
						// it.
						childMotherName.requestFocus();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		                imm.showSoftInput(childMotherName,InputMethodManager.SHOW_IMPLICIT);
					}
				}
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Whole days between the two dates as first minus second, rounded to the nearest day.
	 */
	private long CalculateDateDiff(Date selectedDate, Date currentDate) {
		long diffBtw2Dates;
		// Ten days back gives -864,000,000 ms, and -864,000,000 / 86,400,000 = -10.0, which rounds
		// to -10.
		diffBtw2Dates = (selectedDate.getTime() - currentDate.getTime());
		// 86,400,000 ms per day. Rounding keeps a span that gains or loses an hour to a
		// daylight-saving change at its count of days.
		return Math.round(diffBtw2Dates / (1000.0 * 60 * 60 * 24));
	}

}
