/*
 * Records a baby's growth readings. It shows whose baby the record belongs to and lets the user
 * pick a reading date. It checks gestational age, weight, head circumference and length, saves
 * them as a row of tblChildExamination, and lists every saved row in a table. The shared fields
 * year, month (1-based) and day hold the selected reading date. onCreate, the date picker listener
 * and the Save handler all rewrite these fields and then call setDateTobtnDatePicker, whose button
 * text is what Save stores. The field date holds the birth date from tblChildBirthDetails, and
 * CalculateDateDiff turns the gap between it and currentDate into the day count shown in the
 * reading-day field.
 */
package com.dortalia.neonatal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity whose onCreate wires the buttons. Its Save handler, picker listener and table builder
 * share the date fields and dbHelp declared below.
 */
public class CheckChildGrowth extends Activity
{
	/**
	 * Read from the "strNameID" extra and only used to build the heading text.
	 */
	String MotherName;

	/**
	 * Key of the birth record. It filters tblChildBirthDetails by ChildBirth_ID and
	 * tblChildExamination by Birth_ID, and is passed on to the chart screen.
	 */
	int iBirthID = 0;

	/**
	 * Raw text of the five inputs, captured by Save before validation.
	 */
	String strchild_readingDay, strchild_readingGA, strchild_readingWeight,
			strchild_readingHC, strchild_readingLength;

	EditText child_readingDay;

	EditText child_currentGA, child_currentWeight, child_currentHC,
			child_currentLength;

	/**
	 * Year of the selected reading date. The date picker listener sets it to the user's choice,
	 * and onCreate and the Save and dialog handlers reset it to today.
	 */
	private int year;

	/**
	 * Month of the selected reading date, kept 1-based (January = 1). setDateTobtnDatePicker
	 * expects that range, and the picker is given month - 1.
	 */
	private int month;

	/**
	 * Day of month of the selected reading date, used in the button text and in the string parsed
	 * into currentDate.
	 */
	private int day;

	/**
	 * Days since birth as text, shown in the reading-day field; stays "0" if the birth date cannot
	 * be parsed.
	 */
	String days = "0";

	/**
	 * date is the birth date at midnight; currentDate is the selected reading date at midnight.
	 * CalculateDateDiff subtracts the first from the second.
	 */
	Date date, currentDate;

	Button btnReadingDate;

	/**
	 * Parsed numbers checked against the ranges in the Save handler; they keep the last saved
	 * values between clicks.
	 */
	int iGA = 0;

	int iHC = 0;

	int iLength = 0;

	int iWeight = 0;

	/**
	 * Reassigned with a new DBHelper before each query or insert in this class.
	 */
	DBHelper dbHelp;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or they would find nothing.
		setContentView(R.layout.check_childgrowth);
		final TextView ChildMotherName = (TextView) findViewById(R.id.childIDName);

