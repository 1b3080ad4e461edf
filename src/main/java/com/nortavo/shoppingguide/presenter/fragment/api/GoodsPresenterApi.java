/*
 * Calls a DDQ goods page makes on its presenter: report the scroll position, set up the list, and
 * load by code.
 */
package com.nortavo.shoppingguide.presenter.fragment.api;

/**
 * The goods of one DDQ type. Code 70004 is the first load, 70001 the pull refresh.
 */
public interface GoodsPresenterApi {

    void updateScrollPosition(int position);

    void initGoodsList();

    void loadData(int code);
}
