/*
 * Stand-in for the chart library's PointStyle, which no registry here serves: the point shapes
 * that ChildGrowthChart names. This stand-in draws lines only, not points.
 */
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE, DIAMOND, SQUARE
}
