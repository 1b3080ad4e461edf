/*
 * Loads four home page resources, each through ApiClient.get with its own callback. Categories
 * build the pager and its tabs, title fills the hot-search text, and notice opens a dialog. The
 * page titles kept from the last category load feed the pop grid. pageTitles and lastNotice carry
 * state between calls: setGridAdapter has titles only after loadCategoryData has succeeded, and
 * loadNoticeData compares against the notice last shown. Callbacks check that the view still has
 * its pager, error layout or hot-search view before using it.
 */
package com.nortavo.shoppingguide.presenter.fragment;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.nortavo.shoppingguide.adapter.BaseFragmentAdapter;
import com.nortavo.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.nortavo.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.nortavo.shoppingguide.ui.fragment.view.TodayNewsView;
import com.nortavo.shoppingguide.ui.widget.tablayout.CustomTabEntity;
import com.nortavo.shoppingguide.util.ApiClient;
import com.wta.NewCloudApp.jiuwei109433.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page: its pager of the newest goods and one page per category, the hot-search words
 * of its title bar, the notice, and the pop grid of its pages.
 */
public class TodayNewsPresenter {

    private final TodayNewsView view;
    /**
     * Filled by each successful category load and given to the pop grid's adapter; it is empty
     * until categories load.
     */
    private final List<String> pageTitles = new ArrayList<>();
    /**
     * The notice of the last dialog shown, null until the first one appears.
     */
    private String lastNotice;

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    /**
     * Builds the pager: the newest page, then one page per category, in the answer's order. On
     * failure the error layout's button reloads the whole home page.
     */
    public void loadCategoryData() {
        ApiClient.get(view.getHostActivity(), "categories", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (view.getViewPager() == null) {
                    return; // the page's views are gone
                }
                JSONArray categories = result.optJSONArray("categories");
                List<String> titles = new ArrayList<>();
                List<BaseFragment> fragments = new ArrayList<>();
                List<CustomTabEntity> tabEntities = new ArrayList<>();
                // The newest page always comes first, so category i of the answer becomes page
                // i+1; for example, the second category is page 2.
                titles.add(view.getHostActivity().getString(R.string.today_newest));
                fragments.add(TodayNewsArrivalFragment.newInstance(titles.get(0)));
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.optJSONObject(i);
                    titles.add(category.optString("name"));
                    fragments.add(TodayCategoryFragment.newInstance(category.optString("name"),
                            category.optString("cid")));
                }
                // Tabs are built from the same titles list, which keeps tab, page and title
                // indexes aligned.
                for (String title : titles) {
                    CustomTabEntity tabEntity = new CustomTabEntity();
                    tabEntity.setTabTitle(title);
                    tabEntities.add(tabEntity);
                }
                // Cleared and refilled in place, so a repeated load replaces the titles instead of
                // appending to them.
                pageTitles.clear();
                pageTitles.addAll(titles);
                // A new adapter on each success uses the fragment's child fragment manager, so the
                // pages are children of the home fragment.
                BaseFragmentAdapter adapter = new BaseFragmentAdapter(
                        view.getFragment().getChildFragmentManager(), view.getHostActivity());
                adapter.setData(titles, fragments);
                view.getViewPager().setAdapter(adapter);
                view.getCustomTabLayout().setViewPager(view.getViewPager(), tabEntities);
                // A successful reload hides any error layout left by an earlier failure.
                view.getErrorReloadLayout().setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String reason) {
                LinearLayout errorLayout = view.getErrorReloadLayout();
                if (errorLayout == null) {
                    return;
                }
                GoodsListPresenter.showErrorLayout(errorLayout, reason, new Runnable() {
                    @Override
                    public void run() {
                        // The retry goes through IndexTodayNewsFragment's static reloadData rather
                        // than through this presenter.
                        IndexTodayNewsFragment.reloadData();
                    }
                });
            }
        });
    }

    /**
     * Puts the hot-search words into the title bar's search box.
     */
    public void loadTitleData() {
        ApiClient.get(view.getHostActivity(), "title", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONArray words = result.optJSONArray("hotSearch");
                List<String> hotSearch = new ArrayList<>();
                // Words keep the answer's order and are joined with single spaces: a and b give "a
                // b".
                for (int i = 0; i < words.length(); i++) {
                    hotSearch.add(words.optString(i));
                }
                if (view.getHotSearchDescView() != null) {
                    view.getHotSearchDescView().setText(TextUtils.join(" ", hotSearch));
                }
            }

            // A failed request leaves the search text as it was.
            @Override
            public void onFailure(String reason) {
            }
        });
    }

    /**
     * Shows a non-empty notice.
     */
    public void loadFirstNoticeData() {
        loadNotice(true);
    }

    /**
     * Shows the notice only when it differs from the last one shown.
     */
    public void loadNoticeData() {
        loadNotice(false);
    }

    private void loadNotice(final boolean first) {
        ApiClient.get(view.getHostActivity(), "notice", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                String notice = result.optString("notice");
                // An empty notice is never shown. On a later load, a notice equal to the last one
                // shown is skipped; the first load shows it regardless.
                if (TextUtils.isEmpty(notice) || (!first && notice.equals(lastNotice))) {
                    return;
                }
                // Recorded before the dialog opens, so the next loadNoticeData compares against
                // this notice.
                lastNotice = notice;
                new AlertDialog.Builder(view.getHostActivity())
                        .setTitle(R.string.notice_title)
                        .setMessage(notice)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }

            @Override
            public void onFailure(String reason) {
            }
        });
    }

    /**
     * Fills the pop grid with the page titles in pager order, so item i stands for page i.
     */
    public void setGridAdapter() {
        // Titles exist only after loadCategoryData has succeeded; before that the grid has no
        // items.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                R.layout.item_today_pop_grid, pageTitles));
    }
}
