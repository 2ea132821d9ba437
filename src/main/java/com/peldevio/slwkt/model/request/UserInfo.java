/*
 * Holds a user's account, company, role, token and login fields, and extends BaseResult so it can
 * be parsed as a response and also saved as a row of the user table keyed by userId. Most fields
 * have no JSON annotation, so they bind under the property names their accessors yield, such as
 * race_type and role_names. Only companyName is renamed, from company_name. The class has plain
 * getters and setters and no logic of its own.
 */
package com.peldevio.slwkt.model.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldevio.slwkt.model.result.BaseResult;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

/**
 * 用户信息
 */
@Table("user")
public class UserInfo extends BaseResult{
    private String planid;
    private String companyId;
    @JSONField(name = "company_name")
    private String companyName;
    private String tokenId;
    /**
     * The caller assigns this key; the ORM does not generate it, so userId must be set before
     * saving, and objects that share a userId share one row key.
     */
    @PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
    private String userId;
    private String role;
    private String deptname;
    private String userPhone;
    private String loginTime;
    private String userAccount;
    private String username;
    private String nickname;
    private String password;
    /**
     * A primitive int, so an absent value reads as 0, whereas isLogin and isRememberPw are Integer
     * and read as null until set.
     */
    private int terraceType;
    private Integer isLogin;
    /**
     * The underscore is kept in the accessor names, so the bound property name is race_type.
     */
    private int race_type;
    private Integer isRememberPw;
    /**
     * The competition fields are kept apart from tokenId and companyId; no method in the class
     * copies between these pairs.
     */
    private String competitionToken;
    private String competitionCompanyId;
    private String competitionCompanyNum;
    private String competitionUsername;
    private String tiket;
    private String role_names;
    /**
     * Starts false; its accessors are named getAdmin and setAdmin, so the property they expose is
     * admin rather than isAdmin.
     */
    private boolean isAdmin=false;

    public int getRace_type() {
        return race_type;
    }

    public void setRace_type(int race_type) {
        this.race_type = race_type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCompetitionToken() {
        return competitionToken;
    }

    public void setCompetitionToken(String competitionToken) {
        this.competitionToken = competitionToken;
    }

    public String getCompetitionCompanyId() {
        return competitionCompanyId;
    }

    public void setCompetitionCompanyId(String competitionCompanyId) {
        this.competitionCompanyId = competitionCompanyId;
    }

    public String getCompetitionCompanyNum() {
        return competitionCompanyNum;
    }

    public void setCompetitionCompanyNum(String competitionCompanyNum) {
        this.competitionCompanyNum = competitionCompanyNum;
    }

    public String getCompetitionUsername() {
        return competitionUsername;
    }

    public void setCompetitionUsername(String competitionUsername) {
        this.competitionUsername = competitionUsername;
    }

    public String getTiket() {
        return tiket;
    }

    public void setTiket(String tiket) {
        this.tiket = tiket;
    }

    public String getRole_names() {
        return role_names;
    }

    public void setRole_names(String role_names) {
        this.role_names = role_names;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getTerraceType() {
        return terraceType;
    }

    public void setTerraceType(int terraceType) {
        this.terraceType = terraceType;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    /**
     * Returns null when no value was ever set, so unboxing the result into an int without a check
     * throws a NullPointerException.
     */
    public Integer getIsLogin() {
        return isLogin;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setIsLogin(Integer isLogin) {
        this.isLogin = isLogin;
    }

    public Integer getIsRememberPw() {
        return isRememberPw;
    }

    public void setIsRememberPw(Integer isRememberPw) {
        this.isRememberPw = isRememberPw;
    }

    public boolean getAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }
}
