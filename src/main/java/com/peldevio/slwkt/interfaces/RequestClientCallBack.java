package com.peldevio.slwkt.interfaces;

/**
 * Result of one API call. total is the record count for list calls and 0 otherwise.
 */
public interface RequestClientCallBack<T> {

    void callBack(T result, int total);

    void failed(T result);
}
