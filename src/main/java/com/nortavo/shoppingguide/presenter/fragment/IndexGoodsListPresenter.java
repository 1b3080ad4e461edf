/*
 * Holds the hooks shared by pages built on an IndexGoodsListView. The activity, list, swipe
 * layout, loading layout, error layout and all five float button views come from the view, so
 * subclasses supply only filter. Because floatButton returns a real button here, the scroll
 * listener and updateCurrentPosition drive the float counter and to-top control. refresh passes
 * its code to requestGoods. The error layout's retry refreshes with 70002, which shows the loading
 * layout.
 */
package com.nortavo.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.ui.fragment.view.IndexGoodsListView;

/**
 * A goods list of a home category or 9.9 page: an order bar, and the float button of its pager.
 */
abstract class IndexGoodsListPresenter extends GoodsListPresenter {

    private final IndexGoodsListView view;

    IndexGoodsListPresenter(IndexGoodsListView view) {
        this.view = view;
    }

    public void updateCurrentPosition(int position) {
        // A first visible position of 0 or 1 hides the button; anything higher shows it in to-top
        // form.
        keepPosition(position);
    }

    public void refresh(int code) {
        requestGoods(code);
    }

    @Override
    protected Activity activity() {
        return view.getParentActivity();
    }

    @Override
    protected RecyclerView list() {
        return view.getRecyclerView();
    }

    @Override
    protected SwipeToLoadLayout swipeLayout() {
        return view.getSwipeToLoadLayout();
    }

    @Override
    protected void showLoading(boolean shown) {
        view.getLoadingLayout().setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void showError(String reason) {
        showErrorLayout(view.getErrorLayout(), reason, new Runnable() {
            @Override
            public void run() {
                refresh(70002);
            }
        });
    }

    @Override
    protected void hideError() {
        // Only the layout is hidden; its reason text stays until the next showError overwrites it.
        view.getErrorLayout().setVisibility(View.GONE);
    }

    @Override
    protected RelativeLayout floatButton() {
        return view.getFloatButton();
    }

    @Override
    protected LinearLayout floatNumberLayout() {
        return view.getFloatNumberLayout();
    }

    @Override
    protected TextView floatCurrentView() {
        return view.getFloatCurrentView();
    }

    @Override
    protected TextView floatTotalView() {
        return view.getFloatTotalView();
    }

    @Override
    protected LinearLayout floatToTopLayout() {
        return view.getFloatToTopLayout();
    }
}
