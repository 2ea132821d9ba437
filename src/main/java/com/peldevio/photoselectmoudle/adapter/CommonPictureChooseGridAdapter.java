/*
 * Backs a photo grid that either only shows a list of Photo entries or lets the user edit it,
 * adding an extra "add" cell while fewer than MAX_SIZE photos are held. getView picks a source for
 * each cell: a remote url goes to the shared image loader, while a local path is decoded on a new
 * thread, cached as a soft reference and posted back through the handler. imageLoad then sets that
 * bitmap only if the view's tag still holds the path. setmImagePath, addImagePath and
 * removeImagePath do not notify the grid, so a refresh after them is up to the caller.
 */
package com.peldevio.photoselectmoudle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.peldevio.peldevio_lib.base.BaseApplication;
import com.peldevio.photoselectmoudle.R;
import com.peldevio.photoselectmoudle.activity.SelectPictureActivity;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;
import com.peldevio.photoselectmoudle.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * GridView适配器
 *
 */
public class CommonPictureChooseGridAdapter extends BaseAdapter {

    private Context mContext;

    private DisplayImageOptions imageOptions;

    // Each cell loads on its own thread, so the cache is read and written concurrently.
    private Map<String, SoftReference<Bitmap>> imageCache = Collections.synchronizedMap(new ArrayMap<String, SoftReference<Bitmap>>(5));

    public Bitmap defaultBitmap;

    private int MAX_SIZE = 5;

    /**
     * Sets the decode size for local thumbnails and the size of the fallback bitmap.
     */
    private final int PICTURE_WIDTH = 200, PICTURE_HEIGHT = 200;

    private ArrayList<String> mImagePath = new ArrayList<>();

    private ArrayList<Photo> photos = new ArrayList<>();

    /**
     * true：显示模式
     * false：修改模式
     */
    private boolean mOnlyShowImage = true;

    /**
     * Bound to the looper of the thread that builds the adapter, so decoded bitmaps are delivered
     * on that thread.
     */
    public Handler handler = new Handler();

