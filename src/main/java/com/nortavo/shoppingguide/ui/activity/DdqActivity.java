/*
 * Hosts one DDQ goods page. It reads the type from the intent and builds a one-page pager whose
 * only fragment is a DdqGoodsListFragment for that type. It also publishes its top error and
 * loading views in static fields. initView has to run before initData, which uses the pager it
 * finds, and before any getter is read, as the getters give null until then. The listener and
 * click hooks are empty, so the activity takes no input of its own.
 */
package com.nortavo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.shoppingguide.adapter.BaseFragmentAdapter;
import com.nortavo.shoppingguide.ui.activity.base.BaseActivity;
import com.nortavo.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.wta.NewCloudApp.jiuwei109433.R;

import java.util.Collections;

/**
 * The DDQ goods of one type, given as the int intent extra "typeTag". Its top error and loading
 * views are static, so the page's presenter reaches them through the getters.
 */
public class DdqActivity extends BaseActivity {

    /**
     * Shared by every instance: each initView overwrites them, so they hold the views of the
     * DdqActivity set up most recently, and they stay null until the first one is.
     */
    private static RelativeLayout topErrorLayout;
    private static LinearLayout topLinearLayout;
    private static TextView topTitleView;
    private static TextView topSubtitleView;
    private static LinearLayout topLoadingContainer;

    private ViewPager viewPager;

    public static RelativeLayout getTopErrorLayout() {
        return topErrorLayout;
    }

    public static LinearLayout getTopLinearLayout() {
        return topLinearLayout;
    }

    public static TextView getTopTitleView() {
        return topTitleView;
    }

    public static TextView getTopSubtitleView() {
        return topSubtitleView;
    }

    public static LinearLayout getTopLoadingContainer() {
        return topLoadingContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq;
    }

    @Override
    public void initView() {
        topErrorLayout = (RelativeLayout) findViewById(R.id.relative_ddq_top_error);
        topLinearLayout = (LinearLayout) findViewById(R.id.linear_ddq_top_error);
        topTitleView = (TextView) findViewById(R.id.tv_ddq_top_error_title);
        topSubtitleView = (TextView) findViewById(R.id.tv_ddq_top_error_subtitle);
        topLoadingContainer = (LinearLayout) findViewById(R.id.linear_ddq_top_loading);
        viewPager = (ViewPager) findViewById(R.id.ddq_viewpager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, which is then passed on as the type like any other.
        int typeTag = intent.getIntExtra("typeTag", 0);
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        // The pager's one title is the type as text, e.g. type 3 gives the title "3", paired by
        // position with the one fragment.
        fragmentAdapter.setData(Collections.singletonList(String.valueOf(typeTag)),
                Collections.<BaseFragment>singletonList(DdqGoodsListFragment.newInstance(typeTag)));
        viewPager.setAdapter(fragmentAdapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void afterViewsInit() {
    }

    @Override
    public void onClick(View v) {
    }
}
