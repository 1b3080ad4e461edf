/*
 * Displays the goods of one category id as a two-column grid, driven by a TodayCategoryPresenter
 * for which the fragment serves as the view through getters. The id is passed in through
 * newInstance under the "cid" argument and read in inflateView. ButterKnife binds the widgets in
 * onCreateView and releases them in onDestroyView. setupViews configures the grid, registers for
 * pull-down refresh, sets viewCreated and calls loadData. On the first visible pass loadData
 * initializes the list and sort controls and requests a refresh; on later passes it only records
 * the first visible position. The floating-button and cut-line views come from static getters of
 * IndexTodayNewsFragment.
 */
package com.nortavo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.nortavo.shoppingguide.presenter.fragment.TodayCategoryPresenterImpl;
import com.nortavo.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.nortavo.shoppingguide.ui.fragment.view.TodayCategoryView;
import com.nortavo.shoppingguide.ui.widget.BetterRecyclerView;
import com.nortavo.shoppingguide.util.SpaceItemDecoration;
import com.wta.NewCloudApp.jiuwei109433.R;

/**
 * As a TodayCategoryView it answers the presenter's getters, and as an OnRefreshListener it
 * receives pull-down refreshes. Its banner item-click callback does nothing.
 */
public class TodayCategoryFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, TodayCategoryView {

    /**
     * Filled by TodayCategoryFragment$$ViewBinder during onCreateView and set back to null in
     * onDestroyView. Getters that return these fields yield null outside that window.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;//排序单选框
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;

    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initPresenter. loadData and onRefresh use it unchecked, so initPresenter must run
     * first.
     */
    private TodayCategoryPresenter todayCategoryPresenter;
    /**
     * Assigned in setupViews before viewCreated is set, which lets loadData's else branch use it.
     */
    private GridLayoutManager layoutManager;

    /**
     * Empty by default and overwritten only by a non-empty "cid" argument, so getCategoryId never
     * returns null.
     */
    private String categoryId = "";

    /**
     * 传入分类id  和标题名
     */
    public static TodayCategoryFragment newInstance(String tabName, String cid) {
        // The id goes under "cid", the key inflateView reads back.
        Bundle args = new Bundle();
        args.putString("cid", cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //加载列表数据
    @Override
    protected void loadData() {

        // Nothing happens unless the fragment is visible and setupViews has set viewCreated.
        if ( visibleToUser && viewCreated ) {
            // Reset to 1 on each pass and overwritten only when the list already has an adapter.
            todayCategoryPresenter.updateCurrentPosition(1);
            // check whether the data has been init
            if ( recyclerGoodsList.getAdapter() == null ) {
                // The first pass sets up the list, then the sort controls, then requests a refresh
                // with 70002. A pull-down refresh uses 70001 instead.
                todayCategoryPresenter.initView();
                todayCategoryPresenter.initOrderView();
                todayCategoryPresenter.refresh(70002);
            } else {
                // For example, if item index 4 is the first one on screen when the fragment
                // becomes visible again, 4 replaces the 1 set above.
                todayCategoryPresenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * Reads recyclerGoodsList and mSwipeToLoadLayout, so ButterKnife.bind must already have filled
     * them.
     */
    @Override
    protected void setupViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                10003,
                8));

        // Registered before loadData runs, unlike in NineNineListFragment, where registration
        // follows the first load.
        mSwipeToLoadLayout.setOnRefreshListener(this);//刷新监听

        // Has to be set before loadData, whose guard would otherwise skip this call.
        viewCreated = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        this.todayCategoryPresenter = new TodayCategoryPresenterImpl(this);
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
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatButton() {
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
    public RadioGroup getOrderRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    /**
     * Returns the container of the sort bar, alongside the radio group returned by
     * getOrderRadioGroup.
     */
    @Override
    public LinearLayout getOrderLayout() {
        return linearOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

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
     * The cut-line view, like the float-button views, is read from static state of
     * IndexTodayNewsFragment.
     */
    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Invoked by SwipeToLoadLayout on a pull-down gesture and passes 70001 to refresh.
     */
    @Override
    public void onRefresh() {
        todayCategoryPresenter.refresh(70001);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the fragment manager
        // attaches it later.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String cid = getArguments().getString("cid");
        // A null or empty "cid" leaves categoryId at "".
        if ( !TextUtils.isEmpty(cid) ) {
            categoryId = cid;
        }
        // Logs the resolved id at error level on every inflation, including when it is the ""
        // default.
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onDestroyView() {
        // The bound fields are nulled after the superclass teardown, so nothing running later may
        // read them.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


}
