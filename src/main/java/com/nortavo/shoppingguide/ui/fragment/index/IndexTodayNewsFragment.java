/*
 * Drives the today's-news index screen: a title bar with search, a paged set of category tabs, a
 * drop-down grid for picking a category, an error reload area and a floating button. The
 * presenter, built in initPresenter, loads category, title and notice data and reaches the views
 * through the TodayNewsView getters. inflateView fills the static pop-up and floating-button
 * fields with findViewById, and ButterKnife fills the @Bind fields after super.onCreateView.
 * setupViews needs both sets of fields filled. The open or closed state of the drop-down lives in
 * the static popState, which toggleDeployPop keeps in step with its animations.
 */
package com.nortavo.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortavo.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.nortavo.shoppingguide.ui.activity.GoodsSearchActivity;
import com.nortavo.shoppingguide.ui.fragment.view.TodayNewsView;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.widget.HackyViewPager;
import com.nortavo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.nortavo.shoppingguide.util.LogUtil;
import com.wta.NewCloudApp.jiuwei109433.R;

/**
 * Function: 首页（今日新品）
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TodayNewsView {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private CustomTabLayout customTabLayout;
    /**
     * These pop-up views are static so that the static toggleDeployPop and handleBackKey can reach
     * them without an instance; they hold whatever the most recent inflateView found.
     */
    private static LinearLayout layoutTodayPop;//下拉弹出层
    private static ImageView imgTodayDeploy;//下拉箭头
    private static GridView gridTodayDeployPop;//栏目选中 grid
    private static TextView tvTodayChoseType;//选择栏目提示
    private static View viewPopClose;//点击关闭 pop 的区域
    private static int popState;//下拉框状态，0 收起，1 展开

    /*渐变动画*/
    private static Animation deployRotateAnim;
    private static Animation popRdgpAnim;
    private static Animation popLayoutDismissAnim;

    /**
     * Static so that reloadData can be called without a fragment instance; initPresenter must have
     * set it before reloadData or setupViews run, or those calls fail on a null reference.
     */
    private static TodayNewsPresenter presenter;

    /**
     * 悬浮按钮
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;

    /**
     * These static getters hand the floating-button views and the cut line found in inflateView to
     * callers outside the fragment; they return null until inflateView has run.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    private static View viewCutLine;

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * 重新请求数据
     */
    public static void reloadData() {
        // Repeats the three loads of setupViews, except that notices go through loadNoticeData
        // instead of loadFirstNoticeData.
        presenter.loadCategoryData();//栏目接口
        presenter.loadTitleData();//标题接口
        presenter.loadNoticeData();//公告接口
    }

    /**
     * Tab 选中标签
     * @param positionCurrent 选中位置
     */
    private void selectTab(int positionCurrent) {
        // The grid position is used directly as the page index, so the order of the grid items
        // must match the order of the pager's pages.
        toggleDeployPop(false);//关闭 pop
        viewPagerTodayNew.setCurrentItem(positionCurrent, true);
    }

    /**
     * 处理返回事件
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts at true, so any key other than back is reported as handled. For back, an open
        // pop-up is closed and true is returned; with the pop-up already hidden, false is returned
        // so the caller can run its own back handling.
        boolean isHandled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleDeployPop(false);
            }else {
                isHandled = false;
            }
        }

        return isHandled;
    }

    //-----------------------------初始化下拉框--------------------------------
    private void initDeployGrid() {
        // Runs each time the drop-down opens, so the adapter and the item listener are set again
        // before the pop-up shows.
        presenter.setGridAdapter();//设置 adapter
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTab(position);
                relativeFloatBtn.setVisibility(View.GONE);//在选中 tab 后隐藏悬浮按钮
            }
        });
    }

    /**
     * 点击搜索，跳转到搜索页面
     */
    private void startSearch() {
        // Closing first hides a pop-up that was left open; when it is not shown, the call does
        // nothing.
        toggleDeployPop(false);//隐藏 pop
        Intent searchIntent = new Intent(currentActivity, GoodsSearchActivity.class);//跳转到搜索页面
        currentActivity.startActivity(searchIntent);
    }

    /**
     * 创建实例，并传递构造参数
     * @param instanceName 新建实例名称
     * @return 新建实例
     */
    public static IndexTodayNewsFragment newInstance(String instanceName) {
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();//创建新实例
        Bundle bundle = new Bundle();//生成 Bundle 传递构造参数
        // The name is stored under the key tag in the fragment arguments, which Android keeps when
        // it recreates the fragment.
        bundle.putString("tag", instanceName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty; loading starts in setupViews and reloadData instead.
     */
    @Override
    protected void loadData() {

    }

    //-----------------------------下拉框切换------------------------------

    /**
     * 切换栏目状态
     * @param isExpand true 表示展开，false 表示缩回
     */
    private static void toggleDeployPop(boolean isExpand) {

        // Opening resets the arrow animation before replacing it, which needs deployRotateAnim
        // already loaded; the deploy click listener loads it just before calling here.
        if (isExpand) {//展开
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_rorate_deploy_0_180);//加载动画
            imgTodayDeploy.startAnimation(deployRotateAnim);

            layoutTodayPop.setVisibility(View.VISIBLE);
            popRdgpAnim = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popRdgpAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);

            popState = 1;//pop 打开

        }else {//缩回

            // Closing only acts while the pop-up is shown, which also ensures that an earlier
            // click loaded deployRotateAnim. popState drops to 0 at once, but layoutTodayPop stays
            // visible until the grid's dismiss animation ends, so a second close during that
            // animation plays it again.
            if (layoutTodayPop.isShown()) {
                deployRotateAnim.reset();
                deployRotateAnim = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(deployRotateAnim);

                popRdgpAnim = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popRdgpAnim);
                popLayoutDismissAnim = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_pop_layout_dismiss);

                popRdgpAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // viewPopClose is set clickable only here, after the grid has finished its
                        // dismiss animation.
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                popState = 0;
            }
        }
    }

    @Override
    protected void setupViews() {

        // The tab strip layout is inflated against the tab FrameLayout without attaching and then
        // added to it, so its CustomTabLayout can be found inside tab.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab_new, tab, false));//添加 tab 到 FrameLayout

        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.loadCategoryData();//栏目接口
        presenter.loadTitleData();//标题接口
        presenter.loadFirstNoticeData();//首次获取公告接口

        linearTitleTodaySearch.setOnClickListener(this);

        // A new view always starts with the drop-down closed.
        popState = 0;

        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });

        /*下拉弹出框*/
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The 0-to-180 arrow animation is loaded on every click before the branch, so
                // toggleDeployPop can reset it in either case. A popState of 0 opens the pop-up
                // and 1 closes it; any other value does nothing.
                deployRotateAnim = AnimationUtils.loadAnimation(currentActivity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployRotateAnim);

                if (popState == 0) {//弹出下拉按钮栏
                    initDeployGrid();//初始化并设置 adapter
                    toggleDeployPop(true);//弹出下拉按钮栏
                }else if (popState == 1) {
                    toggleDeployPop(false);//收缩下拉按钮栏
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through IndexTodayNewsFragment$$ViewBinder; the view returned by
        // super.onCreateView must contain every bound id.
        ButterKnife.bind(this, view);//ButterKnife 绑定视图

        LogUtil.print("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getHotSearchDescView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getTitleLogoView() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Finds the views that have no @Bind annotation and stores them in static fields for the
        // static pop-up and floating-button methods.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return currentActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the twelve @Bind fields through the view binder's unbind.
        ButterKnife.unbind(this);

        LogUtil.print("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    private static LinearLayout linearTitleTodayNew;

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
        // Only the search bar is handled; clicks from any other view that uses this listener are
        // ignored.
        switch (v.getId()) {
            case R.id.linear_title_today_search://点击搜索
                startSearch();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.print("Frag_status------->", "onResume");
    }
}
