/*
 * Shows two NineNineListFragment pages in a ViewPager under a custom tab strip, and exposes the
 * floating-button views of its layout through static getters. inflateView creates the root and
 * fills the static fields, and onCreateView binds the four @Bind fields. setupViews uses tab and
 * viewpager directly, so it needs them bound before it runs; it fills the strip and the pager.
 * onDestroyView unbinds and clears the statics.
 */
package com.nortavo.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortavo.shoppingguide.adapter.BaseFragmentAdapter;
import com.nortavo.shoppingguide.ui.fragment.NineNineListFragment;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.widget.tablayout.CustomTabEntity;
import com.nortavo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.wta.NewCloudApp.jiuwei109433.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;


    /**
     * Found inside the layout that setupViews adds to tab, not bound, because that layout is not
     * part of the root view when binding runs.
     */
    private CustomTabLayout customTabLayout;
    private String[] tabNames;


    private List<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter fragmentAdapter;

    /**
     * 自定义view
     */
    private static RelativeLayout relativeFloatBtn;
    /**
     * These static fields hold the views of the instance that last ran inflateView; each inflate
     * overwrites them. They are null until the first inflate and again after onDestroyView().
     */
    private static TextView tvFloatBtnNumCurrent;//列表数字左
    private static TextView tvFloatBtnNumTotal;//列表数字右
    private static LinearLayout linearFloatBtnNum;//数字列表整体
    private static LinearLayout linearFloatBtnToTop;//回到顶部

    /**
     * get以上view
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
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

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * Stores tag in the arguments Bundle under "tag", which the framework restores when it
     * recreates the fragment; this class never reads it back.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        IndexNineNineFragment indexNineNineFragment = new IndexNineNineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        indexNineNineFragment.setArguments(bundle);
        return indexNineNineFragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupViews() {
        // 加入tab
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab_nine, tab, false));
        // 获取tab控件
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        //  tab内容
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // Runs each time the views are built, so the lists start empty each time.
        fragments.clear();
        tabEntities.clear();
        //  tab链接fragment
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        // Reading index 1 requires nine_nine_tab_name to hold at least two names; a shorter array
        // throws ArrayIndexOutOfBoundsException here.
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // 设置适配器
        fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), currentActivity);
        // 给数据源添加内容
        List<String> fragmentNames = Arrays.asList(tabNames);
        // The adapter is built on getChildFragmentManager(), so the pages are nested in this
        // fragment. setData gets the full name list from Arrays.asList, a fixed-size list backed
        // by tabNames, together with the two pages.
        fragmentAdapter.setData(fragmentNames, fragments);
        //  设置外层容器的适配器
        viewpager.setAdapter(fragmentAdapter);
        //  tab数据源
        for (String tabName : fragmentNames) {
            CustomTabEntity customTabEntity = new CustomTabEntity();
            customTabEntity.setTabTitle(tabName);
            tabEntities.add(customTabEntity);
        }
        customTabLayout.setViewPager(viewpager, tabEntities);
        // With two pages, a limit of 2 keeps both pages alive whichever one is showing, so
        // switching tabs does not destroy either list.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view that super returns, and any of the four @Bind ids missing from
        // it makes bind throw.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the root in rootView. findViewById below returns null for any missing id, so that
        // static field stays null without an error, unlike the @Bind fields.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);//列表数字左
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);//列表数字右
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);//数字列表整体
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);//回到顶部
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super.onDestroyView() and nulls only the four @Bind fields.
        ButterKnife.unbind(this);
        // Clearing the statics drops the class's hold on the destroyed view tree, which would
        // otherwise stay reachable through these fields after the view is gone.
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        relativeFloatBtn = null;
    }


    @Override
    public void onClick(View v) {

    }


}
