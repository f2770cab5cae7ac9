/*
 * Stand-in for AndBase's ChartFactory (com.ab.view.chart, after AChartEngine): makes the chart views.
 */
package com.ab.view.chart;

import android.content.Context;
import android.view.View;

public class ChartFactory {

	public static View getLineChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		return new LineChartView(context, dataset, renderer);
	}
}
