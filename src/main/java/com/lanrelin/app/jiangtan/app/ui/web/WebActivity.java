/*
 * Shows the web page named by the "url" intent extra in a com.tencent.smtt WebView. initView lets
 * ARouter fill url, and initState builds the WebView in code, adds it to the layout's container
 * and sets its clients and settings. afterViewCreated loads the page and syncs cookies. JavaScript
 * alert and confirm calls appear as native dialogs, and onDestroy detaches and destroys the
 * WebView.
 */
package com.lanrelin.app.jiangtan.app.ui.web;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.sdk.CookieSyncManager;

public class WebActivity extends BaseActivity {
    WebView webView;
    LinearLayout container;

    public String url;

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        container = (LinearLayout) findViewById(R.id.web_container);
        // Built from the application context and added to web_container by hand; releaseWebView
        // later removes and destroys it.
        webView = new WebView(getApplicationContext());

        webView.setNetworkAvailable(true);
        webView.resumeTimers();

        container.addView(webView);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // The dialog only informs: jsResult is confirmed at once, so the page does not
                // wait, its buttons do nothing, and returning true replaces the WebView's own
                // alert.
                runOnUiThread(() -> {
                    new AlertDialog.Builder(WebActivity.this).setTitle("提示").setMessage(s1)
                            .setPositiveButton("确定", null).setNegativeButton("取消", null).show();
                });

                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                // The page waits for the user: OK confirms, while Cancel or dismissing the dialog
                // cancels. Returning true tells the WebView the result will arrive this way.
                runOnUiThread(() -> {
                    new AlertDialog.Builder(WebActivity.this).setTitle("提示").setMessage(s1)
                            .setPositiveButton("确定", (dialog, which) -> jsResult.confirm())
                            .setNegativeButton("取消", (dialog, which) -> jsResult.cancel())
                            .setOnCancelListener(dialog -> jsResult.cancel()).show();

                });
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
                // The beforeunload, prompt and timeout hooks keep the base client's behaviour.
                return super.onJsBeforeUnload(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
            }

            @Override
            public boolean onJsTimeout() {
                return super.onJsTimeout();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);

        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);

        settings.setDatabaseEnabled(true);

        settings.setGeolocationEnabled(true);
        // 524288000 bytes is 500 MiB (500 * 1024 * 1024).
        settings.setAppCacheMaxSize(524288000l);
        // getDir with mode 0 (MODE_PRIVATE) creates or opens a private app_appcache directory;
        // databases and geolocation data get their own directories the same way.
        settings.setAppCachePath(getDir("appcache", 0).getPath());

        settings.setDatabasePath(getDir("databases", 0).getPath());

        settings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // url must already be set by the ARouter injection in initView.
        webView.loadUrl(url);

        // createInstance must come before getInstance; sync then writes the cookie store to
        // persistent storage.
        CookieSyncManager.createInstance(this);

        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected AppBar getToolbar() {
        // No AppBar and no title are supplied to the base class for this screen.
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    public void releaseWebView() {
        // The WebView is detached before it is destroyed, and it is set to null so a second call
        // skips destroy.
        container.removeAllViews();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the WebView is released last.
        releaseWebView();
    }

}
