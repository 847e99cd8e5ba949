/*
 * Shows one of three line charts for a single birth record, built with AChartEngine from reference
 * curves and the child's own examination rows, both read through DBHelper. onCreate reads the
 * birth ID from the launching intent, selects the growth-chart radio button, and draws that chart
 * and its legend. It then registers a listener that redraws whichever of the three charts is
 * picked. Each Show...Chart method reads a reference table and the tblChildExamination rows for
 * the stored birth ID, builds series and a renderer list, and, when no exception occurs, replaces
 * the content of the chartViewer layout with a new GraphicalView. Each Show...Legend method makes
 * one of three legend tables visible and hides the other two, so every chart call is paired with
 * its own legend call.
 */
package com.dortalia.neonatal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChildGrowthChart extends Activity {
    
	RelativeLayout layoutBottom;
	/**
	 * Birth record ID taken from the intent extra in onCreate; the radio listener reads this field
	 * each time it redraws, so all three charts filter tblChildExamination on the same ID.
	 */
	int iBirthID;
	/**
	 * Replaced with a new DBHelper at the start of every chart method; no method relies on an
	 * instance left by an earlier call.
	 */
	private DBHelper dbHelp;
	private RadioButton radioGraphType;
	/**
	 * Chart selector; its checked button decides which chart and legend pair is drawn.
	 */
	private RadioGroup rgGraph;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.childgrowth_chart);
		
		rgGraph = (RadioGroup)findViewById(R.id.radioGraph1);
		
		Intent myIntent = getIntent(); 
	    
	    // The default is the field's current value, which is still 0 at this point, so a missing
	    // extra makes every examination query filter on Birth_ID = 0.
	    iBirthID = myIntent.getIntExtra("strBirthID",iBirthID);
	    
	    layoutBottom = (RelativeLayout) findViewById(R.id.chartViewerLegend);
	    
	    // The button is checked before the listener is attached, so this selection does not reach
	    // the listener; the first chart is drawn once, by the two direct calls below.
	    rgGraph.check(R.id.growthChart1);
	    
	    ShowGrowthChart(iBirthID);
	    ShowGrowthChartLegend();
		
		// Each selection change rebuilds its chart from the database rather than reusing an
		// earlier view.
		rgGraph.setOnCheckedChangeListener(new OnCheckedChangeListener() {                             
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            	if(checkedId == R.id.growthChart1){ 
            		//if growth chart is selected 
            		ShowGrowthChart(iBirthID); 
            		ShowGrowthChartLegend();
            		
            	}else if (checkedId == R.id.dancisChart1){  
                     //if Dancis charts is selected            
                    	ShowDancisChart(iBirthID);
                    	ShowDancisChartLegend();
                } else {
                	ShowPIChart(iBirthID);
                	ShowPIChartLegend();
                }
            	 
            }
		});
	}
	
	/**
	 * Builds the dual-axis growth chart: weight on scale 0 (left axis) and head circumference and
	 * length on scale 1 (right axis), with five reference curves per measure plus the child's own
	 * points. Failures while reading the reference rows are only printed, and failures on the
	 * child's rows show a dialog. Any other exception is printed by the outer catch, and the chart
	 * area then keeps whatever it showed before.
	 */
	private void ShowGrowthChart(int iBirthID){
		try
		{
		
    	// Text labels for the x axis; the loop further down places them at 15, 20, ..., 50 by
    	// starting at the first value and stepping by 5, so the strings must stay evenly spaced by
    	// 5.
    	String[] x = new String[] { "15","20", "25", "30","35","40","45","50" };

    	
    	// Placeholder on scale 0 that is put into the dataset first and removed once all others
    	// are in, so it never reaches the chart.
    	XYSeries temp = new XYSeries("Temp",0);
    	
    	// The second constructor argument is the y scale: 0 for the weight axis, 1 for the head
    	// circumference and length axis.
    	XYSeries Series_Weight = new XYSeries("Weight",0);
    	
    	XYSeries Series_Weight1 = new XYSeries("Weight1",0);
    	XYSeries Series_Weight2 = new XYSeries("Weight2",0);
    	XYSeries Series_Weight_1 = new XYSeries("Weight_1",0);
    	XYSeries Series_Weight_2 = new XYSeries("Weight_2",0);
    	
    	XYSeries Series_HC = new XYSeries("Head Cirumference",1);
    	
    	XYSeries Series_HC1 = new XYSeries("Head Cirumference1",1);
    	XYSeries Series_HC2 = new XYSeries("Head Cirumference2",1);
    	XYSeries Series_HC_1 = new XYSeries("Head Cirumference_1",1);
    	XYSeries Series_HC_2 = new XYSeries("Head Cirumference_2",1);
    	
    	XYSeries Series_Length = new XYSeries("Length",1);
    	
    	XYSeries Series_Length1 = new XYSeries("Length1",1);
    	XYSeries Series_Length2 = new XYSeries("Length2",1);
    	XYSeries Series_Length_1 = new XYSeries("Length_1",1);
    	XYSeries Series_Length_2 = new XYSeries("Length_2",1);
    	
    	
    	XYSeries Series_BabyWeight = new XYSeries("BabyWeight",0);
    	
    	XYSeries Series_BabyHC = new XYSeries("BabyHC",1);
    	
    	XYSeries Series_BabyLength = new XYSeries("BabyLength",1);
    	
    	
    	dbHelp = new DBHelper(getApplicationContext());
    	
    	// Each reference row is read as strings: column 0 is the x value, columns 1 to 5 are
    	// weights, 6 to 10 head circumferences and 11 to 15 lengths.
    	ArrayList<String[]> GrowthValues = dbHelp.SelectValues("tblGrowthChart",  "");
    	
    	String[] strDetails;
    	
		// A row that fails to parse stops the whole loop: points already added stay, later rows
		// are dropped, and the error is only printed.
		try
		{
    	for (int i = 0; i < GrowthValues.size(); i++) {
    		strDetails = GrowthValues.get(i);
    		
    		// Every reference curve takes its x from column 0 of the same row, so all fifteen
    		// curves share the same x positions.
    		Series_Weight.add(Double.parseDouble(strDetails[0].toString()),Double.parseDouble(strDetails[1].toString()));
    		
       		Series_Weight1.add(Double.parseDouble(strDetails[0].toString()),Double.parseDouble(strDetails[2].toString()));
    		
       		Series_Weight2.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[3].toString())));
    		
       		Series_Weight_1.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[4].toString())));
       		
    		Series_Weight_2.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[5].toString())));
    		
    		
    		Series_HC.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[6].toString())));
    		
    		Series_HC1.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[7].toString())));
    		Series_HC2.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[8].toString())));
    		Series_HC_1.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[9].toString())));
    		Series_HC_2.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[10].toString())));
    			
    		 
    		// Length columns may be empty strings, and those rows get no length point, so length
    		// curves can have fewer points than the others. The weight and head columns have no
    		// such check, so an empty value there makes parseDouble throw and ends the loop
    		// through the catch.
    		if (!strDetails[11].equals(""))
    		Series_Length.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[11].toString())));
    		if (!strDetails[12].equals(""))
    		Series_Length1.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[12].toString())));
    		if (!strDetails[13].equals(""))
    		Series_Length2.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[13].toString())));
    		if (!strDetails[14].equals(""))
    		Series_Length_1.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[14].toString())));
    		if (!strDetails[15].equals(""))
    		Series_Length_2.add((Double.parseDouble(strDetails[0].toString())),(Double.parseDouble(strDetails[15].toString())));
    		
    	}
    	
		}
		catch(Exception ex){
    		
    		// Printed only; the chart is still built from the points read so far.
    		System.out.println(ex.toString());
    	}

		// iBirthID is an int, so the filter text is always a plain numeric comparison, for example
		// Birth_ID = 12.
		String Where = "Birth_ID = " + iBirthID; 
    	
    	ArrayList<String[]> BabyGrowthValues = dbHelp.SelectValues("tblChildExamination", Where);
    	
		Series_BabyWeight.clear();
		Series_BabyHC.clear();
		Series_BabyLength.clear();
		try
		{
		// For the child's rows, column 4 is the x value and columns 5, 6 and 7 are weight, head
		// circumference and length, all plotted at that same x.
		for (int i = 0; i < BabyGrowthValues.size(); i++) {
    				
    				strDetails = BabyGrowthValues.get(i);
    				Series_BabyWeight.add(Double.parseDouble(strDetails[4].toString()),Double.parseDouble(strDetails[5].toString()));
    				
    				Series_BabyHC.add(Double.parseDouble(strDetails[4].toString()),Double.parseDouble(strDetails[6].toString()));
       		
       				Series_BabyLength.add((Double.parseDouble(strDetails[4].toString())),(Double.parseDouble(strDetails[7].toString())));
    		}
		}
		catch(Exception ex){
    		
			// The dialog tells the user something went wrong, and the chart is still drawn below
			// with the child points added before the failing row.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			// set title
			alertDialogBuilder.setTitle(R.string.DialogTitle);
			// set dialog message
			alertDialogBuilder.setMessage(R.string.DialogMsg);
			alertDialogBuilder.setPositiveButton(R.string.DialogButtonOK, new DialogInterface.OnClickListener()
	        {
	            public void onClick(DialogInterface dialog, int which)
	            {
	                dialog.dismiss();
	            }
	        });
			
			alertDialogBuilder.show();
			
			System.out.println(ex.toString());
    	}
		
       // Once the placeholder is gone the dataset holds 18 series: six on scale 1 for head
       // circumference, six on scale 1 for length and six on scale 0 for weight, with the child's
       // series first in each group.
       XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

       
       dataset.addSeries(0,temp);
       
       dataset.addSeries(1,Series_BabyHC);
       
       dataset.addSeries(1,Series_HC);
       dataset.addSeries(1,Series_HC1);
       dataset.addSeries(1,Series_HC2);
       dataset.addSeries(1,Series_HC_1);
       dataset.addSeries(1,Series_HC_2);

       
       dataset.addSeries(1,Series_BabyLength);
       
       dataset.addSeries(1,Series_Length);
       dataset.addSeries(1,Series_Length1);
       dataset.addSeries(1,Series_Length2);
       dataset.addSeries(1,Series_Length_1);
       dataset.addSeries(1,Series_Length_2);
       
       dataset.addSeries(0,Series_BabyWeight);
       dataset.addSeries(0,Series_Weight);
       dataset.addSeries(0,Series_Weight1);
       dataset.addSeries(0,Series_Weight2);
       dataset.addSeries(0,Series_Weight_1);
       dataset.addSeries(0,Series_Weight_2);
       
       dataset.removeSeries(temp);
       
       
    
       // Child series use diamond markers and their own colours; the reference curves below use
       // circles with one colour per measure (red for head circumference, light blue for length,
       // blue for weight).
       XYSeriesRenderer Series_BabyHCRenderer = new XYSeriesRenderer();
       Series_BabyHCRenderer.setColor(Color.rgb(100,0,40));
       
       Series_BabyHCRenderer.setPointStyle(PointStyle.DIAMOND);
       Series_BabyHCRenderer.setFillPoints(true);
       Series_BabyHCRenderer.setLineWidth(2);
       Series_BabyHCRenderer.setChartValuesTextSize(15);
       Series_BabyHCRenderer.setDisplayChartValues(false);
       
       XYSeriesRenderer Series_BabyLengthRenderer = new XYSeriesRenderer();
       Series_BabyLengthRenderer.setColor(Color.GREEN);
       
       Series_BabyLengthRenderer.setPointStyle(PointStyle.DIAMOND);
       Series_BabyLengthRenderer.setFillPoints(true);
       Series_BabyLengthRenderer.setLineWidth(2);
       Series_BabyLengthRenderer.setChartValuesTextSize(15);
       Series_BabyLengthRenderer.setDisplayChartValues(false);
       
       XYSeriesRenderer Series_BabyWeightRenderer = new XYSeriesRenderer();
       Series_BabyWeightRenderer.setColor(Color.rgb(205,102,0));
       Series_BabyWeightRenderer.setPointStyle(PointStyle.DIAMOND);
       Series_BabyWeightRenderer.setFillPoints(true);
       Series_BabyWeightRenderer.setLineWidth(2);
       Series_BabyWeightRenderer.setChartValuesTextSize(15);
       Series_BabyWeightRenderer.setDisplayChartValues(false);

       XYSeriesRenderer HeadCirRenderer = new XYSeriesRenderer();
       HeadCirRenderer.setColor(Color.RED);           
       HeadCirRenderer.setPointStyle(PointStyle.CIRCLE);
       HeadCirRenderer.setFillPoints(true);
       HeadCirRenderer.setLineWidth(2);
       HeadCirRenderer.setChartValuesTextSize(15);
       HeadCirRenderer.setDisplayChartValues(false);
              
       XYSeriesRenderer HeadCirRenderer1 = new XYSeriesRenderer();
       HeadCirRenderer1.setColor(Color.RED);           
       HeadCirRenderer1.setPointStyle(PointStyle.CIRCLE);
       HeadCirRenderer1.setFillPoints(true);
       HeadCirRenderer1.setLineWidth(2);
       HeadCirRenderer1.setChartValuesTextSize(15);
       HeadCirRenderer1.setDisplayChartValues(false);

       XYSeriesRenderer HeadCirRenderer2 = new XYSeriesRenderer();
       HeadCirRenderer2.setColor(Color.RED);           
       HeadCirRenderer2.setPointStyle(PointStyle.CIRCLE);
       HeadCirRenderer2.setFillPoints(true);
       HeadCirRenderer2.setLineWidth(2);
       HeadCirRenderer2.setChartValuesTextSize(15);
       HeadCirRenderer2.setDisplayChartValues(false);

       XYSeriesRenderer HeadCirRenderer_1 = new XYSeriesRenderer();
       HeadCirRenderer_1.setColor(Color.RED);           
       HeadCirRenderer_1.setPointStyle(PointStyle.CIRCLE);
       HeadCirRenderer_1.setFillPoints(true);
       HeadCirRenderer_1.setLineWidth(2);
       HeadCirRenderer_1.setChartValuesTextSize(15);
       HeadCirRenderer_1.setDisplayChartValues(false);
       
       XYSeriesRenderer HeadCirRenderer_2 = new XYSeriesRenderer();
       HeadCirRenderer_2.setColor(Color.RED);           
       HeadCirRenderer_2.setPointStyle(PointStyle.CIRCLE);
       HeadCirRenderer_2.setFillPoints(true);
       HeadCirRenderer_2.setLineWidth(2);
       HeadCirRenderer_2.setChartValuesTextSize(15);
       HeadCirRenderer_2.setDisplayChartValues(false);
       
       
       
       
       XYSeriesRenderer LengthRenderer = new XYSeriesRenderer(); 
       LengthRenderer.setColor(Color.rgb(153,204,255));     
       LengthRenderer.setPointStyle(PointStyle.CIRCLE);
       LengthRenderer.setFillPoints(true);
       LengthRenderer.setLineWidth(2);
       LengthRenderer.setChartValuesTextSize(15);
       LengthRenderer.setDisplayChartValues(false);
       
       XYSeriesRenderer LengthRenderer1 = new XYSeriesRenderer();
       LengthRenderer1.setColor(Color.rgb(153,204,255));            
       LengthRenderer1.setPointStyle(PointStyle.CIRCLE);
       LengthRenderer1.setFillPoints(true);
       LengthRenderer1.setLineWidth(2);
       LengthRenderer1.setChartValuesTextSize(15);
       LengthRenderer1.setDisplayChartValues(false);
       
       XYSeriesRenderer LengthRenderer2 = new XYSeriesRenderer();
       LengthRenderer2.setColor(Color.rgb(153,204,255));            
       LengthRenderer2.setPointStyle(PointStyle.CIRCLE);
       LengthRenderer2.setFillPoints(true);
       LengthRenderer2.setLineWidth(2);
       LengthRenderer2.setChartValuesTextSize(15);
       LengthRenderer2.setDisplayChartValues(false);

       XYSeriesRenderer LengthRenderer_1 = new XYSeriesRenderer();
       LengthRenderer_1.setColor(Color.rgb(153,204,255));            
       LengthRenderer_1.setPointStyle(PointStyle.CIRCLE);
       LengthRenderer_1.setFillPoints(true);
       LengthRenderer_1.setLineWidth(2);
       LengthRenderer_1.setChartValuesTextSize(15);
       LengthRenderer_1.setDisplayChartValues(false);

       XYSeriesRenderer LengthRenderer_2 = new XYSeriesRenderer();
       LengthRenderer_2.setColor(Color.rgb(153,204,255));            
       LengthRenderer_2.setPointStyle(PointStyle.CIRCLE);
       LengthRenderer_2.setFillPoints(true);
       LengthRenderer_2.setLineWidth(2);
       LengthRenderer_2.setChartValuesTextSize(15);
       LengthRenderer_2.setDisplayChartValues(false);
       
       XYSeriesRenderer weightRenderer = new XYSeriesRenderer();
       weightRenderer.setColor(Color.BLUE);           
       weightRenderer.setPointStyle(PointStyle.CIRCLE);
       weightRenderer.setFillPoints(true);
       weightRenderer.setLineWidth(2);
       weightRenderer.setChartValuesTextSize(15);
       weightRenderer.setDisplayChartValues(false);

       XYSeriesRenderer weightRenderer1 = new XYSeriesRenderer();
       weightRenderer1.setColor(Color.BLUE);           
       weightRenderer1.setPointStyle(PointStyle.CIRCLE);
       weightRenderer1.setFillPoints(true);
       weightRenderer1.setLineWidth(2);
       weightRenderer1.setChartValuesTextSize(15);
       weightRenderer1.setDisplayChartValues(false);

       XYSeriesRenderer weightRenderer2 = new XYSeriesRenderer();
       weightRenderer2.setColor(Color.BLUE);           
       weightRenderer2.setPointStyle(PointStyle.CIRCLE);
       weightRenderer2.setFillPoints(true);
       weightRenderer2.setLineWidth(2);
       weightRenderer2.setChartValuesTextSize(15);
       weightRenderer2.setDisplayChartValues(false);

       XYSeriesRenderer weightRenderer_1 = new XYSeriesRenderer();
       weightRenderer_1.setColor(Color.BLUE);           
       weightRenderer_1.setPointStyle(PointStyle.CIRCLE);
       weightRenderer_1.setFillPoints(true);
       weightRenderer_1.setLineWidth(2);
       weightRenderer_1.setChartValuesTextSize(15);
       weightRenderer_1.setDisplayChartValues(false);
       
       XYSeriesRenderer weightRenderer_2 = new XYSeriesRenderer();
       weightRenderer_2.setColor(Color.BLUE);           
       weightRenderer_2.setPointStyle(PointStyle.CIRCLE);
       weightRenderer_2.setFillPoints(true);
       weightRenderer_2.setLineWidth(2);
       weightRenderer_2.setChartValuesTextSize(15);
       weightRenderer_2.setDisplayChartValues(false);



       // The argument 2 gives the renderer two y scales, matching the 0 and 1 indexes used on the
       // series; the y settings below take the scale index as their last argument.
       XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer(2);
       // Zero numeric x labels, so only the text labels added by the loop below are drawn.
       multiRenderer.setXLabels(0);
       multiRenderer.setChartTitle("Growth Chart");
       multiRenderer.setChartTitleTextSize(30);
       multiRenderer.setApplyBackgroundColor(true);
       multiRenderer.setBackgroundColor(Color.WHITE);        
       multiRenderer.setMarginsColor(Color.WHITE);
       multiRenderer.setXTitle("GA in week");
       multiRenderer.setAxisTitleTextSize(20f);
       multiRenderer.setXLabelsColor(Color.BLACK);            
       // The visible x range starts at 20 although the labels and pan limits start at 15, so the
       // 15 label and anything below 20 only come into view after panning.
       multiRenderer.setXAxisMin(20);
       multiRenderer.setXAxisMax(50);           
       multiRenderer.setYTitle("Weight in gm",0);      
       multiRenderer.setYTitle("Head Cirumference/Length in cm",1);
       multiRenderer.setYLabelsColor(0,Color.BLACK);
       multiRenderer.setYLabelsColor(1,Color.BLACK);
       // Weight spans 500 to 3000 on the left axis and head circumference or length 5 to 40 on the
       // right; both scales share the single x axis.
       multiRenderer.setYAxisMin(500,0);
       multiRenderer.setYAxisMin(5,1);
       multiRenderer.setYAxisMax(3000,0);
       multiRenderer.setYAxisMax(40,1);
       multiRenderer.setYLabelsPadding(35);
       multiRenderer.setLabelsTextSize(17);
       multiRenderer.setLabelsColor(Color.BLACK);
       // Scale 0 sits on the left and scale 1 on the right, with their labels aligned to the same
       // sides, so the two axes stay apart.
       multiRenderer.setYAxisAlign(Align.LEFT, 0);
       multiRenderer.setYAxisAlign(Align.RIGHT, 1);
       multiRenderer.setYLabelsAlign(Align.LEFT, 0);
       multiRenderer.setYLabelsAlign(Align.RIGHT, 1);
       
       multiRenderer.setFitLegend(true);
       
       multiRenderer.setLegendTextSize(20);
       multiRenderer.setZoomButtonsVisible(false);
       // Margins are in the order top, left, bottom, right; the wide left and right margins leave
       // room for the two y-axis titles.
       multiRenderer.setMargins(new int[] {50, 90, 50, 90});        
       multiRenderer.setSelectableBuffer(20);
      
       
       // Trace: j starts at 15, and after each of the eight labels is placed j grows by 5, giving
       // positions 15, 20, 25, 30, 35, 40, 45 and 50, each equal to its own label text.
       int j = Integer.parseInt(x[0]);
       for(int i = 0; i< x.length;i++){
         multiRenderer.addXTextLabel(j,x[i]);
         j+=5;
       }
      
       // Arrays are x min, x max, y min, y max; panning and zooming stay within x 15 to 50 and y 0
       // to 4000.
       multiRenderer.setPanLimits(new double[] { 15, 50, 0,4000 });
       multiRenderer.setZoomLimits(new double[] { 15, 50, 0,4000});
 
       // Renderers are paired with dataset series by position, so the nth renderer styles the nth
       // series; any series that is added, removed or moved must be mirrored here, and both counts
       // must stay at 18.
       multiRenderer.addSeriesRenderer(weightRenderer);
       multiRenderer.addSeriesRenderer(weightRenderer1);
       multiRenderer.addSeriesRenderer(weightRenderer2);
       multiRenderer.addSeriesRenderer(weightRenderer_1);
       multiRenderer.addSeriesRenderer(weightRenderer_2);
       multiRenderer.addSeriesRenderer(Series_BabyWeightRenderer);
       
       multiRenderer.addSeriesRenderer(LengthRenderer);
       multiRenderer.addSeriesRenderer(LengthRenderer1);
       multiRenderer.addSeriesRenderer(LengthRenderer2);
       multiRenderer.addSeriesRenderer(LengthRenderer_1);
       multiRenderer.addSeriesRenderer(LengthRenderer_2);
       multiRenderer.addSeriesRenderer(Series_BabyLengthRenderer);
       
       multiRenderer.addSeriesRenderer(HeadCirRenderer);
       
       multiRenderer.addSeriesRenderer(HeadCirRenderer1);
       multiRenderer.addSeriesRenderer(HeadCirRenderer2);
       multiRenderer.addSeriesRenderer(HeadCirRenderer_1);
       multiRenderer.addSeriesRenderer(HeadCirRenderer_2);
       
       multiRenderer.addSeriesRenderer(Series_BabyHCRenderer);
       // The built-in legend is turned off; the separate legend table shown by
       // ShowGrowthChartLegend appears instead.
       multiRenderer.setShowLegend(false);
       
       
       // A new view is built on every call; the dataset and renderer are not kept in fields.
       GraphicalView chartView = ChartFactory.getLineChartView(getApplicationContext(), dataset, multiRenderer);
       
       LinearLayout l = (LinearLayout) findViewById(R.id.chartViewer);
       // Clearing first makes the new chart replace the previous one instead of being stacked
       // after it in the layout.
       l.removeAllViews();
       l.addView(chartView); 
		}
		catch(Exception ex){
    		
    		System.out.print("Ex :" + ex.toString());
    	}
	}
	
	/**
	 * Shows only the growth legend table; INVISIBLE hides the other two but keeps their layout
	 * space, so the legend area does not shift between charts.
	 */
	private void ShowGrowthChartLegend(){
		TableLayout tlGrowth = (TableLayout)findViewById(R.id.LegendTableGrowth);
        tlGrowth.setVisibility(View.VISIBLE);
        TableLayout tlDancis = (TableLayout)findViewById(R.id.LegendTableDancis);
        tlDancis.setVisibility(View.INVISIBLE);
        TableLayout tlPI = (TableLayout)findViewById(R.id.LegendTablePI);
        tlPI.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Same pattern as above, with only the Dancis legend table visible.
	 */
	private void ShowDancisChartLegend(){
		TableLayout tlGrowth = (TableLayout)findViewById(R.id.LegendTableGrowth);
        tlGrowth.setVisibility(View.INVISIBLE);
        TableLayout tlDancis = (TableLayout)findViewById(R.id.LegendTableDancis);
        tlDancis.setVisibility(View.VISIBLE);
        TableLayout tlPI = (TableLayout)findViewById(R.id.LegendTablePI);
        tlPI.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Same pattern, with only the ponderal index legend table visible.
	 */
	private void ShowPIChartLegend(){
		TableLayout tlGrowth = (TableLayout)findViewById(R.id.LegendTableGrowth);
        tlGrowth.setVisibility(View.INVISIBLE);
        TableLayout tlDancis = (TableLayout)findViewById(R.id.LegendTableDancis);
        tlDancis.setVisibility(View.INVISIBLE);
        TableLayout tlPI = (TableLayout)findViewById(R.id.LegendTablePI);
        tlPI.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Builds a single-scale chart of weight against age in days: eight reference curves from
	 * tblDancisChart and the child's weights. Unlike in the growth chart, the reference loop has
	 * no inner try, so a bad reference value lands in the empty outer catch and nothing is drawn
	 * or reported; the previous chart then stays on screen.
	 */
	private void ShowDancisChart(int iBirthID){
		try
		{
    	// Labels 10 to 50 in steps of 10; the loop below starts at 10 and adds 10, so each label
    	// is placed at its own value.
    	String[] x = new String[] { "10","20", "30", "40","50"};

    	// All nine series use scale 0, the only scale the default renderer below provides.
    	XYSeries Series_Child_Weight = new XYSeries("Baby Weight",0);
    	
    	XYSeries Series_Weight_500 = new XYSeries("Weight_500",0);
    	XYSeries Series_Weight_1000 = new XYSeries("Weight_1000",0);
    	XYSeries Series_Weight_1250 = new XYSeries("Weight_1250",0);
    	XYSeries Series_Weight_1500 = new XYSeries("Weight_1500",0);
    	XYSeries Series_Weight_1750 = new XYSeries("Weight_1750",0);
    	XYSeries Series_Weight_2000 = new XYSeries("Weight_2000",0);
    	XYSeries Series_Weight_2250 = new XYSeries("Weight_2250",0);
    	XYSeries Series_Weight_2500 = new XYSeries("Weight_2500",0);
    	
		dbHelp = new DBHelper(getApplicationContext());
    	
    	// Column 0 is the x value and columns 1 to 8 feed the eight curves in the order declared
    	// above, so every row must have all nine values.
    	ArrayList<String[]> DancisValues = dbHelp.SelectValues("tblDancisChart", "");
    	
    	String[] str;
    	
    	for (int i = 0; i < DancisValues.size(); i++) {
    		str = DancisValues.get(i);
    				Series_Weight_500.add((Double.parseDouble(str[0])),(Double.parseDouble(str[1])));
    				Series_Weight_1000.add((Double.parseDouble(str[0])),(Double.parseDouble(str[2])));
    				Series_Weight_1250.add((Double.parseDouble(str[0])),(Double.parseDouble(str[3])));
    				Series_Weight_1500.add((Double.parseDouble(str[0])),(Double.parseDouble(str[4])));
    				Series_Weight_1750.add((Double.parseDouble(str[0])),(Double.parseDouble(str[5])));
    				Series_Weight_2000.add((Double.parseDouble(str[0])),(Double.parseDouble(str[6])));
    				Series_Weight_2250.add((Double.parseDouble(str[0])),(Double.parseDouble(str[7])));
    				Series_Weight_2500.add((Double.parseDouble(str[0])),(Double.parseDouble(str[8])));
    			}
    	
    	    	String Where = "Birth_ID = " + iBirthID; 
    	    	
    	    	// Child rows use column 3 as the x value here, while the growth and ponderal index
    	    	// charts use column 4; column 5 is the weight in all three.
    	    	ArrayList<String[]> ChildValues = dbHelp.SelectValues("tblChildExamination", Where);
    	    	
    	    	Series_Child_Weight.clear();
    	    	
    	    	try
    	    	{
    	    	for (int i = 0; i < ChildValues.size(); i++) {
    	    		str = ChildValues.get(i);
    	    				Series_Child_Weight.add((Double.parseDouble(str[3])),(Double.parseDouble(str[5])));
    	    				
    	    			}
    	    	}
    	    	
    	    		catch(Exception ex){
    		    		
    	    			// The dialog is shown, and the chart is still built with the points added
    	    			// before the failing row.
    	    			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    	    			// set title
    	    			alertDialogBuilder.setTitle(R.string.DialogTitle);
    	    			// set dialog message
    	    			alertDialogBuilder.setMessage(R.string.DialogMsg);
    	    			alertDialogBuilder.setPositiveButton(R.string.DialogButtonOK, new DialogInterface.OnClickListener()
    	    	        {
    	    	            public void onClick(DialogInterface dialog, int which)
    	    	            {
    	    	                dialog.dismiss();
    	    	            }
    	    	        });
    	    			
    	    			alertDialogBuilder.show();
    	    			
    	    			System.out.println(ex.toString());
    	    		}
    	    	// Nine series: the child's first, then the eight reference curves.
    	    	XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

    	       
    	    dataset.addSeries(0,Series_Child_Weight);
    	       
    	    dataset.addSeries(0,Series_Weight_500);
    	    dataset.addSeries(0,Series_Weight_1000);
    	    dataset.addSeries(0,Series_Weight_1250);
    	    dataset.addSeries(0,Series_Weight_1500);
    	    dataset.addSeries(0,Series_Weight_1750);
    	    dataset.addSeries(0,Series_Weight_2000);
    	    dataset.addSeries(0,Series_Weight_2250);
    	    dataset.addSeries(0,Series_Weight_2500);
    	           
    	            
    	    // All reference curves share black circles; only the child series differs, with red
    	    // squares.
    	    XYSeriesRenderer rendererWeight_500 = new XYSeriesRenderer();
    	    rendererWeight_500.setColor(Color.BLACK);
    	    rendererWeight_500.setPointStyle(PointStyle.CIRCLE);
    	    rendererWeight_500.setFillPoints(true);
    	    rendererWeight_500.setLineWidth(2);
    	    rendererWeight_500.setChartValuesTextSize(15);
    	    rendererWeight_500.setDisplayChartValues(false);
    	    
    	    XYSeriesRenderer rendererWeight_1000 = new XYSeriesRenderer();
    	    rendererWeight_1000.setColor(Color.BLACK);
    	    rendererWeight_1000.setPointStyle(PointStyle.CIRCLE);
    	    rendererWeight_1000.setFillPoints(true);
    	    rendererWeight_1000.setLineWidth(2);
    	    rendererWeight_1000.setChartValuesTextSize(15);
    	    rendererWeight_1000.setDisplayChartValues(false);
    	    
    	    XYSeriesRenderer rendererWeight_1250 = new XYSeriesRenderer();
    	    rendererWeight_1250.setColor(Color.BLACK);
    	    rendererWeight_1250.setPointStyle(PointStyle.CIRCLE);
    	    rendererWeight_1250.setFillPoints(true);
    	    rendererWeight_1250.setLineWidth(2);
    	    rendererWeight_1250.setChartValuesTextSize(15);
    	    rendererWeight_1250.setDisplayChartValues(false);
    	    
    	    XYSeriesRenderer rendererWeight_1500 = new XYSeriesRenderer();
    	    rendererWeight_1500.setColor(Color.BLACK);
    	    rendererWeight_1500.setPointStyle(PointStyle.CIRCLE);
    	    rendererWeight_1500.setFillPoints(true);
    	    rendererWeight_1500.setLineWidth(2);
    	    rendererWeight_1500.setChartValuesTextSize(15);
    	    rendererWeight_1500.setDisplayChartValues(false);
    	    
    	    XYSeriesRenderer rendererWeight_1750 = new XYSeriesRenderer();
    	    rendererWeight_1750.setColor(Color.BLACK);
    	    rendererWeight_1750.setPointStyle(PointStyle.CIRCLE);
    	    rendererWeight_1750.setFillPoints(true);
    	    rendererWeight_1750.setLineWidth(2);
    	    rendererWeight_1750.setChartValuesTextSize(15);
    	    rendererWeight_1750.setDisplayChartValues(false);
    	    
    	    XYSeriesRenderer rendererWeight_2000 = new XYSeriesRenderer();
    	    rendererWeight_2000.setColor(Color.BLACK);
    	    rendererWeight_2000.setPointStyle(PointStyle.CIRCLE);
    	    rendererWeight_2000.setFillPoints(true);
    	    rendererWeight_2000.setLineWidth(2);
    	    rendererWeight_2000.setChartValuesTextSize(15);
    	    rendererWeight_2000.setDisplayChartValues(false);
    	    
    	    XYSeriesRenderer rendererWeight_2250 = new XYSeriesRenderer();
    	    rendererWeight_2250.setColor(Color.BLACK);
    	    rendererWeight_2250.setPointStyle(PointStyle.CIRCLE);
    	    rendererWeight_2250.setFillPoints(true);
    	    rendererWeight_2250.setLineWidth(2);
    	    rendererWeight_2250.setChartValuesTextSize(15);
    	    rendererWeight_2250.setDisplayChartValues(false);
    	    
    	    XYSeriesRenderer rendererWeight_2500 = new XYSeriesRenderer();
    	    rendererWeight_2500.setColor(Color.BLACK);
    	    rendererWeight_2500.setPointStyle(PointStyle.CIRCLE);
    	    rendererWeight_2500.setFillPoints(true);
    	    rendererWeight_2500.setLineWidth(2);
    	    rendererWeight_2500.setChartValuesTextSize(15);
    	    rendererWeight_2500.setDisplayChartValues(false);
    	    
    	    XYSeriesRenderer rendererChildWeight = new XYSeriesRenderer();
    	    rendererChildWeight.setColor(Color.RED);
    	    rendererChildWeight.setPointStyle(PointStyle.SQUARE);
    	    rendererChildWeight.setFillPoints(true);
    	    rendererChildWeight.setLineWidth(2);
    	    rendererChildWeight.setChartValuesTextSize(15);
    	    rendererChildWeight.setDisplayChartValues(false);
    	    
    	    // No argument, so there is one y scale, index 0, which the scale-0 calls below
    	    // configure.
    	    XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
    	    
    	    multiRenderer.setChartTitle("Dancis Chart");
    	    multiRenderer.setChartTitleTextSize(30);
    	    multiRenderer.setApplyBackgroundColor(true);
    	    multiRenderer.setBackgroundColor(Color.WHITE);        
    	    multiRenderer.setMarginsColor(Color.WHITE);
    	    multiRenderer.setXTitle("Age in Days");
    	    multiRenderer.setAxisTitleTextSize(20f);
    	    multiRenderer.setXLabelsColor(Color.BLACK);            
    	    // The visible area is 0 to 50 days and 500 to 3500 in weight; the pan and zoom limits
    	    // below allow y up to 4000 but no lower than 500.
    	    multiRenderer.setXAxisMin(0);
    	    multiRenderer.setXAxisMax(50);           
    	    multiRenderer.setYTitle("Weight",0);      
    	    multiRenderer.setYLabelsColor(0,Color.BLACK);      
    	    multiRenderer.setYAxisMin(500,0);
    	    multiRenderer.setYAxisMax(3500,0);
    	    multiRenderer.setYLabelsPadding(20);
    	    multiRenderer.setLabelsTextSize(17);
    	    multiRenderer.setLabelsColor(Color.BLACK);
    	    multiRenderer.setYAxisAlign(Align.LEFT, 0);
    	    multiRenderer.setFitLegend(true);
    	    multiRenderer.setLegendTextSize(20);
    	    multiRenderer.setShowLegend(false);
    	    multiRenderer.setZoomButtonsVisible(false);
    	    multiRenderer.setMargins(new int[] {50, 90, 50, 90});        
    	    multiRenderer.setSelectableBuffer(20);
    	   
    	   
    	    // Trace: j takes 10, 20, 30, 40 and 50 for the five labels, matching their text.
    	    int j = 10;
    	    for(int i = 0; i< x.length;i++){
    	    	multiRenderer.addXTextLabel(j,x[i]);
    	    	j+=10;
    	    }
    	    // Bounds in the order x min, x max, y min, y max.
    	    multiRenderer.setPanLimits(new double[] { 0, 50, 500,4000 });
    	    multiRenderer.setZoomLimits(new double[] { 0, 50, 500,4000 });
    	    
    	    // Paired with the dataset by position: nine renderers for nine series, so the order
    	    // here decides which series gets which style.
    	    multiRenderer.addSeriesRenderer(rendererWeight_500);
    	    multiRenderer.addSeriesRenderer(rendererWeight_1000);
    	    multiRenderer.addSeriesRenderer(rendererWeight_1250);
    	    multiRenderer.addSeriesRenderer(rendererWeight_1500);
    	    multiRenderer.addSeriesRenderer(rendererWeight_1750);
    	    multiRenderer.addSeriesRenderer(rendererWeight_2000);
    	    multiRenderer.addSeriesRenderer(rendererWeight_2250);
    	    multiRenderer.addSeriesRenderer(rendererWeight_2500);
    	    multiRenderer.addSeriesRenderer(rendererChildWeight);
    	    
    	       
    	    // Replaces the previous chart view in the same way as the growth chart.
    	    GraphicalView chartView = ChartFactory.getLineChartView(getApplicationContext(), dataset, multiRenderer);
    	    
    	    LinearLayout l = (LinearLayout) findViewById(R.id.chartViewer);
    	    l.removeAllViews();
    	    l.addView(chartView); 
		}
		
		catch(Exception ex){
    		
		}
	}
	
	/**
	 * Builds the ponderal index chart: five reference percentile curves from tblPonderalIndexChart
	 * and one series of the child's index computed from weight and length. The child's rows are
	 * processed before the reference rows. An error on a child row shows a dialog and drawing
	 * continues, while an error on a reference row falls into the empty outer catch, so no chart
	 * is drawn and the previous one remains.
	 */
	private void ShowPIChart(int iBirthID){

		try{
		// Seven labels, 20 to 50 in steps of 5, placed by the loop below at their own values.
		String[] x = new String[] { "20","25","30","35","40","45","50" };

	    // The percentile curves and the child's series are all on scale 0.
	    XYSeries Series_PI_10 = new XYSeries("PI_10",0);
	    XYSeries Series_PI_25 = new XYSeries("PI_25",0);
	    XYSeries Series_PI_50 = new XYSeries("PI_50",0);
	    XYSeries Series_PI_75 = new XYSeries("PI_75",0);
	    XYSeries Series_PI_90 = new XYSeries("PI_90",0);
	    
	    XYSeries Series_baby = new XYSeries("Baby",0);
	    
	    dbHelp = new DBHelper(getApplicationContext());
    	
    	ArrayList<String[]> PIValues = dbHelp.SelectValues("tblPonderalIndexChart", "");
    	
    	
    	String Where = "Birth_ID = " + iBirthID; 
    	
    	// Both queries run before either loop; only the child loop below has its own catch.
    	ArrayList<String[]> Child_PIValues = dbHelp.SelectValues("tblChildExamination", Where);
    	
    	String[] strDetails;
    	
    	Series_baby.clear();
    	try
    	{
    	for (int i = 0; i < Child_PIValues.size(); i++) {
    		strDetails = Child_PIValues.get(i);
    				// Column 5 is the weight and column 7 the length; both must parse as numbers
    				// or the loop stops in the catch below.
    				double dChildWeight = Double.parseDouble(strDetails[5].toString());
    				double dChildLength = Double.parseDouble(strDetails[7].toString());
    				
    				// ponderal index: weight / length^3 * 100
    				double childPI = (dChildWeight/Math.pow(dChildLength, 3)) * 100;
    				
    				// Rounds the index to two decimals, half-even by default. Example: weight 2000
    				// and length 47 give 47^3 = 103823, and 2000 / 103823 × 100 ≈ 1.926, which is
    				// formatted as "01.93" and read back as 1.93. US symbols keep the point that
    				// parseDouble reads.
    				DecimalFormat sf = new DecimalFormat("00.00", new DecimalFormatSymbols(Locale.US));
    				
    				childPI = Double.parseDouble(sf.format(childPI));
    				
    				// Column 4 is the x value, as in the growth chart.
    				Series_baby.add(Double.parseDouble(strDetails[4].toString()),childPI);
    			}
    			
    	}
    	catch(Exception ex){
    		
			// Shown for the first failing row only, because the catch sits outside the loop;
			// earlier points remain in the series.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			// set title
			alertDialogBuilder.setTitle(R.string.DialogTitle);
			// set dialog message
			alertDialogBuilder.setMessage(R.string.DialogMsg);
			alertDialogBuilder.setPositiveButton(R.string.DialogButtonOK, new DialogInterface.OnClickListener()
	        {
	            public void onClick(DialogInterface dialog, int which)
	            {
	                dialog.dismiss();
	            }
	        });
			
			alertDialogBuilder.show();
			
			System.out.println(ex.toString());
		}
    			
    	// Column 0 is the x value and columns 1 to 5 give the five percentile curves in order.
    	for (int i = 0; i < PIValues.size(); i++) {
    		strDetails = PIValues.get(i);
    			Series_PI_10.add((Double.parseDouble(strDetails[0])),(Double.parseDouble(strDetails[1])));
    			Series_PI_25.add((Double.parseDouble(strDetails[0])),(Double.parseDouble(strDetails[2])));
    			Series_PI_50.add((Double.parseDouble(strDetails[0])),(Double.parseDouble(strDetails[3])));
    			Series_PI_75.add((Double.parseDouble(strDetails[0])),(Double.parseDouble(strDetails[4])));
    			Series_PI_90.add((Double.parseDouble(strDetails[0])),(Double.parseDouble(strDetails[5])));
    				
    			}
    			    	
       // Six series: the five reference curves first, then the child's.
       XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
       
       dataset.addSeries(0,Series_PI_10);
       dataset.addSeries(0,Series_PI_25);
       dataset.addSeries(0,Series_PI_50);
       dataset.addSeries(0,Series_PI_75);
       dataset.addSeries(0,Series_PI_90);
       dataset.addSeries(0,Series_baby);
       
       
       // Each percentile curve has its own colour; the child's series below uses dark grey
       // diamonds and a thicker line of 3.
       XYSeriesRenderer renderer10 = new XYSeriesRenderer();
       renderer10.setColor(Color.BLUE);
       renderer10.setPointStyle(PointStyle.CIRCLE);
       renderer10.setFillPoints(true);
       renderer10.setLineWidth(2);
       renderer10.setChartValuesTextSize(15);
       renderer10.setDisplayChartValues(false);
       
       XYSeriesRenderer renderer25 = new XYSeriesRenderer();
       renderer25.setColor((Color.rgb(255, 153, 51)));
       renderer25.setPointStyle(PointStyle.CIRCLE);
       renderer25.setFillPoints(true);
       renderer25.setLineWidth(2);
       renderer25.setChartValuesTextSize(15);
       renderer25.setDisplayChartValues(false);
       
       XYSeriesRenderer renderer50 = new XYSeriesRenderer();
       renderer50.setColor(Color.GREEN);
       renderer50.setPointStyle(PointStyle.CIRCLE);
       renderer50.setFillPoints(true);
       renderer50.setLineWidth(2);
       renderer50.setChartValuesTextSize(15);
       renderer50.setDisplayChartValues(false);
       
       XYSeriesRenderer renderer75 = new XYSeriesRenderer();
       renderer75.setColor((Color.rgb(255, 51, 255)));
       renderer75.setPointStyle(PointStyle.CIRCLE);
       renderer75.setFillPoints(true);
       renderer75.setLineWidth(2);
       renderer75.setChartValuesTextSize(15);
       renderer75.setDisplayChartValues(false);
       
       XYSeriesRenderer renderer90 = new XYSeriesRenderer();
       renderer90.setColor(Color.RED);
       renderer90.setPointStyle(PointStyle.CIRCLE);
       renderer90.setFillPoints(true);
       renderer90.setLineWidth(2);
       renderer90.setChartValuesTextSize(15);
       renderer90.setDisplayChartValues(false);
       
       XYSeriesRenderer renderBaby = new XYSeriesRenderer();
       renderBaby.setColor((Color.DKGRAY));
       renderBaby.setPointStyle(PointStyle.DIAMOND);
       renderBaby.setFillPoints(true);
       renderBaby.setLineWidth(3);
       renderBaby.setChartValuesTextSize(15);
       renderBaby.setDisplayChartValues(false);
          


       // One y scale, and text-only x labels because the numeric ones are set to zero.
       XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
       multiRenderer.setXLabels(0);
       multiRenderer.setChartTitle("Ponderal Index Chart");
       multiRenderer.setChartTitleTextSize(30);
       multiRenderer.setApplyBackgroundColor(true);
       multiRenderer.setBackgroundColor(Color.WHITE);        
       multiRenderer.setMarginsColor(Color.WHITE);
       multiRenderer.setXTitle("GA in Week");
       multiRenderer.setAxisTitleTextSize(20f);
       multiRenderer.setXLabelsColor(Color.BLACK);            
       // The visible range is x 15 to 50 and y 0 to 7, while the pan and zoom limits below start x
       // at 25 instead.
       multiRenderer.setXAxisMin(15);
       multiRenderer.setXAxisMax(50);           
       multiRenderer.setYTitle("Ponderal Index %",0);      
       multiRenderer.setYLabelsColor(0,Color.BLACK);
       multiRenderer.setYAxisMin(0,0);
       multiRenderer.setYAxisMax(7,0);
       multiRenderer.setYLabelsPadding(15);
       multiRenderer.setLabelsTextSize(17);
       multiRenderer.setLabelsColor(Color.BLACK);
       multiRenderer.setYAxisAlign(Align.LEFT, 0);
       multiRenderer.setYLabelsAlign(Align.LEFT, 0);
       
       multiRenderer.setFitLegend(false);
       
       multiRenderer.setLegendTextSize(20);
       multiRenderer.setShowLegend(false);
       multiRenderer.setZoomButtonsVisible(false);
       multiRenderer.setMargins(new int[] {50, 90, 50, 90});        
       multiRenderer.setSelectableBuffer(20);
      
       
       // Trace: j starts at 20 and steps by 5 over seven labels, ending at 50.
       int j = Integer.parseInt(x[0]);
       for(int i = 0; i< x.length;i++){
         multiRenderer.addXTextLabel(j,x[i]);
         j+=5;
       }
       multiRenderer.setPanLimits(new double[] { 25, 50, 0,7 });
       multiRenderer.setZoomLimits(new double[] { 25, 50, 0,7 });
       
       // Renderers pair with series by position, six of each, so the order of this list decides
       // which style each of the six series gets.
       multiRenderer.addSeriesRenderer(renderBaby);
       multiRenderer.addSeriesRenderer(renderer10);
       multiRenderer.addSeriesRenderer(renderer25);
       multiRenderer.addSeriesRenderer(renderer50);
       multiRenderer.addSeriesRenderer(renderer75);
       multiRenderer.addSeriesRenderer(renderer90);
       
       
       // Replaces the current chart in chartViewer with this one.
       GraphicalView chartView = ChartFactory.getLineChartView(getApplicationContext(), dataset, multiRenderer);
       LinearLayout l = (LinearLayout) findViewById(R.id.chartViewer);
       l.removeAllViews();
       l.addView(chartView); 
    
		}
		catch(Exception ex){
    		
		}
	}
	
}
