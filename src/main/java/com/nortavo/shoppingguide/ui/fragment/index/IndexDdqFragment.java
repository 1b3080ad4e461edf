/*
 * Hosts two header LinearLayouts and a pull-to-refresh RecyclerView, but loads no data. Its
 * loadData and initPresenter are empty, so the base class's lazy-load path runs and does nothing.
 */
package com.nortavo.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.wta.NewCloudApp.jiuwei109433.R;

public class IndexDdqFragment extends BaseFragment {

    @Bind(R.id.linear_title_ddq_to_ytd) LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr) LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target) RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Returns false only for the back key and true otherwise, ignoring the event. It is static, so
     * callers can consult it without an instance.
     */
    public static boolean shouldHandleKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return true;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupViews() {
        // BaseFragment.onCreateView assigns currentActivity just before setupViews runs, so here
        // it is this fragment's activity. The manager defaults to vertical orientation.
        linearLayoutManager = new LinearLayoutManager(currentActivity);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView has cleared viewCreated, then nulls the four bound
        // fields.
        ButterKnife.unbind(this);
    }


}
