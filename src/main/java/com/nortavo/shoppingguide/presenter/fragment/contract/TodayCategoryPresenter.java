/*
 * Calls a home category page makes on its presenter: report the position, set up the view and its
 * order view, and load by code.
 */
package com.nortavo.shoppingguide.presenter.fragment.contract;

/**
 * One home category list. Code 70002 is the first load, 70001 the pull refresh.
 */
public interface TodayCategoryPresenter {

    void updateCurrentPosition(int position);

    void initView();

    void initOrderView();

    void refresh(int code);
}
