/*
 * Shows the main menu, whose four buttons each start one activity with no extras: MainActivity,
 * AddNewChild, PonderalIndex or Hyperbilirubin. Home itself is not finished, so Back returns here.
 */
package com.dortalia.neonatal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Home extends Activity {
    /** Called when the activity is first created. */
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.home); 

         final Button btnListOfChildren = (Button) findViewById(R.id.listChildDetails);
 		final Button btnAddNewChild = (Button) findViewById(R.id.addChildDetails);
 		final Button btnPI = (Button) findViewById(R.id.PI);
 		final Button btnHyperbilirubin = (Button) findViewById(R.id.HyperSbr);
 		
 		btnListOfChildren.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An exception from startActivity, such as one for an activity missing from the
				// manifest, is caught and dropped, so the tap does nothing visible. The other
				// three listeners do the same.
				try{
					Intent intent = new Intent(getBaseContext(), MainActivity.class);
					startActivity(intent);
					} catch (Exception e) {								
				}
			}
		});
 		
 		btnAddNewChild.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					Intent intent = new Intent(getBaseContext(), AddNewChild.class);
					startActivity(intent);
					} catch (Exception e) {								
				}
			}
		});
 		
 		btnPI.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					Intent intent = new Intent(getBaseContext(), PonderalIndex.class);
					startActivity(intent);
					} catch (Exception e) {								
				}
			}
		});
 		
 		btnHyperbilirubin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					Intent intent = new Intent(getBaseContext(), Hyperbilirubin.class);
					startActivity(intent);
					} catch (Exception e) {								
				}
			}
		});
     }
}
