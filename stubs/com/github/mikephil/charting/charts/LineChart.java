// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in (stubs/): MPAndroidChart's line chart. It keeps the data it is given, draws each data set as a plain
 * line scaled to the view, and on a tap (or highlightValue) reports the entry nearest to that x to
 * its value-selected listener.
 */
public class LineChart extends View {
    /**
     * The legend, the axes and the description are kept only for their enabled flags and are never
     * drawn here.
     */
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private OnChartValueSelectedListener listener;
    private String noDataText = "";
    /**
     * The drag, touch-scale, pinch-zoom and grid-background flags are only stored (touch aside);
     * this chart never pans, zooms or draws a grid.
     */
    private boolean dragEnabled;
    private boolean touchEnabled = true;
    private boolean scaleEnabled;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
        paint.setTextSize(32f);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /**
     * Redraws at once with no animation and ignores the duration, whereas the library animates the
     * y values over it.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        // The offsets become the view's padding, cut to whole pixels; the drawing and the tap
        // mapping read that padding.
        setPadding((int) left, (int) top, (int) right, (int) bottom);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the entry of the data set nearest to x and reports it. */
    public void highlightValue(float x, int dataSetIndex) {
        if (data == null || dataSetIndex >= data.getDataSets().size()) {
            return;
        }
        Entry nearest = null;
        for (Entry entry : data.getDataSetByIndex(dataSetIndex).getValues()) {
            if (nearest == null || Math.abs(entry.getX() - x) < Math.abs(nearest.getX() - x)) {
                nearest = entry;
            }
        }
        if (listener == null) {
            return;
        }
        if (nearest == null) {
            listener.onNothingSelected();
        } else {
            listener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), dataSetIndex));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float[] range = range(false);
            float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
            highlightValue(range[0] + (event.getX() - getPaddingLeft()) / width * (range[1] - range[0]), 0);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            canvas.drawText(noDataText, getPaddingLeft(), getHeight() / 2f, paint);
            return;
        }
        float[] xs = range(false);
        float[] ys = range(true);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            Entry previous = null;
            for (Entry entry : set.getValues()) {
                if (previous != null) {
                    canvas.drawLine(px(previous.getX(), xs, width), py(previous.getY(), ys, height),
                            px(entry.getX(), xs, width), py(entry.getY(), ys, height), paint);
                }
                previous = entry;
            }
        }
    }

    /** The smallest and largest x (or y) of all entries. */
    private float[] range(boolean ofY) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                float value = ofY ? entry.getY() : entry.getX();
                min = Math.min(min, value);
                max = Math.max(max, value);
            }
        }
        return new float[] {min, max};
    }

    private float px(float x, float[] range, float width) {
        return getPaddingLeft() + (range[1] == range[0] ? width / 2 : (x - range[0]) / (range[1] - range[0]) * width);
    }

    private float py(float y, float[] range, float height) {
        return getPaddingTop() + (range[1] == range[0] ? height / 2 : (range[1] - y) / (range[1] - range[0]) * height);
    }
}
