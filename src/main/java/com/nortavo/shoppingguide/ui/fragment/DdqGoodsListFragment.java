/*
 * Vertical goods list with pull-to-refresh for one type value passed to newInstance, driven by
 * GoodsPresenterImpl through the GoodsListView getters. inflateView reads the type, setupViews
 * builds the list and sets viewCreated, and loadData starts the first load only when the page is
 * visible and its view exists; later calls only report the scroll position. The list, loading,
 * empty and reload views come from this fragment's layout, while the top error and loading views
 * are read from static getters on DdqActivity. A static resumedFlag records whether the most
 * recent resume or pause among all instances was a pause.
 */
package com.nortavo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.nortavo.shoppingguide.presenter.fragment.api.GoodsPresenterApi;
import com.nortavo.shoppingguide.presenter.fragment.GoodsPresenterImpl;
import com.nortavo.shoppingguide.ui.activity.DdqActivity;
import com.nortavo.shoppingguide.ui.fragment.view.GoodsListView;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.widget.BetterRecyclerView;
import com.nortavo.shoppingguide.util.LogUtil;
import com.nortavo.shoppingguide.util.SpaceItemDecoration;
import com.wta.NewCloudApp.jiuwei109433.R;

public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, GoodsListView {

    /**
     * Static, so it is shared by all instances: each onResume sets it to 0 and each onPause to 1,
     * and the last lifecycle call from any instance wins.
     */
    public static int resumedFlag = 0;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;// 商品列表
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;// 数据为空时的布局显示
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;// loading 布局
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;// 下拉刷新控件
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;// 出错时的提示图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;// 出错时的提示语
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;// 出错时的重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;// 出错时的布局

    private GoodsPresenterApi presenter;

    /**
     * Filled from the "typeTag" argument in inflateView and returned to the presenter by
     * getFragmentType.
     */
    private int fragmentType = 0;
    private LinearLayoutManager layoutManager;
    private int pendingPage = 0;

    /**
     * 创建fragment
     *
     * @param typeTag type
     * @return fragment
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {

        Bundle args = new Bundle();
        // The type is stored under "typeTag", the key inflateView reads back with a default of 0.
        args.putInt("typeTag", typeTag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->" + visibleToUser);
        // Nothing happens until the view exists and the page is visible. setupViews calls this as
        // soon as viewCreated is set.
        if (visibleToUser && viewCreated) {
            // Resets the position to 1; it is replaced below only when the list already has an
            // adapter.
            presenter.updateScrollPosition( 1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (currentActivity != null) {
                    // The first load prepares the list and then requests data with code 70004,
                    // while pull-to-refresh uses 70001 instead.
                    presenter.initGoodsList();
                    presenter.loadData( 70004);
                }
            } else {
                // With an adapter present the list keeps its data, and only the first visible
                // position is sent; for example, position 0 when the list is at the top.
                presenter.updateScrollPosition( layoutManager.findFirstVisibleItemPosition());
            }
        }

    }

    @Override
    protected void setupViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // A vertical LinearLayoutManager without reversed order shows one item per row, top to
        // bottom.
        layoutManager = new LinearLayoutManager(currentActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // 设置间隔
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(
                        10010,
                        8));
        // Must precede loadData, whose guard returns early while viewCreated is false.
        viewCreated = true;// 视图已创建
        loadData();// 判断是否加载数据
        // 下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return currentActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getFragmentType() {
        return fragmentType;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyView() {
        // Unlike the top error views below, the empty view is this fragment's own bound layout.
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getTopErrorLayout() {
        // These top views belong to the host screen and are read through DdqActivity's static
        // getters.
        return DdqActivity.getTopErrorLayout();
    }

    @Override
    public LinearLayout getTopLinearLayout() {
        return DdqActivity.getTopLinearLayout();
    }

    @Override
    public TextView getTopTitleView() {
        return DdqActivity.getTopTitleView();
    }

    @Override
    public TextView getTopSubtitleView() {
        return DdqActivity.getTopSubtitleView();
    }

    @Override
    public LinearLayout getTopLoadingContainer() {
        return DdqActivity.getTopLoadingContainer();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Annotated fields can be used only after this bind to the root view returned by the base
        // class.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定到butterknife
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests data with code 70001, without the initGoodsList call used on
        // the first load.
        presenter.loadData( 70001);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView =
                inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // 取出保存的值
        fragmentType = getArguments().getInt("typeTag", 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view bindings; the fields stay null until the next onCreateView binds them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the shared flag as resumed for whichever instance resumed last.
        resumedFlag = 0;
        LogUtil.log( "onFragment--->onResume" + resumedFlag);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the shared flag as paused; another instance resuming later sets it back to 0.
        resumedFlag = 1;
        LogUtil.log( "onFragment--->onPause" + resumedFlag);
    }
}
