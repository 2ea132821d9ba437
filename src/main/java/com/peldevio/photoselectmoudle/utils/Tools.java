/*
 * Static helpers with no shared state apart from the DatePostfix constant: pixel conversions from
 * display metrics, a network check, activity launch, SMS sending, version lookup, temp-file
 * cleanup, and formatting and comparing date strings. The four verify methods follow one pattern.
 * Each builds a SimpleDateFormat from the caller's pattern and replaces a null argument with the
 * current time formatted in that pattern. It then parses both strings and compares them. A bad or
 * null pattern, or a string that fails to parse, makes any of them return false.
 */
package com.peldevio.photoselectmoudle.utils;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.SmsManager;
import android.widget.Toast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Tools {
	/**
	 * 
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, int dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 3 dip
		// at density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
		return (int) (dip * scale + 0.5f);
	}

	public static int sp2px(Context context, int sp) {
		// scaledDensity also includes the user's font-size setting, so text sizes follow that
		// preference.
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * scale + 0.5f);
	}

	/**
	 * 
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, int px) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse, e.g. 100 px at density 3 gives 33.3 + 0.5, truncated to 33.
		return (int) (px / scale + 0.5f);
	}

	/**
	 * 验证网络
	 */
	public static boolean isConnectedNet(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when the service is unavailable or there is no active network; true needs
		// both isConnected() and the CONNECTED state.
		if (connectivityManager != null) {
			NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
			if (networkinfo != null && networkinfo.isConnected()) {
				if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 跳页
	 */
	public static void go2NextAct(final Context context, Class clz) {
		Intent it = new Intent(context, clz);
		context.startActivity(it);
	}

	/**
	 * 发送短信
	 */
	public static void sendMsg(Context context, String mobile, String content) {
		SmsManager sm = SmsManager.getDefault();
		// Both PendingIntents are shared by every part, so each part's result is broadcast with
		// the same "sms_sent" or "sms_delivered" action.
		PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, new Intent("sms_sent"), 0);
		PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0, new Intent("sms_delivered"), 0);
		// Content too long for one SMS is split into parts, and each part is sent as its own
		// message.
		List<String> divideContents = sm.divideMessage(content); // 拆分长短信
		for (String text : divideContents) {
			sm.sendTextMessage(mobile, null, text, sentPI, deliveredPI);
		}
		Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 按指定格式获取当前手机系统时间
	 */
	public static String nowDataString(String format) {
		GregorianCalendar gc = new GregorianCalendar();
		// Uses the device's default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String timestring = sdf.format(gc.getTime());
		return timestring;
	}

	/**
	 * 功能：获取当前应用的版本号
	 * 
	 * @return 应用版本号
	 */
	public static String getVersion(Context context) {
		// Stays "" if the package lookup fails.
		String version = "";
		PackageManager manager = context.getPackageManager();
		PackageInfo info;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	public static int getVersionCode(Context mContext) {
		// Returns 0 for a null context or a failed lookup.
		int versionCode = 0;
		if (mContext != null) {
			try {
				versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return versionCode;
	}

	private static final String DatePostfix = "00:00:00";

	public static String cutoutDate(String datestring) {
		// Null becomes an empty string, so callers never receive null.
		if (datestring == null)
			datestring = "";
		else {
			// Cuts at the first occurrence of the postfix, so "X 00:00:00" becomes "X " with the
			// space kept.
			if (datestring.endsWith(DatePostfix)) {
				int i = datestring.indexOf(DatePostfix);
				datestring = datestring.substring(0, i);
			}
		}
		return datestring;
	}

	/**
	 * dest 早于 source 时返回 true
	 */
	@SuppressLint("SimpleDateFormat")
	@SuppressWarnings("all")
	public static boolean verifyDate(String dest, String source, String format) {
		SimpleDateFormat sdf = null;
		try {
			sdf = new SimpleDateFormat(format);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (sdf == null)
			return false;
		Date sourceDate = null;
		Date destDate = null;
		Date date = null;
		try {
			date = new Date();
			// Current time is formatted and then reparsed, so it is truncated to the pattern's
			// precision; with a day-only pattern it means the start of today.
			if (source == null)
				source = sdf.format(date);
			if (dest == null)
				dest = sdf.format(date);
			sourceDate = sdf.parse(source);
			destDate = sdf.parse(dest);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		// Equal instants count as not earlier, so this is a strict comparison.
		if (destDate.getTime() == sourceDate.getTime()) {
			return false;
		}
		if (destDate.before(sourceDate))
			return true;

		return false;
	}

	/**
	 * dest 早于或等于 source 时返回 true
	 */
	@SuppressLint("SimpleDateFormat")
	@SuppressWarnings("all")
	public static boolean verifyContainDate(String dest, String source, String format) {
		SimpleDateFormat sdf = null;
		try {
			sdf = new SimpleDateFormat(format);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (sdf == null)
			return false;
		Date sourceDate = null;
		Date destDate = null;
		Date date = null;
		try {
			date = new Date();
			if (source == null)
				source = sdf.format(date);
			if (dest == null)
				dest = sdf.format(date);
			sourceDate = sdf.parse(source);
			destDate = sdf.parse(dest);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		// Unlike verifyDate, equal instants return true.
		if (destDate.getTime() == sourceDate.getTime()) {
			return true;
		} else if (destDate.before(sourceDate))
			return true;

		return false;
	}

	/**
	 * dest 晚于 source 时返回 true
	 */
	@SuppressWarnings("all")
	public static boolean verifyAfterDateSafeCheckList(String dest, String source, String format) {
		SimpleDateFormat sdf = null;
		try {
			sdf = new SimpleDateFormat(format);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (sdf == null)
			return false;
		Date sourceDate = null;
		Date destDate = null;
		Date date = null;
		try {
			date = new Date();
			if (source == null)
				source = sdf.format(date);
			if (dest == null)
				dest = sdf.format(date);
			sourceDate = sdf.parse(source);
			destDate = sdf.parse(dest);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		// Strictly later: equal instants return false.
		if (destDate.getTime() == sourceDate.getTime()) {
			return false;
		} else if (destDate.after(sourceDate))
			return true;

		return false;
	}

	/**
	 * dest 晚于或等于 source 时返回 true
	 */
	@SuppressWarnings("all")
	public static boolean verifyAfterDate(String dest, String source, String format) {
		SimpleDateFormat sdf = null;
		try {
			sdf = new SimpleDateFormat(format);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (sdf == null)
			return false;
		Date sourceDate = null;
		Date destDate = null;
		Date date = null;
		try {
			date = new Date();
			if (source == null)
				source = sdf.format(date);
			if (dest == null)
				dest = sdf.format(date);
			sourceDate = sdf.parse(source);
			destDate = sdf.parse(dest);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		// Later or equal: equal instants return true.
		if (destDate.getTime() == sourceDate.getTime()) {
			return true;
		} else if (destDate.after(sourceDate))
			return true;

		return false;
	}

	public static boolean hasSDCard() {
		// True when storage is mounted, or when primary external storage is built-in (not
		// removable), even if not mounted.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable();
	}

	/**
	 * 删除HashMap里面的缓存文件
	 */
	public static void deleteTempFile(HashMap<String, File> fileMap) {
		// A null or empty map is left untouched.
		if (fileMap != null && fileMap.size() > 0) {
			Set<Map.Entry<String, File>> entrys = fileMap.entrySet();
			for (Map.Entry<String, File> entry : entrys) {
				File currenFile = entry.getValue();
				if (currenFile != null)
					currenFile.delete();
			}
			// The map is emptied even if some deletions failed, so those files are no longer
			// tracked.
			fileMap.clear();
		}
	}

	/**
	 * 获取当前时间字符串
	 */
	public static String generateDateTimeId() {
		// Seventeen digits down to the millisecond, so two calls within the same millisecond
		// return the same id.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String dtid = sdf.format(new Date());
		return dtid;
	}
}
