/*
 * Stand-in for the chart library's XYSeriesRenderer, which no registry here serves: the colour
 * and width of one series' line. Point styles and value labels are not drawn by this stand-in,
 * so their setters keep nothing.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {
	private int color = Color.BLUE;
	private float lineWidth = 1;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setPointStyle(PointStyle style) {
	}

	public void setFillPoints(boolean fill) {
	}

	public void setChartValuesTextSize(float textSize) {
	}

	public void setDisplayChartValues(boolean display) {
	}
}
