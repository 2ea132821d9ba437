/*
 * Holds the competition platform's login reply as six String fields with plain accessors and no
 * validation.
 */
package com.peldevio.slwkt.model.entity;

/**
 * 竞赛平台登录返回结果
 */
public class CompetitionLoginResult {
    private String ticket;//票据
    private String companyNum;//行业
    /**
     * Note the lower-case i, which carries into the accessors getCompanyid and setCompanyid.
     */
    private String companyid;//单位ID
    private String nickname;//昵称
    /**
     * This field has no note of its own, and like the others it is stored and returned unchanged.
     */
    private String token;
    private String username;//用户名

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getCompanyNum() {
        return companyNum;
    }

    public void setCompanyNum(String companyNum) {
        this.companyNum = companyNum;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
