/*
 * Helpers that act on the app's views as a user would and read back what they show. Each click
 * flushes the main looper, so dialogs and started activities are in place before a test asserts.
 * The date helpers pick days relative to today, and shown renders a day the way the date buttons
 * display it, so tests do not depend on the run date.
 */
package com.dortalia.neonatal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app's screens in the tests as a user would. */
final class Screens {

	static void type(Activity activity, int fieldId, String text) {
		((EditText) activity.findViewById(fieldId)).setText(text);
	}

	static String text(Activity activity, int viewId) {
		return ((TextView) activity.findViewById(viewId)).getText().toString();
	}

	static String message(int stringId) {
		return RuntimeEnvironment.getApplication().getString(stringId);
	}

	static void click(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		// Without this idle, work that the click posts to the main looper would not have run when
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message of the alert shown last, or null when none shows. */
	static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
	}

	static void pressOk() {
		// Must follow a shown alert, because getLatestAlertDialog gives null when no alert was
		// made.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the date picker with the button and sets the day that is days away from today. */
	static void pickDate(Activity activity, int buttonId, int days) {
		click(activity, buttonId);
		// The button's click must have opened a DatePickerDialog, which is then the latest dialog.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar date = day(days);
		// Calendar.MONTH counts from 0, as DatePickerDialog expects, so it is passed unchanged.
		picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Calendar day(int daysFromToday) {
		Calendar date = Calendar.getInstance();
		// add rolls over month and year, so -10 from 5 March gives 23 February in a non-leap year.
		date.add(Calendar.DAY_OF_MONTH, daysFromToday);
		return date;
	}

	/** A date as the date buttons show it, such as 5-Mar-2026. */
	static String shown(int daysFromToday) {
		// Locale.US keeps month names in English after a test sets GERMANY as the default; d has
		// no leading zero.
		return new SimpleDateFormat("d-MMM-yyyy", Locale.US).format(day(daysFromToday).getTime());
	}

	/** Opens AddNewChild with its fields typed in, dated today. */
	static AddNewChild filledAddNewChild(String mother, String ga, String weight, String hc, String length) {
		AddNewChild add = Robolectric.buildActivity(AddNewChild.class).setup().get();
		type(add, R.id.editchildMotherName, mother);
		type(add, R.id.editGA, ga);
		type(add, R.id.editWeight, weight);
		type(add, R.id.editHC, hc);
		type(add, R.id.editLength, length);
		return add;
	}

	/** Saves a child born days ago on AddNewChild, then opens its growth screen from the list. */
	static CheckChildGrowth addChildAndOpen(String mother, int bornDaysAgo, String ga, String weight,
			String hc, String length) {
		AddNewChild add = filledAddNewChild(mother, ga, weight, hc, length);
		pickDate(add, R.id.datePicker_DOB, -bornDaysAgo);
		click(add, R.id.btnSave_Child);
		// A new list is built after the save, and its last item is taken as the child just saved.
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView children = (ListView) list.findViewById(R.id.listOfChildren);
		int last = children.getAdapter().getCount() - 1;
		children.performItemClick(children.getChildAt(last), last, last);
		// The intent the list started carries the child's extras and becomes the growth screen's
		// launch intent.
		Intent open = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(CheckChildGrowth.class, open).setup().get();
	}

	static void enterReading(CheckChildGrowth screen, String ga, String weight, String hc, String length) {
		type(screen, R.id.editcurrentGA, ga);
		type(screen, R.id.currenteditWeight, weight);
		type(screen, R.id.currenteditHC, hc);
		type(screen, R.id.currenteditLength, length);
		// The reading date is left at the picker's current value, which is today unless a test
		// picked another day.
		click(screen, R.id.btnSave);
	}
}
