package com.peldevio.photoselectmoudle.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.peldevio.photoselectmoudle.mvp.model.entity.ImageBucket;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's pictures from the media store and groups them by folder (bucket).
 */
public class AlbumHelper {
    private static AlbumHelper instance;

    private ContentResolver cr;
    // Folder name -> folder, in the order the media store returned them (newest picture first).
    private LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<>();
    private boolean hasBuildImagesBucketList = false;

    private AlbumHelper(Context context) {
        // The application context, so the singleton does not hold on to a closed screen.
        cr = context.getApplicationContext().getContentResolver();
    }

    public static AlbumHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AlbumHelper(context);
        }
        return instance;
    }

    /**
     * 得到图片集
     *
     * @param refresh true: 重新查询媒体库
     * @return a new list on every call, so the caller may add to it
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !hasBuildImagesBucketList) {
            buildImagesBucketList();
        }
        return new ArrayList<>(bucketList.values());
    }

    private void buildImagesBucketList() {
        bucketList.clear();
        String[] columns = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cur != null) {
            try {
                int pathIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int bucketNameIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                while (cur.moveToNext()) {
                    String path = cur.getString(pathIndex);
                    String bucketName = cur.getString(bucketNameIndex);
                    ImageBucket bucket = bucketList.get(bucketName);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.setBucketName(bucketName);
                        bucket.setImageItems(new ArrayList<ImageItem>());
                        bucketList.put(bucketName, bucket);
                    }
                    ImageItem imageItem = new ImageItem();
                    imageItem.setImagePath(path);
                    bucket.getImageItems().add(imageItem);
                    bucket.setCount(bucket.getImageItems().size());
                }
            } finally {
                cur.close();
            }
        }
        hasBuildImagesBucketList = true;
    }
}
