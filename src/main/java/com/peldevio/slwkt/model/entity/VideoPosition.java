/*
 * Holds the last playback position recorded for one file, stored as a row of the VideoPosition
 * table and read from the JSON keys file_id and last_position.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

/**
 * 视频上一次播放的位置
 */

@Table("VideoPosition")
public class VideoPosition {
    /**
     * Row key that the ORM generates on insert; no accessor exposes it.
     */
    @PrimaryKey(PrimaryKey.AssignType.AUTO_INCREMENT)
    private long id;
    @JSONField(name = "file_id")
    private String fileId;
    @JSONField(name = "last_position")
    private int lastPosition;

    /**
     * The only constructor; id starts at 0 until the row is saved.
     */
    public VideoPosition(String fileId, int lastPosition) {
        this.fileId = fileId;
        this.lastPosition = lastPosition;
    }

    public int getLastPosition(){
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
