/*
 * Pages through a full-screen preview of a Photo list, with every page's ImageView built up front
 * in the constructor. A path starting with BaseConstant.CONTENT_HTTP is loaded by the shared image
 * loader. Any other non-empty path is decoded on an RxJava io thread and set on the main thread.
 * instantiateItem only attaches the prebuilt view, and getItemPosition forces pages to be rebuilt
 * after notifyDataSetChanged. The page count comes from the photo list while pages come from
 * imageViewList, so both must shrink together.
 */
package com.peldevio.photoselectmoudle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peldevio.peldevio_lib.base.BaseApplication;
import com.peldevio.photoselectmoudle.R;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;
import com.peldevio.photoselectmoudle.utils.BaseConstant;
import com.peldevio.photoselectmoudle.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PreviewPictureViewPagerAdapter extends PagerAdapter {

	private Context mContext;

	private int screenWidth, screenHeight;

	private ArrayList<Photo> picturePathList;

	private DisplayImageOptions imageOptions;

	/**
	 * Holds one view per photo, at the same index as picturePathList.
	 */
	private List<ImageView> imageViewList = new ArrayList<ImageView>(8);

	public PreviewPictureViewPagerAdapter(Context context,
			ArrayList<Photo> picturePathList) {
		mContext = context;
		DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;

		this.picturePathList = picturePathList;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outHeight = screenHeight;
		options.outWidth = screenWidth;
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.on_loading_picture)
				.showImageOnFail(R.mipmap.load_filed)
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.decodingOptions(options)
				.build();

		String path;
		for (int i = 0; i < picturePathList.size(); i++) {

			// A local path is preferred when present; otherwise the remote url is used.
			if (TextUtils.isEmpty(picturePathList.get(i).getLocalUrl())) {
				path = picturePathList.get(i).getUrl();
			} else {
				path = picturePathList.get(i).getLocalUrl();
			}
			final ImageView imageView = new ImageView(mContext);
			imageView.setTag(path);
			imageViewList.add(imageView);
			// An empty path leaves its page as a blank view with no image requested.
			if (!TextUtils.isEmpty(path)) {
				if (path.startsWith(BaseConstant.CONTENT_HTTP)) {
					BaseApplication.mImageLoader.displayImage(path, imageView, imageOptions);
				} else {
					Observable.just(path)
							.subscribeOn(Schedulers.io())
							.map(new Func1<String, Bitmap>() {
								@Override
								public Bitmap call(String s) {
									// Runs on the io scheduler, so file decoding stays off the
									// main thread.
									return getBitmapByPath(s);
								}
							})
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Action1<Bitmap>() {
								@Override
								public void call(Bitmap bitmap) {
									imageView.setImageBitmap(bitmap);
								}
							});
				}
			}
		}
	}

	/**
	 * 解析本地图片url获取bitmap
	 */
	private Bitmap getBitmapByPath(String str) {
		Bitmap mBitmap = null;
		try {
			// Decodes scaled to the screen size; an IOException is swallowed and handled like a
			// null result.
			mBitmap = BitmapUtils.revisionImageSize(str, mContext.getResources().getDisplayMetrics().widthPixels,
					mContext.getResources().getDisplayMetrics().heightPixels);
		} catch (IOException e) {

		}
		if (mBitmap == null) {
			// On failure the load_filed resource is returned instead, so the subscriber never gets
			// a null bitmap from a failed decode.
			mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.load_filed);
		}

		return mBitmap;
	}

	@Override
	public int getCount() {
		return (picturePathList != null ? picturePathList.size() : 0);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page is treated as changed, so after a removal the pager destroys all pages and
		// reattaches views at their shifted positions.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same view object is reused, which depends on destroyItem having detached it before
		// this position is instantiated again.
		final ImageView imageView = imageViewList.get(position);
		container.addView(imageView);
		return imageView;
	}

	public void remove(int picturePosition) {
		// Only drops the view; the matching Photo must also leave the list, or getCount exceeds
		// the views available.
		imageViewList.remove(picturePosition);
	}

}
