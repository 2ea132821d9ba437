package com.peldevio.photoselectmoudle.mvp.model.entity;

/**
 * One image of the device's media store.
 */
public class ImageItem {
    private String imagePath;//图片的本地路径

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
