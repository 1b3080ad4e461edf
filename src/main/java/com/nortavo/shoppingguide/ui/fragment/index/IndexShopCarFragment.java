/*
 * Shows a shopping cart web page in a WebView inside a fragment. inflateView stores the title and
 * WebView in static fields, marks the view created and calls loadData, which posts message 0; the
 * handler then loads the home URL. The WebView client opens links with other schemes in an
 * installed shop app, and drives the progress bar and title. The static handleBackKey lets the
 * host use back presses for in-page navigation, with fromCartLink skipping one press.
 * onDestroyView drops the pending load, detaches the clients and clears the static references.
 */
package com.nortavo.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.util.LogUtil;
import com.nortavo.shoppingguide.util.PackageUtil;
import com.nortavo.shoppingguide.util.WebPageStateUtil;
import com.wta.NewCloudApp.jiuwei109433.R;

import im.delight.android.webview.AdvancedWebView;

public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {
    private static String homeUrl = "http://h5.m.taobao.com/mlapp/cart.html";// 首页URL
    /**
     * Static, so every instance shares it, and the static handleBackKey dereferences it; it is
     * null until inflateView runs and after onDestroyView, so handleBackKey must not be called then.
     */
    private static AdvancedWebView webView;//WebView实例
    /**
     * Static like webView; inflateView sets it and onDestroyView clears it, and page finish,
     * received title and back navigation all write to it.
     */
    private static TextView titleView;//WebView 标题
    // While set, the next back key press is not handled by the WebView
    private static boolean fromCartLink = false;
    /**
     * These four fields are filled by the generated binder in onCreateView and set to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;

    // WebView回退
    private static void goBackInWebView() {
        LogUtil.log("true---->?", String.valueOf(fromCartLink));
        // With no history this does nothing, so callers check canGoBack first.
        if (webView.canGoBack())
            webView.goBack();
    }

    /**
     * Only message 0 has an effect: loadData posts it 100 ms ahead, and it triggers loadHomeUrl.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadHomeUrl();
            } else if (msg.what == 1) {

            }
        }
    };

    // 加载首页
    private void loadHomeUrl() {
        if ((homeUrl != null) && (!"".equals(homeUrl))) {
            if ((homeUrl.startsWith("http://")) || (homeUrl.startsWith("https://"))) {
                webView.loadUrl(homeUrl);
                // Load homepage.
            } else if ((homeUrl.startsWith("www.")) || (homeUrl.startsWith("m.")) || (homeUrl.startsWith("h5."))) {
                // Add protocol to URL if it starts with "www.", "m." or "h5.".
                homeUrl = "http://" + homeUrl;
                webView.loadUrl(homeUrl);
            } else {
                webView.loadUrl(homeUrl);
            }
        }
    }

    // 手机终端键盘监听事件

    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean shouldReturn = false;
        // Returns true only for the back key when the WebView has history and fromCartLink is
        // clear; the host then treats the press as handled. Every other case resets fromCartLink
        // and returns false, so after a cart link the first back press goes to the host and a
        // later one navigates the WebView again.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !fromCartLink) {
            // Goes back to the previous page in WebView.
            shouldReturn = true;
            goBackInWebView();
            titleView.setText(webView.getTitle());
        } else fromCartLink = false;
        return shouldReturn;
    }


    /**
     * Maps two known schemes to their app package names and checks that the app is installed; any
     * other scheme gives false.
     */
    private boolean isShopAppInstalled(String scheme) {
        boolean isInstalled;
        if (scheme.equals("tmall")) {
            isInstalled = (PackageUtil.isAppInstalled("com.tmall.wireless"));
        } else if (scheme.equals("taobao")) {
            isInstalled = (PackageUtil.isAppInstalled("com.taobao.taobao"));
        } else {
            isInstalled = false;
        }
        return isInstalled;
    }

    @Override
    protected void loadData() {
        // Runs only once both flags are true, and clearing viewCreated makes it run once per view
        // creation; the load itself happens later through message 0.
        if (visibleToUser && viewCreated) {
            viewCreated = false;
            LogUtil.log("Title", "" + webView.getTitle());
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    protected void setupViews() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        webView.setListener(getActivity(), this);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean canOverride = true;
                // Set for a link to the base cart page and cleared for every other link, so the
                // next back key after such a link is left to the host.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    fromCartLink = true;
                } else fromCartLink = false;
                LogUtil.log("url---->?", "" + url);
                // A non-http(s) URL always returns true, so the WebView never loads it itself; an
                // intent starts only when the matching app is installed. An http(s) URL is loaded
                // into the view here and false is returned.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    //调用原生APP处理scheme
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (isShopAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                    }
                } else {
                    view.loadUrl(url);
                    canOverride = false;
                }
                return canOverride;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Uses the view's current URL rather than the argument; on any cart page the
                // history is cleared, so back cannot return to earlier pages.
                url = view.getUrl();
                if (url.contains("http://h5.m.taobao.com/mlapp/cart.html") || url.contains("h5.m.taobao.com/awp/base/cart.html") || url.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    view.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);
                WebPageStateUtil.checkPageState(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The progress bar follows the 0 to 100 progress that the WebView reports.
                progressShopCar.setProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super, so the fields are read from the root view it returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);
        // viewCreated is set before loadData, so if the fragment is already visible the home page
        // load is scheduled right away.
        viewCreated = true;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending or running load must not reach the views that unbind clears.
        handler.removeMessages(0);
        // Detaching the clients stops callbacks that use progressShopCar and titleView once those
        // references are cleared below.
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView = null;
        titleView = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shop_car_top_refresh:
                webView.reload();
                break;
            case R.id.linear_shop_car_top_load_base:
                // Returning to the base cart page sets fromCartLink and clears the history, so the
                // next back press goes to the host instead of the WebView.
                fromCartLink = true;
                loadHomeUrl();
                webView.clearHistory();
                break;
        }
    }

}
