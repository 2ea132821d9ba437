/*
 * Sets up process-wide state when the application starts. It hands the application context to
 * ToastUtils, sets up the Universal Image Loader singleton with an unlimited disk cache that uses
 * MD5-based file names, and turns on Umeng analytics debug mode while switching off its automatic
 * activity page tracking. The static fields it fills stay null until onCreate has run, so code
 * that reads them must not run before the Application is created.
 */
package com.peldevio.peldevio_lib.base;

import android.app.Application;
import android.os.Environment;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class BaseApplication extends Application {
    public static ImageLoader mImageLoader;

    public static String PICTURE_SAVE_PATH;//本app需要使用的Sd卡文件夹路径, or the internal one without shared storage

    @Override
    public void onCreate() {
        super.onCreate();

        ToastUtils.mContext = getApplicationContext();//为toast设置上下文对象

        initImageLoader();//初始化ImageLoader

        MobclickAgent.setDebugMode(true);//数据统计使用
        // 关闭Activity自带的页面统计
        MobclickAgent.openActivityDurationTrack(false);
    }

    private void initImageLoader() {
        //获取图片保存地址; while shared storage is unavailable the lookup gives null, and the
        // app's internal folder of the same name is used instead
        File picturesDir = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The trailing separator lets callers append a file name directly to the path.
        PICTURE_SAVE_PATH = (picturesDir != null ? picturesDir : new File(getFilesDir(), Environment.DIRECTORY_PICTURES)).getAbsolutePath() + File.separator;

        // StorageUtils picks the cache folder, and UnlimitedDiscCache never removes files from it
        // to save space.
        File cacheDir = StorageUtils.getCacheDirectory(this);
        //configuration配置对象
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(4)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(new UnlimitedDiscCache(cacheDir))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .writeDebugLogs()
                .build();

        // getInstance returns the process singleton, so this field and any other getInstance call
        // refer to the same loader, and it can only display images after init.
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(config);
    }
}
