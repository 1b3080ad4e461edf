/*
 * Feeds a ViewPager from two parallel lists: setData swaps in both lists and notifies the pager,
 * and getItem, getCount and getPageTitle then read them by position. The page count comes from the
 * fragments list alone, so the titles list needs at least as many entries for getPageTitle to
 * work.
 */
package com.nortavo.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of BaseFragments with their titles. The pager's setUserVisibleHint(true) on the page
 * shown is what starts a BaseFragment's lazy load.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
    }

    /**
     * Title i belongs to fragment i.
     */
    public void setData(List<String> titles, List<BaseFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        // Without this notification the pager keeps its old count and pages after the lists are
        // replaced.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
