/*
 * Shows the goods of one category tag as a two-column grid and hands loading, refreshing and
 * scroll tracking to a NineNineListPresenter, for which the fragment acts as the view by exposing
 * its widgets through getters. The tag travels from newInstance through the fragment arguments and
 * is read in inflateView. The widgets are bound by ButterKnife in onCreateView and released in
 * onDestroyView. setupViews configures the grid, sets viewCreated and calls loadData. loadData
 * initializes the list and requests a first refresh only while the list has no adapter; otherwise
 * it just records the first visible position. Pull-down refreshes arrive through onRefresh.
 */
package com.nortavo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.nortavo.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.nortavo.shoppingguide.ui.fragment.view.NineNineListView;
import com.nortavo.shoppingguide.ui.widget.BetterRecyclerView;
import com.nortavo.shoppingguide.util.SpaceItemDecoration;
import com.wta.NewCloudApp.jiuwei109433.R;

/**
 * 9.9专区商品列表
 */
public class NineNineListFragment extends BaseFragment implements
        OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        NineNineListView {
    /**
     * These fields are filled in by NineNineListFragment$$ViewBinder when ButterKnife.bind runs in
     * onCreateView(). They are null before that call and again after ButterKnife.unbind in onDestroyView().
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initPresenter. loadData and onRefresh call it without a null check, so
     * initPresenter must have run before either of them.
     */
    private NineNineListPresenter presenter;
    /**
     * Assigned in setupViews before viewCreated is set, so the branch of loadData that reads the
     * first visible position finds it present.
     */
    private GridLayoutManager layoutManager;

    /**
     * Starts as the empty string and is replaced in inflateView only by a non-empty argument, so
     * getCategoryTag never returns null.
     */
    private String categoryTag = "";

    /**
     * 传入分类标签创建实例
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        // The tag is stored under "categoryTag", the same key inflateView reads back. A null or
        // empty tag leaves the fragment on its "" default.
        Bundle args = new Bundle();
        args.putString("categoryTag", categoryTag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

        // Both flags must hold. Calls made before setupViews sets viewCreated do nothing, and
        // setupViews calls loadData itself once the grid exists.
        if ( visibleToUser && viewCreated ) {
            // The position is reset to 1 on every pass, and only the else branch replaces it with
            // a real index. A first load reports 1; returning to a filled list whose first visible
            // item is index 6 reports 6.
            presenter.updateCurrentPosition(1);
            // check whether the data has been init
            if ( recyclerGoodsList.getAdapter() == null ) {
                // Without an activity, initialization is skipped. Because the adapter then stays
                // null, the next qualifying loadData tries again.
                if ( currentActivity != null ) {
                    presenter.initView();
                    // The first load passes 70002 to refresh, while a pull-down refresh in
                    // onRefresh passes 70001.
                    presenter.refresh(70002);
                }
            } else {
                presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * Dereferences recyclerGoodsList and mSwipeToLoadLayout, so it depends on ButterKnife.bind
     * having filled those fields.
     */
    @Override
    protected void setupViews() {

        // init the recyclerview

        recyclerGoodsList.setHasFixedSize(true);
        // Two items per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                10006,
                8));

        // Must come before loadData, or the viewCreated guard would turn this first call into a
        // no-op.
        viewCreated = true;

        loadData();

        // set the refresh listener of the layout which contains the recyclerview
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }
    @Override
    public void initPresenter() {
        this.presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public Activity getParentActivity() {
        return currentActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public RadioGroup getOrderRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Returns null until setupViews has built the grid manager.
     */
    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatButton() {
        // The float-button getters read static state of IndexNineNineFragment, not views of this
        // fragment's own layout.
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumberLayout() {
        return IndexNineNineFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatCurrentView() {
        return IndexNineNineFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatTotalView() {
        return IndexNineNineFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNineFragment.getLinearFloatBtnToTop();
    }

    /**
     * getErrorLayout, getLoadingLayout and getErrorReloadButton give the presenter the error
     * panel, its reload button and the loading panel, so it can switch between them.
     */
    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override public void onAttach(Context context) { super.onAttach(context); }

    /**
     * The OnItemClickListener callback is a no-op here.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * SwipeToLoadLayout calls this on a pull-down gesture, once setupViews has registered the
     * fragment as its listener.
     */
    @Override public void onRefresh() {
        presenter.refresh(70001);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses attachToRoot false, so the container only supplies layout parameters and the
        // fragment manager attaches the view.
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);

        // Reads the argument written by newInstance.
        String cateTag = getArguments().getString("categoryTag");
        // A null or empty argument keeps categoryTag at "".
        if ( !TextUtils.isEmpty(cateTag) ) { categoryTag = cateTag; }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields are cleared after super.onDestroyView(), so nothing later may touch them.
        ButterKnife.unbind(this);
    }
}
