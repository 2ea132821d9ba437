/*
 * Envelope of the competition platform, separate from BaseResult. A code of 200 signals success,
 * rather than a boolean, and message and a typed data payload sit beside the code.
 */
package com.peldevio.slwkt.model.result;

/**
 * 竞赛平台接口的返回结果：{"code":..,"message":..,"data":..}，code 200 为成功
 */
public class CompetitionResult<T> {
    private int code;//状态码
    private String message;//提示信息
    private T data;//返回数据

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
