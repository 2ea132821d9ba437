package com.peldevio.slwkt.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.peldevio.slwkt.R;

/**
 * A ring on a 0-360 degree scale, drawn clockwise from the top over a grey track.
 * As a chart, startAnimation(wrong, right) grows a red arc of the wrong share followed by a
 * green arc of the right share; the rest (not done) stays grey. As a progress ring,
 * setProgress(degrees) draws one blue arc.
 */
public class RingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private int firstColor;
    private int firstAngle;
    private int secondAngle;
    private float fraction = 1f;

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = getResources().getDimension(R.dimen.ring_width);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        firstColor = getResources().getColor(R.color.ring_progress);
    }

    public void startAnimation(int wrongAngle, int rightAngle) {
        firstColor = getResources().getColor(R.color.ring_wrong);
        firstAngle = wrongAngle;
        secondAngle = rightAngle;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setProgress(int progress) {
        firstColor = getResources().getColor(R.color.ring_progress);
        firstAngle = progress;
        secondAngle = 0;
        fraction = 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) - ringWidth;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        paint.setColor(getResources().getColor(R.color.ring_nodone));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(firstColor);
        canvas.drawArc(oval, -90, firstAngle * fraction, false, paint);
        paint.setColor(getResources().getColor(R.color.ring_right));
        canvas.drawArc(oval, -90 + firstAngle * fraction, secondAngle * fraction, false, paint);
    }
}
