/*
 * Getters through which a DDQ goods page hands its presenter what it changes: the list with a
 * linear layout manager, the pull-to-load layout, the empty, loading, error and reload views, and
 * the top views. getFragmentType gives the page's type as an int instead of a view.
 */
package com.nortavo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * What GoodsPresenterImpl needs of a DDQ goods page. The top error and loading views belong to
 * DdqActivity.
 */
public interface GoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getFragmentType();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyView();

    RelativeLayout getTopErrorLayout();

    LinearLayout getTopLinearLayout();

    TextView getTopTitleView();

    TextView getTopSubtitleView();

    LinearLayout getTopLoadingContainer();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
