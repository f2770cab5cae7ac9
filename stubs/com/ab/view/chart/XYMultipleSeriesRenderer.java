/*
 * Stand-in for AndBase's XYMultipleSeriesRenderer (com.ab.view.chart, after AChartEngine): how the
 * whole line chart is drawn. The axis ranges, x text labels, colours, label size, grid, y label count
 * and the series renderers are used by LineChartView; the zoom, pan, scale, title, legend and limit-line
 * settings the app passes have no effect in this stand-in.
 */
package com.ab.view.chart;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {
	private final List<XYSeriesRenderer> mSeriesRenderers = new ArrayList<XYSeriesRenderer>();
	private final Map<Double, String> mXTextLabels = new TreeMap<Double, String>();
	private double mXAxisMin;
	private double mXAxisMax;
	private double mYAxisMin;
	private double mYAxisMax;
	private int mAxesColor = Color.LTGRAY;
	private int mXLabelsColor = Color.LTGRAY;
	private int mYLabelsColor = Color.LTGRAY;
	private float mLabelsTextSize = 10;
	private Typeface mTextTypeface = Typeface.DEFAULT;
	private boolean mDisplayChartValues;
	private int mYLabels = 5;
	private Paint.Align mXLabelsAlign = Paint.Align.CENTER;
	private Paint.Align mYLabelsAlign = Paint.Align.RIGHT;
	private boolean mShowGrid;
	private boolean mApplyBackgroundColor;
	private int mBackgroundColor = Color.BLACK;
	private int mMarginsColor = Color.TRANSPARENT;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		mSeriesRenderers.add(renderer);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return mSeriesRenderers.get(index);
	}

	public int getSeriesRendererCount() {
		return mSeriesRenderers.size();
	}

	/** x轴上x处的文字 */
	public void addXTextLabel(double x, String text) {
		mXTextLabels.put(x, text);
	}

	public Map<Double, String> getXTextLabels() {
		return mXTextLabels;
	}

	public double getXAxisMin() {
		return mXAxisMin;
	}

	public void setXAxisMin(double min) {
		mXAxisMin = min;
	}

	public double getXAxisMax() {
		return mXAxisMax;
	}

	public void setXAxisMax(double max) {
		mXAxisMax = max;
	}

	public double getYAxisMin() {
		return mYAxisMin;
	}

	public void setYAxisMin(double min) {
		mYAxisMin = min;
	}

	public double getYAxisMax() {
		return mYAxisMax;
	}

	public void setYAxisMax(double max) {
		mYAxisMax = max;
	}

	public int getAxesColor() {
		return mAxesColor;
	}

	public void setAxesColor(int color) {
		mAxesColor = color;
	}

	public int getXLabelsColor() {
		return mXLabelsColor;
	}

	public void setXLabelsColor(int color) {
		mXLabelsColor = color;
	}

	public int getYLabelsColor() {
		return mYLabelsColor;
	}

	/** 只有一条y轴,scale不用 */
	public void setYLabelsColor(int scale, int color) {
		mYLabelsColor = color;
	}

	public float getLabelsTextSize() {
		return mLabelsTextSize;
	}

	public void setLabelsTextSize(float textSize) {
		mLabelsTextSize = textSize;
	}

	public Typeface getTextTypeface() {
		return mTextTypeface;
	}

	public void setTextTypeface(String familyName, int style) {
		mTextTypeface = Typeface.create(familyName, style);
	}

	public boolean isDisplayChartValues() {
		return mDisplayChartValues;
	}

	/** 所有折线都显示点上的数值 */
	public void setDisplayChartValues(boolean display) {
		mDisplayChartValues = display;
	}

	public int getYLabels() {
		return mYLabels;
	}

	/** y轴刻度数 */
	public void setYLabels(int yLabels) {
		mYLabels = yLabels;
	}

	public Paint.Align getXLabelsAlign() {
		return mXLabelsAlign;
	}

	public void setXLabelsAlign(Paint.Align align) {
		mXLabelsAlign = align;
	}

	public Paint.Align getYLabelsAlign() {
		return mYLabelsAlign;
	}

	public void setYLabelsAlign(Paint.Align align) {
		mYLabelsAlign = align;
	}

	public boolean isShowGrid() {
		return mShowGrid;
	}

	public void setShowGrid(boolean showGrid) {
		mShowGrid = showGrid;
	}

	public boolean isApplyBackgroundColor() {
		return mApplyBackgroundColor;
	}

	public void setApplyBackgroundColor(boolean apply) {
		mApplyBackgroundColor = apply;
	}

	public int getBackgroundColor() {
		return mBackgroundColor;
	}

	public void setBackgroundColor(int color) {
		mBackgroundColor = color;
	}

	public int getMarginsColor() {
		return mMarginsColor;
	}

	public void setMarginsColor(int color) {
		mMarginsColor = color;
	}

	// 以下样式设置在此替身中不起作用
	public void setAxisTitleTextSize(float textSize) {
	}

	/**
	 * AChartEngine's renderer stores each of these settings and its chart reads them; for example,
	 * setZoomEnabled and setPanEnabled decide whether touch gestures zoom or scroll. These bodies
	 * keep nothing, so such calls change no drawing or touch behaviour.
	 */
	public void setChartTitleTextSize(float textSize) {
	}

	public void setLegendTextSize(float textSize) {
	}

	public void setLabelsColor(int color) {
	}

	public void setXLabels(int xLabels) {
	}

	public void setPanEnabled(boolean enabledX, boolean enabledY) {
	}

	public void setZoomEnabled(boolean enabled) {
	}

	public void setZoomButtonsVisible(boolean visible) {
	}

	public void setZoomRate(float rate) {
	}

	public void setBarSpacing(double spacing) {
	}

	public void setScaleLineEnabled(boolean enabled) {
	}

	public void setScaleRectHeight(int height) {
	}

	public void setScaleRectWidth(int width) {
	}

	public void setScaleRectColor(int color) {
	}

	public void setScaleLineColor(int color) {
	}

	public void setScaleCircleRadius(int radius) {
	}

	public void setExplainTextSize1(int textSize) {
	}

	public void setExplainTextSize2(int textSize) {
	}

	public void setmYLimitsLine(double[] limitsLine) {
	}

	public void setmYLimitsLineColor(int[] colors) {
	}

	public void setDisplayValue0(boolean display) {
	}
}
