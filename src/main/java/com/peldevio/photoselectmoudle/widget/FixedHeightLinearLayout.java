/*
 * Caps a LinearLayout's measured height near 60% of the screen height: after a normal measure, any
 * height at or above that cap is replaced by the cap plus 12dp, and the measured width is kept.
 */
package com.peldevio.photoselectmoudle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.peldevio.photoselectmoudle.utils.Tools;

/**
 * 简 介
 * 固定最大值高度的线性布局
 */
public class FixedHeightLinearLayout extends LinearLayout{
    private Context context;
    private int screenHeight;

    public FixedHeightLinearLayout(Context context) {
        super(context);
        this.context = context;
        getScreenHeight();
    }

    public FixedHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        getScreenHeight();
    }

    public FixedHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getScreenHeight();
    }

    /**
     * Read once at construction, so the cap does not follow later display changes.
     */
    private void getScreenHeight(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = (int)(screenHeight * 0.6);
        // The height just measured, so tall content is capped on the first pass and shrunk
        // content is not held at the cap.
        int height = getMeasuredHeight();
        // Example: a 1920px-tall screen gives a cap of 1152px; content measuring 1300px at density
        // 3 becomes 1152 + 36 = 1188px, while 1000px stays as measured.
        if(height >= maxHeight){
            setMeasuredDimension(getMeasuredWidth(), maxHeight + Tools.dip2px(context, 12));
        }
    }
}
