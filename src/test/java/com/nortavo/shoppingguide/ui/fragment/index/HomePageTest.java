/*
 * Covers the home tab's own behaviour: its category pager and tab strip, the pop-up grid that
 * jumps to a page, the hot search title, the notice dialog, the search screen it opens, and
 * reloading after a failure. Each test first writes the API answer with write, then calls launch,
 * which builds the main activity and finds the home fragment's view and pager. awaitPages then
 * waits until the answer has built the pages.
 */
package com.nortavo.shoppingguide.ui.fragment.index;

import static com.nortavo.shoppingguide.GoodsApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.nortavo.shoppingguide.GoodsApi;
import com.nortavo.shoppingguide.ui.activity.GoodsSearchActivity;
import com.nortavo.shoppingguide.ui.activity.IndexActivity;
import com.nortavo.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.nortavo.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.wta.NewCloudApp.jiuwei109433.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Page titles in pager order: a fixed Newest page, then one page per category in answer order.
     */
    private static final String[] TITLES = {"Newest", "Women", "Food"};

    @Rule
    public final GoodsApi api = new GoodsApi();

    private IndexActivity activity;
    private View home;
    private ViewPager pager;

    /**
     * hotSearch is inserted raw, so callers pass already quoted items such as 'umbrella','tea', or
     * an empty string for an empty list. notice is placed inside quotes.
     */
    private void write(String hotSearch, String notice) throws Exception {
        // The categories use cids 7 and 2. Of the two goods, only Green tea holds the word tea,
        // which the search test relies on.
        api.write("{'categories':[{'cid':'7','name':'Women'},{'cid':'2','name':'Food'}],"
                + "'hotSearch':[" + hotSearch + "],'notice':'" + notice + "','versionName':'1',"
                + "'goods':[{'id':1,'title':'Folding umbrella','price':9.9,'originPrice':29.9,"
                + "'sales':3,'time':'1','cid':'7','tag':'9.9','type':1},{'id':2,'title':'Green tea',"
                + "'price':8.8,'originPrice':15,'sales':5,'time':'2','cid':'2','tag':'9.9','type':1}]}");
    }

    private void launch() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The home page is found by fragment type among the activity's fragments. If none matches,
        // home stays null and reading the pager fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexTodayNewsFragment) {
                home = fragment.getView();
            }
        }
        pager = (ViewPager) home.findViewById(R.id.viewpager);
    }

    private void awaitPages() throws Exception {
        // Three pages means Newest plus the two categories in the answer.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was made or the latest one is hidden, so callers can keep
        // awaiting a notice instead of failing on a missing dialog.
        return dialog == null || !dialog.isShowing() ? null
                : text(dialog.findViewById(android.R.id.message));
    }

    @Test
    public void pagerHoldsNewestThenOnePagePerCategoryWithTabs() throws Exception {
        write("", "");
        launch();
        awaitPages();
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.custom_smart_text_tab);
        assertEquals(3, tabs.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(TITLES[i], pager.getAdapter().getPageTitle(i));
            assertEquals(TITLES[i], text(tabs.getChildAt(i)));
        }
        // instantiateItem hands back the fragment held for each position, so page types and
        // arguments are checked without showing the pages.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof TodayNewsArrivalFragment);
        TodayCategoryFragment food = (TodayCategoryFragment) pager.getAdapter().instantiateItem(pager, 2);
        // The Food page gets its category id, 2, through its arguments.
        assertEquals("2", food.getArguments().getString("cid"));
    }

    @Test
    public void popGridListsPagesInOrderAndItemShowsItsPage() throws Exception {
        write("", "");
        launch();
        awaitPages();
        home.findViewById(R.id.linear_today_deploy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) home.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(TITLES[i], text(grid.getAdapter().getView(i, null, grid)));
        }
        // Clicking the third grid item must move both the pager and the tab strip to page 2.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((ViewGroup) home.findViewById(R.id.custom_smart_text_tab)).getChildAt(2).isSelected());
    }

    @Test
    public void titleShowsHotSearchAndFirstNoticeShowsInADialog() throws Exception {
        write("'umbrella','tea'", "Sale today");
        launch();
        TextView hot = (TextView) home.findViewById(R.id.tv_title_today_hot_search_desc);
        // Both hot search words end up in the title text, and the notice arrives in a dialog once
        // loading ends.
        await(() -> text(hot).contains("tea") && dialogMessage() != null);
        assertTrue(text(hot).contains("umbrella"));
        assertEquals("Sale today", dialogMessage());
    }

    @Test
    public void reloadShowsNoticeOnlyWhenNonEmptyAndChanged() throws Exception {
        write("", "A");
        launch();
        await(() -> "A".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().dismiss();
        TextView hot = (TextView) home.findViewById(R.id.tv_title_today_hot_search_desc);
        // Two reloads that must not open a dialog: first an empty notice, then A again, unchanged.
        // The hot search text, x and then Ax, shows that each reload finished before the loop
        // moves on.
        for (String notice : new String[] {"", "A"}) {
            write("'" + notice + "x'", notice);
            IndexTodayNewsFragment.reloadData();
            await(() -> text(hot).equals(notice + "x"));
        }
        write("", "B");
        IndexTodayNewsFragment.reloadData();
        // B is new and non-empty, so a second dialog appears. A shown count of 2 means only A and
        // B ever opened one.
        await(() -> "B".equals(dialogMessage()));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void searchListsGoodsHoldingTheKeywordAndTitleBarOpensIt() throws Exception {
        write("", "");
        launch();
        home.findViewById(R.id.linear_title_today_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());

        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, intent)
                .setup().get();
        TextView result = (TextView) search.findViewById(R.id.tv_search_result);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_search_goods);
        ((TextView) search.findViewById(R.id.edit_search_keyword)).setText(" tea ");
        search.findViewById(R.id.btn_search).performClick();
        // The keyword was typed with spaces around it. Only Green tea holds tea, so exactly one
        // goods is found.
        await(() -> text(result).equals("1 goods found"));
        assertEquals(1, list.getAdapter().getItemCount());
        // Measures and lays out the list by hand, so it creates a row view whose title can be
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Green tea", text(list.getChildAt(0).findViewById(R.id.tv_goods_title)));
    }

    @Test
    public void emptyKeywordSaysSoAndSendsNothing() throws Exception {
        write("", "");
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class)
                .setup().get();
        ((TextView) search.findViewById(R.id.edit_search_keyword)).setText("  ");
        search.findViewById(R.id.btn_search).performClick();
        // Waits half a second of real time and then idles the looper, so a search started in the
        // background would have had time to fill the list.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a keyword", text(search.findViewById(R.id.tv_search_result)));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_search_goods))
                .getAdapter().getItemCount());
    }

    @Test
    public void categoryFailureShowsReloadWhichLoadsEverythingAgain() throws Exception {
        write("'tea'", "Back");
        api.stop();
        launch();
        View error = home.findViewById(R.id.linear_error_reload);
        // With the API down, the error view shows and no pager adapter is ever set.
        await(() -> error.getVisibility() == View.VISIBLE);
        assertNull(pager.getAdapter());

        api.start();
        // Reloading must fetch everything again: the pages, the hot search word and the notice
        // dialog.
        error.findViewById(R.id.btn_error_reload).performClick();
        awaitPages();
        TextView hot = (TextView) home.findViewById(R.id.tv_title_today_hot_search_desc);
        await(() -> text(hot).equals("tea") && "Back".equals(dialogMessage()));
        assertFalse(error.isShown());
    }
}
