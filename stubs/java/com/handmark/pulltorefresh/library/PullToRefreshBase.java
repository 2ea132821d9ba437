// Stand-in for the pull-to-refresh library's PullToRefreshBase (com.handmark.pulltorefresh.library),
// which no registry serves. Written from the app's calls: a vertical LinearLayout holding the
// refreshable view (children declared in XML go into that view), with Mode, setMode/getMode,
// setOnRefreshListener (OnRefreshListener or OnRefreshListener2), setRefreshing, isRefreshing,
// onRefreshComplete and getRefreshableView.
//
// The pull gesture is the device's, so it is a method here (tests call it on the main thread):
//   triggerPullFromStart()  - the user pulled down at the top: fires onPullDownToRefresh (or onRefresh)
//   triggerPullFromEnd()    - the user pulled up at the bottom: fires onPullUpToRefresh (or onRefresh)
// Each fires only when the mode allows that direction (PULL_FROM_START/PULL_FROM_END or BOTH) and
// no refresh is running; it returns whether the listener was called. The view then stays
// refreshing until onRefreshComplete().
// setRefreshing() starts a refresh from the start (from the end only in mode PULL_FROM_END) and
// calls the listener on the next main looper turn, as the real view does after its scroll.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private Mode currentMode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Views added to this layout (e.g. from XML) go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    public final void setRefreshing() {
        if (refreshing || mode == Mode.DISABLED) {
            return;
        }
        refreshing = true;
        currentMode = mode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callRefreshListener();
            }
        });
    }

    /** The user's pull down at the top of the view. */
    public final boolean triggerPullFromStart() {
        if (refreshing || !mode.permitsPullFromStart()) {
            return false;
        }
        refreshing = true;
        currentMode = Mode.PULL_FROM_START;
        callRefreshListener();
        return true;
    }

    /** The user's pull up at the bottom of the view. */
    public final boolean triggerPullFromEnd() {
        if (refreshing || !mode.permitsPullFromEnd()) {
            return false;
        }
        refreshing = true;
        currentMode = Mode.PULL_FROM_END;
        callRefreshListener();
        return true;
    }

    private void callRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentMode == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }
}
