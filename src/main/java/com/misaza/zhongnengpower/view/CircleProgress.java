/*
 * Custom view that draws a grey track ring, a blue arc over it and the percentage as text.
 * setValue stores the number and invalidate schedules onDraw, which recomputes the geometry from
 * the current width and height on every pass.
 */
package com.misaza.zhongnengpower.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.misaza.zhongnengpower.R;

import java.util.Locale;

/**
 * A ring that fills clockwise from the top by a percentage (0 to 100), with the number in its
 * middle.
 */
public class CircleProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Not clamped: a sweep above 360 degrees draws a full ring, and a negative value sweeps
     * counter-clockwise.
     */
    private float value;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.gray));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.app_color_blue));
        textPaint.setColor(ContextCompat.getColor(context, R.color.app_color_blue));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the percentage shown, e.g. 95.5 for 95.5%, and redraws.
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Ring thickness is a tenth of the shorter side, e.g. 200 px gives a 20 px stroke.
        float stroke = size / 10;
        // The stroke is centred on the oval's edge, so insetting by half of it keeps the ring
        // inside the square; for a 300x200 view, size is 200, left = 50 + 10 = 60 and top = 0 + 10
        // = 10.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        canvas.drawOval(oval, trackPaint);
        // Starts at -90 degrees (twelve o'clock) and sweeps 3.6 degrees per percent, so 25 gives a
        // quarter arc.
        canvas.drawArc(oval, -90, 360 * value / 100, false, progressPaint);
        textPaint.setTextSize(size / 5);
        // The baseline is moved down by half the text height so the number sits in the middle.
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.format(Locale.getDefault(), "%.1f%%", value), oval.centerX(), baseline, textPaint);
    }
}
