/*
 * Draws a light grey full circle as the track, then an arc over it in the colour that setSignal
 * picked, then the clamped number centred in the ring. setSignal stores both the level and its
 * colour and then calls invalidate, and onDraw only reads those two fields. The constructor calls
 * setSignal(0) so that a colour is set before the first draw.
 */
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
 * The signal level in percent: a ring filled to the level from the top clockwise, the number in
 * its middle. Colours as on the WiFi tab's chart: above 80 primary, 21 to 80 normal, else bad.
 */
public class SignalStrengthView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int signal;
    private int color;

    public SignalStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp converted to pixels; the text size below is 3.2 times this, so at density 2 the
        // stroke is 20 px and the text is 64 px.
        paint.setStrokeWidth(10 * context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(3.2f * paint.getStrokeWidth());
        setSignal(0);
    }

    public void setSignal(int percent) {
        // Clamps the level so the arc never passes 360 degrees: 150 becomes 100 and -5 becomes 0.
        signal = Math.max(0, Math.min(100, percent));
        color = ContextCompat.getColor(getContext(),
                signal > 80 ? R.color.colorPrimary : signal > 20 ? R.color.nornal_signal : R.color.bad_signal);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so the oval shrinks by one stroke width to
        // keep the ring inside. A 200x300 view with a 20 px stroke gives size 180 and an offset of
        // (10, 60).
        float size = Math.min(getWidth(), getHeight()) - paint.getStrokeWidth();
        oval.set(0, 0, size, size);
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFE0E0E0);
        canvas.drawOval(oval, paint);
        paint.setColor(color);
        // -90 degrees is the top, and 3.6 degrees stand for one percent: 50 sweeps 180 degrees.
        canvas.drawArc(oval, -90, 3.6f * signal, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black_87));
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyphs vertically on the ring.
        canvas.drawText(signal + "%", oval.centerX(), oval.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
