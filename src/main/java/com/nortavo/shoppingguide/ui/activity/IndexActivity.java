/*
 * Builds the home screen: six fragments in a pager, paired by position with the names of the
 * index_tab_name string array, and a tab row built from the same names. initData fills the pager
 * and the tab entity list. initListener then hands both to the tab layout, which makes one tab per
 * entry. onKeyDown lets the page on screen take a key before the activity does.
 */
package com.nortavo.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.nortavo.shoppingguide.adapter.BaseFragmentAdapter;
import com.nortavo.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.nortavo.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.nortavo.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.nortavo.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.nortavo.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.nortavo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.nortavo.shoppingguide.ui.widget.HackyViewPager;
import com.nortavo.shoppingguide.ui.widget.tablayout.CustomTabEntity;
import com.nortavo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.wta.NewCloudApp.jiuwei109433.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher: the six pages of the app in a pager, with the tabs at the bottom.
 */
public class IndexActivity extends BaseIndexActivity {

    private HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    private final List<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initView() {
        viewPager = (HackyViewPager) findViewById(R.id.index_viewpager);
        tabLayout = (CustomTabLayout) findViewById(R.id.index_tab_layout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The array must hold at least six names: indexes 0, 1 and 5 are read below, and get(5)
        // throws on a shorter list.
        List<String> tabNames = Arrays.asList(getResources().getStringArray(R.array.index_tab_name));
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(IndexTodayNewsFragment.newInstance(tabNames.get(0)));
        fragments.add(IndexNineNineFragment.newInstance(tabNames.get(1)));
        fragments.add(new IndexDdqFragment());
        fragments.add(new IndexBroadcastFragment());
        fragments.add(new IndexShopCarFragment());
        fragments.add(IndexPersonalFragment.newInstance(tabNames.get(5)));
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        // The adapter pairs names and fragments by index, so the fragment order above must match
        // the order of the names.
        fragmentAdapter.setData(tabNames, fragments);
        viewPager.setAdapter(fragmentAdapter);
        // One tab entity per name, in array order, so tab i stands for page i.
        for (String tabName : tabNames) {
            CustomTabEntity tabEntity = new CustomTabEntity();
            tabEntity.setTabTitle(tabName);
            tabEntities.add(tabEntity);
        }
    }

    @Override
    public void initListener() {
        // The tab layout makes tabs only from the entries present at this call, so this depends on
        // initData having filled tabEntities first.
        tabLayout.setViewPager(viewPager, tabEntities);
    }

    @Override
    protected void afterViewsInit() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The page shown handles the key first; true from it means the key is used up.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The cases follow the fragment order in initData; page 1, the 9.9 page, has no case and
        // falls to default.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.shouldHandleKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.shouldHandleKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.onKeyDown(keyCode, event);
                break;
            default:
                handled = false;
        }
        // Short-circuit: the activity's own handling runs only when the page returned false.
        return handled || super.onKeyDown(keyCode, event);
    }
}
