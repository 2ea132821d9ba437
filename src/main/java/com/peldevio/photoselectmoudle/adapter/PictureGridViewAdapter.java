/*
 * Shows each ImageItem as a thumbnail cell with a toggle and a check mark. Thumbnails come from an
 * LruCache keyed by path. On a miss the cell shows a placeholder and, unless the grid is
 * scrolling, starts a thread that decodes the file through BitmapUtils.revisionImageSize with 200
 * by 200. That thread caches the result and posts it back through the Handler. Each image view's
 * tag holds the path it currently shows, so a late result is applied only if the view was not
 * reused meanwhile. The checked look is derived from selectedList on every bind; a toggle click is
 * only reported to the MyOnItemClickListener. changeImageList swaps the whole picture list.
 */
package com.peldevio.photoselectmoudle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.peldevio.photoselectmoudle.R;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;
import com.peldevio.photoselectmoudle.utils.BitmapUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 相册图片 GridView 适配器。A cell shows as checked while the shared selected list holds a Photo
 * whose local url is the cell's image path.
 */
public class PictureGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ImageItem> dataList;
    private ArrayList<Photo> selectedList;
    private MyOnItemClickListener mItemClickListener;
    /** While the grid scrolls only cached thumbnails are shown; new ones load once it stops. */
    private boolean scrolling = false;

    private final int PICTURE_WIDTH = 200, PICTURE_HEIGHT = 200;
    /**
     * The budget is one eighth of the heap limit in KB, and sizeOf counts each bitmap in KB as
     * well, so both use the same unit. For example, a 64 MB limit is 65536 KB, giving an 8192 KB
     * budget.
     */
    private LruCache<String, Bitmap> imageCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount() / 1024;
        }
    };
    /**
     * The Handler is bound to the looper of the thread that builds the adapter; loader threads
     * post their results through it so views are only touched there.
     */
    private Handler handler = new Handler();

    public PictureGridViewAdapter(Context context, ArrayList<ImageItem> dataList, ArrayList<Photo> selectedList) {
        this.mContext = context;
        this.dataList = dataList;
        this.selectedList = selectedList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.picture_grid_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.picture_grid_image);
            holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
            holder.chooseBtn = (ImageView) convertView.findViewById(R.id.choosedbt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path = dataList.get(position).getImagePath();
        // The tag is set before any load starts, so the loader can later check that this view
        // still shows this path.
        holder.imageView.setTag(path);
        // A null path skips the lookup, since LruCache rejects null keys. It also never starts a
        // load.
        Bitmap bitmap = path == null ? null : imageCache.get(path);
        if (bitmap != null) {
            holder.imageView.setImageBitmap(bitmap);
        } else {
            holder.imageView.setImageResource(R.mipmap.on_loading_picture);
            // While scrolling only the placeholder is set. setScrolling(false) just clears the
            // flag, so such cells get their picture the next time they are bound.
            if (!scrolling && path != null) {
                threadLoadImage(path, holder.imageView);
            }
        }

        // The checked state is recomputed on every bind, so a recycled cell never keeps the state
        // of the picture it showed before.
        boolean checked = isSelected(path);
        holder.toggleButton.setChecked(checked);
        holder.chooseBtn.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button has already toggled itself; the listener decides whether it stays so.
                if (mItemClickListener != null) {
                    // chooseBtn is handed over so the listener can show or hide the check mark
                    // along with its decision.
                    mItemClickListener.onItemClick(holder.toggleButton, position, holder.toggleButton.isChecked(), holder.chooseBtn);
                }
            }
        });
        return convertView;
    }

    /**
     * A linear scan comparing path with each Photo's localUrl. A null path is never selected, and
     * Photos that have only a network url never match.
     */
    private boolean isSelected(String path) {
        for (int i = 0; i < selectedList.size(); i++) {
            if (path != null && path.equals(selectedList.get(i).getLocalUrl())) {
                return true;
            }
        }
        return false;
    }

    private void threadLoadImage(final String path, final ImageView iv) {
        // Each cache miss starts its own thread.
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // On an IOException or a null result, nothing is cached and the placeholder
                    // stays, so a later bind tries again.
                    bitmap = BitmapUtils.revisionImageSize(path, PICTURE_WIDTH, PICTURE_HEIGHT);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    return;
                }
                // LruCache's methods are synchronized, so the worker thread can add to it
                // directly.
                imageCache.put(path, bitmap);
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been reused for another picture meanwhile.
                        if (path.equals(iv.getTag())) {
                            iv.setImageBitmap(result);
                        }
                    }
                });
            }
        }.start();
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    /**
     * The selected list is kept; only the pictures shown change.
     */
    public void changeImageList(ArrayList<ImageItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setmItemClickListener(MyOnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface MyOnItemClickListener {
        void onItemClick(ToggleButton tbtn, int position, boolean isChecked, ImageView chooseBtn);
    }

    class ViewHolder {
        ImageView imageView;
        ToggleButton toggleButton;
        ImageView chooseBtn;
    }
}