    public CommonPictureChooseGridAdapter(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outHeight = PICTURE_HEIGHT;
        options.outWidth = PICTURE_WIDTH;

        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.on_loading_picture)
                .showImageOnFail(R.mipmap.load_filed)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .decodingOptions(options)
                .build();
        // Black 200x200 RGB_565 bitmap, used when a local file cannot be decoded.
        defaultBitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.RGB_565);
        defaultBitmap.eraseColor(mContext.getResources().getColor(android.R.color.black));
    }

    @Override
    public int getCount() {
        // Display mode shows exactly the photos; edit mode adds one add cell until the limit is
        // reached. Example with MAX_SIZE 5: 3 photos give 4 cells, 5 photos give 5 cells and no
        // add cell.
        return mOnlyShowImage ? photos.size() : (photos.size() >= MAX_SIZE ? MAX_SIZE : photos.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View gridItemView = LayoutInflater.from(mContext).inflate(R.layout.common_picture_choose_gridview_item, null);
        ViewHolder mViewHolder = new ViewHolder();
        mViewHolder.realImage = (ImageView) gridItemView.findViewById(R.id.picture_imageview);
        String picturePath;

        if (mOnlyShowImage) {
            // An empty local url marks a remote photo, loaded by the image loader; a local path is
            // decoded on a worker thread.
            if (TextUtils.isEmpty(photos.get(position).getLocalUrl())) {
                picturePath = photos.get(position).getUrl();
                showImage(mViewHolder.realImage,picturePath);
            } else {
                picturePath = photos.get(position).getLocalUrl();
                threadLoadImage(picturePath, mViewHolder.realImage);
            }
            // The tag lets imageLoad drop a late result unless this view still shows the same
            // path.
            mViewHolder.realImage.setTag(picturePath);
        } else {
            // Below the limit, the last position is the add cell. Example: 2 photos use positions
            // 0 and 1 for images, and position 2 shows the selector.
            if (photos.size() < MAX_SIZE) {
                if (position < photos.size()) {
                    if (TextUtils.isEmpty(photos.get(position).getLocalUrl())) {
                        picturePath = photos.get(position).getUrl();
                        showImage(mViewHolder.realImage,picturePath);
                    } else {
                        picturePath = photos.get(position).getLocalUrl();
                        threadLoadImage(picturePath, mViewHolder.realImage);
                    }
                    mViewHolder.realImage.setTag(picturePath);
                } else {
                    mViewHolder.realImage.setImageResource(R.drawable.common_picture_choose_selector);
                }
            } else {
                if (TextUtils.isEmpty(photos.get(position).getLocalUrl())) {
                    picturePath = photos.get(position).getUrl();
                    showImage(mViewHolder.realImage,picturePath);
                } else {
                    picturePath = photos.get(position).getLocalUrl();
                    threadLoadImage(picturePath, mViewHolder.realImage);
                }
                mViewHolder.realImage.setTag(picturePath);
            }
        }
        return gridItemView;
    }

    private void threadLoadImage(final String sourcePath, final ImageView iv) {
        Thread thread = new Thread() {
            Bitmap bitmap;

            @Override
            public void run() {
                try {
                    // The soft reference may have been cleared by the garbage collector, so get()
                    // can return null and the file is decoded again.
                    if (imageCache.containsKey(sourcePath)) {
                        bitmap = imageCache.get(sourcePath).get();
                    }
                    if (bitmap == null) {
                        bitmap = BitmapUtils.revisionImageSize(sourcePath, PICTURE_HEIGHT, PICTURE_WIDTH);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed decode caches defaultBitmap under this path, so later loads of the same
                // path reuse the placeholder instead of retrying.
                if (bitmap == null) {
                    bitmap = defaultBitmap;
                }
                imageCache.put(sourcePath, new SoftReference<Bitmap>(bitmap));
                // Views may only be touched on the handler's thread, so the result is posted there
                // instead of being set here.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageLoad(iv, bitmap, sourcePath);
                    }
                });
            }
        };
        thread.start();
    }

    /**
     * Expects the source path as the first extra argument and sets the bitmap only when it equals
     * the view's current tag.
     */
    public void imageLoad(ImageView iv, Bitmap bitmap, Object... object) {
        if (iv != null && bitmap != null) {
            String url = (String) object[0];
            if (url != null && url.equals(iv.getTag())) {
                iv.setImageBitmap(bitmap);
            }
        }
    }

    class ViewHolder {
        ImageView realImage;
    }

    /**
     * Replaces the contents in place; a null list just empties the grid's data.
     */
    public void setmImagePath(ArrayList<Photo> mList) {
        photos.clear();
        if (mList != null) photos.addAll(mList);
    }

    public void addImagePath(Photo path) {
        photos.add(path);
    }

    /**
     * Indexes at or past the end are ignored.
     */
    public void removeImagePath(int position) {
        if (position < photos.size())
            photos.remove(position);
    }

    public void clearPaths() {
        // Swaps in a new list instead of clearing, so a list returned earlier by getmImagePathList
        // keeps its old entries.
        photos = new ArrayList<Photo>(5);
        notifyDataSetChanged();
    }

    public void setmOnlyShowImage(boolean isShow) {
        this.mOnlyShowImage = isShow;
        if (photos != null) {
            notifyDataSetChanged();
        }
    }

    public boolean getOnlyShowImage() {
        return mOnlyShowImage;
    }

    /**
     * Returns the live list, so a caller's changes show up in the grid after the next refresh.
     */
    public ArrayList<Photo> getmImagePathList() {
        return photos;
    }

    /**
     * 设置图片上限
     *
     * @param maxNum 1到5之间的图片上限
     */
    public void setMaxPictureNum(int maxNum) {
        // Values outside 1 to 5 are ignored; an accepted value is also passed on to
        // SelectPictureActivity.
        if (maxNum > 0 && maxNum <= 5) {
            this.MAX_SIZE = maxNum;
            SelectPictureActivity.setMax(maxNum);
        }
    }

    private void showImage(ImageView imageView,String imageUrl){
        // An empty url first gets the failure image, and is then still handed to the loader.
        if(TextUtils.isEmpty(imageUrl)){
            imageView.setImageResource(R.mipmap.load_filed);
        }
        BaseApplication.mImageLoader.displayImage(imageUrl, imageView,imageOptions);
    }

}
