package com.peldevio.peldevio_lib.modle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * What a pull-to-refresh screen hands to its base: the pull view, its kind (1 a paged list that
 * starts with both pulls, 2 a scroll view that starts with pull-down only) and whether the base
 * starts the first load itself.
 */
public class PullEntity {

    public static final int TYPE_LIST = 1;
    public static final int TYPE_SCROLL = 2;

    private PullToRefreshBase pullView;
    private int type;
    private boolean initLoad;

    public PullEntity(PullToRefreshBase pullView, int type, boolean initLoad) {
        this.pullView = pullView;
        this.type = type;
        this.initLoad = initLoad;
    }

    public PullToRefreshBase getPullView() {
        return pullView;
    }

    public int getType() {
        return type;
    }

    public boolean isInitLoad() {
        return initLoad;
    }
}
