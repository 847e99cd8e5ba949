/*
 * Shows an untitled disclaimer window on a transparent background with three buttons. The two
 * accepting buttons save a DoNotShow flag in the private "Disclaimer" preferences, start Home and
 * finish this activity. The third sends the user to the device home screen and leaves this
 * activity in place.
 */
package com.dortalia.neonatal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class Disclaimer extends Activity {

	Button btnAgree ;
	Button btnNotAgain ;
	Button btnDiscard;
	/**
	 * Both fields are static, so every instance shares them; each click fetches them again before
	 * use.
	 */
	static SharedPreferences.Editor editor;
	static SharedPreferences sharedPreferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.disclaimer);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Touches outside the window are ignored, so it closes only through a button.
		setFinishOnTouchOutside(false);

		btnAgree = (Button) findViewById(R.id.btn_agree);
		btnNotAgain = (Button) findViewById(R.id.btn_notAgain);
		btnDiscard = (Button) findViewById(R.id.btn_discard);
	
		btnAgree.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
						sharedPreferences = getSharedPreferences("Disclaimer",MODE_PRIVATE);
						editor = sharedPreferences.edit();
						// commit writes the flag synchronously before Home is started.
						editor.putBoolean("DoNotShow", false);
						editor.commit();
						Intent iMainHome = new Intent(getBaseContext(),Home.class);
						startActivity(iMainHome);
						finish();
					}  catch (Exception e) {								
				}
			}
		});
		
		btnNotAgain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
						sharedPreferences = getSharedPreferences("Disclaimer",MODE_PRIVATE);
						editor = sharedPreferences.edit();
						editor.putBoolean("DoNotShow", true);
						editor.commit();
						Intent iMainHome = new Intent(getBaseContext(),Home.class);
						startActivity(iMainHome);
						finish();
					} catch (Exception e) {								
				}
			}
		});
		
		btnDiscard.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ACTION_MAIN with CATEGORY_HOME opens the launcher. NEW_TASK is set and finish is
				// not called, so this activity stays on its task.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
	}		
}
