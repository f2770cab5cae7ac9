/*
 * Stand-in for AndBase's line chart view (com.ab.view.chart, after AChartEngine): draws the background,
 * the axes, the y labels (and grid), the x text labels and each series' points joined by a line, scaled
 * into the renderer's x/y axis ranges.
 */
package com.ab.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.text.DecimalFormat;
import java.util.Map;

public class LineChartView extends View {
	private final XYMultipleSeriesDataset mDataset;
	private final XYMultipleSeriesRenderer mRenderer;
	private final DecimalFormat mFormat = new DecimalFormat("0.##");
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mLeft, mTop, mRight, mBottom;// 绘图区

	public LineChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		mDataset = dataset;
		mRenderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return mDataset;
	}

	public XYMultipleSeriesRenderer getRenderer() {
		return mRenderer;
	}

	private float toX(double x) {
		return (float) (mLeft + (x - mRenderer.getXAxisMin()) * (mRight - mLeft)
				/ (mRenderer.getXAxisMax() - mRenderer.getXAxisMin()));
	}

	private float toY(double y) {
		return (float) (mBottom - (y - mRenderer.getYAxisMin()) * (mBottom - mTop)
				/ (mRenderer.getYAxisMax() - mRenderer.getYAxisMin()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float textSize = mRenderer.getLabelsTextSize();
		// The plot area is set from the label text size alone (4× on the left, 1× at the top and
		// right, 2× at the bottom), not from the renderer's margins as in AChartEngine; no chart
		// title or legend is drawn either.
		mLeft = textSize * 4;
		mTop = textSize;
		mRight = getWidth() - textSize;
		mBottom = getHeight() - textSize * 2;
		Paint paint = mPaint;
		paint.setTypeface(mRenderer.getTextTypeface());
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1);
		// 背景
		if (mRenderer.isApplyBackgroundColor()) {
			canvas.drawColor(mRenderer.getMarginsColor());
			paint.setColor(mRenderer.getBackgroundColor());
			canvas.drawRect(mLeft, mTop, mRight, mBottom, paint);
		}
		// y轴刻度和网格
		paint.setTextSize(textSize);
		paint.setTextAlign(mRenderer.getYLabelsAlign());
		int yLabels = mRenderer.getYLabels();
		for (int i = 0; i <= yLabels; i++) {
			double value = mRenderer.getYAxisMin() + (mRenderer.getYAxisMax() - mRenderer.getYAxisMin()) * i / yLabels;
			float y = toY(value);
			if (mRenderer.isShowGrid()) {
				paint.setColor(Color.LTGRAY);
				canvas.drawLine(mLeft, y, mRight, y, paint);
			}
			paint.setColor(mRenderer.getYLabelsColor());
			canvas.drawText(mFormat.format(value), mLeft - 4, y + textSize / 3, paint);
		}
		// x轴文字
		paint.setTextAlign(mRenderer.getXLabelsAlign());
		paint.setColor(mRenderer.getXLabelsColor());
		for (Map.Entry<Double, String> label : mRenderer.getXTextLabels().entrySet()) {
			canvas.drawText(label.getValue(), toX(label.getKey()), mBottom + textSize + 4, paint);
		}
		// 坐标轴
		paint.setColor(mRenderer.getAxesColor());
		canvas.drawLine(mLeft, mBottom, mRight, mBottom, paint);
		canvas.drawLine(mLeft, mTop, mLeft, mBottom, paint);
		// 折线
		paint.setTextAlign(Paint.Align.CENTER);
		for (int s = 0; s < mDataset.getSeriesCount(); s++) {
			XYSeries series = mDataset.getSeriesAt(s);
			XYSeriesRenderer r = mRenderer.getSeriesRendererAt(s);
			boolean showValues = mRenderer.isDisplayChartValues() || r.isDisplayChartValues();
			float half = r.getLineWidth() + 2;
			paint.setColor(r.getColor());
			paint.setTextSize(r.getChartValuesTextSize());
			for (int k = 0; k < series.getItemCount(); k++) {
				float x = toX(series.getX(k));
				float y = toY(series.getY(k));
				paint.setStrokeWidth(r.getLineWidth());
				if (k > 0) {
					canvas.drawLine(toX(series.getX(k - 1)), toY(series.getY(k - 1)), x, y, paint);
				}
				// Only SQUARE gets a mark, so a series whose point style was never set draws none;
				// AChartEngine's renderer starts at POINT, which draws dots.
				if (r.getPointStyle() == PointStyle.SQUARE) {
					paint.setStyle(r.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
					canvas.drawRect(x - half, y - half, x + half, y + half, paint);
					paint.setStyle(Paint.Style.FILL);
				}
				if (showValues) {
					paint.setStrokeWidth(1);
					canvas.drawText(mFormat.format(series.getY(k)), x, y - half - 4, paint);
				}
			}
		}
	}
}
