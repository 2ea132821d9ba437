/*
 * A watch-time record waiting to be uploaded, kept in the LiteOrm table WatchTimeRequest until
 * then. The primary key is assigned BY_MYSELF rather than generated by the database, so the writer
 * must set id before the record is stored. The VideoPosition entries in watchPositions are mapped
 * one-to-many, so they are stored as related rows of this record, one for each played file with
 * its last position.
 */
package com.peldevio.slwkt.model.request;

import com.peldevio.slwkt.model.entity.VideoPosition;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.util.ArrayList;

/**
 * 待上传的观看时长记录
 */
@Table("WatchTimeRequest")
public class WatchTimeRequest {
    /**
     * 记录ID，由写入方生成
     */
    @PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
    private String id;

    /**
     * 用户账号（列名为 userId）
     */
    private String userId;

    private String operDate;//观看日期

    private String courseId;//课程ID

    private String projectId;//项目ID

    /**
     * Whole seconds held as an int, for example 90 for a minute and a half; the server receives
     * the number as it is.
     */
    private int videoTime;//观看时长（秒）

    /**
     * 各文件最后播放的位置
     */
    @Mapping(Mapping.Relation.OneToMany)
    private ArrayList<VideoPosition> watchPositions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOperDate() {
        return operDate;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public ArrayList<VideoPosition> getWatchPositions() {
        return watchPositions;
    }

    public void setWatchPositions(ArrayList<VideoPosition> watchPositions) {
        this.watchPositions = watchPositions;
    }
}
