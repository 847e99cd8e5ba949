/*
 * Stand-in for the chart library's PointStyle, which no registry here serves: the point shapes
 * that ChildGrowthChart names. This stand-in marks every point with a dot, whatever its style.
 */
package org.achartengine.chart;

public enum PointStyle {
	/**
	 * The library's enum also has the X, TRIANGLE and POINT shapes, which this stub leaves out.
	 */
	CIRCLE, DIAMOND, SQUARE
}
