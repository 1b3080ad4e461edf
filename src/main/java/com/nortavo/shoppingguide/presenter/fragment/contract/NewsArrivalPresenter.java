/*
 * Calls the newest-goods page makes on its presenter: report the position, set up the list, and
 * request data by code.
 */
package com.nortavo.shoppingguide.presenter.fragment.contract;

/**
 * The newest-goods list. 60003 is the code of its first load and of its pull refresh.
 */
public interface NewsArrivalPresenter {

    void setCurrentPosition(int position);

    void initList();

    void requestData(int code);
}
