/*
 * Forwards WebView page events to an optional WebStrategy and decides which navigations the app
 * handles itself. The loadFailed flag links the callbacks: onPageStarted clears it, a main-frame
 * onReceivedError sets it and reports the error to Bugly, and onPageFinished tells the strategy
 * about a finished page only when no main-frame error happened, then clears it. tel, sms and
 * mailto links go to a system activity, and other links are offered to the strategy's two hooks in
 * turn.
 */
package com.common.bridge.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.bridge.impl.WebStrategy;
import com.tencent.bugly.crashreport.CrashReport;

public class WebClientWrapper extends WebViewClient {

    private WebStrategy strategy;
    /**
     * True from a main-frame error until the next onPageStarted or full-progress onPageFinished.
     */
    private boolean loadFailed;

    public void setStrategy(WebStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        if (strategy != null) {
            strategy.onPageCommitVisible(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageFinished can fire before progress reaches 100; only the call at full progress
        // reaches the strategy, and only that call resets the flag.
        if (view != null && view.getProgress() == 100) {
            if (strategy != null && !loadFailed) {
                strategy.onPageFinished(url);
            }
            loadFailed = false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        loadFailed = false;
        if (strategy != null) {
            strategy.onPageStarted(url, favicon);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // bugly上报主框架加载失败
        try {
            // Errors for iframes and sub-resources neither mark the page as failed nor get
            // reported.
            if (request.isForMainFrame()) {
                loadFailed = true;
                if (strategy != null) {
                    strategy.onReceivedError();
                }
                String msg = "WebView加载失败异常上报：错误码：" + error.getErrorCode() + "；" +
                        "  当前url：" + request.getUrl() + "；" +
                        "  异常信息：" + error.getDescription();
                CrashReport.postCatchedException(new WebErrorException(msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时取消加载
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (TextUtils.equals(scheme, "tel") || TextUtils.equals(scheme, "sms") || TextUtils.equals(scheme, "mailto")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Context context;
                // Uses the parent's context when the view sits in a ViewGroup, else the view's own
                // context.
                if (view.getParent() instanceof ViewGroup) {
                    context = ((ViewGroup) view.getParent()).getContext();
                } else {
                    context = view.getContext();
                }
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returns true even when no activity handled the intent, so the WebView never
                // tries to load these schemes itself.
                return true;
            } else {
                // shouldNavToThirdApp is asked first; if either hook returns true the WebView does
                // not load the URL.
                if (strategy != null && strategy.shouldNavToThirdApp(url)) {
                    return true;
                }
                if (strategy != null && strategy.shouldOverrideUrlLoading(url)) {
                    return true;
                }
            }
        }
        // Empty URLs and URLs that neither hook claims fall through to the default handling.
        return super.shouldOverrideUrlLoading(view, request);
    }


}
