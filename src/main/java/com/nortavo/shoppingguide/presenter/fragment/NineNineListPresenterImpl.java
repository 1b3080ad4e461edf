/*
 * Supplies the 9.9 page's filter to IndexGoodsListPresenter, sending the view's tag as the tag
 * parameter, and binds the order bar together with the list in initView.
 */
package com.nortavo.shoppingguide.presenter.fragment;

import com.nortavo.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.nortavo.shoppingguide.ui.fragment.view.NineNineListView;

/**
 * The goods of one 9.9 tag, in the order its order bar selects.
 */
public class NineNineListPresenterImpl extends IndexGoodsListPresenter implements NineNineListPresenter {

    private final NineNineListView view;

    public NineNineListPresenterImpl(NineNineListView view) {
        super(view);
        // The base keeps its view private, so this class holds its own reference to reach the tag
        // and the order group.
        this.view = view;
    }

    /**
     * Sets up the list and its order bar: the page has no separate call for the bar.
     */
    @Override
    public void initView() {
        setupList();
        bindOrderGroup(view.getOrderRadioGroup());
    }

    @Override
    protected String filter() {
        return param("tag", view.getCategoryTag());
    }
}
