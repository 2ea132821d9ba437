package com.peldevio.slwkt.base;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peldevio.peldevio_lib.modle.PullEntity;

/**
 * Base of the pull-to-refresh screens. The screen returns its pull view from findViewByid; a pull
 * down then calls pullFromStart and a pull up pullFromBottom. A list (kind 1) starts with both
 * pulls, a scroll view (kind 2) with the pull down only; screens that page switch the mode
 * themselves once they know the total. Every load must end with onRefreshComplete on the pull
 * view.
 */
public abstract class ElectricPullView extends ElectricBaseFragment {

    private PullEntity pullEntity;

    /**
     * Looks up the views and returns the pull view, its kind and whether the base starts the first
     * load (initLoad) once the view is built. Screens that pass false load by themselves.
     */
    public abstract PullEntity findViewByid(View view);

    public abstract void pullFromStart();

    public abstract void pullFromBottom();

    @Override
    public void findViewById(View view) {
        pullEntity = findViewByid(view);
        PullToRefreshBase pullView = pullEntity.getPullView();
        pullView.setMode(pullEntity.getType() == PullEntity.TYPE_LIST ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        pullView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pullFromStart();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                pullFromBottom();
            }
        });
        if (pullEntity.isInitLoad()) {
            initLoad();
        }
    }

    /**
     * The first load: starts a refresh from the top, which ends in pullFromStart.
     */
    protected void initLoad() {
        pullEntity.getPullView().setRefreshing();
    }
}
