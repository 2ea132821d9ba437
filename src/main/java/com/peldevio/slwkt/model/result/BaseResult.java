/*
 * Generic envelope returned by the platform API. meta reports whether the call succeeded, and data
 * carries the typed payload. update_url and info carry a newer version's download address and a
 * notice. The field and accessor names follow the JSON keys shown in the class comment, snake_case
 * included.
 */
package com.peldevio.slwkt.model.result;

/**
 * 平台接口的统一返回结果：{"meta":{"success":..,"message":..},"data":..,"update_url":..,"info":..}
 */
public class BaseResult<T> {
    private Meta meta;//请求状态
    private T data;//返回数据
    private String update_url;//新版本下载地址
    private String info;//提示信息

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * 请求状态
     */
    public static class Meta {
        private boolean success;//是否成功
        private String message;//提示信息

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
