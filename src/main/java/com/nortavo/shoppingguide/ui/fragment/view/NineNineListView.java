/*
 * Adds only the 9.9 list's tag to the shared goods list getters.
 */
package com.nortavo.shoppingguide.ui.fragment.view;

/**
 * What NineNineListPresenterImpl needs of a 9.9 list page.
 */
public interface NineNineListView extends IndexGoodsListView {

    String getCategoryTag();
}
