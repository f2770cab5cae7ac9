/*
 * Stand-in for AndBase's CategorySeries (com.ab.view.chart, after AChartEngine): values in order;
 * toXYSeries() puts them at x = 1, 2, … n. The colour and explanation of each value have no effect here.
 */
package com.ab.view.chart;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {
	private final String mTitle;
	private final List<Double> mValues = new ArrayList<Double>();

	public CategorySeries(String title) {
		mTitle = title;
	}

	public void add(double value, int color, String explain) {
		mValues.add(value);
	}

	public XYSeries toXYSeries() {
		XYSeries xySeries = new XYSeries(mTitle);
		for (int i = 0; i < mValues.size(); i++) {
			xySeries.add(i + 1, mValues.get(i));
		}
		return xySeries;
	}
}