		child_currentGA = (EditText) findViewById(R.id.editcurrentGA);
		child_currentGA.setFilters(new InputFilter[]
		{ new InputFilter.LengthFilter(2) });
		final Button btnGraph = (Button) findViewById(R.id.btnGraph);
		final Button btnCancel = (Button) findViewById(R.id.btnCancel);
		final Button btnSave = (Button) findViewById(R.id.btnSave);
		btnReadingDate = (Button) findViewById(R.id.readingdatePicker);
		Intent myIntent = getIntent();
		MotherName = myIntent.getStringExtra("strNameID");
		// Falls back to the current value 0 when the extra is missing.
		iBirthID = myIntent.getIntExtra("strBirthID", iBirthID);
		ChildMotherName.setText(MotherName + "'s baby details");
		final Calendar calendar = Calendar.getInstance(); // getting calender
															// instance
		year = calendar.get(Calendar.YEAR); // getting year
		// Calendar months are 0-based, so 1 is added to keep month in the 1–12 range
		// setDateTobtnDatePicker switches on.
		month = calendar.get(Calendar.MONTH) + 1; // getting month
		day = calendar.get(Calendar.DAY_OF_MONTH); // getting day
		// The button starts out showing today's date, e.g. "5-Mar-2015".
		setDateTobtnDatePicker(month);
		btnReadingDate.requestFocus();
		btnReadingDate.setFocusableInTouchMode(true);
		child_readingDay = (EditText) findViewById(R.id.editreadingDay);
		try
		{
			dbHelp = new DBHelper(getApplicationContext());
			String dateInString = "";
			// Birth details for this record. If several rows match, the loop below keeps column 1
			// of the last one as the birth date text.
			ArrayList<String[]> ChildrenDetails = dbHelp.SelectValues(
					"tblChildBirthDetails", "ChildBirth_ID = " + iBirthID);

			for (int i = 0; i < ChildrenDetails.size(); i++)
			{
				String[] strDetails = ChildrenDetails.get(i);
				dateInString = strDetails[1];
			}
			SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
			// Built without zero padding, e.g. "5-3-2015". The dd-MM-yyyy pattern still parses it,
			// because the dashes separate the numeric fields.
			String strCurrentDate = "" + day + "-" + month + "-" + year + "";
			currentDate = formatter.parse(strCurrentDate);
			SimpleDateFormat inFormat = new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat outFormat = new SimpleDateFormat("dd-MMM-yyyy");
			// Converts stored birth text such as "01-Mar-2015" to "01-03-2015", so it can be
			// parsed with the same pattern as currentDate. If no birth row matched, the empty
			// string throws and the catch leaves the reading-day field unset.
			String strDate = inFormat.format(outFormat.parse(dateInString));
			date = formatter.parse(strDate);
			System.out.println(date);
			System.out.println(formatter.format(date));
			// E.g. a birth date of 01-03-2015 and a date of 05-03-2015 give 4 days in the
			// reading-day field.
			days = String.valueOf(CalculateDateDiff(currentDate, date));
			child_readingDay.setText(days);
		}
		catch (Exception ex)
		{
			System.out.print("Error :-------------" + ex.toString());
		}
		dbHelp = new DBHelper(getApplicationContext());
		ArrayList<String[]> ChildGrowthValues = dbHelp.SelectValues(
				"tblChildExamination", "Birth_ID = " + iBirthID);
		// A day-0 row is seeded from the birth details only when the examination query gives null;
		// otherwise the existing rows are shown as they are.
		if (ChildGrowthValues == null)
			FillExaminationRecord(iBirthID);
		// Draws the table after any seeding, so a newly seeded day-0 row appears at once.
		FillGrowthDetails(iBirthID);
		child_readingDay = (EditText) findViewById(R.id.editreadingDay);
		child_currentGA = (EditText) findViewById(R.id.editcurrentGA);
		child_currentGA.setFilters(new InputFilter[]
		{ new InputFilter.LengthFilter(2) });
		child_currentWeight = (EditText) findViewById(R.id.currenteditWeight);
		// Four characters for grams, matching the 500–6000 range Save accepts. The other measures
		// get two characters.
		child_currentWeight.setFilters(new InputFilter[]
		{ new InputFilter.LengthFilter(4) });
		child_currentHC = (EditText) findViewById(R.id.currenteditHC);
		child_currentHC.setFilters(new InputFilter[]
		{ new InputFilter.LengthFilter(2) });
		child_currentLength = (EditText) findViewById(R.id.currenteditLength);
		child_currentLength.setFilters(new InputFilter[]
		{ new InputFilter.LengthFilter(2) });

