/*
 * Checks the personal tab, index 5, and the cart tab, index 4, of the main activity. The personal
 * tests read the cache size and version rows and drive the clear-cache, share, update-check and
 * link rows, reading results from started intents or toasts. The cart tests work on the tab's web
 * view through Robolectric's shadow: when it loads, how its top bars refresh and return to the
 * cart, how back walks web history, which app links leave the page, and when the back-to-cart bar
 * shows. A fresh activity is built before every test, and the helpers click a view and then idle
 * the main looper.
 */
package com.nortavo.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.nortavo.shoppingguide.GoodsApi;
import com.nortavo.shoppingguide.ui.activity.IndexActivity;
import com.wta.NewCloudApp.jiuwei109433.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PersonalAndCartTest {

    /**
     * The cart address, which the cart tab loads and the back-to-cart bar returns to.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";
    /**
     * An item page address, used as a page away from the cart.
     */
    private static final String ITEM = "https://item.taobao.com/item.htm?id=1";

    @Rule
    public final GoodsApi api = new GoodsApi();

    private IndexActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    @Test
    public void personalPageShowsCacheSizeAndVersion() throws Exception {
        writeCacheFiles();
        showTab(5);
        // Two files, 1000 bytes at the top and 1500 in a subdirectory, add up to 2500 bytes, shown
        // as 2.50 kB. So nested files are counted, and a kB here is 1000 bytes.
        assertEquals("2.50 kB", text(R.id.tv_personal_cache_size));
        assertEquals("1.0.0", text(R.id.tv_personal_version_name));
    }

    @Test
    public void clearCacheEmptiesTheCacheDirAndShowsTheNewSize() throws Exception {
        writeCacheFiles();
        showTab(5);
        click(R.id.linear_personal_clear_cache);
        // Clearing also removes the subdirectory, leaving the cache directory with no entries.
        assertEquals(0, activity.getCacheDir().list().length);
        assertEquals("0 B", text(R.id.tv_personal_cache_size));
    }

    @Test
    public void shareOpensAChooserForTheShareText() {
        showTab(5);
        click(R.id.linear_personal_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Shopping Guide: today's deals at a glance.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void checkUpdateComparesVersionsPartByPartWithMissingPartsAsZero() throws Exception {
        showTab(5);
        String[][] cases = {
            {"1.0.10", "New version 1.0.10"}, {"1.0.0.1", "New version 1.0.0.1"},
            {"2", "New version 2"}, {"1.0", "Up to date"}, {"1.0.0.0", "Up to date"},
            {"0.10.10", "Up to date"}, {"0.0.0.9", "Up to date"}};
        for (String[] c : cases) {
            api.write("{'versionName':'" + c[0] + "'}");
            // The version is passed as the assertion message, so a failing case names itself.
            assertEquals(c[0], c[1], checkUpdate());
        }
    }

    @Test
    public void checkUpdateToastsTheFailureWhenTheApiIsDown() throws Exception {
        showTab(5);
        api.stop();
        String toast = checkUpdate();
        // The fixed prefix is 21 characters long, so the length check requires a failure reason
        // after it.
        assertTrue(toast, toast.startsWith("Update check failed: ") && toast.length() > 21);
    }

    @Test
    public void tradeAndPersonalRowsOpenTheirPages() {
        showTab(5);
        int[] rows = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics,
            R.id.linear_to_after_sale, R.id.linear_personal_foot, R.id.linear_personal_suggestion,
            R.id.linear_personal_service, R.id.linear_personal_about_us};
        // Each address belongs to the row at the same index, and every row must fire a view intent
        // for it.
        String[] urls = {CART, "https://example.com/trade/orders",
            "https://example.com/trade/logistics", "https://example.com/trade/after-sale",
            "https://example.com/personal/footprints", "https://example.com/personal/complaints",
            "https://example.com/personal/service", "https://example.com/personal/about"};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void cartLoadsOnlyOnceItsTabShows() {
        showTab(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The cart's web view already exists while tab 3 shows, since webView finds it, yet
        // nothing may be loaded until the cart tab itself shows.
        assertNull(shadowOf(webView()).getLastLoadedUrl());

        showTab(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(CART, shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void leavingTheCartWhileItLoadsDropsTheLoadAndComingBackLoadsAgain() {
        showTab(4);
        shadowOf(webView()).performSuccessfulPageLoadClientCallbacks();
        // The bar click starts a cart load, and leaving for tab 0 after only 100 ms drops it.
        // Showing the cart again must load the cart address once more.
        activity.findViewById(R.id.linear_shop_car_top_load_base).performClick();
        showTab(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        showTab(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(CART, shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void cartBarsReloadAndReturnToTheCartWithoutHistory() {
        WebView web = showCartThenItem();
        click(R.id.linear_shop_car_top_refresh);
        // Refresh reloads the current page exactly once.
        assertEquals(1, shadowOf(web).getReloadInvocations());

        click(R.id.linear_shop_car_top_load_base);
        assertEquals(CART, shadowOf(web).getLastLoadedUrl());
        // Returning to the cart loads it and leaves no page to go back to.
        assertFalse(web.canGoBack());
    }

    @Test
    public void backGoesBackInWebHistoryThenLeaves() {
        WebView web = showCartThenItem();
        // The first back moves from the item to the cart inside the web view and keeps the
        // activity open. The second, with no web history left, finishes the activity.
        pressBack();
        assertEquals(CART, web.getUrl());
        assertFalse(activity.isFinishing());

        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appLinksOpenOnlyInstalledShopApps() {
        showTab(4);
        WebView view = webView();
        WebViewClient client = shadowOf(view).getWebViewClient();

        // With no shop app installed, a shop link is still consumed but opens nothing.
        assertTrue(client.shouldOverrideUrlLoading(view, "tmall://page/1"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Installing one shop package lets only its own scheme start an activity. The other scheme
        // stays consumed without one.
        install("com.tmall.wireless");
        assertTrue(client.shouldOverrideUrlLoading(view, "taobao://item/1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(view, "tmall://page/1"));
        assertEquals("tmall://page/1", shadowOf(activity).getNextStartedActivity().getDataString());

        install("com.taobao.taobao");
        assertTrue(client.shouldOverrideUrlLoading(view, "taobao://item/1"));
        assertEquals("taobao://item/1", shadowOf(activity).getNextStartedActivity().getDataString());
        // An unrelated scheme is consumed and opens nothing, even with both packages installed.
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://dl/1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backToCartBarShowsOnlyOffACartPage() {
        showTab(4);
        assertEquals(View.VISIBLE, barOnStarting(ITEM));
        // Both cart addresses hide the bar, including one with another path and a query, while
        // item and shop pages show it.
        assertEquals(View.GONE, barOnStarting("https://h5.m.taobao.com/awp/base/cart.html?x=1"));
        assertEquals(View.VISIBLE, barOnStarting("https://shop.m.taobao.com/shop.htm"));
        assertEquals(View.GONE, barOnStarting(CART));
    }

    private void writeCacheFiles() throws Exception {
        File dir = new File(activity.getCacheDir(), "images");
        // assertTrue fails if the directory cannot be made or already exists, so the cache starts
        // without it.
        assertTrue(dir.mkdirs());
        Files.write(new File(activity.getCacheDir(), "a").toPath(), new byte[1000]);
        Files.write(new File(dir, "b").toPath(), new byte[1500]);
    }

    private String checkUpdate() throws Exception {
        // The toast count is read before the click, so an older toast is never mistaken for this
        // check's answer.
        final int shown = ShadowToast.shownToastCount();
        click(R.id.linear_personal_update);
        GoodsApi.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Shows the cart, then an item with history [cart, item], as after following a link. */
    private WebView showCartThenItem() {
        showTab(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        WebView web = webView();
        // The shadow keeps its own history list, filled by hand here so canGoBack and goBack see
        // the cart and then the item.
        shadowOf(web).pushEntryToHistory(CART);
        web.loadUrl(ITEM);
        shadowOf(web).pushEntryToHistory(ITEM);
        return web;
    }

    private int barOnStarting(String url) {
        // Calls the client's page-start callback directly, with no favicon, and reads the bar's
        // visibility right after.
        shadowOf(webView()).getWebViewClient().onPageStarted(webView(), url, null);
        return activity.findViewById(R.id.linear_shop_car_top_load_base).getVisibility();
    }

    private WebView webView() {
        return (WebView) activity.findViewById(R.id.webview_shop_car);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with the shadow package manager, so the code under test finds it
        // installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private void showTab(int index) {
        ((ViewGroup) activity.findViewById(R.id.index_tab_layout)).getChildAt(index).performClick();
        // Idling runs the work the tab click posted, so the tab is shown before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pressBack() {
        // Sends down and then up, the two events of one real key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
