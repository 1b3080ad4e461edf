package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SwipeToLoadLayout library (not served by any registry): a frame around the
 * list. A pull down while the list is at its top starts a refresh and calls onRefresh;
 * setRefreshing(false) ends it. No header is drawn.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private static final int PULL_DISTANCE_DP = 64;

    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        // Take the gesture from the list only when it moves down while the list is at its top.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() > downY
                && !listCanScrollUp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && !listCanScrollUp()
                && event.getY() - downY >= PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
            refreshing = true;
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        }
        return true;
    }

    private boolean listCanScrollUp() {
        // This stub takes the first child as the list, while the library finds its target view by
        // the id swipe_target.
        View list = getChildCount() > 0 ? getChildAt(0) : null;
        return list != null && list.canScrollVertically(-1);
    }
}
