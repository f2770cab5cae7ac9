/*
 * Stand-in for AndBase's XYSeriesRenderer (com.ab.view.chart, after AChartEngine): how one series is
 * drawn (line colour and width, point marks, values beside the points).
 */
package com.ab.view.chart;

public class XYSeriesRenderer {
	/**
	 * Starts at 0, which is fully transparent, so a series never given a colour draws invisibly;
	 * AChartEngine's renderer starts at blue.
	 */
	private int mColor;
	private boolean mFillPoints;
	private PointStyle mPointStyle;
	private float mLineWidth = 1;
	private float mChartValuesTextSize = 10;
	private boolean mDisplayChartValues;

	public int getColor() {
		return mColor;
	}

	public void setColor(int color) {
		mColor = color;
	}

	public boolean isFillPoints() {
		return mFillPoints;
	}

	public void setFillPoints(boolean fill) {
		mFillPoints = fill;
	}

	public PointStyle getPointStyle() {
		return mPointStyle;
	}

	public void setPointStyle(PointStyle style) {
		mPointStyle = style;
	}

	public float getLineWidth() {
		return mLineWidth;
	}

	public void setLineWidth(float lineWidth) {
		mLineWidth = lineWidth;
	}

	public float getChartValuesTextSize() {
		return mChartValuesTextSize;
	}

	public void setChartValuesTextSize(float textSize) {
		mChartValuesTextSize = textSize;
	}

	public boolean isDisplayChartValues() {
		return mDisplayChartValues;
	}

	public void setDisplayChartValues(boolean display) {
		mDisplayChartValues = display;
	}
}
