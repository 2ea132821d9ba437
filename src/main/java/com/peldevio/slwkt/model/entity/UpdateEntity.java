/*
 * Serializable bean for update details: app name, publish version, release date and URL as
 * strings, and release version as an int. Its fields use capitalized names and carry no JSONField
 * annotations, unlike the fastjson entities beside it.
 */
package com.peldevio.slwkt.model.entity;

import java.io.Serializable;

public class UpdateEntity implements Serializable {

    private String AppName;
    private String PublishVersion;
    private String ReleaseDate;
    /**
     * This is the only numeric field, so it, not the string PublishVersion, is the one that can be
     * compared as a number.
     */
    private int ReleaseVersion;
    private String Url;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public String getPublishVersion() {
        return PublishVersion;
    }

    public void setPublishVersion(String PublishVersion) {
        this.PublishVersion = PublishVersion;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String ReleaseDate) {
        this.ReleaseDate = ReleaseDate;
    }

    public int getReleaseVersion() {
        return ReleaseVersion;
    }

    public void setReleaseVersion(int ReleaseVersion) {
        this.ReleaseVersion = ReleaseVersion;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
