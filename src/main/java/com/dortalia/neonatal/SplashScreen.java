/*
 * Shows the splash layout and, after a delay, opens Home if the "DoNotShow" flag in the
 * "Disclaimer" preferences is true, or Disclaimer otherwise. It then finishes itself.
 */
package com.dortalia.neonatal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity {

	/*Splash screen timer*/
	private static int SPLASH_SCREEN_TIMEOUT = 3000;
	boolean bDoNotShowAgain = false;
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
 
        // The runnable runs on the main thread after the delay. If the user has already left
        // this screen with Back, it opens nothing.
        new Handler().postDelayed(new Runnable() {
        	@Override
        	public void run() {
					try {
                         if (isFinishing())
                             return;
                         SharedPreferences prefs = getSharedPreferences("Disclaimer", MODE_PRIVATE);
                         // The flag defaults to false when it was never stored, so a first launch
                         // goes to Disclaimer.
                         bDoNotShowAgain = prefs.getBoolean("DoNotShow", false);
       
                            if(bDoNotShowAgain)
                            {
                                Intent iMainHome = new Intent(getBaseContext(), Home.class);
                                startActivity(iMainHome);
                            }
                            else
                            {
                                Intent iDisclaimer = new Intent(getBaseContext(), Disclaimer.class);
                                startActivity(iDisclaimer);
                            }

                            // Runs after either start, so Back from the next screen does not
                            // return to the splash.
                            finish();
					} catch (Exception e) {

					}
        	}
        }, SPLASH_SCREEN_TIMEOUT);
    }
}
