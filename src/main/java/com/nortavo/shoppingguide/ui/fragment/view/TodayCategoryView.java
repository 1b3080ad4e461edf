/*
 * Adds the category id, the order layout and a cut line view to the shared goods list getters.
 */
package com.nortavo.shoppingguide.ui.fragment.view;

import android.view.View;
import android.widget.LinearLayout;

/**
 * What TodayCategoryPresenterImpl needs of a home category page.
 */
public interface TodayCategoryView extends IndexGoodsListView {

    String getCategoryId();

    LinearLayout getOrderLayout();

    View getCutLineView();
}
