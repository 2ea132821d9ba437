package com.peldevio.slwkt.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.peldevio.peldevio_lib.base.AppManager;

import java.math.BigDecimal;

/**
 * Small helpers shared by the screens.
 */
public class Tools {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A duration in seconds as text: "2小时5分30秒", or "5分30秒" when under an hour; 0 gives
     * "0分0秒".
     */
    public static String changePeriod(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分" + secs + "秒";
        }
        return minutes + "分" + secs + "秒";
    }

    /**
     * v1 / v2 to scale decimal places, as the text of a double ("37.5", "0.0"). round true rounds
     * half up; false cuts off the further digits.
     */
    public static String div(double v1, double v2, int scale, boolean round) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return String.valueOf(b1.divide(b2, scale, round ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN).doubleValue());
    }

    /**
     * Drops trailing zeros after the decimal point, and the point itself when nothing is left:
     * "87.50" gives "87.5", "90.0" gives "90". Text without a point is returned unchanged.
     */
    public static String Removezero(String number) {
        if (number != null && number.indexOf(".") > 0) {
            number = number.replaceAll("0+?$", "");
            number = number.replaceAll("[.]$", "");
        }
        return number;
    }

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Closes every open screen of the app, the given one included.
     */
    public static void exitApplication(Activity activity) {
        AppManager.getInstance().AppExit();
        activity.finish();
    }
}
