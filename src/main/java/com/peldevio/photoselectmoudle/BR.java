/*
 * Gives each data-binding variable name a fixed integer ID, with _all as 0 and the rest numbered
 * from 1 in alphabetical order; binding code passes these IDs to say which variable changed.
 */
package com.peldevio.photoselectmoudle;

public class BR {
    /**
     * An ID of 0 stands for every variable at once rather than one named variable.
     */
    public static final int _all = 0;

    public static final int course = 1;

    public static final int fragment = 2;

    public static final int info = 3;

    public static final int isCommit = 4;

    public static final int isError = 5;

    public static final int isFirstCheck = 6;

    public static final int isGet = 7;

    public static final int name = 8;

    public static final int person = 9;

    public static final int project = 10;

    public static final int showExtra = 11;

    public static final int tel = 12;

    public static final int testDetail = 13;

    public static final int title = 14;

    public static final int videoCourse = 15;

    public static final int videoInfo = 16;
}
