/*
 * Category page that shows a two-column grid of goods for the tag passed to newInstance, with
 * pull-to-refresh. The view lifecycle feeds data through CategoryPresenterImpl: inflateView reads
 * the tag, setupViews builds the grid and sets viewCreated, and loadData asks the presenter for
 * goods only once the page is both visible and created. The presenter reads widgets back through
 * the CategoryView getters; the empty and error views come from static getters on NineNieActivity,
 * while the reload button and its container come from this fragment's own layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.nortavo.shoppingguide.presenter.fragment.api.CategoryPresenterApi;
import com.nortavo.shoppingguide.presenter.fragment.CategoryPresenterImpl;
import com.nortavo.shoppingguide.ui.activity.NineNieActivity;
import com.nortavo.shoppingguide.ui.fragment.view.CategoryView;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.widget.BetterRecyclerView;
import com.nortavo.shoppingguide.util.SpaceItemDecoration;
import com.wta.NewCloudApp.jiuwei109433.R;

/**
 * 分类页面
 */
public class CategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, CategoryView {

    /**
     * Created in initPresenter; loadData, setupViews and onRefresh all call through it.
     */
    private CategoryPresenterApi presenter;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;// 商品列表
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

    /**
     * Defaults to an empty string and is replaced in inflateView only by a non-empty argument.
     */
    private String categoryTag = "";// 当前fragment的标识

    private GridLayoutManager layoutManager;

    /**
     * 创建fragment
     *
     * @param categoryTag 标识
     * @return fragment
     */
    public static CategoryFragment newInstance(String categoryTag) {

        // The tag travels in the arguments Bundle under the key "categoryTag", which inflateView
        // later reads.
        Bundle args = new Bundle();
        args.putString("categoryTag", categoryTag);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Nothing happens until the view exists and the page is visible. setupViews calls this as
        // soon as viewCreated is set.
        if (visibleToUser && viewCreated) {
            // The position is first reset to 1; it is overwritten below only when an adapter
            // already exists.
            presenter.updateScrollPosition( 1);
            // A missing adapter means the list has never been filled, so the first load goes to
            // the presenter; otherwise the grid keeps its data and only the first visible row is
            // reported.
            if (recyclerGoodsList.getAdapter() == null) {
                if (currentActivity != null) {
                    presenter.loadGoodsList();
                }
            } else {
                // For example, after scrolling so that the fifth item is the first one shown, this
                // reports position 4.
                presenter.updateScrollPosition( layoutManager.findFirstVisibleItemPosition());
            }
        }

    }

    @Override
    protected void setupViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // A GridLayoutManager with span count 2 puts two goods in each row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // 设置间隔
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(
                        10006,
                        8));
        // The flag must be set before loadData runs, since loadData does nothing while viewCreated
        // is false.
        viewCreated = true;// 视图已创建
        loadData();// 判断是否加载数据
        // 下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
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
    public String getCategoryTag() {
        return categoryTag;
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
    public RelativeLayout getEmptyView() {
        // This view lives in the host screen and is read through NineNieActivity's static getter,
        // not from this fragment's layout.
        return NineNieActivity.getEmptyLayout();
    }

    @Override
    public LinearLayout getErrorContainer() {
        return NineNieActivity.getErrorContainer();
    }

    @Override
    public TextView getErrorTitleView() {
        return NineNieActivity.getErrorTitleView();
    }

    @Override
    public TextView getErrorSubtitleView() {
        return NineNieActivity.getErrorSubtitleView();
    }

    @Override
    public LinearLayout getErrorLinearView() {
        return NineNieActivity.getErrorLinearView();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        // Unlike the error views above, the reload container and button belong to this fragment's
        // own bound layout.
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife is bound to the root view returned by the base class, so the annotated
        // fields are only usable after this line.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the whole list through the same presenter call used for the
        // first load.
        presenter.loadGoodsList();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView =
                inflater.inflate(R.layout.fragment_category, container, false);
        // 取出保存的值
        String tag = getArguments().getString("categoryTag");
        // A null or empty tag leaves categoryTag at its default empty string.
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings once the view is gone; the fields are null until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

}
