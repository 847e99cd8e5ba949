/*
 * Follows the app's start: the splash timer leads to the disclaimer, or straight to Home when the
 * user chose not to see it again, and Home's buttons open the four features. Each step is checked
 * by the class of the next started activity.
 */
package com.dortalia.neonatal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start as a user meets it: the splash, the disclaimer and the home menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the splash and lets its 3 s timer run; returns the screen it opened. */
	private static Intent startFromSplash() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// 2900 ms is short of the 3 s timer, so nothing has started yet; 200 ms more, 3100 ms in
		// all, passes it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees only what this click
	 * started.
	 */
	private static Intent click(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Also the README's start command: the launcher through the disclaimer to Home. */
	@Test
	public void splashOpensDisclaimerThenAgreeOpensHome() {
		Intent next = startFromSplash();
		assertEquals(Disclaimer.class.getName(), next.getComponent().getClassName());
		Disclaimer disclaimer = Robolectric.buildActivity(Disclaimer.class, next).setup().get();
		next = click(disclaimer, R.id.btn_agree);
		assertEquals(Home.class.getName(), next.getComponent().getClassName());
		assertTrue(disclaimer.isFinishing());
		Robolectric.buildActivity(Home.class, next).setup();
		System.out.println("Started: SplashScreen -> Disclaimer -> Home");
		// Agree asks again on the next start.
		assertEquals(Disclaimer.class.getName(), startFromSplash().getComponent().getClassName());
	}

	@Test
	public void dontShowAgainGoesStraightToHomeOnTheNextStart() {
		// The choice persists to the next splash in the same test, which then goes to Home
		// directly.
		Disclaimer disclaimer = Robolectric.buildActivity(Disclaimer.class).setup().get();
		assertEquals(Home.class.getName(), click(disclaimer, R.id.btn_notAgain).getComponent().getClassName());
		assertEquals(Home.class.getName(), startFromSplash().getComponent().getClassName());
	}

	@Test
	public void discardGoesToTheLauncher() {
		Disclaimer disclaimer = Robolectric.buildActivity(Disclaimer.class).setup().get();
		// Discard starts ACTION_MAIN with CATEGORY_HOME, the device's launcher, rather than an app
		// screen.
		Intent home = click(disclaimer, R.id.btn_discard);
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void homeButtonsOpenEachFeature() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		// One Home instance serves all four clicks; each assertion reads only the intent that its
		// own click started.
		assertEquals(MainActivity.class.getName(), click(home, R.id.listChildDetails).getComponent().getClassName());
		assertEquals(AddNewChild.class.getName(), click(home, R.id.addChildDetails).getComponent().getClassName());
		assertEquals(PonderalIndex.class.getName(), click(home, R.id.PI).getComponent().getClassName());
		assertEquals(Hyperbilirubin.class.getName(), click(home, R.id.HyperSbr).getComponent().getClassName());
	}
}
