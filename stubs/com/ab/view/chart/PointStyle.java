/*
 * Stand-in for AndBase's PointStyle (com.ab.view.chart, after AChartEngine): how a line chart marks its points.
 */
package com.ab.view.chart;

public enum PointStyle {
	/**
	 * This stub has only SQUARE. AChartEngine's PointStyle also has X, CIRCLE, TRIANGLE, DIAMOND
	 * and POINT.
	 */
	SQUARE
}
