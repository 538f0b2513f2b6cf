// Stand-in for the ProgressiveGauge of the speedviewlib gauge library, which no registry here
// serves: a small working replacement written from AnalogMeter's calls, not from the library.
// It draws a bar filled in proportion to the speed on 0 to 100, and the speed with its unit.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressiveGauge extends View {
    private static final float MAX_SPEED = 100f;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String unit = "";
    private float speed;

    public ProgressiveGauge(Context context) {
        this(context, null);
    }

    public ProgressiveGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.LTGRAY);
        barPaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30f);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setSpeedTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    /** Moves the gauge to the given speed at once, kept within 0 to 100. */
    public void realSpeedTo(float speed) {
        // speedviewlib's realSpeedTo moves toward the speed gradually over time; this stub skips
        // that motion.
        this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, width, height, backPaint);
        canvas.drawRect(0, 0, width * speed / MAX_SPEED, height, barPaint);
        if (!unit.isEmpty() && textPaint.getTextSize() > 0) {
            String label = Math.round(speed) + " " + unit;
            canvas.drawText(label, width / 2, (height + textPaint.getTextSize()) / 2, textPaint);
        }
    }
}
