/*
 * An immutable event value: phone and password are set once in the constructor and only read
 * afterwards.
 */
package com.peldevio.slwkt.model.entity;

/**
 * 登录失败事件，带回所用的账号和密码
 */
public class LoginFailed {
    private String phone;
    private String password;

    public LoginFailed(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
