package com.peldevio.photoselectmoudle.mvp.model.entity;

import java.io.Serializable;

/**
 * One chosen picture: a local file path, or a remote url when it came from the network. It
 * travels between the screens inside Intent extras, hence Serializable.
 */
public class Photo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String localUrl;//本地图片路径
    private String url;//网络图片地址

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getUrl() {
        return url;
    }
}
