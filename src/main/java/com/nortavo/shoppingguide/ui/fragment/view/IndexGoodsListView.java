/*
 * Holds the getters that the home category and 9.9 list views both need, so code written against
 * this type serves either page; the two sub-interfaces add only their own tag or id and a few
 * views.
 */
package com.nortavo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * What the home category and 9.9 list pages share: a goods list with an order bar, its error
 * and loading layouts, and the float button (the getFloat* views) of the pager they sit in.
 */
public interface IndexGoodsListView {

    Activity getParentActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    /**
     * A grid manager, unlike the DDQ page's linear one, so these lists are laid out in columns.
     */
    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatButton();

    LinearLayout getFloatNumberLayout();

    TextView getFloatCurrentView();

    TextView getFloatTotalView();

    LinearLayout getFloatToTopLayout();

    RadioGroup getOrderRadioGroup();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
