/*
 * Stand-in for AndBase's XYSeries (com.ab.view.chart, after AChartEngine): a titled list of (x, y) points.
 */
package com.ab.view.chart;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
	private final String mTitle;
	private final List<Double> mX = new ArrayList<Double>();
	private final List<Double> mY = new ArrayList<Double>();

	public XYSeries(String title) {
		mTitle = title;
	}

	public void add(double x, double y) {
		mX.add(x);
		mY.add(y);
	}

	public String getTitle() {
		return mTitle;
	}

	public int getItemCount() {
		return mX.size();
	}

	public double getX(int index) {
		return mX.get(index);
	}

	public double getY(int index) {
		return mY.get(index);
	}

	public double getMaxY() {
		double max = -Double.MAX_VALUE;
		for (double y : mY) {
			max = Math.max(max, y);
		}
		return max;
	}
}
