// Stand-in for a chart library (not served): a line chart view that draws each data set as a
// polyline, optionally filled below. Axes, legend and description are flags only, never drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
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

import java.util.List;

/**
 * Draws the entries of every data set inside the padded view area: x runs over the entries' x
 * range, y over the left axis minimum/maximum (the data's minimum/maximum where the axis bound is
 * not set). A set with fill on is filled down to the bottom with its fill colour at FILL_ALPHA.
 */
public class LineChart extends View {

    /** Alpha (0..255) applied on top of a fill colour's own alpha, so the line stays visible. */
    private static final int FILL_ALPHA = 85;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private boolean touchEnabled = true;
    private boolean logEnabled;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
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

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** The data changed: recomputes its bounds (call invalidate() to redraw). */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float height = getHeight() - getPaddingBottom() - top;
        if (width <= 0 || height <= 0) {
            return;
        }
        float bottom = top + height;
        float xMin = data.getXMin();
        float xRange = data.getXMax() - xMin;
        Float axisMin = axisLeft.getAxisMinimum();
        Float axisMax = axisLeft.getAxisMaximum();
        float yMin = axisMin != null ? axisMin : data.getYMin();
        float yMax = axisMax != null ? axisMax : data.getYMax();
        float yRange = yMax - yMin;
        if (xRange <= 0) {
            xRange = 1f;
        }
        if (yRange <= 0) {
            yRange = 1f;
        }
        float density = getResources().getDisplayMetrics().density;

        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            path.reset();
            float firstX = 0f;
            float lastX = 0f;
            for (int j = 0; j < entries.size(); j++) {
                Entry e = entries.get(j);
                float px = left + (e.getX() - xMin) / xRange * width;
                float py = bottom - (e.getY() - yMin) / yRange * height;
                if (j == 0) {
                    path.moveTo(px, py);
                    firstX = px;
                } else {
                    path.lineTo(px, py);
                }
                lastX = px;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                int fillColor = set.getFillColor();
                fillPaint.setColor(fillColor);
                fillPaint.setAlpha(Color.alpha(fillColor) * FILL_ALPHA / 255);
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
        }
    }
}
