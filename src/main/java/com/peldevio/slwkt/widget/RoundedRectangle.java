/*
 * Fills the whole view with one anti-aliased rounded rectangle. The corner radius comes from
 * widget_corner, and the colour comes from widget_rect until setColor replaces it.
 */
package com.peldevio.slwkt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.peldevio.slwkt.R;

/**
 * Fills its bounds with a rounded rectangle in one colour.
 */
public class RoundedRectangle extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;

    public RoundedRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.widget_rect));
        radius = getResources().getDimension(R.dimen.widget_corner);
    }

    /**
     * Invalidating is what makes the new paint colour show on the next draw.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are read again on each draw, so a resized view is filled without a size callback.
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
