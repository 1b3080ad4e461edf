/*
 * Getters for the newest-goods page's views, its grid layout manager and the host activity, plus
 * refreshIndexData, the one call here that asks the page to act rather than hand over a view.
 */
package com.nortavo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What NewsArrivalPresenterImpl needs of the newest-goods page. The float button views belong to
 * the home page.
 */
public interface NewsArrivalView {

    Activity getHostActivity();

    /**
     * Typed as a plain RecyclerView, unlike the other goods pages' BetterRecyclerView.
     */
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatButton();

    LinearLayout getFloatNumberLayout();

    TextView getFloatCurrentView();

    TextView getFloatTotalView();

    LinearLayout getFloatToTopLayout();

    View getCutLineView();

    LinearLayout getErrorReloadLayout();

    void refreshIndexData();

    GridLayoutManager getLayoutManager();
}
