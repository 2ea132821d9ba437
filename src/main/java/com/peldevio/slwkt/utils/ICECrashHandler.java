package com.peldevio.slwkt.utils;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Process-wide handler for uncaught exceptions. It logs the crash together with the screen that
 * was last created, then hands the exception on to the handler that was installed before it.
 */
public class ICECrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "ICECrashHandler";

    private static ICECrashHandler instance;

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Weak, so the handler does not keep a closed screen alive.
     */
    private WeakReference<Activity> mActivity;

    private ICECrashHandler() {
    }

    public static ICECrashHandler getInstance() {
        if (instance == null) {
            instance = new ICECrashHandler();
        }
        return instance;
    }

    /**
     * Installs this handler. Calling it again keeps the handler found the first time, so a crash is
     * never handed back to this handler itself.
     */
    public void init() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void setUpdateActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Activity activity = mActivity != null ? mActivity.get() : null;
        Log.e(TAG, "crash in thread " + thread.getName()
                + (activity != null ? ", screen " + activity.getClass().getName() : ""), ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
