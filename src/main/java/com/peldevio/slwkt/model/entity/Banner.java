/*
 * Holds one banner record that fastjson parses: image name, file id, description, URL and header
 * as strings, plus an int race type, each bound to a snake_case key through JSONField.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class Banner {

    @JSONField(name = "img_name")
    private String imgName;

    public int getRaceType() {
        return raceType;
    }

    public void setRaceType(int raceType) {
        this.raceType = raceType;
    }

    /**
     * This is declared after its own accessors, but it maps from race_type like the fields around
     * it; it is the only int here.
     */
    @JSONField(name = "race_type")
    private int raceType;
    @JSONField(name = "img_fid")
    private String imgFid;

    @JSONField(name = "img_des")
    private String imgDes;

    /**
     * img_url and img_fid are separate keys, and the class fills each one on its own without
     * deriving either from the other.
     */
    @JSONField(name = "img_url")
    private String imgUrl;

    @JSONField(name = "img_header")
    private String imgHeader;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgFid() {
        return imgFid;
    }

    public void setImgFid(String imgFid) {
        this.imgFid = imgFid;
    }

    public String getImgDes() {
        return imgDes;
    }

    public void setImgDes(String imgDes) {
        this.imgDes = imgDes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgHeader() {
        return imgHeader;
    }

    public void setImgHeader(String imgHeader) {
        this.imgHeader = imgHeader;
    }
}
