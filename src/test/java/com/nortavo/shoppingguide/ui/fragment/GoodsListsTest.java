/*
 * Checks the goods lists on the home, nine-nine and ddq screens against a GoodsApi rule that
 * serves one JSON answer built from compact goods rows. Each test writes data, opens a screen
 * through Robolectric and finds the page view through the pager fragments' tags. It then awaits
 * the row titles, one letter per goods, in the order the screen should list them. Stopping and
 * restarting the API, rewriting its data and pulling the list down exercise the error, empty and
 * refresh paths, and the helpers at the bottom wrap these steps.
 */
package com.nortavo.shoppingguide.ui.fragment;

import static com.nortavo.shoppingguide.GoodsApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortavo.shoppingguide.GoodsApi;
import com.nortavo.shoppingguide.ui.activity.DdqActivity;
import com.nortavo.shoppingguide.ui.activity.IndexActivity;
import com.nortavo.shoppingguide.ui.activity.NineNieActivity;
import com.wta.NewCloudApp.jiuwei109433.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {

    // Title, price, sales, day, cid, tag, type: each filter and order gives its own list.
    private static final String GOODS = g("A", 5, 10, 3, 1, "9.9", 1) + g("B", 9, 30, 1, 1, "19.9", 2)
            + g("C", 7, 20, 4, 2, "9.9", 1) + g("D", 3, 40, 2, 1, "9.9", 2);
    /**
     * E has the newest day, 5, so date order puts it first (ECADB), while lists kept in data order
     * put it last (ABDE, BE).
     */
    private static final String E = g("E", 1, 50, 5, 1, "19.9", 1);

    @Rule
    public final GoodsApi api = new GoodsApi();

    @Before
    public void writeData() throws Exception {
        // The rule is applied around this method, so the API is ready here, and every test starts
        // from the four base goods unless it writes its own data.
        api.write(data(GOODS));
    }

    @Test
    public void newestPageListsAllGoodsNewestFirst() throws Exception {
        View newest = show(tab(index(), 0), 0);
        // Newest order sorts by day, highest first: C 4, A 3, D 2, B 1.
        awaitTitles(newest, "CADB");
        // The first row is C, and g sets its origin price to twice its price, so 7 shows as ¥7.00
        // and 14 as ¥14.00.
        assertEquals("¥7.00", text(newest, R.id.tv_goods_price));
        assertEquals("¥14.00", text(newest, R.id.tv_goods_origin_price));
        // With the API stopped, a pull must end in the reload error view rather than silently keep
        // the old rows.
        api.stop();
        pull(newest);
        await(() -> shown(newest, R.id.linear_error_reload));
        api.write(data(GOODS + E));
        api.start();
        pull(newest);
        awaitTitles(newest, "ECADB");
        assertFalse(shown(newest, R.id.linear_error_reload));
    }

    @Test
    public void homeCategoryPagesListTheirCidInEachOrder() throws Exception {
        Fragment home = tab(index(), 0);
        // Page 2 is the Food category, cid 2, whose only goods is C.
        awaitTitles(show(home, 2), "C");
        View women = show(home, 1);
        // Page 1 is Women, cid 1, listing A, B and D in data order.
        awaitTitles(women, "ABD");
        int[] buttons = {R.id.rbt_order_by_latest, R.id.rbt_order_by_sell, R.id.rbt_order_by_price,
                R.id.rbt_order_by_average};
        // Expected order for each button: latest by day (A 3, D 2, B 1), sell by sales descending
        // (D 40, B 30, A 10), price ascending (D 3, A 5, B 9), and the last button back to data
        // order.
        String[] orders = {"ADB", "DBA", "DAB", "ABD"};
        for (int i = 0; i < buttons.length; i++) {
            women.findViewById(buttons[i]).performClick();
            awaitTitles(women, orders[i]);
        }
        api.write(data(GOODS + E));
        pull(women);
        // After the refresh, E joins the women list at its data position, which is last.
        awaitTitles(women, "ABDE");
    }

    @Test
    public void nineNineTabListsEachTagInTheOrderChosen() throws Exception {
        IndexActivity activity = index();
        ((ViewGroup) activity.findViewById(R.id.index_tab_layout)).getChildAt(1).performClick();
        // Tab 1's first page lists the tag 9.9 goods, A, C and D, in data order. The price button
        // then reorders them as D 3, A 5, C 7.
        View nine = show(tab(activity, 1), 0);
        awaitTitles(nine, "ACD");
        nine.findViewById(R.id.rbt_order_by_price).performClick();
        awaitTitles(nine, "DAC");
        View nineteen = show(tab(activity, 1), 1);
        // The second page lists tag 19.9, which is only B until E is written.
        awaitTitles(nineteen, "B");
        api.write(data(GOODS + E));
        pull(nineteen);
        awaitTitles(nineteen, "BE");

        // Leaving the tab destroys its views; coming back builds them again with two pages.
        ((ViewGroup) activity.findViewById(R.id.index_tab_layout)).getChildAt(5).performClick();
        ((ViewGroup) activity.findViewById(R.id.index_tab_layout)).getChildAt(1).performClick();
        View tab = tab(activity, 1).getView();
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) tab.findViewById(R.id.custom_smart_text_tab)).getChildCount());
    }

    @Test
    public void nineNieListsGoodsOfItsTagOrItsEmptyView() throws Exception {
        api.write(data(""));
        // The tag travels as an intent extra; with 19.9 the refreshed list must read B then E.
        View page = launch(NineNieActivity.class, "categoryTag", "19.9");
        View empty = page.findViewById(R.id.relative_nine_nie_empty);
        await(empty::isShown);
        api.write(data(GOODS + E));
        pull(page);
        awaitTitles(page, "BE");
        assertFalse(empty.isShown());
    }

    @Test
    public void ddqListsItsTypeInOneColumnAndEveryAnswerEndsThePull() throws Exception {
        View page = launch(DdqActivity.class, "typeTag", 1);
        awaitTitles(page, "AC");
        // Equal left edges for the first two rows mean they are stacked in one column, not side by
        // side.
        assertEquals(list(page).getChildAt(0).getLeft(), list(page).getChildAt(1).getLeft());
        api.write(data(GOODS + E));
        pull(page);
        // Checked right after the pull, before any answer: a pull must not bring up the
        // full-screen or the top loading view.
        assertFalse(shown(page, R.id.linear_loading) || shown(page, R.id.linear_ddq_top_loading));
        awaitTitles(page, "ACE");
        api.stop();
        pull(page);
        // A failed pull shows the top error. An empty answer after the restart must then replace
        // it with the empty view, as the last assert checks.
        await(() -> shown(page, R.id.relative_ddq_top_error));
        api.write(data(""));
        api.start();
        pull(page);
        await(() -> shown(page, R.id.relative_empty_base));
        assertFalse(shown(page, R.id.relative_ddq_top_error));
    }

    @Test
    public void ddqShowsLoadingThenItsErrorAndReloads() throws Exception {
        View page;
        api.stop();
        // Takes the request, never answers.
        try (ServerSocket silent = new ServerSocket(8787, 1, InetAddress.getLoopbackAddress())) {
            // While the silent socket holds the request, the page must show both its full and its
            // top loading views. The error is awaited only after the try block has closed the
            // socket.
            page = launch(DdqActivity.class, "typeTag", 2);
            assertTrue(shown(page, R.id.linear_loading) && shown(page, R.id.linear_ddq_top_loading));
        }
        await(() -> shown(page, R.id.relative_ddq_top_error));
        // The error subtitle must carry a non-empty text.
        assertFalse(text(page, R.id.tv_ddq_top_error_subtitle).isEmpty());
        api.start();
        page.findViewById(R.id.btn_error_reload).performClick();
        // Reload shows the full loading view at once, before the answer arrives. Type 2 then lists
        // B and D.
        assertTrue(shown(page, R.id.linear_loading));
        awaitTitles(page, "BD");
        assertFalse(shown(page, R.id.relative_ddq_top_error) || shown(page, R.id.linear_loading));
    }

    @Test
    public void nineNieShowsItsErrorAndReasonAndReloads() throws Exception {
        api.stop();
        View page = launch(NineNieActivity.class, "categoryTag", "9.9");
        await(() -> shown(page, R.id.linear_nine_nie_error_container));
        assertEquals("Loading failed", text(page, R.id.tv_nine_nie_error_title));
        // The reminder repeats the subtitle's text after a "Loading failed: " prefix, so both
        // views show the same text.
        assertEquals("Loading failed: " + text(page, R.id.tv_nine_nie_error_subtitle),
                text(page, R.id.tv_error_reminder));
        api.start();
        page.findViewById(R.id.btn_error_reload).performClick();
        // After the reload, tag 9.9 lists A, C and D in data order.
        awaitTitles(page, "ACD");
        assertFalse(shown(page, R.id.linear_nine_nie_error_container) || shown(page, R.id.linear_error_reload));
    }

    @Test
    public void homeListsShowTheirErrorAndReload() throws Exception {
        IndexActivity activity = index();
        View newest = show(tab(activity, 0), 0);
        awaitTitles(newest, "CADB");
        View women = show(tab(activity, 0), 1);
        awaitTitles(women, "ABD");
        api.stop();
        // Written while the API is stopped. The replace turns the hot search word tea into
        // umbrella, the only place that text occurs, so a reload of the whole home title can be
        // told apart.
        api.write(data(GOODS + E).replace("tea", "umbrella"));
        pull(newest);
        pull(women);
        await(() -> shown(newest, R.id.linear_error_reload) && shown(women, R.id.linear_error_reload));
        api.start();
        // The women page's reload shows its loading view at once and refetches its list, which now
        // ends in E.
        women.findViewById(R.id.btn_error_reload).performClick();
        assertTrue(shown(women, R.id.linear_loading));
        awaitTitles(women, "ABDE");
        assertFalse(shown(women, R.id.linear_error_reload));

        // The newest page's reload reloads the rest of the home page too.
        show(tab(activity, 0), 0).findViewById(R.id.btn_error_reload).performClick();
        // The hot search text turning to umbrella proves that the newest page's reload refetched
        // the home title data as well as its own list.
        await(() -> text(tab(activity, 0).getView(), R.id.tv_title_today_hot_search_desc).equals("umbrella"));
        awaitTitles(show(tab(activity, 0), 0), "ECADB");
    }

    @Test
    public void floatButtonCountsWhileScrollingAndGoesToTop() throws Exception {
        String goods = "";
        for (int i = 0; i < 40; i++) {
            // Forty rows give enough to scroll, and the total label must read 40.
            goods += g("G" + i, 9, i, i, 1, "9.9", 1);
        }
        api.write(data(goods));
        Fragment home = tab(index(), 0);
        RecyclerView list = list(show(home, 0));
        await(() -> list.getChildCount() > 0);
        View button = home.getView().findViewById(R.id.relative_float_btn);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();

        // Scrolling past the first rows makes the float button appear.
        layout.scrollToPositionWithOffset(2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isShown());
        list.smoothScrollBy(0, 1000);
        // During the smooth scroll the button shows a count, not the to-top control. The current
        // number is the last visible position plus one, because positions start at 0.
        assertTrue(shown(button, R.id.linear_float_btn_num) && !shown(button, R.id.linear_float_btn_to_top));
        assertEquals(layout.findLastVisibleItemPosition() + 1 + "", text(button, R.id.tv_float_btn_num_current));
        assertEquals("40", text(button, R.id.tv_float_btn_num_total));
        // Three idle seconds after the scroll, the button swaps the count for the to-top control.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shown(button, R.id.linear_float_btn_to_top) && !shown(button, R.id.linear_float_btn_num));
        // Going to the top brings position 0 back into view and hides the button again.
        button.findViewById(R.id.linear_float_btn_to_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertFalse(button.isShown());
    }

    /**
     * Builds one goods object followed by a comma. originPrice is always twice price and the day
     * is zero-padded to two digits, so g("A", 5, 10, 3, 1, "9.9", 1) gives price 5, originPrice 10
     * and time '03'.
     */
    private static String g(String title, int price, int sales, int day, int cid, String tag, int type) {
        return String.format("{'title':'%s','price':%d,'originPrice':%d,'sales':%d,'time':'%02d',"
                + "'cid':'%d','tag':'%s','type':%d},", title, price, price * 2, sales, day, cid, tag, type);
    }

    /**
     * Wraps goods rows in a full answer with two categories and one hot search word. The regex
     * drops the trailing comma left by g, and an empty string gives an empty goods array.
     */
    private static String data(String goods) {
        return "{'categories':[{'cid':'1','name':'Women'},{'cid':'2','name':'Food'}],'hotSearch':['tea'],"
                + "'goods':[" + goods.replaceAll(",$", "") + "]}";
    }

    /**
     * Starts the activity with one extra and returns its decor view, the window root, so
     * findViewById reaches every view on the screen.
     */
    private static View launch(Class<? extends Activity> type, String key, Serializable value) {
        return Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup().get().getWindow()
                .getDecorView();
    }

    private static IndexActivity index() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>, so
     * this finds a tab's fragment without touching the adapter. It returns null until that page
     * has been created.
     */
    private static Fragment tab(IndexActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.index_viewpager + ":" + position);
    }

    // Shows a page of the tab's pager, once built; returns its view.
    private static View show(Fragment tab, int position) throws Exception {
        // The adapter may still be null while the tab loads, so it is awaited before paging.
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.viewpager);
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(position);
        // The page fragment lives in the tab's child fragment manager, under the same tag scheme
        // as the outer pager.
        return tab.getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private static RecyclerView list(View page) {
        return (RecyclerView) page.findViewById(R.id.swipe_target);
    }

    private static boolean shown(View page, int id) {
        return page.findViewById(id).isShown();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the rows the RecyclerView holds as children, so the string covers the laid-out
     * rows, one title letter each.
     */
    private static String titles(View page) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list(page).getChildCount(); i++) {
            titles.append(text(list(page).getChildAt(i), R.id.tv_goods_title));
        }
        return titles.toString();
    }

    // Awaits the rows' titles, a letter each.
    private static void awaitTitles(View page, String expected) throws Exception {
        // If await gives up it throws AssertionError. assertEquals then fails again, showing the
        // expected and actual titles side by side.
        try {
            await(() -> titles(page).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, titles(page));
        }
    }

    // Pulls the list down 400 px.
    private static void pull(View page) {
        // Sends a down at y 0, then a move and an up at y 400, all at x 10 with zero times. The
        // events go to the swipe layout, not to the list itself.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            page.findViewById(R.id.swipeToLoadLayout).dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 0 : 400, 0));
        }
    }
}
