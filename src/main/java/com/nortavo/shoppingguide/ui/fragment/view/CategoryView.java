/*
 * Getters through which a category page hands its presenter the views it changes: the grid list
 * and its layout manager, the pull-to-load layout, the empty, error and reload views, and the host
 * activity. getCategoryTag is the only one that gives data instead of a view.
 */
package com.nortavo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * What CategoryPresenterImpl needs of a category page. The empty and error views belong to
 * NineNieActivity.
 */
public interface CategoryView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryTag();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getEmptyView();

    LinearLayout getErrorContainer();

    TextView getErrorTitleView();

    TextView getErrorSubtitleView();

    LinearLayout getErrorLinearView();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