		btnReadingDate.setOnClickListener(new OnClickListener()
		{

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v)
			{
				try
				{
					// DatePickerDialog takes a 0-based month, so the 1-based field is lowered by
					// one; pickerListener adds it back.
					DatePickerDialog d = new DatePickerDialog(
							CheckChildGrowth.this, pickerListener, year,
							month - 1, day);
					// hide calender tab
					d.getDatePicker().setCalendarViewShown(false);
					// With the calendar hidden, the spinners are forced on so the dialog still has
					// a way to choose a date.
					d.getDatePicker().setSpinnersShown(true);
					d.show();
				}
				catch (Exception ex)
				{

				}
			}
		});

		btnGraph.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{

					// The chart screen gets only the birth ID and is left to load its own data.
					Intent intent = new Intent(getBaseContext(),
							ChildGrowthChart.class);
					intent.putExtra("strBirthID", iBirthID);
					startActivity(intent);

				}
				catch (Exception ex)
				{

				}
			}
		});
		btnCancel.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Closes the screen without saving; anything typed is discarded.
				finish();
			}
		});
		btnSave.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// Text is read fresh at click time, so any edits made since the last save are
					// used.
					child_readingDay = (EditText) findViewById(R.id.editreadingDay);
					strchild_readingDay = child_readingDay.getText().toString();
					strchild_readingGA = child_currentGA.getText().toString();
					strchild_readingWeight = child_currentWeight.getText()
							.toString();
					strchild_readingHC = child_currentHC.getText().toString();
					strchild_readingLength = child_currentLength.getText()
							.toString();

					dbHelp = new DBHelper(getApplicationContext());
					System.out.print("String is empty +"
							+ child_readingDay.getText().toString());
					// matches("") is true only for an empty string, so saving needs all five
					// fields non-empty. Otherwise the generic growth-check dialog is shown.
					if ((!strchild_readingDay.matches(""))
							&& (!strchild_readingGA.matches(""))
							&& (!strchild_readingWeight.matches(""))
							&& (!strchild_readingHC.matches(""))
							&& (!strchild_readingLength.matches("")))
					{
						// A non-numeric entry makes parseInt throw. The empty catch at the end of
						// this handler then ends the save with nothing stored and the keyboard
						// left as it was.
						if (strchild_readingGA != null)
							iGA = Integer.parseInt(strchild_readingGA);
						if (strchild_readingHC != null)
							iHC = Integer.parseInt(strchild_readingHC);
						if (strchild_readingLength != null)
							iLength = Integer.parseInt(strchild_readingLength);
						if (strchild_readingWeight != null)
							iWeight = Integer.parseInt(strchild_readingWeight);
						// Ranges are checked in the order GA 20–45 weeks, HC 5–50 cm, length 5–50
						// cm, weight 500–6000 g. Only the first failure is reported. E.g. GA 30
						// with HC 60 shows the HC dialog, and length and weight are not checked.
						if ((iGA <= 45) && (iGA >= 20))
						{
							if ((iHC <= 50) && (iHC >= 5))
							{
								if ((iLength <= 50) && (iLength >= 5))
								{
									if ((iWeight <= 6000) && (iWeight >= 500))
									{
										ContentValues values = new ContentValues();
										values.put("Birth_ID", iBirthID);
										// The reading date is stored as the button's display text,
										// such as "5-Mar-2015", not as the parsed currentDate.
										values.put(
												"Reading_Date",
												btnReadingDate.getText()
														.toString());
										values.put("Reading_Day",
												strchild_readingDay);
										values.put("Current_GA",
												strchild_readingGA);
										values.put("Current_Weight",
												strchild_readingWeight);
										values.put("Current_HC",
												strchild_readingHC);
										values.put("Current_Length",
												strchild_readingLength);
										// Stores the millisecond value Date.parse gives for the
										// button text. FillGrowthDetails sorts rows on this
										// column.
										values.put(
												"DateFormat",
												Date.parse(btnReadingDate
														.getText().toString()));

										dbHelp.InsertFunction(
												"tblChildExamination", values);
										System.out
												.println("New child Growth values added ");
										Toast.makeText(
												getApplicationContext(),
												"Growth values Saved",
												Toast.LENGTH_SHORT).show();
										// After a successful insert the inputs are cleared and the
										// date is reset to today, ready for the next reading.
										child_readingDay.setText("");
										child_currentGA.setText("");
										child_currentWeight.setText("");
										child_currentHC.setText("");
										child_currentLength.setText("");
										btnReadingDate.setFocusable(true);
										btnReadingDate.requestFocus();
										// to get the current date
										final Calendar calendar = Calendar
												.getInstance(); // getting
																// calender
																// instance
										year = calendar.get(Calendar.YEAR); // getting
																			// year
										month = calendar.get(Calendar.MONTH) + 1; // getting
																					// month
										day = calendar
												.get(Calendar.DAY_OF_MONTH); // getting
																				// day
										setDateTobtnDatePicker(month);
										SimpleDateFormat formatter = new SimpleDateFormat(
												"dd-MM-yyyy");
										String strCurrentDate = "" + day + "-"
												+ month + "-" + year + "";
										currentDate = formatter
												.parse(strCurrentDate);

										// Uses the birth date still held in date, so the refreshed
										// day count is measured from birth to today.
										days = String
												.valueOf(CalculateDateDiff(
														currentDate, date));
										child_readingDay.setText(days);
										// Rebuilds the table so the new row is shown.
										FillGrowthDetails(iBirthID);
									}// weight check
									else
									{
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												v.getContext());
										alertDialogBuilder
												.setTitle(R.string.DialogTitle);
										alertDialogBuilder
												.setMessage(R.string.DialogOutOfRangeWeight);
										alertDialogBuilder
												.setPositiveButton(
														R.string.DialogButtonOK,
														new DialogInterface.OnClickListener()
														{
															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which)
															{
																dialog.dismiss();
															}
														});
										// The out-of-range value is cleared, and focus and the
										// soft keyboard move to that field so it can be
										// re-entered.
										child_currentWeight.setText("");
										child_currentWeight.requestFocus();
										alertDialogBuilder.show();
										InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
										imm.showSoftInput(child_currentWeight,
												InputMethodManager.SHOW_IMPLICIT);
									}
								}// length check
								else
								{
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
											v.getContext());
									alertDialogBuilder
											.setTitle(R.string.DialogTitle);
									alertDialogBuilder
											.setMessage(R.string.DialogOutOfRangeLength);
									alertDialogBuilder
											.setPositiveButton(
													R.string.DialogButtonOK,
													new DialogInterface.OnClickListener()
													{
														@Override
														public void onClick(
																DialogInterface dialog,
																int which)
														{
															dialog.dismiss();
														}
													});
									// Same clear-and-refocus handling as the weight branch, aimed
									// at the length field.
									child_currentLength.setText("");
									child_currentLength.requestFocus();
									alertDialogBuilder.show();
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.showSoftInput(child_currentLength,
											InputMethodManager.SHOW_IMPLICIT);
								}
							}// HC check
							else
							{
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										v.getContext());
								alertDialogBuilder
										.setTitle(R.string.DialogTitle);
								alertDialogBuilder
										.setMessage(R.string.DialogOutOfRangeHC);
								alertDialogBuilder.setPositiveButton(
										R.string.DialogButtonOK,
										new DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(
													DialogInterface dialog,
													int which)
											{
												dialog.dismiss();
											}
										});
								// Same clear-and-refocus handling, aimed at the head circumference
								// field.
								child_currentHC.setText("");
								child_currentHC.requestFocus();
								alertDialogBuilder.show();
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.showSoftInput(child_currentHC,
										InputMethodManager.SHOW_IMPLICIT);
							}
						}// GA check
						else
						{
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									v.getContext());
							alertDialogBuilder.setTitle(R.string.DialogTitle);
							alertDialogBuilder
									.setMessage(R.string.DialogOutOfRangeGA);
							alertDialogBuilder.setPositiveButton(
									R.string.DialogButtonOK,
									new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(
												DialogInterface dialog,
												int which)
										{
											dialog.dismiss();
										}
									});
							// Same clear-and-refocus handling, aimed at the gestational age field.
							child_currentGA.setText("");
							child_currentGA.requestFocus();
							alertDialogBuilder.show();
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(child_currentGA,
									InputMethodManager.SHOW_IMPLICIT);
						}
					}
					else
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								v.getContext());
						alertDialogBuilder.setTitle(R.string.DialogTitle);
						alertDialogBuilder
								.setMessage(R.string.DialogGrowthCheck);
						alertDialogBuilder.setPositiveButton(
								R.string.DialogButtonOK,
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(
											DialogInterface dialog, int which)
									{
										dialog.dismiss();
									}
								});
						alertDialogBuilder.show();

					}

					// Runs after every branch above that did not throw, hiding the keyboard for
					// all five inputs.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							child_readingDay.getWindowToken(), 0);
					imm.hideSoftInputFromWindow(child_currentGA.getWindowToken(),
							0);
					imm.hideSoftInputFromWindow(
							child_currentWeight.getWindowToken(), 0);
					imm.hideSoftInputFromWindow(child_currentHC.getWindowToken(),
							0);
					imm.hideSoftInputFromWindow(
							child_currentLength.getWindowToken(), 0);
				}
				catch (Exception ex)
				{

				}
			}
		});

	}

	/**
	 * Rebuilds the readings table from scratch. It clears any existing rows, adds a six-column
	 * title row, then one row per tblChildExamination record for this birth ID. Font size and side
	 * padding depend on the screen size class. Because each data row is inserted at index 1 while
	 * the query is sorted ascending by DateFormat, the on-screen order ends up newest first.
	 */
	private void FillGrowthDetails(int iBirthID)
	{
		try
		{
			TableLayout tblGrowthDetails = (TableLayout) findViewById(R.id.GrowthTable);
			dbHelp = new DBHelper(getApplicationContext());
			// The order clause is appended to the filter string, so the rows arrive sorted by the
			// stored Date.parse value.
			ArrayList<String[]> ChildGrowthValues = dbHelp.SelectValues(
					"tblChildExamination", "Birth_ID = " + iBirthID
							+ " order by DateFormat ASC ");
			// Clearing first lets this method be called again after each save without duplicating
			// rows.
			if (tblGrowthDetails.getChildCount() > 0)
			{
				tblGrowthDetails.removeAllViews();
			}
			int iFontSize = 0, iLRPadding = 0;
			// Masking screenLayout leaves only the size class. A class not listed below keeps font
			// size 0 and padding 0.
			int screenSize = getResources().getConfiguration().screenLayout &
					Configuration.SCREENLAYOUT_SIZE_MASK;

			switch (screenSize)
			{
			   case Configuration.SCREENLAYOUT_SIZE_LARGE:
				  iFontSize = 18;
				  iLRPadding = 25;
				  break;
			   case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				  iFontSize = 9;
				  iLRPadding = 12;
				  break;
			   case Configuration.SCREENLAYOUT_SIZE_SMALL:
				  iFontSize = 9;
				  iLRPadding = 11;
				  break;
			   case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				   iFontSize = 25;
					  iLRPadding = 40;
				  break;
			}
			// For Table title row
			TableRow trTitle = new TableRow(this);
			TextView tvDateTitle = new TextView(this);
			TextView tvDayTitle = new TextView(this);
			TextView tvGATitle = new TextView(this);
			TextView tvWeightTitle = new TextView(this);
			TextView tvHCTitle = new TextView(this);
			TextView tvLengthTitle = new TextView(this);
			tvDateTitle.setBackgroundResource(R.drawable.cell_shape);
			tvDayTitle.setBackgroundResource(R.drawable.cell_shape);
			tvGATitle.setBackgroundResource(R.drawable.cell_shape);
			tvWeightTitle.setBackgroundResource(R.drawable.cell_shape);
			tvHCTitle.setBackgroundResource(R.drawable.cell_shape);
			tvLengthTitle.setBackgroundResource(R.drawable.cell_shape);
			tvDateTitle.setText("Date\n ");
			tvDateTitle.setTextColor(Color.WHITE);
			tvDateTitle.setTextSize(iFontSize);
			tvDateTitle.setTypeface(Typeface.create("serif", Typeface.NORMAL));
			tvDayTitle.setText("Days\n ");
			tvDayTitle.setTextColor(Color.WHITE);
			tvDayTitle.setTextSize(iFontSize);
			tvDayTitle.setTypeface(Typeface.create("serif", Typeface.NORMAL));
			tvGATitle.setText("GA\n(Weeks)");
			tvGATitle.setTextColor(Color.WHITE);
			tvGATitle.setTextSize(iFontSize);
			tvGATitle.setTypeface(Typeface.create("serif", Typeface.NORMAL));
			tvWeightTitle.setText("Weight\n(gm)");
			tvWeightTitle.setTextColor(Color.WHITE);
			tvWeightTitle.setTextSize(iFontSize);
			tvWeightTitle.setTypeface(Typeface.create("serif", Typeface.NORMAL));
			tvHCTitle.setText("HC\n(cm)");
			tvHCTitle.setTextColor(Color.WHITE);
			tvHCTitle.setTextSize(iFontSize);
			tvHCTitle.setTypeface(Typeface.create("serif", Typeface.NORMAL));
			tvLengthTitle.setText("Length\n(cm)");
			tvLengthTitle.setTextColor(Color.WHITE);
			tvLengthTitle.setTextSize(iFontSize);
			tvLengthTitle.setTypeface(Typeface.create("serif", Typeface.NORMAL));
			tvDateTitle.setGravity(Gravity.CENTER);
			tvDayTitle.setGravity(Gravity.CENTER);
			tvGATitle.setGravity(Gravity.CENTER);
			tvWeightTitle.setGravity(Gravity.CENTER);
			tvHCTitle.setGravity(Gravity.CENTER);
			tvLengthTitle.setGravity(Gravity.CENTER);
			// The date column gets 10 extra pixels on each side because its text is wider than the
			// numeric columns.
			tvDateTitle.setPadding(iLRPadding + 10, 5, iLRPadding + 10, 5);
			tvDayTitle.setPadding(iLRPadding, 5, iLRPadding, 5);
			tvGATitle.setPadding(iLRPadding, 5, iLRPadding, 5);
			tvWeightTitle.setPadding(iLRPadding, 5, iLRPadding, 5);
			tvHCTitle.setPadding(iLRPadding, 5, iLRPadding, 5);
			tvLengthTitle.setPadding(iLRPadding, 5, iLRPadding, 5);
			trTitle.addView(tvDateTitle, 0);
			trTitle.addView(tvDayTitle, 1);
			trTitle.addView(tvGATitle, 2);
			trTitle.addView(tvWeightTitle, 3);
			trTitle.addView(tvHCTitle, 4);
			trTitle.addView(tvLengthTitle, 5);

			tblGrowthDetails.addView(trTitle, 0);

			for (int i = 0; i < ChildGrowthValues.size(); i++)
			{
				TableRow tr = new TableRow(this);
				// Columns 2 to 7 of each row fill the six cells in title order: date, days, GA,
				// weight, HC, length. A row with fewer columns throws, and the catch stops the
				// rest of the table.
				String[] strDetails = ChildGrowthValues.get(i);

				TextView tvDate = new TextView(this);
				TextView tvDay = new TextView(this);
				TextView tvGA = new TextView(this);
				TextView tvWeight = new TextView(this);
				TextView tvHC = new TextView(this);
				TextView tvLength = new TextView(this);
				// Numeric cells are right-aligned so their digits line up down each column.
				tvDay.setGravity(Gravity.RIGHT);
				tvGA.setGravity(Gravity.RIGHT);
				tvWeight.setGravity(Gravity.RIGHT);
				tvHC.setGravity(Gravity.RIGHT);
				tvLength.setGravity(Gravity.RIGHT);
				tvDate.setPaddingRelative(2, 1, 1, 1);
				tvDay.setPaddingRelative(1, 1, 12, 1);
				tvGA.setPaddingRelative(1, 1, 12, 1);
				tvWeight.setPaddingRelative(1, 1, 12, 1);
				tvHC.setPaddingRelative(1, 1, 12, 1);
				tvLength.setPaddingRelative(1, 1, 12, 1);
				tvDate.setTextColor(Color.WHITE);
				tvDay.setTextColor(Color.WHITE);
				tvGA.setTextColor(Color.WHITE);
				tvWeight.setTextColor(Color.WHITE);
				tvHC.setTextColor(Color.WHITE);
				tvLength.setTextColor(Color.WHITE);
				tvDate.setBackgroundResource(R.drawable.cell_shape);
				tvDay.setBackgroundResource(R.drawable.cell_shape);
				tvGA.setBackgroundResource(R.drawable.cell_shape);
				tvWeight.setBackgroundResource(R.drawable.cell_shape);
				tvHC.setBackgroundResource(R.drawable.cell_shape);
				tvLength.setBackgroundResource(R.drawable.cell_shape);
				tvDate.setText(strDetails[2].toString());
				tvDay.setText(strDetails[3].toString());
				tvGA.setText(strDetails[4].toString());
				tvWeight.setText(strDetails[5].toString());
				tvHC.setText(strDetails[6].toString());
				tvLength.setText(strDetails[7].toString());
				tvDate.setTextSize(iFontSize);
				tvDay.setTextSize(iFontSize);
				tvGA.setTextSize(iFontSize);
				tvWeight.setTextSize(iFontSize);
				tvHC.setTextSize(iFontSize);
				tvLength.setTextSize(iFontSize);
				tvDate.setTypeface(Typeface.create("serif", Typeface.NORMAL));
				tvDay.setTypeface(Typeface.create("serif", Typeface.NORMAL));
				tvGA.setTypeface(Typeface.create("serif", Typeface.NORMAL));
				tvWeight.setTypeface(Typeface.create("serif", Typeface.NORMAL));
				tvHC.setTypeface(Typeface.create("serif", Typeface.NORMAL));
				tvLength.setTypeface(Typeface.create("serif", Typeface.NORMAL));
				tr.addView(tvDate, 0);
				tr.addView(tvDay, 1);
				tr.addView(tvGA, 2);
				tr.addView(tvWeight, 3);
				tr.addView(tvHC, 4);
				tr.addView(tvLength, 5);
				tr.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
				// each row goes right below the title, so the newest reading is listed first
				tblGrowthDetails.addView(tr, 1);
			}
		}
		catch (Exception ex)
		{
			System.out.print(" EXCEPTION: " + ex.toString());

		}
	}

	/**
	 * Writes the shared day and year plus the name for the given 1-based month onto the
	 * reading-date button, e.g. month 3 gives "5-Mar-2015". This text is what Save stores and
	 * passes to Date.parse. A month outside 1–12 leaves the name empty, giving a text like
	 * "5--2015".
	 */
	private void setDateTobtnDatePicker(int month)
	{
		try
		{
			String strMonthName = "";
			switch (month)
			{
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
			// Day is not zero-padded, so the 5th shows as "5", not "05".
			btnReadingDate.setText(day + "-" + strMonthName + "-" + year + "");

		}
		catch (Exception ex)
		{

		}
	}

	// date picker listener
	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener()
	{
		// when dialog box is closed, below method will be called.
		@SuppressWarnings("deprecation")
		@Override
		public void onDateSet(DatePicker view, int selectedyear,
				int selectedmonthOfYear, int selectedcaldayOfMonth)
		{
			// Called with the user's choice. It reloads the birth date and stores the choice in
			// the shared date fields, then sorts the choice into one of three cases. A date before
			// birth or more than 200 days after it is rejected, and the date resets to today once
			// the dialog's OK is pressed. Any other date is shown on the button, and its day count
			// goes into the reading-day field.
			try
			{
				view.setCalendarViewShown(false);
				view.setSpinnersShown(true);
				dbHelp = new DBHelper(getApplicationContext());
				String dateInString = "";
				// The birth date is reloaded here, so date is valid even if onCreate failed to
				// parse it.
				ArrayList<String[]> ChildrenDetails = dbHelp.SelectValues(
						"tblChildBirthDetails", "ChildBirth_ID = " + iBirthID);

				for (int i = 0; i < ChildrenDetails.size(); i++)
				{
					String[] strDetails = ChildrenDetails.get(i);
					dateInString = strDetails[1];
				}
				final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
				// The shared fields take the new choice before validation. Until a rejection
				// dialog's OK resets them, they hold the rejected date while the button still
				// shows the old text.
				year = selectedyear;
				// The picker gives a 0-based month; adding 1 restores the 1-based convention.
				month = selectedmonthOfYear + 1;
				day = selectedcaldayOfMonth;
				String strCurrentDate = "" + day + "-" + month + "-" + year + "";
				currentDate = formatter.parse(strCurrentDate);
				SimpleDateFormat inFormat = new SimpleDateFormat("dd-MM-yyyy");
				SimpleDateFormat outFormat = new SimpleDateFormat("dd-MMM-yyyy");
				String strDate = inFormat.format(outFormat
						.parse(dateInString));
				date = formatter.parse(strDate);
				System.out.println(date);
				System.out.println(formatter.format(date));
				// E.g. with a birth date of 10-03-2015, picking 05-03-2015 lands here.
				if (currentDate.before(date))
				{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							view.getContext());
					alertDialogBuilder.setTitle(R.string.DialogTitle);
					alertDialogBuilder.setMessage(R.string.DialogDOB);
					alertDialogBuilder.setPositiveButton(
							R.string.DialogButtonOK,
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog,
										int which)
								{
									// OK resets the reading date to today and recomputes the day
									// count from the stored birth date.
									dialog.dismiss();
									// to cal the current date
									final Calendar calendar = Calendar
											.getInstance();
									year = calendar.get(Calendar.YEAR);
									month = calendar.get(Calendar.MONTH) + 1; // getting
																				// month
									day = calendar.get(Calendar.DAY_OF_MONTH); // getting
																				// day
									setDateTobtnDatePicker(month);
									String strCurrentDate = ""
											+ day
											+ "-"
											+ month + "-" + year + "";

									try
									{
										currentDate = formatter
												.parse(strCurrentDate);
									}
									catch (ParseException e)
									{
										e.printStackTrace();
									}
									long iDays = CalculateDateDiff(currentDate,
											date);
									days = String.valueOf(iDays);

									child_readingDay = (EditText) findViewById(R.id.editreadingDay);
									child_readingDay.setText(days);
									// The day count is derived from the dates, so the field is
									// made non-focusable to keep it from being typed into.
									child_readingDay.setFocusable(false);
									btnReadingDate.requestFocus();
								}
							});
					alertDialogBuilder.show();
				}
				else
				{
					long iDays = CalculateDateDiff(currentDate, date);
					// E.g. birth on 01-03-2015 and a pick of 20-09-2015 gives 203 days, which is
					// rejected; 17-09-2015 gives exactly 200 and is accepted.
					if (iDays > 200)
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								view.getContext());
						alertDialogBuilder.setTitle(R.string.DialogTitle);
						alertDialogBuilder
								.setMessage(R.string.DialogReadingDateGreater);
						alertDialogBuilder.setPositiveButton(
								R.string.DialogButtonOK,
								new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(
											DialogInterface dialog, int which)
									{
										dialog.dismiss();
										// to cal the current date
										final Calendar calendar = Calendar
												.getInstance();
										year = calendar.get(Calendar.YEAR);
										month = calendar.get(Calendar.MONTH) + 1; // getting
																					// month
										day = calendar
												.get(Calendar.DAY_OF_MONTH); // getting
																				// day
										setDateTobtnDatePicker(month);
										String strCurrentDate = ""
												+ day
												+ "-"
												+ month
												+ "-"
												+ year
												+ "";

										try
										{
											currentDate = formatter
													.parse(strCurrentDate);
										}
										catch (ParseException e)
										{
											e.printStackTrace();
										}
										long iDays = CalculateDateDiff(
												currentDate, date);
										days = String.valueOf(iDays);
										child_readingDay.setText(days);
										btnReadingDate.requestFocus();
									}
								});
						alertDialogBuilder.show();
					}
					else
					{
						// set selected date to button
						setDateTobtnDatePicker(month);
						days = String.valueOf(iDays);
						child_readingDay = (EditText) findViewById(R.id.editreadingDay);
						child_readingDay.setText(days);
						child_readingDay.setFocusable(false);
						// Focus and the keyboard jump to GA, the next field the user must fill.
						child_currentGA = (EditText) findViewById(R.id.editcurrentGA);
						child_currentGA.requestFocus();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(child_currentGA,
								InputMethodManager.SHOW_IMPLICIT);
					}

				}
			}
			catch (Exception ex)
			{
				System.out.println(ex.toString());
			}
		}

	};

	/**
	 * Whole days between the two dates: milliseconds divided by DAY_IN_MILLIS (24 h), rounded to
	 * the nearest day. For example, a reading three days after birth gives 259200000 / 86400000
	 * = 3, and a reading before birth gives a negative count.
	 */
	private long CalculateDateDiff(Date currentDate, Date date)
	{
		// Both dates are midnights, so rounding only takes up the hour that a daylight-saving
		// change adds to or removes from the span.
		return Math.round((currentDate.getTime() - date.getTime()) / (double) DateUtils.DAY_IN_MILLIS);
	}

	/**
	 * Inserts a day-0 examination row copied from the last matching birth record. It maps columns
	 * 1, 3, 4, 5 and 6 to the reading date, GA, weight, HC and length. If no birth row matches,
	 * strDetails stays null, the first column access throws, and the catch skips the insert.
	 */
	private void FillExaminationRecord(int iBirthID)
	{
		try
		{
			dbHelp = new DBHelper(getApplicationContext());
			ArrayList<String[]> ChildrenDetails = dbHelp.SelectValues(
					"tblChildBirthDetails", "ChildBirth_ID = " + iBirthID);
			String[] strDetails = null;
			for (int i = 0; i < ChildrenDetails.size(); i++)
			{
				strDetails = ChildrenDetails.get(i);
			}
			ContentValues values = new ContentValues();
			values.put("Birth_ID", iBirthID);
			values.put("Reading_Date", strDetails[1]);
			// The seeded birth row is always day 0, the starting point of the growth series.
			values.put("Reading_Day", "0");
			values.put("Current_GA", strDetails[3]);
			values.put("Current_Weight", strDetails[4]);
			values.put("Current_HC", strDetails[5]);
			values.put("Current_Length", strDetails[6]);
			// Sort key built the same way as in Save, from the stored birth date text.
			values.put("DateFormat", Date.parse(strDetails[1]));
			dbHelp.InsertFunction("tblChildExamination", values);
			System.out.println("New child Growth values added ");
		}
		catch (Exception ex)
		{
			System.out.println("DB copy problem :" + ex.toString());
		}

	}
}
