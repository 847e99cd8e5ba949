/*
 * Drives the PonderalIndex and Hyperbilirubin screens through their fields and buttons under
 * Robolectric, then checks each rating's text, colour and visibility, including values that sit
 * exactly on a band's bound. The ponderal index test opens the list of children first, so the
 * reference table that supplies its GA row is already filled.
 */
package com.dortalia.neonatal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ponderal index and hyperbilirubin calculators. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

	/**
	 * Typed text replaces what the previous call left, so one screen is reused for many cases; the
	 * risk label is read after Calculate has run on the idled looper.
	 */
	private static TextView calculatePI(PonderalIndex screen, String ga, String weight, String length) {
		Screens.type(screen, R.id.editPIGA, ga);
		Screens.type(screen, R.id.editPIWeight, weight);
		Screens.type(screen, R.id.editPILength, length);
		Screens.click(screen, R.id.btnCalculate);
		return (TextView) screen.findViewById(R.id.PI_Risk);
	}

	private static void assertShown(TextView view, String text, int colour) {
		assertEquals(text, view.getText().toString());
		assertEquals(colour, view.getCurrentTextColor());
		assertEquals(View.VISIBLE, view.getVisibility());
	}

	@Test
	public void ponderalIndexIsRatedAgainstTheRowOfItsGA() {
		// The list of children seeds tblPonderalIndexChart; its GA 40 row is 2.32, 2.46, 2.62, 2.78, 2.92.
		Robolectric.buildActivity(MainActivity.class).setup();
		PonderalIndex screen = Robolectric.buildActivity(PonderalIndex.class).setup().get();
		TextView risk = calculatePI(screen, "40", "3000", "50");
		// 3000 g at 50 cm gives 3000 / 50^3 * 100 = 2.40, printed with two digits on each side of
		// the point; 2.40 lies between the row's 2.32 and 2.46.
		assertShown((TextView) screen.findViewById(R.id.PI_Result), Screens.message(R.string.PIResult) + " : 02.40", Color.WHITE);
		assertShown(risk, "Medium Risk", Color.WHITE);

		// 3275 g gives exactly the middle value 2.62, 3400 g gives 2.72 between 2.62 and 2.78,
		// 2500 g gives 2.00 below 2.32, and 3700 g gives 2.96 above 2.92.
		assertShown(calculatePI(screen, "40", "3275", "50"), "Normal", Color.GREEN);
		assertShown(calculatePI(screen, "40", "3400", "50"), "Low Risk", Color.rgb(255, 128, 0));
		assertShown(calculatePI(screen, "40", "2500", "50"), "High Risk", Color.RED);
		assertShown(calculatePI(screen, "40", "3700", "50"), "High Risk", Color.RED);
		// An index at the 10th, 90th, 25th or 75th percentile itself.
		assertShown(calculatePI(screen, "40", "2900", "50"), "Medium Risk", Color.WHITE);
		assertShown(calculatePI(screen, "40", "3650", "50"), "Medium Risk", Color.WHITE);
		assertShown(calculatePI(screen, "40", "3075", "50"), "Low Risk", Color.rgb(255, 128, 0));
		assertShown(calculatePI(screen, "40", "3475", "50"), "Low Risk", Color.rgb(255, 128, 0));
		// A locale whose decimal separator is a comma.
		Locale.setDefault(Locale.GERMANY);
		// Only the rating is asserted after the locale change, not the printed form of the index.
		assertShown(calculatePI(screen, "40", "3000", "50"), "Medium Risk", Color.WHITE);

		// Reset empties all three fields and hides both result labels; the risk label is checked
		// through the reference kept from the first call.
		Screens.click(screen, R.id.btnReset);
		for (int field : new int[] { R.id.editPIGA, R.id.editPIWeight, R.id.editPILength })
			assertEquals("", Screens.text(screen, field));
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.PI_Result).getVisibility());
		assertEquals(View.INVISIBLE, risk.getVisibility());
	}

	@Test
	public void ponderalIndexRefusesEmptyOrOutOfRangeInput() {
		PonderalIndex screen = Robolectric.buildActivity(PonderalIndex.class).setup().get();
		// Each case holds GA, weight, length and the expected message: an empty weight, GA 26 and
		// 43 just outside the seeded GA 27 to 42, weight 499 and length 51.
		Object[][] cases = { { "40", "", "50", R.string.DialogPI }, { "26", "3000", "50", R.string.DialogOutOfRangePIGA },
				{ "43", "3000", "50", R.string.DialogOutOfRangePIGA }, { "40", "499", "50", R.string.DialogOutOfRangeWeight },
				{ "40", "3000", "51", R.string.DialogOutOfRangeLength } };
		for (Object[] c : cases) {
			calculatePI(screen, (String) c[0], (String) c[1], (String) c[2]);
			// Earlier alerts are never dismissed, so each check reads the newest dialog, the one
			// this case raised.
			assertEquals(Screens.message((Integer) c[3]), Screens.alertMessage());
		}
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.PI_Result).getVisibility());
	}

	private static TextView rateBilirubin(Activity screen, String ageInHours, String sbr) {
		Screens.type(screen, R.id.edithyperAgeInHr, ageInHours);
		Screens.type(screen, R.id.editHyperSBr, sbr);
		Screens.click(screen, R.id.HyperCalculate);
		return (TextView) screen.findViewById(R.id.Hyper_Result);
	}

	@Test
	public void hyperbilirubinIsRatedByTheBandsOfItsAge() {
		Hyperbilirubin screen = Robolectric.buildActivity(Hyperbilirubin.class).setup().get();
		assertShown(rateBilirubin(screen, "30", "16"), "Medium Risk", Color.WHITE);
		// An age band includes its upper bound: 12 h falls in the first band, 13 h in the next.
		assertShown(rateBilirubin(screen, "12", "13"), "Medium Risk", Color.WHITE);
		assertShown(rateBilirubin(screen, "13", "13"), "Low Risk", Color.GREEN);
		assertShown(rateBilirubin(screen, "30", "15"), "Low Risk", Color.GREEN);
		assertShown(rateBilirubin(screen, "30", "17"), "High Risk", Color.RED);
		assertShown(rateBilirubin(screen, "97", "23"), "High Risk", Color.RED);
		// Above the 15.2 cut-off of the 13-24 h band, typed with its decimal.
		assertShown(rateBilirubin(screen, "20", "15.5"), "High Risk", Color.RED);
		assertEquals("15.5", Screens.text(screen, R.id.editHyperSBr));
		// Age 0 h yields an empty rating that is still visible and white.
		assertShown(rateBilirubin(screen, "0", "16"), "", Color.WHITE);

		Screens.click(screen, R.id.HyperReset);
		assertEquals("", Screens.text(screen, R.id.edithyperAgeInHr));
		assertEquals("", Screens.text(screen, R.id.editHyperSBr));
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.Hyper_Result).getVisibility());

		// After Reset only the age is typed, so the empty SBR must raise the alert and the result
		// must stay hidden.
		rateBilirubin(screen, "30", "");
		assertEquals(Screens.message(R.string.DialogHyper), Screens.alertMessage());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.Hyper_Result).getVisibility());
	}
}
