/*
 * Calls a 9.9 list page makes on its presenter: report the position, set up the view, and load by
 * code.
 */
package com.nortavo.shoppingguide.presenter.fragment.contract;

/**
 * One 9.9 list. Code 70002 is the first load, 70001 the pull refresh.
 */
public interface NineNineListPresenter {

    void updateCurrentPosition(int position);

    void initView();

    void refresh(int code);
}
