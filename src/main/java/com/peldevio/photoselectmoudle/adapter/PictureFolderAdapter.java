/*
 * Fills a list with one row per image folder: its name, its picture count followed by "张", and a
 * tick on the folder whose selected flag is set. A row click makes the tapped folder the only
 * selected one, redraws the list, and then reports the position to the ListOnItemClick given
 * through setListOnItemClick, if there is one. Rows are recycled through a ViewHolder kept in each
 * row view's tag. The adapter keeps the caller's list itself, so the selected flags a click
 * changes are on the caller's ImageBucket objects.
 */
package com.peldevio.photoselectmoudle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevio.photoselectmoudle.R;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageBucket;

import java.util.List;

/**
 * 文件夹列表适配器：名称、图片数量，当前文件夹打勾
 */
public class PictureFolderAdapter extends BaseAdapter {

    private Context mContext;
    private List<ImageBucket> bucketList;
    private ListOnItemClick listOnItemClick;

    public PictureFolderAdapter(Context context, List<ImageBucket> bucketList) {
        this.mContext = context;
        this.bucketList = bucketList;
    }

    @Override
    public int getCount() {
        return bucketList.size();
    }

    @Override
    public Object getItem(int position) {
        return bucketList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating against parent with false gives the row the list's layout params without
        // adding it. Storing the holder in the tag lets a recycled row skip the three lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.picture_floder_item, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.floder_name);
            holder.count = (TextView) convertView.findViewById(R.id.floder_count);
            holder.selected = (ImageView) convertView.findViewById(R.id.floder_selected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageBucket bucket = bucketList.get(position);
        holder.name.setText(bucket.getBucketName());
        // A folder of 12 pictures shows "12张".
        holder.count.setText(bucket.getCount() + "张");
        // INVISIBLE, unlike GONE, keeps the tick's room in the layout while it is hidden.
        holder.selected.setVisibility(bucket.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // A new listener is set on every bind because it captures position, and a recycled row may
        // now show a different folder.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick moves to the chosen folder before the screen switches to it.
                for (int i = 0; i < bucketList.size(); i++) {
                    bucketList.get(i).setSelected(i == position);
                }
                notifyDataSetChanged();
                // The listener is optional; without one, a click only moves the tick.
                if (listOnItemClick != null) {
                    listOnItemClick.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    public void setListOnItemClick(ListOnItemClick listOnItemClick) {
        this.listOnItemClick = listOnItemClick;
    }

    public interface ListOnItemClick {
        void onItemClick(int position);
    }

    class ViewHolder {
        TextView name;
        TextView count;
        ImageView selected;
    }
}
