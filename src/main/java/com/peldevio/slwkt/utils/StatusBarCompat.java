package com.peldevio.slwkt.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Sets an activity's content view and paints the status bar in the given colour.
 */
public class StatusBarCompat {

    /**
     * statusColor is a colour value (not a resource id). From Lollipop on the window paints the
     * bar itself; on KitKat the bar is made translucent and a view of its height in that colour is
     * laid over the top of the content, which moves down below it.
     */
    public static void compat(Activity activity, int statusColor, int layoutResId) {
        activity.setContentView(layoutResId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.getChildAt(0).setFitsSystemWindows(true);
            View statusBarView = new View(activity);
            statusBarView.setBackgroundColor(statusColor);
            content.addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(activity)));
        }
    }
}
