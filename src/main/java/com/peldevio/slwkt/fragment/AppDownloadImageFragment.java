/*
 * Inflates the app_download_image layout and offers a helper that fills an ImageView either from a
 * local drawable or, for a non-empty URL, through the application's shared image loader. The
 * fragment looks up no views and handles no clicks.
 */
package com.peldevio.slwkt.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peldevio.peldevio_lib.base.BaseApplication;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class AppDownloadImageFragment extends ElectricBaseFragment {
    @Override
    public void findViewById(View view) {

    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_download_image, null, false);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 根据url给Imageview加载图片
     */
    public void setImageByUrl(ImageView mImageView, String url, int localResoures) {
        // A null or empty url shows the local resource at once. Otherwise the same resource serves
        // as both the loading and the failure placeholder, and the image is cached in memory and
        // on disk.
        if (TextUtils.isEmpty(url)) {
            mImageView.setImageResource(localResoures);
        } else {
            DisplayImageOptions mOptions;
            mOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(localResoures)
                    .showImageOnFail(localResoures)
                    .cacheInMemory()
                    .cacheOnDisk(true)
                    .build();
            BaseApplication.mImageLoader.displayImage(url, mImageView, mOptions);
        }
    }

}
