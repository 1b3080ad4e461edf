/*
 * Adapts GoodsListPresenter to a GoodsListView whose type number becomes the type filter
 * parameter. initGoodsList must run before loadData so that the adapter and scroll listener are in
 * place. loadData passes its code straight to requestGoods, which uses it to decide whether the
 * two loading layouts show. Errors show the top error layout and a reload layout whose button
 * requests again with 70004. The base's null float button is kept, so updateScrollPosition and the
 * scroll listener change nothing on screen.
 */
package com.nortavo.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.presenter.fragment.api.GoodsPresenterApi;
import com.nortavo.shoppingguide.ui.fragment.view.GoodsListView;
import com.wta.NewCloudApp.jiuwei109433.R;

/**
 * The goods of one DDQ type, for DdqActivity's page.
 */
public class GoodsPresenterImpl extends GoodsListPresenter implements GoodsPresenterApi {

    private final GoodsListView view;

    public GoodsPresenterImpl(GoodsListView view) {
        this.view = view;
    }

    @Override
    public void updateScrollPosition(int position) {
        keepPosition(position);
    }

    @Override
    public void initGoodsList() {
        setupList();
    }

    @Override
    public void loadData(int code) {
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
        // For example, fragment type 3 gives &type=3.
        return param("type", String.valueOf(view.getFragmentType()));
    }

    @Override
    protected void showLoading(boolean shown) {
        // Both loading views follow the same flag, so they always show and hide together.
        view.getLoadingLayout().setVisibility(shown ? View.VISIBLE : View.GONE);
        view.getTopLoadingContainer().setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void showEmpty(boolean empty) {
        view.getEmptyView().setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void showError(String reason) {
        view.getTopErrorLayout().setVisibility(View.VISIBLE);
        view.getTopLinearLayout().setVisibility(View.VISIBLE);
        view.getTopTitleView().setText(R.string.error_title);
        view.getTopSubtitleView().setText(reason);
        showErrorLayout(view.getErrorReloadLayout(), reason, new Runnable() {
            @Override
            public void run() {
                // 70004 is a first-load code, so the retry shows both loading views while it runs.
                loadData(70004);
            }
        });
    }

    @Override
    protected void hideError() {
        view.getTopErrorLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
    }
}
