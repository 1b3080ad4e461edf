/*
 * Adapts GoodsListPresenter to a CategoryView. The hooks return the view's activity, list and
 * swipe layout, and the filter sends the view's category tag as the tag parameter. loadGoodsList
 * builds the list on first use and then requests the goods. A failure shows the view's error
 * container and a reload layout whose button calls loadGoodsList again. The float button hooks are
 * not overridden, so the scroll listener's float button code returns at once.
 */
package com.nortavo.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.presenter.fragment.api.CategoryPresenterApi;
import com.nortavo.shoppingguide.ui.fragment.view.CategoryView;
import com.wta.NewCloudApp.jiuwei109433.R;

/**
 * The goods of one category tag, for NineNieActivity's page.
 */
public class CategoryPresenterImpl extends GoodsListPresenter implements CategoryPresenterApi {

    private final CategoryView view;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
    }

    @Override
    public void updateScrollPosition(int position) {
        keepPosition(position);
    }

    /**
     * The first call sets up the list; every call requests its goods.
     */
    @Override
    public void loadGoodsList() {
        // An adapter already on the list means setupList has run; running it a second time would
        // add a second scroll listener.
        if (view.getRecyclerView().getAdapter() == null) {
            setupList();
        }
        // 70001 is not one of the first-load codes, so requestGoods passes false to showLoading.
        requestGoods(70001);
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
        return param("tag", view.getCategoryTag());
    }

    @Override
    protected void showEmpty(boolean empty) {
        view.getEmptyView().setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void showError(String reason) {
        view.getErrorContainer().setVisibility(View.VISIBLE);
        view.getErrorLinearView().setVisibility(View.VISIBLE);
        view.getErrorTitleView().setText(R.string.error_title);
        view.getErrorSubtitleView().setText(reason);
        // The retry goes through loadGoodsList, which finds the adapter already set and only
        // requests the goods again.
        showErrorLayout(view.getErrorReloadLayout(), reason, new Runnable() {
            @Override
            public void run() {
                loadGoodsList();
            }
        });
    }

    @Override
    protected void hideError() {
        view.getErrorContainer().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
    }
}
