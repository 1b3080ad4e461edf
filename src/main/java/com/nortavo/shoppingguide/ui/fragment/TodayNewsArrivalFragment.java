/*
 * Shows a two-column grid of newly listed goods inside a pull-to-refresh layout, and hands
 * loading, paging and error display to a NewsArrivalPresenter. BaseFragment.onCreateView inflates
 * the layout, binds the views, creates the presenter with this fragment as its view, and then
 * calls setupViews, which configures the grid and tries loadData. Data is fetched only once the
 * fragment is both visible and has its views, so whichever of those two happens last triggers the
 * first request. The presenter reaches the list, the layout manager, the error layout and the
 * floating buttons owned by IndexTodayNewsFragment through the getters below.
 */
package com.nortavo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.presenter.fragment.NewsArrivalPresenterImpl;
import com.nortavo.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.nortavo.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.nortavo.shoppingguide.util.SpaceItemDecoration;
import com.wta.NewCloudApp.jiuwei109433.R;

/**
 * 最新上架
 */

public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, NewsArrivalView {

    @Bind(R.id.swipe_target) RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder) ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder) TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload) Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    private GridLayoutManager gridLayoutManager;

    private NewsArrivalPresenter presenter;

    /**
     * Stores the tag under the "tag" key of the arguments bundle, so it survives fragment
     * re-creation and can be read through getArguments.
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Both flags must be true. setupViews sets viewCreated and then calls here, and
        // setUserVisibleHint(true) calls here through lazyLoad. A fragment made visible before its
        // views exist therefore waits for setupViews, and a fragment whose views exist waits until
        // it becomes visible.
        if (visibleToUser && viewCreated) {
            presenter.setCurrentPosition(1);
            // A null adapter marks the first load for these views: the presenter builds the list
            // and requests 60003, the same request code onRefresh uses. Later visits keep the
            // existing items and only replace the position of 1 set above.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initList();
                presenter.requestData(60003);
            } else {
                // restore the position of the first visible item
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }

    }

    @Override
    protected void setupViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        // The layout manager must exist before the loadData call below, because its revisit branch
        // reads it. The refresh listener is attached only after the first load attempt.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(gridLayoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        viewCreated = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new NewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // currentActivity is a static field in BaseFragment that every fragment's onCreateView
        // reassigns, so this returns the activity of the most recently created fragment view.
        return currentActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatButton() {
        // The floating button views come from static getters on IndexTodayNewsFragment, so they
        // are shared with that fragment instead of taken from this layout.
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumberLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatCurrentView() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatTotalView() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void refreshIndexData() {
        IndexTodayNewsFragment.reloadData();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        // Calls requestData directly, skipping both initList and the position reset that loadData
        // performs.
        presenter.requestData(60003);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView clears viewCreated first, so a later setUserVisibleHint(true) cannot
        // reach loadData with the fields that unbind has just nulled.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
