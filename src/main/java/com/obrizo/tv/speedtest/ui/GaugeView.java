/*
 * Keeps one int value and redraws whenever it changes. onDraw strokes a dark grey track and then a
 * white fill arc from the same start angle, both with the same stroke width.
 */
package com.obrizo.tv.speedtest.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A speed gauge: a 270 degree arc filled in proportion to its value, from 0 to MAX_VALUE.
 */
public class GaugeView extends View {
    public static final int MAX_VALUE = 1000;
    public int value;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8 dp to pixels: a screen density of 2 gives a 16 px stroke, which both paints
        // share.
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.DKGRAY);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setColor(Color.WHITE);
    }

    public void setValue(int value) {
        // Clamps the value into 0..MAX_VALUE, so -5 becomes 0 and 1500 becomes 1000; invalidate
        // then schedules a redraw.
        this.value = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc is inset by half the stroke width so the outer edge of the stroke stays inside
        // the view.
        float inset = backgroundPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Android measures arc angles clockwise from 3 o'clock, so 135 starts at the lower left
        // and the 270 degree sweep ends at the lower right, which leaves the gap at the bottom.
        canvas.drawArc(bounds, 135, 270, false, backgroundPaint);
        // The float factor keeps small values visible: value 1 sweeps 0.27 degrees where integer
        // math would give 0, and value 500 sweeps 135 degrees.
        canvas.drawArc(bounds, 135, 270f * value / MAX_VALUE, false, fillPaint);
    }
}
