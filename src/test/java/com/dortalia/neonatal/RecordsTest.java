/*
 * Saves children through AddNewChild and readings through CheckChildGrowth. It then checks the
 * stored rows, the list's items and the intent the list opens, the order of the growth table, and
 * the dialogs shown for empty or out-of-range values and for dates outside the allowed window.
 * Each refusal is checked by its alert message and by the field that is cleared. The tables are
 * read through a DBHelper on the same application the screens write to.
 */
package com.dortalia.neonatal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Adding a child, the list of children and a child's growth readings. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

	@Test
	public void saveWritesTheChildAndClearsTheForm() {
		AddNewChild add = Screens.filledAddNewChild("Asha", "34", "2100", "31", "44");
		assertEquals(Screens.shown(0), Screens.text(add, R.id.datePicker_DOB));
		Screens.pickDate(add, R.id.datePicker_DOB, -10);
		assertEquals(Screens.shown(-10), Screens.text(add, R.id.datePicker_DOB));
		Screens.click(add, R.id.btnSave_Child);

		assertEquals("Details Saved", ShadowToast.getTextOfLatestToast());
		List<String[]> rows = db.SelectValues("tblChildBirthDetails", "");
		assertEquals(1, rows.size());
		// The first child gets id 1; the row holds the DOB as displayed, then the mother, GA,
		// weight, HC and length, all as strings.
		assertArrayEquals(new String[] { "1", Screens.shown(-10), "Asha", "34", "2100", "31", "44" }, rows.get(0));
		for (int field : new int[] { R.id.editchildMotherName, R.id.editGA, R.id.editWeight, R.id.editHC, R.id.editLength })
			assertEquals("", Screens.text(add, field));
		// After a save the form is reset to today with every field empty, ready for the next
		// child.
		assertEquals(Screens.shown(0), Screens.text(add, R.id.datePicker_DOB));

		Screens.click(add, R.id.btnCancel_Addition);
		assertTrue(add.isFinishing());
	}

	@Test
	public void dateOfBirthInTheFutureOrOver200DaysAgoIsRefused() {
		AddNewChild add = Robolectric.buildActivity(AddNewChild.class).setup().get();
		// After OK on a refused date, the button shows today again.
		Screens.pickDate(add, R.id.datePicker_DOB, 1);
		assertEquals(Screens.message(R.string.DialogFutureDate), Screens.alertMessage());
		Screens.pressOk();
		assertEquals(Screens.shown(0), Screens.text(add, R.id.datePicker_DOB));

		// 201 days back is refused and 200 is accepted, so exactly 200 days is still inside the
		// window.
		Screens.pickDate(add, R.id.datePicker_DOB, -201);
		assertEquals(Screens.message(R.string.DialogReadingDateSmaller), Screens.alertMessage());
		Screens.pressOk();
		assertEquals(Screens.shown(0), Screens.text(add, R.id.datePicker_DOB));

		Screens.pickDate(add, R.id.datePicker_DOB, -200);
		assertEquals(Screens.shown(-200), Screens.text(add, R.id.datePicker_DOB));
	}

	@Test
	public void emptyOrOutOfRangeBirthDetailsAreRefused() {
		AddNewChild add = Screens.filledAddNewChild("Asha", "34", "2100", "", "44");
		Screens.click(add, R.id.btnSave_Child);
		// An empty HC gives the general DialogNewAdd message rather than a range message.
		assertEquals(Screens.message(R.string.DialogNewAdd), Screens.alertMessage());

		// Each value just past its bound, with the field that the message names cleared.
		Object[][] cases = { { "19", "2100", "31", "44", R.string.DialogOutOfRangeGA, R.id.editGA },
				{ "46", "2100", "31", "44", R.string.DialogOutOfRangeGA, R.id.editGA },
				{ "34", "2100", "51", "44", R.string.DialogOutOfRangeHC, R.id.editHC },
				{ "34", "2100", "31", "4", R.string.DialogOutOfRangeLength, R.id.editLength },
				{ "34", "6001", "31", "44", R.string.DialogOutOfRangeWeight, R.id.editWeight } };
		// The cases put the accepted values on this screen at GA 20 to 45, HC up to 50, length
		// from 5 and weight up to 6000.
		for (Object[] c : cases) {
			// Each case gets a fresh screen, since the previous refusal cleared one of the fields.
			add = Screens.filledAddNewChild("Asha", (String) c[0], (String) c[1], (String) c[2], (String) c[3]);
			Screens.click(add, R.id.btnSave_Child);
			assertEquals(Screens.message((Integer) c[4]), Screens.alertMessage());
			assertEquals("", Screens.text(add, (Integer) c[5]));
		}
		// No case saved anything: the table is still empty, which SelectValues reports as null.
		assertNull(db.SelectValues("tblChildBirthDetails", ""));
	}

	@Test
	public void listShowsEachChildAndOpensItsGrowthScreen() {
		// The controller is kept so the list can be paused and resumed after the save.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity list = controller.get();
		Screens.click(list, R.id.addChildDetails);
		assertEquals(AddNewChild.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		Screens.click(Screens.filledAddNewChild("Asha", "34", "2100", "31", "44"), R.id.btnSave_Child);
		// The child is saved on a separate AddNewChild after the list was built; the list is read
		// only after this pause and resume.
		controller.pause().resume();

		ListView children = (ListView) list.findViewById(R.id.listOfChildren);
		assertEquals(1, children.getAdapter().getCount());
		assertEquals("Asha's baby\nDOB - " + Screens.shown(0), children.getAdapter().getItem(0));
		children.performItemClick(children.getChildAt(0), 0, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(CheckChildGrowth.class.getName(), open.getComponent().getClassName());
		// strBirthID carries the row id as an int, and strNameID carries the mother's name.
		assertEquals(1, open.getIntExtra("strBirthID", 0));
		assertEquals("Asha", open.getStringExtra("strNameID"));

		Screens.click(list, R.id.newChildCancel);
		assertTrue(list.isFinishing());
	}

	/**
	 * Returns the cells of one GrowthTable row as text; the tests read data from index 1, where
	 * the newest reading appears.
	 */
	private static List<String> tableRow(CheckChildGrowth screen, int index) {
		TableRow row = (TableRow) ((TableLayout) screen.findViewById(R.id.GrowthTable)).getChildAt(index);
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < row.getChildCount(); i++)
			cells.add(((TextView) row.getChildAt(i)).getText().toString());
		return cells;
	}

	@Test
	public void savedReadingIsListedFirstUnderTheBirthReading() {
		CheckChildGrowth screen = Screens.addChildAndOpen("Asha", 10, "34", "2100", "31", "44");
		assertEquals("Asha's baby details", Screens.text(screen, R.id.childIDName));
		// The reading date starts at today, so the day field shows the age: a child born 10 days
		// ago gives 10.
		assertEquals("10", Screens.text(screen, R.id.editreadingDay));
		// The birth details appear as a reading on the DOB at day 0.
		assertEquals(Arrays.asList(Screens.shown(-10), "0", "34", "2100", "31", "44"), tableRow(screen, 1));

		Screens.enterReading(screen, "35", "2300", "32", "45");
		assertEquals("Growth values Saved", ShadowToast.getTextOfLatestToast());
		// The new reading, dated today at day 10, takes row 1 and pushes the birth reading down to
		// row 2.
		assertEquals(Arrays.asList(Screens.shown(0), "10", "35", "2300", "32", "45"), tableRow(screen, 1));
		assertEquals(Screens.shown(-10), tableRow(screen, 2).get(0));
		// There are two rows for the child, so saving the birth details also stored the first
		// examination row.
		assertEquals(2, db.SelectValues("tblChildExamination", "Birth_ID = 1").size());

		Screens.click(screen, R.id.btnCancel);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void emptyOrOutOfRangeReadingsAreRefused() {
		CheckChildGrowth screen = Screens.addChildAndOpen("Asha", 10, "34", "2100", "31", "44");
		Screens.enterReading(screen, "35", "", "32", "45");
		assertEquals(Screens.message(R.string.DialogGrowthCheck), Screens.alertMessage());

		// These reading bounds are tested at other edges than on AddNewChild: HC 4 below, length
		// 51 above and weight 499 below.
		Object[][] cases = { { "19", "2300", "32", "45", R.string.DialogOutOfRangeGA, R.id.editcurrentGA },
				{ "35", "2300", "4", "45", R.string.DialogOutOfRangeHC, R.id.currenteditHC },
				{ "35", "2300", "32", "51", R.string.DialogOutOfRangeLength, R.id.currenteditLength },
				{ "35", "499", "32", "45", R.string.DialogOutOfRangeWeight, R.id.currenteditWeight } };
		for (Object[] c : cases) {
			Screens.enterReading(screen, (String) c[0], (String) c[1], (String) c[2], (String) c[3]);
			assertEquals(Screens.message((Integer) c[4]), Screens.alertMessage());
			// The field that the message names is emptied.
			assertEquals("", Screens.text(screen, (Integer) c[5]));
		}
		// Still only the birth reading: none of the refused readings was saved.
		assertEquals(1, db.SelectValues("tblChildExamination", "Birth_ID = 1").size());
	}

	@Test
	public void readingDateBeforeBirthOrOver200DaysAfterIsRefused() {
		CheckChildGrowth screen = Screens.addChildAndOpen("Asha", 10, "34", "2100", "31", "44");
		// 11 days back is one day before the DOB of 10 days back, so it is refused.
		Screens.pickDate(screen, R.id.readingdatePicker, -11);
		assertEquals(Screens.message(R.string.DialogDOB), Screens.alertMessage());
		Screens.pressOk();
		assertEquals(Screens.shown(0), Screens.text(screen, R.id.readingdatePicker));
		assertEquals("10", Screens.text(screen, R.id.editreadingDay));

		// 5 days back is day 10 - 5 = 5 of life.
		Screens.pickDate(screen, R.id.readingdatePicker, -5);
		assertEquals(Screens.shown(-5), Screens.text(screen, R.id.readingdatePicker));
		assertEquals("5", Screens.text(screen, R.id.editreadingDay));

		// 191 days ahead is 10 + 191 = 201 days after birth, one past the 200-day limit; after OK
		// the date and the day go back to today and 10.
		Screens.pickDate(screen, R.id.readingdatePicker, 191);
		assertEquals(Screens.message(R.string.DialogReadingDateGreater), Screens.alertMessage());
		Screens.pressOk();
		assertEquals(Screens.shown(0), Screens.text(screen, R.id.readingdatePicker));
		assertEquals("10", Screens.text(screen, R.id.editreadingDay));
	}
}
