/*
 * Calls a category page makes on its presenter: report the scroll position and load the goods.
 */
package com.nortavo.shoppingguide.presenter.fragment.api;

/**
 * The goods of one category tag.
 */
public interface CategoryPresenterApi {

    void updateScrollPosition(int position);

    void loadGoodsList();
}
