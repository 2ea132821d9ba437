/*
 * Keeps the push-message permission name in one constant so every reference spells it the same
 * way.
 */
package com.peldevio.slwkt;

/**
 * manifest的帮助类，保证权限名字一致
 */
public final class Manifest {

    /**
     * permission的帮助类
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.peldevio.zsjs.permission.JPUSH_MESSAGE";
    }
}
