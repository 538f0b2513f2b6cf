/*
 * Keeps one clamped reading and paints it: setTargetValue stores the value and schedules a redraw,
 * and onDraw paints a dark grey disc and turns the stored value into the angle of a red needle
 * from the centre each time it draws.
 */
package com.rennerio.metaldetectorapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round dial from 0 to 100 microtesla with a needle at the target value. A value past the end of
 * the scale pins the needle there.
 */
public class GaugeView extends View {
    private static final float MAX_VALUE = 100f;
    // The needle sweeps 270 degrees, starting at the lower left.
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float targetValue;

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setColor(Color.DKGRAY);
        needlePaint.setColor(Color.RED);
        needlePaint.setStrokeWidth(8f);
    }

    public void setTargetValue(float value) {
        // Clamps before storing, so onDraw never sees a value off the scale: -5 becomes 0 and 150
        // becomes 100.
        targetValue = Math.max(0f, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-size is the radius, so on a non-square view the disc fits the short
        // side and stays centred.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, dialPaint);
        // Canvas y grows downward, so 0 gives 135 degrees (lower left), 50 gives 270 (straight up)
        // and 100 gives 405, the same as 45 (lower right).
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * targetValue / MAX_VALUE);
        float length = radius * 0.9f;
        canvas.drawLine(cx, cy, cx + (float) (length * Math.cos(angle)),
                cy + (float) (length * Math.sin(angle)), needlePaint);
    }
}
