/*
 * Holds one media item's type and URL, read from mime_type and mime_url, and marks an id column
 * for litesuits ORM storage.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.litesuits.orm.db.annotation.PrimaryKey;

import java.io.Serializable;

public class MultimediaEntity implements Serializable {
    /**
     * The ORM assigns this by auto-increment, and there are no accessors, so nothing shown here
     * reads or sets it.
     */
    @PrimaryKey(PrimaryKey.AssignType.AUTO_INCREMENT)
    private long id;

    @JSONField(name = "mime_type")
    private String mimeType;
    @JSONField(name = "mime_url")
    private String mimeUrl;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeUrl() {
        return mimeUrl;
    }

    public void setMimeUrl(String mimeUrl) {
        this.mimeUrl = mimeUrl;
    }
}
