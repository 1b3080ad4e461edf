/*
 * Supplies the home category's filter to IndexGoodsListPresenter, sending the view's category id
 * as the cid parameter. Unlike the 9.9 page, the list and the order bar are set up by two separate
 * calls, initView and initOrderView.
 */
package com.nortavo.shoppingguide.presenter.fragment;

import com.nortavo.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.nortavo.shoppingguide.ui.fragment.view.TodayCategoryView;

/**
 * The goods of one home category, in the order its order bar selects.
 */
public class TodayCategoryPresenterImpl extends IndexGoodsListPresenter implements TodayCategoryPresenter {

    private final TodayCategoryView view;

    public TodayCategoryPresenterImpl(TodayCategoryView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void initView() {
        setupList();
    }

    @Override
    public void initOrderView() {
        bindOrderGroup(view.getOrderRadioGroup());
    }

    @Override
    protected String filter() {
        return param("cid", view.getCategoryId());
    }
}
