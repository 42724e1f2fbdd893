// Stand-in for MPAndroidChart (served only by JitPack, not reachable here): a line chart that
// draws its data sets (linear, stepped or bezier lines, filled with the set's drawable), labels the
// x axis through its formatter, highlights the point nearest a tap (a second tap on it clears the
// highlight) and shows a marker there. It does not zoom or drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private LineData data;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(this, true);
    private final Transformer rightTransformer = new Transformer(this, false);
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private boolean highlightPerTap = true;
    private boolean scaleYEnabled = true;
    private float extraBottomOffset;
    private float extraLeftOffset;
    private float extraRightOffset;
    private String noDataText = "No chart data available.";
    private Highlight highlighted;
    private float downX;
    private float downY;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(12f * getResources().getDisplayMetrics().scaledDensity);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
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

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        gestureListener = l;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    private float contentLeft() {
        return getPaddingLeft() + extraLeftOffset;
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - extraRightOffset;
    }

    private float contentTop() {
        return getPaddingTop();
    }

    private float contentBottom() {
        return getHeight() - getPaddingBottom() - extraBottomOffset;
    }

    /** x pixel of an x value; the x range is the data's. */
    public float pixelX(float x) {
        float min = data == null ? 0f : data.getXMin();
        float max = data == null ? 1f : data.getXMax();
        float span = max - min == 0f ? 1f : max - min;
        return contentLeft() + (x - min) / span * (contentRight() - contentLeft());
    }

    /** y pixel of a y value on the left or right axis' range (0..1 unless set). */
    public float pixelY(float y, boolean left) {
        YAxis axis = left ? axisLeft : axisRight;
        float min = axis.hasCustomMinimum() ? axis.getAxisMinimum() : 0f;
        float max = axis.hasCustomMaximum() ? axis.getAxisMaximum() : 1f;
        float span = max - min == 0f ? 1f : max - min;
        return contentBottom() - (y - min) / span * (contentBottom() - contentTop());
    }

    private float valueX(float px) {
        float min = data == null ? 0f : data.getXMin();
        float max = data == null ? 1f : data.getXMax();
        float width = contentRight() - contentLeft();
        return width <= 0f ? min : min + (px - contentLeft()) / width * (max - min);
    }

    /** The highlight of the entry nearest in x to the touched pixel, or null without data. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || data.getDataSetCount() == 0) {
            return null;
        }
        float xValue = valueX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            Entry e = data.getDataSets().get(i).getEntryForXValue(xValue, Float.NaN);
            if (e != null && Math.abs(e.getX() - xValue) < bestDistance) {
                bestDistance = Math.abs(e.getX() - xValue);
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public void highlightValue(Highlight high, boolean callListener) {
        highlighted = high;
        if (callListener && selectionListener != null) {
            if (high == null) {
                selectionListener.onNothingSelected();
            } else {
                Entry e = data.getDataSets().get(high.getDataSetIndex()).getEntryForXValue(high.getX(), Float.NaN);
                selectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /**
     * A tap (a touch that did not move further than the touch slop) highlights the entry nearest
     * in x, or clears the highlight when it is that same entry again; the gesture listener hears of
     * the start, the tap and the end.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (gestureListener != null) {
                    gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                boolean tap = Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop;
                if (tap) {
                    if (gestureListener != null) {
                        gestureListener.onChartSingleTapped(event);
                    }
                    if (highlightPerTap) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        highlightValue(h == null || h.equalTo(highlighted) ? null : h, true);
                    }
                }
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, tap ? ChartTouchListener.ChartGesture.SINGLE_TAP : ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The path of a data set's line through the content area. */
    private Path linePath(LineDataSet set) {
        Path path = new Path();
        Entry first = set.getEntryForIndex(0);
        path.moveTo(pixelX(first.getX()), pixelY(first.getY(), true));
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry prev = set.getEntryForIndex(i - 1);
            Entry e = set.getEntryForIndex(i);
            float px = pixelX(prev.getX()), py = pixelY(prev.getY(), true);
            float x = pixelX(e.getX()), y = pixelY(e.getY(), true);
            if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, py);
                path.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER || set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float midX = px + (x - px) / 2f;
                path.cubicTo(midX, py, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = linePath(set);
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                Path fill = new Path(path);
                fill.lineTo(pixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), contentBottom());
                fill.lineTo(pixelX(set.getEntryForIndex(0).getX()), contentBottom());
                fill.close();
                int save = canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds((int) contentLeft(), (int) contentTop(), (int) contentRight(), (int) contentBottom());
                set.getFillDrawable().draw(canvas);
                canvas.restoreToCount(save);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, linePaint);
        }
        float min = data.getXMin();
        float max = data.getXMax();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && xAxis.getValueFormatter() != null && max > min) {
            textPaint.setColor(xAxis.getTextColor());
            float step = Math.max(xAxis.getGranularity(), (max - min) / 4f);
            for (float value = min; value <= max; value += step) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), pixelX(value), getHeight() - getPaddingBottom(), textPaint);
            }
        }
        if (highlighted != null && marker != null) {
            marker.draw(canvas, pixelX(highlighted.getX()), pixelY(highlighted.getY(), true));
        }
    }
}
