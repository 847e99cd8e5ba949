/*
 * Checks that opening the list of children fills the three reference tables from the XML exactly
 * once. It then builds a child with two readings and switches its chart screen between the growth,
 * Dancis and ponderal index charts. Each chart is inspected through the first child of
 * chartViewer: series are found by title, and a series' colour is read from the renderer at the
 * same index, the pairing the chart view draws by.
 */
package com.dortalia.neonatal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reference tables and the three charts of a child. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

	private static int rows(DBHelper db, String table) {
		List<String[]> rows = db.SelectValues(table, "");
		// SelectValues returns null, not an empty list, when a table has no rows, as the
		// empty-table check in RecordsTest also shows.
		return rows == null ? 0 : rows.size();
	}

	@Test
	public void firstOpenOfTheListSeedsEachReferenceTableOnce() {
		// Robolectric gives each test a fresh application, so the tables are empty until the list
		// is opened.
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		assertEquals(0, rows(db, "tblGrowthChart"));
		Robolectric.buildActivity(MainActivity.class).setup();
		// One row per Row of NeonatalDBValues.xml: weeks 22 to 50, days 0 to 50 by 5, GA 27 to 42.
		assertEquals(29, rows(db, "tblGrowthChart"));
		assertEquals(11, rows(db, "tblDancisChart"));
		assertEquals(16, rows(db, "tblPonderalIndexChart"));
		// The first growth row in insertion order: week 22 followed by three groups of five
		// values.
		assertArrayEquals(new String[] { "22", "500", "560", "620", "440", "380", "20", "21.3", "22.6",
				"18.7", "17.4", "28.5", "30.5", "32.5", "26.5", "24.5" }, db.SelectValues("tblGrowthChart", "").get(0));
		assertArrayEquals(new String[] { "50", "820", "1461", "1785", "2112", "2443", "2776", "3111", "3450" },
				db.SelectValues("tblDancisChart", "Age = 50").get(0));
		assertArrayEquals(new String[] { "40", "2.32", "2.46", "2.62", "2.78", "2.92" },
				db.SelectValues("tblPonderalIndexChart", "GA = 40").get(0));

		// A second open of the list must find the tables already filled and add nothing.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(29, rows(db, "tblGrowthChart"));
		assertEquals(11, rows(db, "tblDancisChart"));
		assertEquals(16, rows(db, "tblPonderalIndexChart"));
	}

	private static GraphicalView chart(ChildGrowthChart screen) {
		return (GraphicalView) ((LinearLayout) screen.findViewById(R.id.chartViewer)).getChildAt(0);
	}

	private static int position(GraphicalView chart, String title) {
		XYMultipleSeriesDataset dataset = chart.getDataset();
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			if (dataset.getSeriesAt(i).getTitle().equals(title))
				return i;
		}
		throw new AssertionError("no series " + title);
	}

	private static XYSeries series(GraphicalView chart, String title) {
		return chart.getDataset().getSeriesAt(position(chart, title));
	}

	/** The colour of the renderer at the series' position, which draws it. */
	private static int colour(GraphicalView chart, String title) {
		return chart.getRenderer().getSeriesRendererAt(position(chart, title)).getColor();
	}

	/**
	 * The points are flattened as x, y pairs, so point k is subList(2k, 2k + 2); subList(36, 38)
	 * is point 18, week 22 + 18 = 40.
	 */
	private static List<Double> points(XYSeries series) {
		List<Double> points = new ArrayList<Double>();
		for (int i = 0; i < series.getItemCount(); i++) {
			points.add(series.getX(i));
			points.add(series.getY(i));
		}
		return points;
	}

	/** Asserts the series count, that only this legend shows, and that it has the chart's colours. */
	private static void assertLegend(ChildGrowthChart screen, int legendId, GraphicalView chart, int seriesCount) {
		assertEquals(seriesCount, chart.getDataset().getSeriesCount());
		XYMultipleSeriesRenderer renderer = chart.getRenderer();
		assertEquals(seriesCount, renderer.getSeriesRendererCount());
		Set<Integer> drawn = new HashSet<Integer>();
		for (int i = 0; i < seriesCount; i++)
			drawn.add(renderer.getSeriesRendererAt(i).getColor());
		Set<Integer> named = new HashSet<Integer>();
		ViewGroup legend = (ViewGroup) screen.findViewById(legendId);
		for (int r = 0; r < legend.getChildCount(); r++) {
			TableRow row = (TableRow) legend.getChildAt(r);
			// Legend cells alternate swatch and label, so only even columns are read for their
			// background colour; comparing sets ignores order and repeats.
			for (int c = 0; c < row.getChildCount(); c += 2)
				named.add(((ColorDrawable) row.getChildAt(c).getBackground()).getColor());
		}
		assertEquals(drawn, named);
		// Only the given legend table is visible; the other two are INVISIBLE, not GONE.
		for (int id : new int[] { R.id.LegendTableGrowth, R.id.LegendTableDancis, R.id.LegendTablePI })
			assertEquals(id == legendId ? View.VISIBLE : View.INVISIBLE, screen.findViewById(id).getVisibility());
	}

	@Test
	public void graphShowsTheChildsReadingsOnEachChart() {
		// The child is born 10 days ago with a birth reading at GA 34, and a second reading at GA
		// 35 is entered today.
		CheckChildGrowth growth = Screens.addChildAndOpen("Asha", 10, "34", "2100", "31", "44");
		Screens.enterReading(growth, "35", "2300", "32", "45");
		Screens.click(growth, R.id.btnGraph);
		ChildGrowthChart screen = Robolectric.buildActivity(ChildGrowthChart.class,
				shadowOf(growth).getNextStartedActivity()).setup().get();

		GraphicalView chart = chart(screen);
		// 18 series: fifteen reference curves, one per value of a growth row, plus the BabyWeight,
		// BabyHC and BabyLength series.
		assertLegend(screen, R.id.LegendTableGrowth, chart, 18);
		XYSeries weight = series(chart, "Weight");
		assertEquals(29, weight.getItemCount());
		assertEquals(Arrays.asList(22.0, 500.0), points(weight).subList(0, 2));
		assertEquals(Arrays.asList(40.0, 50.5), points(series(chart, "Length")).subList(36, 38));
		// Length sits on Y scale 1, so it is placed against that scale's range rather than
		// weight's.
		assertEquals(1, series(chart, "Length").getScaleNumber());
		// The baby's points use GA in weeks as x, with the birth reading first.
		assertEquals(Arrays.asList(34.0, 2100.0, 35.0, 2300.0), points(series(chart, "BabyWeight")));
		assertEquals(Arrays.asList(34.0, 31.0, 35.0, 32.0), points(series(chart, "BabyHC")));
		assertEquals(Arrays.asList(34.0, 44.0, 35.0, 45.0), points(series(chart, "BabyLength")));
		assertEquals(Color.rgb(205, 102, 0), colour(chart, "BabyWeight"));
		assertEquals(Color.GREEN, colour(chart, "BabyLength"));

		Screens.click(screen, R.id.dancisChart1);
		chart = chart(screen);
		// 9 series: the eight values of a Dancis row after its Age column, plus Baby Weight.
		assertLegend(screen, R.id.LegendTableDancis, chart, 9);
		assertEquals(11, series(chart, "Weight_500").getItemCount());
		// Point 10 is the eleventh row, Age 50, and 3450 is the last column of that seeded row.
		assertEquals(Arrays.asList(50.0, 3450.0), points(series(chart, "Weight_2500")).subList(20, 22));
		// Against age in days: born 10 days ago, so the birth reading is day 0 and today's day 10.
		assertEquals(Arrays.asList(0.0, 2100.0, 10.0, 2300.0), points(series(chart, "Baby Weight")));
		assertEquals(Color.RED, colour(chart, "Baby Weight"));

		// A locale whose decimal separator is a comma.
		Locale.setDefault(Locale.GERMANY);
		Screens.click(screen, R.id.piChart1);
		chart = chart(screen);
		assertLegend(screen, R.id.LegendTablePI, chart, 6);
		// Point 13 is GA 27 + 13 = 40, and 2.62 is the middle value of the GA 40 row.
		assertEquals(Arrays.asList(40.0, 2.62), points(series(chart, "PI_50")).subList(26, 28));
		// 2100 / 44^3 * 100 = 2.465 and 2300 / 45^3 * 100 = 2.524, to two places.
		assertEquals(Arrays.asList(34.0, 2.47, 35.0, 2.52), points(series(chart, "Baby")));
		assertEquals(Color.DKGRAY, colour(chart, "Baby"));
		assertEquals(Color.BLUE, colour(chart, "PI_90"));
		// Each X text label must parse back to its own key with Double.parseDouble, which accepts
		// only a dot, so labels formatted with the German default would fail here.
		for (Map.Entry<Double, String> label : chart.getRenderer().getXTextLabels().entrySet())
			assertEquals(label.getValue(), Double.parseDouble(label.getValue()), label.getKey(), 0);

		// Switching back replaces the chart, so the count is 18 again rather than growing.
		Screens.click(screen, R.id.growthChart1);
		assertLegend(screen, R.id.LegendTableGrowth, chart(screen), 18);
	}
}
