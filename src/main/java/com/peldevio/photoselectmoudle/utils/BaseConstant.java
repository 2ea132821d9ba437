/*
 * Holds URL scheme prefixes for web and local file addresses as static strings that are not final,
 * so code can reassign them.
 */
package com.peldevio.photoselectmoudle.utils;

/**
 * BaseConstant(静态常量)
 */

public class BaseConstant {
    public static String CONTENT_HTTP = "http://";
    public static String CONTENT_FILE = "file://";
}
