/*
 * Holds app-wide static state that any screen can read or replace: paging defaults, two date
 * formats, the comma used to split joined values, the logged-in user, the current project, the
 * exam names and the folder for downloaded APK files. All of it lives in static fields, so it is
 * lost with the process and every reader sees whatever the last setter stored. setImageByUrl is
 * the shared way to load a remote picture into an ImageView, with one resource serving as both
 * placeholder and error image.
 */
package com.peldevio.slwkt.base;

import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.peldevio.peldevio_lib.base.BaseApplication;
import com.peldevio.slwkt.model.entity.Project;
import com.peldevio.slwkt.model.request.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;

public class BaseInfo {

    public static int pageNum = 1;
    public static int pageSize = 10;

    /**
     * Minute precision; dateFormat below adds seconds.
     */
    public static SimpleDateFormat format = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public static String splitChar = ",";

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        BaseInfo.userInfo = userInfo;
    }

    private static Project project;
    public static UserInfo userInfo;
    private static String examUsername;
    public static String examTitle;

    public static String getExamUsername() {
        return examUsername;
    }

    public static void setExamUsername(String name) {
        BaseInfo.examUsername = name;
    }

    public static Project getProject() {
        return project;
    }

    public static void setProject(Project project) {
        BaseInfo.project = project;
    }

    /**
     * An empty or null url shows resid at once without touching the loader. Otherwise resid covers
     * both the loading and the failed state, and the loaded image is cached in memory and on disk.
     */
    public static void setImageByUrl(ImageView view, String url, int resid) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(resid);
        } else {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(resid).showImageOnFail(resid)
                    .cacheInMemory(true).cacheOnDisk(true).build();
            BaseApplication.mImageLoader.displayImage(url, view,
                    options);
        }
    }

    public static final String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath()  + "/zsjs/apk/";
}
