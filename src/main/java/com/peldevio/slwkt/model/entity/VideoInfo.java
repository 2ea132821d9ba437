/*
 * Describes one file, either a video or a courseware item, by id, name and url. It is Serializable
 * so it can travel inside VideoCourse.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 视频或课件文件
 */
public class VideoInfo implements Serializable {
    @JSONField(name = "file_id")
    private String fileId;//文件ID
    @JSONField(name = "file_name")
    private String fileName;//文件名称
    /**
     * Has no JSONField, so it maps under the key url.
     */
    private String url;//文件地址

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
