/*
 * Getters for the home page's views: title logo, hot search text, the pager with its tab layout, a
 * grid and the reload layout, plus the host activity and a BaseFragment.
 */
package com.nortavo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.widget.HackyViewPager;
import com.nortavo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What TodayNewsPresenter needs of the home page.
 */
public interface TodayNewsView {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDescView();

    ImageView getTitleLogoView();

    Activity getHostActivity();

    BaseFragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTabLayout();

    GridView getGridView();

    LinearLayout getErrorReloadLayout();
}
