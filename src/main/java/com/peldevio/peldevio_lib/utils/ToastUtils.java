package com.peldevio.peldevio_lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts shown through the application context, which BaseApplication sets at start.
 */
public class ToastUtils {

    public static Context mContext;

    public static void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
