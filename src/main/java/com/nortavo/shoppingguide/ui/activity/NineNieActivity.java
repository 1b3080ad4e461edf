/*
 * Hosts one category's goods page. It reads the tag from the intent, shows it as the title, and
 * builds a one-page pager whose only fragment is a CategoryFragment for that tag. It also
 * publishes its empty and error views in static fields. initView has to run before initData, which
 * uses the pager and title it finds, and before the getters are read, which give null until then.
 * The listener and click hooks are empty.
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
import com.nortavo.shoppingguide.ui.fragment.CategoryFragment;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.wta.NewCloudApp.jiuwei109433.R;

import java.util.Collections;

/**
 * The goods of one category tag, given as the intent extra "categoryTag". Its empty and error
 * views are static, so the page's presenter reaches them through the getters.
 */
public class NineNieActivity extends BaseActivity {

    /**
     * Static, so every instance shares them; each initView overwrites them with its own views, and
     * the latest one set up wins.
     */
    private static RelativeLayout emptyLayout;
    private static LinearLayout errorContainer;
    private static LinearLayout errorLinearView;
    private static TextView errorTitleView;
    private static TextView errorSubtitleView;

    private ViewPager viewPager;
    /**
     * Not static, unlike the views above: only this instance writes its title.
     */
    private TextView titleView;

    public static RelativeLayout getEmptyLayout() {
        return emptyLayout;
    }

    public static LinearLayout getErrorContainer() {
        return errorContainer;
    }

    public static LinearLayout getErrorLinearView() {
        return errorLinearView;
    }

    public static TextView getErrorTitleView() {
        return errorTitleView;
    }

    public static TextView getErrorSubtitleView() {
        return errorSubtitleView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_nie;
    }

    @Override
    public void initView() {
        emptyLayout = (RelativeLayout) findViewById(R.id.relative_nine_nie_empty);
        errorContainer = (LinearLayout) findViewById(R.id.linear_nine_nie_error_container);
        errorLinearView = (LinearLayout) findViewById(R.id.linear_nine_nie_error);
        errorTitleView = (TextView) findViewById(R.id.tv_nine_nie_error_title);
        errorSubtitleView = (TextView) findViewById(R.id.tv_nine_nie_error_subtitle);
        viewPager = (ViewPager) findViewById(R.id.nine_nie_viewpager);
        titleView = (TextView) findViewById(R.id.tv_nine_nie_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the extra is missing; the same string serves as title, tab name and fragment
        // argument.
        String categoryTag = intent.getStringExtra("categoryTag");
        titleView.setText(categoryTag);
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        fragmentAdapter.setData(Collections.singletonList(categoryTag),
                Collections.<BaseFragment>singletonList(CategoryFragment.newInstance(categoryTag)));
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
