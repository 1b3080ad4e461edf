/*
 * Drives the home page's newest goods list through GoodsListPresenter with an empty filter, so
 * every request is goods?sort=1. initList must run before requestData, and requestData hands its
 * code to requestGoods. The float button hooks return the view's own views, so scrolling and
 * setCurrentPosition drive the counter and the to-top control. The base's empty showLoading and
 * showEmpty are kept, so neither a loading view nor an empty view appears.
 */
package com.nortavo.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.nortavo.shoppingguide.ui.fragment.view.NewsArrivalView;

/**
 * The home page's newest goods, newest first.
 */
public class NewsArrivalPresenterImpl extends GoodsListPresenter implements NewsArrivalPresenter {

    private final NewsArrivalView view;

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        this.view = view;
        // Sort 1 is the latest order; no order bar is bound here, so nothing changes it
        // afterwards.
        sort = 1;
    }

    @Override
    public void setCurrentPosition(int position) {
        keepPosition(position);
    }

    @Override
    public void initList() {
        setupList();
    }

    @Override
    public void requestData(int code) {
        requestGoods(code);
    }

    @Override
    protected Activity activity() {
        return view.getHostActivity();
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
    protected String filter() {
        // No extra parameters, so the goods path ends after the sort value.
        return "";
    }

    /**
     * The reload button reloads the list and the rest of the home page.
     */
    @Override
    protected void showError(String reason) {
        showErrorLayout(view.getErrorReloadLayout(), reason, new Runnable() {
            @Override
            public void run() {
                requestData(60003);
                view.refreshIndexData();
            }
        });
    }

    @Override
    protected void hideError() {
        // Only the reload layout is hidden, since it is the only error view this page uses.
        view.getErrorReloadLayout().setVisibility(View.GONE);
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
