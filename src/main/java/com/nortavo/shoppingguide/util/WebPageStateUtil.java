/*
 * Sets the back-to-cart bar's visibility from the URL of the page being loaded.
 */
package com.nortavo.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

/**
 * The cart tab's top bar for the page being loaded: the back-to-cart bar shows only off a cart
 * page.
 */
public final class WebPageStateUtil {

    private WebPageStateUtil() {
    }

    public static void checkPageState(Activity activity, String url, AdvancedWebView webView,
                                      LinearLayout backToBase, TextView tvFix) {
        // A plain substring test against the two cart addresses, so a URL holding either one
        // anywhere, query included, counts as a cart page; url must not be null.
        boolean isCartPage = url.contains("h5.m.taobao.com/mlapp/cart.html")
                || url.contains("h5.m.taobao.com/awp/base/cart.html");
        backToBase.setVisibility(isCartPage ? View.GONE : View.VISIBLE);
    }
}
