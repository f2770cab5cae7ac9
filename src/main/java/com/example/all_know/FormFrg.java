/*
 * Draws a line chart of the first income series in a MyIncomeInfo passed in the fragment
 * arguments. onCreateView inflates the layout and creates the shared renderer. It then calls
 * initValues, which copies each entry's amount and date into parallel arrays and X labels. Last it
 * calls drawChart, which styles the renderer, sizes both axes from those values and adds the chart
 * view to the layout's chart container. initValues must run before drawChart, because drawChart
 * reads the arrays and the list that initValues fills.
 */
package com.example.all_know;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ab.view.chart.CategorySeries;
import com.ab.view.chart.ChartFactory;
import com.ab.view.chart.PointStyle;
import com.ab.view.chart.XYMultipleSeriesDataset;
import com.ab.view.chart.XYMultipleSeriesRenderer;
import com.ab.view.chart.XYSeriesRenderer;
import com.example.app.BaseFragment;
import com.example.enity.MyIncomeInfo;
import com.example.tools.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class FormFrg extends BaseFragment {
	private MyIncomeInfo data;
	private LinearLayout linearLayout;
	/**
	 * Shared by initValues, which adds the date labels to it, and drawChart, which styles it and
	 * hands it to ChartFactory.
	 */
	private XYMultipleSeriesRenderer renderer;
	 private String titles = "收益";
	 /**
	  * values, colors and explains are parallel arrays of equal length with one slot per chart
	  * entry, and amoutlist repeats the amounts in values for the Y-axis maximum.
	  */
	 private double[] values;
	 private int[] colors;
	 private String[] explains;
	 private int mSeriescolors;
	 private List<Double> amoutlist;
	 private View mView;
	 @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frg_from, container, false);
		linearLayout = (LinearLayout)mView.findViewById(R.id.chart);
		// The fragment must be created with arguments holding a MyIncomeInfo under the key "data".
		data = (MyIncomeInfo) getArguments().getSerializable("data");
		// Created before initValues because that method adds X text labels to it.
		renderer = new XYMultipleSeriesRenderer();
		initValues();
		drawChart();
		return mView;
	}
	 private void initValues() {
	    	values = new double[data.getLineChart1().size()];
	    	colors = new int[data.getLineChart1().size()];
	    	explains = new String[data.getLineChart1().size()];
	    	amoutlist = new ArrayList<Double>();
	    	for(int i=0;i<values.length;i++){
	    		values[i] = data.getLineChart1().get(i).getAmount();
	    		colors[i] =  Color.RED;
	    		explains[i] = data.getLineChart1().get(i).getDate();
	    		// Labels sit at x = i+1, so with three entries the dates label x 1, 2 and 3.
	    		renderer.addXTextLabel(i+1, data.getLineChart1().get(i).getDate());
	    		amoutlist.add(values[i]);
	    	}
	    	mSeriescolors=Color.rgb(255, 69, 69);
	    }


	    private void drawChart() {

	        XYSeriesRenderer r = new XYSeriesRenderer();
	        r.setColor(mSeriescolors);
	        r.setFillPoints(true);
	        r.setPointStyle(PointStyle.SQUARE);
	        r.setLineWidth(3);
	        r.setChartValuesTextSize(16);
	        renderer.addSeriesRenderer(r);

	        renderer.setAxisTitleTextSize(16);
	        renderer.setChartTitleTextSize(25);
	        renderer.setLabelsTextSize(12);
	        renderer.setLegendTextSize(15);

	        renderer.setXAxisMin(0);
	        // The axis runs from 0 to size+1, leaving one spare unit on each side of the labels at
	        // 1..size; with three entries it spans 0 to 4.
	        renderer.setXAxisMax(data.getLineChart1().size()+1);
	       
	        renderer.setYAxisMin(0);
	        // Headroom above the maximum grows in steps: Max 1.5 gives 2.0, Max 3 gives 4 and Max
	        // 5 gives 6.5, while Max of exactly 1 or below falls to the last branch, so 0.5 gives
	        // 0.7.
	        double Max = SharedPreferenceUtil.ArrayListMax(amoutlist);
	        	if(Max>1&&Max<2){
	        		renderer.setYAxisMax(Max+0.5);
	        	}else if(Max>=2&&Max<4){
	        		renderer.setYAxisMax(Max+1);
	        	}else if(Max>=4){
	        		renderer.setYAxisMax(Max+1.5);
	        	}else{
	        		renderer.setYAxisMax(Max+0.2);
	        	}

	        renderer.setAxesColor(Color.rgb(51, 181, 229));
	        renderer.setXLabelsColor(Color.rgb(51, 181, 229));
	        renderer.setYLabelsColor(0,Color.rgb(51, 181, 229));
	        renderer.setLabelsColor(Color.GRAY);
	        renderer.setTextTypeface("sans_serif", Typeface.BOLD);
	        renderer.setDisplayChartValues(true);//折线上的数据显示true false
	        // Zero numeric X labels, so the axis shows only the date text labels added in
	        // initValues.
	        renderer.setXLabels(0);
	        renderer.setYLabels(5);
	        renderer.setXLabelsAlign(Paint.Align.CENTER);
	        renderer.setYLabelsAlign(Paint.Align.RIGHT);
	        renderer.setPanEnabled(false,false);

	        renderer.setZoomEnabled(false);
	        renderer.setZoomButtonsVisible(false);
	        renderer.setZoomRate(1.1f);
	        renderer.setBarSpacing(0.5f);
	        
	        renderer.setScaleLineEnabled(false);
	        renderer.setScaleRectHeight(0);
	        renderer.setScaleRectWidth(0);
	        
	        renderer.setScaleRectColor(Color.argb(150, 52, 182, 232));
	        renderer.setScaleLineColor(Color.argb(175, 150, 150, 150));

	        renderer.setScaleCircleRadius(35);

	        renderer.setExplainTextSize1(20);
	        renderer.setExplainTextSize2(20);

	        // Four limit-line positions, paired index by index with the four colours in mColors.
	        double mYLimitsLine[] = { 15000, 12000, 4000, 9000 };

	        renderer.setmYLimitsLine(mYLimitsLine);

	        int mColors[] = { Color.rgb(100, 255, 255), Color.rgb(100, 255, 255),
	                Color.rgb(0, 255, 255), Color.rgb(0, 255, 255) };


	        renderer.setmYLimitsLineColor(mColors);
	        renderer.setShowGrid(true);
	        renderer.setDisplayValue0(true);
	        XYMultipleSeriesDataset mXYMultipleSeriesDataset = new XYMultipleSeriesDataset();
	        CategorySeries series = new CategorySeries(titles);
	        double[] v = values;
	        int[] c = colors;
	        String[] e = explains;
	        int seriesLength = v.length;
	        // Each entry is added in list order with its amount, colour and date text.
	        for (int k = 0; k < seriesLength; k++) {
	             series.add(v[k],c[k],e[k]);
	         }
	        mXYMultipleSeriesDataset.addSeries(series.toXYSeries());
	        //设置图表的背景色是否为真，需要与setBackgroundColor（）配合使用
	        renderer.setApplyBackgroundColor(true);
	        //设置图表的背景色 
	        renderer.setBackgroundColor(Color.WHITE); 
	        //设置图表的外框(x,y轴上、下、左、右的空白间隙),需要与setMarginsColor()配合使用
	        renderer.setMarginsColor(Color.WHITE); 
	        // Builds the line chart view from the single-series dataset and the renderer
	        // configured above, then appends it to the chart container.
	        View chart = ChartFactory.getLineChartView(getActivity(), mXYMultipleSeriesDataset, renderer);
	        linearLayout.addView(chart); 
	    }
}
