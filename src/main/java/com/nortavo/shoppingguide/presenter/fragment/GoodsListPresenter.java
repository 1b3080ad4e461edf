/*
 * Runs one goods list page on top of hooks its subclasses supply: the activity, RecyclerView,
 * swipe layout, query filter and error views. setupList must run once before results arrive; it
 * binds the shared adapter and a scroll listener that drives the optional float button.
 * requestGoods builds the goods path from sort and filter. Its callback stops the loading view and
 * the refresh, then either fills the adapter and toggles the empty view or passes the reason to
 * showError. The sort field is shared state: bindOrderGroup sets it and every later request reads
 * it.
 */
package com.nortavo.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.adapter.GoodsListAdapter;
import com.nortavo.shoppingguide.util.ApiClient;
import com.wta.NewCloudApp.jiuwei109433.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the goods list presenters share: the list's adapter, the goods request with the page's
 * filter and order, what the page shows while and after it runs, and the float button of the
 * pager the page sits in.
 */
abstract class GoodsListPresenter {

    /**
     * One adapter per presenter, kept across requests; each success replaces its whole array
     * rather than adding to it.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    /**
     * 0 average, 1 latest, 2 most sold, 3 cheapest: the order of the radio buttons.
     */
    protected int sort;

    protected abstract Activity activity();

    protected abstract RecyclerView list();

    protected abstract SwipeToLoadLayout swipeLayout();

    /**
     * The page's filter as query parameters of goods, each starting with '&'.
     */
    protected abstract String filter();

    protected abstract void showError(String reason);

    protected abstract void hideError();

    /**
     * Empty by default, so requestGoods can call this and showEmpty on pages that have no loading
     * or empty view.
     */
    protected void showLoading(boolean shown) {
    }

    protected void showEmpty(boolean empty) {
    }

    /**
     * The float button's views, null for a page without one.
     */
    protected RelativeLayout floatButton() {
        // A null here makes showFloatButton and keepPosition return at once, so the other four
        // float hooks are never called on such a page.
        return null;
    }

    protected LinearLayout floatNumberLayout() {
        return null;
    }

    protected TextView floatCurrentView() {
        return null;
    }

    protected TextView floatTotalView() {
        return null;
    }

    protected LinearLayout floatToTopLayout() {
        return null;
    }

    protected static String param(String name, String value) {
        // For example, name tag and value a b give &tag=a%20b; only the value is encoded, not the
        // name.
        return "&" + name + "=" + Uri.encode(value);
    }

    protected void setupList() {
        list().setAdapter(adapter);
        // Both callbacks update the button: onScrollStateChanged catches the stop at idle, and
        // onScrolled keeps the counter current during a drag or fling.
        list().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                showFloatButton(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                showFloatButton(recyclerView, recyclerView.getScrollState());
            }
        });
    }

    /**
     * While the list scrolls the float button shows "current/total", when it stops the to-top
     * button.
     */
    private void showFloatButton(RecyclerView list, int scrollState) {
        if (floatButton() == null) {
            return;
        }
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager; any
        // other layout manager throws ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        showFloatMode(layoutManager.findFirstVisibleItemPosition(),
                scrollState != RecyclerView.SCROLL_STATE_IDLE);
        // The counter is the last visible position plus one: with positions 4 to 9 on screen it
        // reads 10.
        floatCurrentView().setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
        floatTotalView().setText(String.valueOf(adapter.getItemCount()));
    }

    /**
     * The button shows only once the list is past its first row: positions 0 and 1 of the two
     * columns, and 1 is also the position a page passes before its list is built.
     */
    private void showFloatMode(int firstVisiblePosition, boolean scrolling) {
        floatButton().setVisibility(firstVisiblePosition > 1 ? View.VISIBLE : View.GONE);
        floatNumberLayout().setVisibility(scrolling ? View.VISIBLE : View.GONE);
        floatToTopLayout().setVisibility(scrolling ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the float button for the page's position: the page is being shown, so the button,
     * shared by the pages of one pager, now belongs to this list.
     */
    protected void keepPosition(int position) {
        if (floatButton() == null) {
            return;
        }
        showFloatMode(position, false);
        // The listener is set again on every call, so the shared to-top layout always scrolls the
        // list of the page most recently shown.
        floatToTopLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list().scrollToPosition(0);
                // Position 0 hides the button right away instead of waiting for scroll callbacks.
                keepPosition(0);
            }
        });
    }

    /**
     * Checking an order button reloads the list in that order.
     */
    protected void bindOrderGroup(final RadioGroup orderGroup) {
        // The index in this array becomes sort, so the array order must match the sort values
        // listed on the field.
        final int[] orderIds = {R.id.rbt_order_by_average, R.id.rbt_order_by_latest,
                R.id.rbt_order_by_sell, R.id.rbt_order_by_price};
        orderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < orderIds.length; i++) {
                    if (orderIds[i] == checkedId) {
                        sort = i;
                        // 70002 is a first-load code, so a change of order shows the loading view
                        // while the request runs.
                        requestGoods(70002);
                    }
                }
            }
        });
    }

    /**
     * Requests the page's goods. A first-load code (70002, 70004, 60003) shows the loading view
     * while the request runs; every request ends the pull refresh.
     */
    protected void requestGoods(final int code) {
        showLoading(code == 70002 || code == 70004 || code == 60003);
        // With sort 2 and filter &tag=x the path is goods?sort=2&tag=x.
        ApiClient.get(activity(), "goods?sort=" + sort + filter(), new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (swipeLayout() == null) {
                    return; // the page's views are gone
                }
                JSONArray goods = result.optJSONArray("list");
                endRequest();
                hideError();
                adapter.setGoods(goods);
                // An empty list array shows the empty view; a later answer with rows hides it
                // again.
                showEmpty(goods.length() == 0);
            }

            @Override
            public void onFailure(String reason) {
                // Same guard as on success: a failure arriving after the views are gone does
                // nothing.
                if (swipeLayout() == null) {
                    return;
                }
                endRequest();
                showError(reason);
            }
        });
    }

    /**
     * Shared by both outcomes; it needs swipeLayout to be non-null, which both callers check
     * first.
     */
    private void endRequest() {
        showLoading(false);
        swipeLayout().setRefreshing(false);
    }

    /**
     * Shows an error layout holding tv_error_reminder and btn_error_reload: the reason, and a
     * button that runs the retry.
     */
    protected static void showErrorLayout(LinearLayout errorLayout, String reason,
                                          final Runnable retry) {
        errorLayout.setVisibility(View.VISIBLE);
        ((TextView) errorLayout.findViewById(R.id.tv_error_reminder)).setText(
                errorLayout.getContext().getString(R.string.error_load_failed, reason));
        Button reload = (Button) errorLayout.findViewById(R.id.btn_error_reload);
        // Setting the listener replaces any earlier one, so the button runs only the most recent
        // retry.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.run();
            }
        });
    }
}
