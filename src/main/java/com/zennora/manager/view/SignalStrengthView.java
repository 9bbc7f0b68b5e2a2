package com.zennora.manager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zennora.manager.R;

/**
 * The signal level in percent: a ring filled to the level from the top clockwise, with the
 * number in its middle. Colours as on the WiFi tab's chart: above 80 primary, 21 to 80 normal,
 * 20 and below bad.
 */
public class SignalStrengthView extends View {

    private static final int TRACK_COLOR = 0xFFE0E0E0;
    /** Ring thickness in dp. */
    private static final float STROKE_DP = 10f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int signal;

    public SignalStrengthView(Context context) {
        this(context, null);
    }

    public SignalStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(STROKE_DP * density);
        trackPaint.setColor(TRACK_COLOR);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(STROKE_DP * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.black_87));
        setSignal(0);
    }

    /** Sets the level, kept within 0..100, and redraws. */
    public void setSignal(int percent) {
        signal = Math.max(0, Math.min(100, percent));
        int color;
        if (signal > 80) {
            color = R.color.colorPrimary;
        } else if (signal > 20) {
            color = R.color.nornal_signal;
        } else {
            color = R.color.bad_signal;
        }
        arcPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public int getSignal() {
        return signal;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height) - 2 * half;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        canvas.drawOval(oval, trackPaint);
        if (signal > 0) {
            canvas.drawArc(oval, -90f, 360f * signal / 100f, false, arcPaint);
        }
        // Centres the text's box vertically on the ring's middle.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(signal + "%", cx, baseline, textPaint);
    }
}
