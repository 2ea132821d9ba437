package com.peldevio.photoselectmoudle.mvp.model.entity;

import java.util.List;

/**
 * One folder (bucket) of the media store with its images. getImageItems returns the list it was
 * given, which is always an ArrayList.
 */
public class ImageBucket {
    private int count;//图片数量
    private String bucketName;//文件夹名
    private List<ImageItem> imageItems;
    private boolean selected;//是否为当前显示的文件夹

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public List<ImageItem> getImageItems() {
        return imageItems;
    }

    public void setImageItems(List<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
