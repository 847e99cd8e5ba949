/*
 * Lists recorded births and, on first run, fills three reference tables in the database. onCreate
 * parses the same XML asset three times, once per handler, into lists of growth, Dancis and
 * ponderal index rows. For each table whose select returns null, it turns the rows into string
 * arrays and inserts them one by one. FillListOfChildren then reads the birth records into the
 * list view and into two parallel lists. The click handler reads those lists by position to open
 * CheckChildGrowth, and onResume rebuilds them whenever the screen returns to the front.
 */
package com.dortalia.neonatal;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

	boolean isTableEmpty;
	ListView lstOfChildren;
	/**
	 * strChildID and strMotherName hold one entry per list row in adapter order, so a clicked
	 * position indexes both; FillListOfChildren clears and refills them together.
	 */
	ArrayList<String> strChildID = new ArrayList<String>();
	ArrayList<String> strMotherName = new ArrayList<String>();

	/**
	 * Set in onCreate before any query. If construction throws, it stays null, and every later
	 * FillListOfChildren call throws into its own empty catch, leaving the list empty.
	 */
	DBHelper dbHelp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Button btnAddNewChild = (Button) findViewById(R.id.addChildDetails);
		Button btnCancel = (Button) findViewById(R.id.newChildCancel);
		lstOfChildren = (ListView) findViewById(R.id.listOfChildren);

        List<ChartRefValueGC> chartRefValuesGC = null;
        List<ChartRefValueDC> chartRefValuesDC = null;
        List<ChartRefValuePI> chartRefValuesPI = null;
        // Each handler reads a freshly opened stream of the asset, because a stream read once by
        // one parse is used up. If opening or parsing throws, the lists not yet assigned stay
        // null, and the matching seeding loop below throws.
        try {
			XMLParserHandler parserGC = new XMLParserHandler();
			XMLParserHandlerDC parserDC = new XMLParserHandlerDC();
			XMLParserHandlerPI parserPI = new XMLParserHandlerPI();
			chartRefValuesGC = parserGC.parse(getAssets().open("NeonatalDBValues.xml"));
			chartRefValuesDC = parserDC.parse(getAssets().open("NeonatalDBValues.xml"));
			chartRefValuesPI = parserPI.parse(getAssets().open("NeonatalDBValues.xml"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Any exception here lands in the empty catch below, so a failure while seeding one table
		// skips the later tables and the first list fill.
		try{
            /*For growth tables*/
            dbHelp = new DBHelper(getApplicationContext());
            ArrayList<String[]>  GrowthValues = new ArrayList<String[]>();
            int i;
            // A null result is taken to mean the table has no rows; only then are rows built and
            // inserted, so later launches skip the seeding.
            ArrayList<String[]> GrowthChart = dbHelp.SelectValues("tblGrowthChart","");
            if(GrowthChart == null)
            {
                // The getter order below fixes each array position, and the insert loop maps
                // positions 0 to 15 one to one onto the column names.
                for (i=0;i<chartRefValuesGC.size();++i)
                {
                    String[] strGrowth = new String[16];
                    strGrowth[0] = chartRefValuesGC.get(i).getweeks().toString();
                    strGrowth[1] = chartRefValuesGC.get(i).getweight().toString();
                    strGrowth[2] = chartRefValuesGC.get(i).getwt1().toString();
                    strGrowth[3] = chartRefValuesGC.get(i).getwt2().toString();
                    strGrowth[4] = chartRefValuesGC.get(i).getwt_1().toString();
                    strGrowth[5] = chartRefValuesGC.get(i).getwt_2().toString();
                    strGrowth[6] = chartRefValuesGC.get(i).getHC().toString();
                    strGrowth[7] = chartRefValuesGC.get(i).getHC1().toString();
                    strGrowth[8] = chartRefValuesGC.get(i).getHC2().toString();
                    strGrowth[9] = chartRefValuesGC.get(i).getHC_1().toString();
                    strGrowth[10] = chartRefValuesGC.get(i).getHC_2().toString();
                    // A length value equal to exactly a newline followed by two tabs is stored as
                    // an empty string, and any other value is stored unchanged; the weight and HC
                    // fields get no such check.
                    strGrowth[11] = chartRefValuesGC.get(i).getLength().contentEquals("\n\t\t")?"":chartRefValuesGC.get(i).getLength().toString();
                    strGrowth[12] = chartRefValuesGC.get(i).getLength1().contentEquals("\n\t\t")?"":chartRefValuesGC.get(i).getLength1().toString();
                    strGrowth[13] = chartRefValuesGC.get(i).getLength2().contentEquals("\n\t\t")?"":chartRefValuesGC.get(i).getLength2().toString();
                    strGrowth[14] = chartRefValuesGC.get(i).getLength_1().contentEquals("\n\t\t")?"":chartRefValuesGC.get(i).getLength_1().toString();
                    strGrowth[15] = chartRefValuesGC.get(i).getLength_2().contentEquals("\n\t\t")?"":chartRefValuesGC.get(i).getLength_2().toString();
                    GrowthValues.add(strGrowth);
                }

                // One ContentValues object is reused: each row puts all 16 keys again, overwriting
                // the last row's values, so every insert carries only the current row.
                ContentValues values_Growth = new ContentValues();
                for(i=0;i<GrowthValues.size();++i)
                {
                    String[] val = GrowthValues.get(i);
                    values_Growth.put("Week",val[0]);
                    values_Growth.put("Weight",val[1]);
                    values_Growth.put("Wt1",val[2]);
                    values_Growth.put("Wt2",val[3]);
                    values_Growth.put("Wt_1",val[4]);
                    values_Growth.put("Wt_2",val[5]);
                    values_Growth.put("HC",val[6]);
                    values_Growth.put("HC1",val[7]);
                    values_Growth.put("HC2",val[8]);
                    values_Growth.put("HC_1",val[9]);
                    values_Growth.put("HC_2",val[10]);
                    values_Growth.put("Length",val[11]);
                    values_Growth.put("Length1",val[12]);
                    values_Growth.put("Length2",val[13]);
                    values_Growth.put("Length_1",val[14]);
                    values_Growth.put("Length_2",val[15]);
                    dbHelp.InsertFunction("tblGrowthChart",values_Growth);
                    System.out.println("Growth values added for " + i);
                }
                System.out.println("Growth values added");
            }

            /*For Dancis chart*/
            ArrayList<String[]>  DancisValues = new ArrayList<String[]>();
            // Same null check and build-then-insert pattern, with 9 fields per row: age and eight
            // weight columns from 500 to 2500.
            ArrayList<String[]> DancisChart = dbHelp.SelectValues("tblDancisChart","");
            if(DancisChart == null)
            {
                for (i=0;i<chartRefValuesDC.size();++i)
                {

                    String[] strDancis = new String[9];
                    strDancis[0] = chartRefValuesDC.get(i).getAge().toString();
                    strDancis[1] = chartRefValuesDC.get(i).getweight_500().toString();
                    strDancis[2] = chartRefValuesDC.get(i).getweight_1000().toString();
                    strDancis[3] = chartRefValuesDC.get(i).getweight_1250().toString();
                    strDancis[4] = chartRefValuesDC.get(i).getweight_1500().toString();
                    strDancis[5] = chartRefValuesDC.get(i).getweight_1750().toString();
                    strDancis[6] = chartRefValuesDC.get(i).getweight_2000().toString();
                    strDancis[7] = chartRefValuesDC.get(i).getweight_2250().toString();
                    strDancis[8] = chartRefValuesDC.get(i).getweight_2500().toString();
                    DancisValues.add(strDancis);
                }

                ContentValues values_Dancis = new ContentValues();
                for(i=0;i<DancisValues.size();++i)
                {
                    String[] val = DancisValues.get(i);
                    values_Dancis.put("Age",val[0]);
                    values_Dancis.put("Weight_500",val[1]);
                    values_Dancis.put("Weight_1000",val[2]);
                    values_Dancis.put("Weight_1250",val[3]);
                    values_Dancis.put("Weight_1500",val[4]);
                    values_Dancis.put("Weight_1750",val[5]);
                    values_Dancis.put("Weight_2000",val[6]);
                    values_Dancis.put("Weight_2250",val[7]);
                    values_Dancis.put("Weight_2500",val[8]);
                    dbHelp.InsertFunction("tblDancisChart",values_Dancis);
                    System.out.println("Dancis values added for " + i);
                }
                System.out.println("Dancis values added");
            }

            /*For PI chart*/
            ArrayList<String[]>  PIValues = new ArrayList<String[]>();
            // Six fields per row: GA and PI_10 to PI_90. PonderalIndex.PIRiskCalculator later
            // reads rows of this table by indexes 1 to 5.
            ArrayList<String[]> PIChart = dbHelp.SelectValues("tblPonderalIndexChart","");
            if(PIChart == null)
            {
                for (i=0;i<chartRefValuesPI.size();++i)
                {
                    String[] strPI = new String[6];
                    strPI[0] = chartRefValuesPI.get(i).getGA().toString();
                    strPI[1] = chartRefValuesPI.get(i).getPI_10().toString();
                    strPI[2] = chartRefValuesPI.get(i).getPI_25().toString();
                    strPI[3] = chartRefValuesPI.get(i).getPI_50().toString();
                    strPI[4] = chartRefValuesPI.get(i).getPI_75().toString();
                    strPI[5] = chartRefValuesPI.get(i).getPI_90().toString();
                    PIValues.add(strPI);
                }

                ContentValues values = new ContentValues();
                for(i=0;i<PIValues.size();++i)
                {
                    String[] val = PIValues.get(i);
                    values.put("GA",val[0]);
                    values.put("PI_10",val[1]);
                    values.put("PI_25",val[2]);
                    values.put("PI_50",val[3]);
                    values.put("PI_75",val[4]);
                    values.put("PI_90",val[5]);
                    dbHelp.InsertFunction("tblPonderalIndexChart",values);
                    System.out.println("PonderalIndex values added for " + i);
                }
                System.out.println("PonderalIndex values added");
            }

            // The first fill of the list. onResume runs right after onCreate and fills it again.
            FillListOfChildren();

		}
		catch (Exception e) {
			
		}
		
		btnAddNewChild.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
				// The new record appears on return because onResume refills the list.
				Intent intent = new Intent(getBaseContext(),AddNewChild.class);
				startActivity(intent);
				}
				catch (Exception e) {
				}
			}
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
				finish();
				}
				catch (Exception e) {
				}
			}
		});

        lstOfChildren.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // The position indexes the parallel lists filled by FillListOfChildren. The
                    // stored ID must parse as an int, or the exception is printed and nothing
                    // opens. The extra strBirthID carries that int, and strNameID carries the
                    // mother's name.
                    int BirthID  = Integer.parseInt(strChildID.get(position));
                    String MotherName = strMotherName.get(position);

                    Intent intent = new Intent(getBaseContext(),CheckChildGrowth.class);
                    intent.putExtra("strBirthID",BirthID);
                    intent.putExtra("strNameID",MotherName);
                    startActivity(intent);
                }
                catch(Exception ex)
                {
                    System.out.println(ex.toString());
                }
            }
        });

    }

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the list whenever a screen on top, such as AddNewChild, closes, so records
		// added there show without a restart.
		FillListOfChildren();
	}
	

	/**
	 * Reads every row of tblChildBirthDetails and uses index 0 as the ID, 1 as the date of birth
	 * and 2 as the mother's name. Each list row shows the name followed by "'s baby", a newline,
	 * then "DOB - " and the date. The two parallel lists are cleared first so positions line up
	 * with the new adapter. If the select returns null, the loop throws after the clearing and the
	 * previous adapter stays in place.
	 */
	private void FillListOfChildren()
	{
        try {
            ArrayList<String[]> ChildrenDetails = dbHelp.SelectValues("tblChildBirthDetails", "");
            ArrayList<String> strChildrenNames = new ArrayList<String>();

            strChildID.clear();
            strMotherName.clear();
            for (int i = 0; i < ChildrenDetails.size(); ++i) {
                String strDetails[] = ChildrenDetails.get(i);
                strChildID.add(strDetails[0].toString());
                strMotherName.add(strDetails[2].toString());
                String strName_DOB = strDetails[2].toString() + "'s baby" + "\nDOB - " + strDetails[1].toString();
                strChildrenNames.add(strName_DOB);
            }
            // Each string goes into the textRow_MName view of one list_row layout.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_row, R.id.textRow_MName, strChildrenNames);
            lstOfChildren.setAdapter(adapter);
        }
        catch (Exception ex)
        {

        }
	}
	
}
