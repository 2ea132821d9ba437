// Stand-in for the pull-to-refresh library's PullToRefreshScrollView, which no registry serves.
// Written from the app's use (layouts, FragmentVediohomeBinding, FragmentPersonListBinding,
// FragmentAdminStatisticsBinding): the refreshable view is a ScrollView holding the XML children.
// How a pull is triggered: see PullToRefreshBase.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }
}
