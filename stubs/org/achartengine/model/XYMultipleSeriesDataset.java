/*
 * Stand-in for the chart library's XYMultipleSeriesDataset, which no registry here serves: the
 * ordered list of series of one chart. The renderer at the same position draws each series.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's dataset, there is no addSeries(series) that appends at the end, and no
 * clear().
 */
public class XYMultipleSeriesDataset {
	private final List<XYSeries> series = new ArrayList<XYSeries>();

	/** Inserts the series at that position; as with a list, past the end throws. */
	public void addSeries(int index, XYSeries xySeries) {
		series.add(index, xySeries);
	}

	public void removeSeries(XYSeries xySeries) {
		series.remove(xySeries);
	}

	public int getSeriesCount() {
		return series.size();
	}

	public XYSeries getSeriesAt(int index) {
		return series.get(index);
	}
}
