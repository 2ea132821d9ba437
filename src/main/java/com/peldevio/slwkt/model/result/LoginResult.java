/*
 * Payload of a platform login, pairing a session token with the signed-in user's profile. The
 * token is held as an opaque string and nothing here reads or checks its contents.
 */
package com.peldevio.slwkt.model.result;

/**
 * 平台登录返回结果
 */
public class LoginResult {
    /**
     * Issued at login; this class only stores and returns it.
     */
    private String token;
    private User user;//用户信息

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * 用户信息
     */
    public static class User {
        private String userId;//用户ID
        private String userAccount;//账号
        private String userName;//姓名
        private String role_names;//角色
        private String companyName;//单位名称
        private String companyId;//单位ID
        private String deptName;//部门名称

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
