/*
 * Stand-in for the chart library's XYMultipleSeriesRenderer, which no registry here serves: the
 * look of one chart, with an X range, a Y range per scale, and one series renderer per series,
 * paired by position. GraphicalView draws the title, the background, the X text labels and the
 * lines; the setters for what it does not draw (axis titles, Y labels, legend, zoom and pan)
 * keep nothing.
 */
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint.Align;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {
	private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
	private final Map<Double, String> xTextLabels = new TreeMap<Double, String>();
	private final double[] yAxisMin;
	private final double[] yAxisMax;
	/**
	 * The X range is fixed at 0 to 1 until it is set. In the library an unset range is fitted to
	 * the series data.
	 */
	private double xAxisMin;
	private double xAxisMax = 1;
	private String chartTitle = "";
	private float chartTitleTextSize = 15;
	private float labelsTextSize = 10;
	private int labelsColor = Color.LTGRAY;
	private int xLabelsColor = Color.LTGRAY;
	private boolean applyBackgroundColor;
	private int backgroundColor = Color.BLACK;
	private int marginsColor = Color.BLACK;
	private int[] margins = new int[] { 20, 30, 10, 20 };

	public XYMultipleSeriesRenderer() {
		this(1);
	}

	/** One Y range for each scale that the series name. */
	public XYMultipleSeriesRenderer(int scaleNumber) {
		// Each Y range starts at 0 to 1. In the library an unset range is fitted to the data
		// instead.
		yAxisMin = new double[scaleNumber];
		yAxisMax = new double[scaleNumber];
		Arrays.fill(yAxisMax, 1);
	}

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return seriesRenderers.size();
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return seriesRenderers.get(index);
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	/** The X text labels by the value where each stands, in ascending order. */
	public Map<Double, String> getXTextLabels() {
		// The map itself is returned. The library exposes the label positions and texts through
		// separate getters.
		return xTextLabels;
	}

	public double getXAxisMin() {
		return xAxisMin;
	}

	public void setXAxisMin(double min) {
		xAxisMin = min;
	}

	public double getXAxisMax() {
		return xAxisMax;
	}

	public void setXAxisMax(double max) {
		xAxisMax = max;
	}

	public double getYAxisMin(int scale) {
		return yAxisMin[scale];
	}

	public void setYAxisMin(double min, int scale) {
		yAxisMin[scale] = min;
	}

	public double getYAxisMax(int scale) {
		return yAxisMax[scale];
	}

	public void setYAxisMax(double max, int scale) {
		yAxisMax[scale] = max;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setChartTitle(String title) {
		chartTitle = title;
	}

	public float getChartTitleTextSize() {
		return chartTitleTextSize;
	}

	public void setChartTitleTextSize(float textSize) {
		chartTitleTextSize = textSize;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public void setLabelsTextSize(float textSize) {
		labelsTextSize = textSize;
	}

	public int getLabelsColor() {
		return labelsColor;
	}

	public void setLabelsColor(int color) {
		labelsColor = color;
	}

	public int getXLabelsColor() {
		return xLabelsColor;
	}

	public void setXLabelsColor(int color) {
		xLabelsColor = color;
	}

	public boolean isApplyBackgroundColor() {
		return applyBackgroundColor;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public int getMarginsColor() {
		return marginsColor;
	}

	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	/** Top, left, bottom and right. */
	public int[] getMargins() {
		return margins;
	}

	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	/**
	 * Ignored here. In the library this sets roughly how many numeric X labels to draw.
	 */
	public void setXLabels(int xLabels) {
	}

	public void setXTitle(String title) {
	}

	public void setYTitle(String title, int scale) {
	}

	public void setAxisTitleTextSize(float textSize) {
	}

	public void setYLabelsColor(int scale, int color) {
	}

	public void setYLabelsPadding(float padding) {
	}

	public void setYAxisAlign(Align align, int scale) {
	}

	public void setYLabelsAlign(Align align, int scale) {
	}

	public void setShowLegend(boolean showLegend) {
	}

	public void setFitLegend(boolean fit) {
	}

	public void setLegendTextSize(float textSize) {
	}

	public void setZoomButtonsVisible(boolean visible) {
	}

	public void setSelectableBuffer(int buffer) {
	}

	public void setPanLimits(double[] panLimits) {
	}

	public void setZoomLimits(double[] zoomLimits) {
	}
}
