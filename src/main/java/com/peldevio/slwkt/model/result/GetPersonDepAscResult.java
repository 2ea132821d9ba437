/*
 * The user's own standing: rank within the unit and rank overall, both kept as strings as
 * received, plus total study time in seconds (3600 is one hour).
 */
package com.peldevio.slwkt.model.result;

/**
 * 我的排名
 */
public class GetPersonDepAscResult {
    private String depRank;//单位内排名
    private String comRank;//全部排名
    private int studyTotalTime;//总学时（秒）

    public String getDepRank() {
        return depRank;
    }

    public void setDepRank(String depRank) {
        this.depRank = depRank;
    }

    public String getComRank() {
        return comRank;
    }

    public void setComRank(String comRank) {
        this.comRank = comRank;
    }

    public int getStudyTotalTime() {
        return studyTotalTime;
    }

    public void setStudyTotalTime(int studyTotalTime) {
        this.studyTotalTime = studyTotalTime;
    }
}
