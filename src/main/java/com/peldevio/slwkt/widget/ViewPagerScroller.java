/*
 * Puts one fixed duration on every scroll a ViewPager starts by putting this Scroller into the
 * pager's private mScroller field through reflection. The duration is read on each startScroll, so
 * setScrollDuration works before or after initViewPagerScroll.
 */
package com.peldevio.slwkt.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A Scroller with a settable duration, installed into a ViewPager in place of its own so that
 * page changes take that duration.
 */
public class ViewPagerScroller extends Scroller {
    private int mScrollDuration = 500;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * The requested duration is ignored, so a pager that asks for its own timing still gets
     * mScrollDuration.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * If the field cannot be found or set, the trace is printed and the pager keeps its own
     * scroller and timing.
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
