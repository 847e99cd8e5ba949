/*
 * Stand-in for the chart library's GraphicalView, which no registry here serves: a plain View
 * that draws a line chart from a dataset and its renderer. Over the margins colour and the
 * background colour it draws the title, the X text labels and each series as a line in its
 * renderer's colour and width, with a dot at each point, placed within the X range and the Y
 * range of the series' scale.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.Map;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Keeps the dataset and renderer it was built with and paints them in onDraw. Unlike
 * AChartEngine's view, which wraps a chart object, this stub draws no legend and no Y labels and
 * does not pan or zoom on touch; AChartEngine shows both by default and enables both.
 */
public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	public XYMultipleSeriesRenderer getRenderer() {
		return renderer;
	}

	/** Where an X value stands between the left and right edges of the plot. */
	private float screenX(double x, float left, float right) {
		double xMin = renderer.getXAxisMin();
		return left + (float) ((x - xMin) / (renderer.getXAxisMax() - xMin)) * (right - left);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int[] margins = renderer.getMargins();
		float left = margins[1], top = margins[0];
		float right = getWidth() - margins[3], bottom = getHeight() - margins[2];

		canvas.drawColor(renderer.getMarginsColor());
		paint.setStyle(Paint.Style.FILL);
		if (renderer.isApplyBackgroundColor()) {
			paint.setColor(renderer.getBackgroundColor());
			canvas.drawRect(left, top, right, bottom, paint);
		}
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(renderer.getLabelsColor());
		paint.setTextSize(renderer.getChartTitleTextSize());
		canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, top - 10, paint);
		paint.setColor(renderer.getXLabelsColor());
		paint.setTextSize(renderer.getLabelsTextSize());
		for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
			canvas.drawText(label.getValue(), screenX(label.getKey(), left, right),
					bottom + renderer.getLabelsTextSize(), paint);
		}
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(left, top, left, bottom, paint);

		canvas.save();
		canvas.clipRect(left, top, right, bottom);
		paint.setStyle(Paint.Style.STROKE);
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			XYSeries series = dataset.getSeriesAt(i);
			XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(i);
			int scale = series.getScaleNumber();
			double yMin = renderer.getYAxisMin(scale), yMax = renderer.getYAxisMax(scale);
			Path path = new Path();
			for (int p = 0; p < series.getItemCount(); p++) {
				float x = screenX(series.getX(p), left, right);
				float y = bottom - (float) ((series.getY(p) - yMin) / (yMax - yMin)) * (bottom - top);
				if (p == 0)
					path.moveTo(x, y);
				else
					path.lineTo(x, y);
				path.addCircle(x, y, seriesRenderer.getLineWidth(), Path.Direction.CW);
				path.moveTo(x, y);
			}
			paint.setColor(seriesRenderer.getColor());
			paint.setStrokeWidth(seriesRenderer.getLineWidth());
			canvas.drawPath(path, paint);
		}
		canvas.restore();
	}
}
