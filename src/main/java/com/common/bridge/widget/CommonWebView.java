/*
 * A WebView subclass that configures its settings once in the constructor, installs
 * WebClientWrapper and ChromeClientWrapper, and passes a single WebStrategy to both through
 * setStrategy. It ties itself to the hosting FragmentActivity by adding a headless
 * WebLifecycleFragment when attached to a window and removing it when detached, with the chrome
 * client registered as a callback on it. Every load entry point ends in onUrlLoaded, which clears
 * the touch flag for real navigations but not for javascript: calls. It also parses HTML to record
 * image sources, text and audio count, and evaluates scripts, unwrapping their quoted results.
 */
package com.common.bridge.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.bridge.constant.CommonLayoutAlgorithm;
import com.common.bridge.fragment.WebLifecycleFragment;
import com.common.bridge.impl.CommonValueCallback;
import com.common.bridge.impl.IJSBridge;
import com.common.bridge.impl.OnContentHeightCallback;
import com.common.bridge.impl.WebStrategy;
import com.common.bridge.util.ChromeClientWrapper;
import com.common.bridge.util.HtmlParseUtils;
import com.common.bridge.util.WebClientWrapper;
import com.common.bridge.util.ZBJTJsBridge;
import com.google.android.material.internal.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CommonWebView extends WebView implements View.OnLongClickListener {

    /**
     * Subfolder name under the app's external files dir, used as the database path.
     */
    private static final String webDirName = "webview";

    private ChromeClientWrapper chromeClient;
    private WebClientWrapper webClient;
    private WebStrategy strategy;
    private WebLifecycleFragment lifecycleFragment;
    private IJSBridge jsBridge;

    private ZBJTJsBridge nativeBridge;

    /**
     * Set from HtmlParseUtils' audio callback; onPause asks the page to pause music only when this
     * is positive.
     */
    private int audioCount = 0;
    private String htmlText;
    /**
     * Filled by parseHtmlContentWithBase only when a parse finds at least one image; otherwise the
     * earlier array stays.
     */
    private String[] imgArray;
    /**
     * Set on ACTION_DOWN and cleared by the next load that is not a javascript: call.
     */
    private boolean touchStarted;
    /**
     * Only stored and returned here; no load method sets it.
     */
    private String firstUrl;

    /**
     * When true, onPause returns early so playback keeps running.
     */
    private boolean fullScreen;
    private boolean enableClick = true;
    private boolean enableScroll = true;
    /**
     * Only set through setLoadFailed; WebClientWrapper keeps its own separate flag.
     */
    private boolean loadFailed;

    @Override
    public void destroy() {
        // Detaches from the parent before destroying, so the view tree no longer holds a destroyed
        // WebView.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        super.destroy();
    }

    public int getAudioCount() {
        return audioCount;
    }

    public ChromeClientWrapper getChromeClientWrapper() {
        return chromeClient;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    /**
     * Attaches on demand if the window attach has not run or a detach cleared the field; it can
     * still return null when no FragmentActivity is found.
     */
    public WebLifecycleFragment getFragment() {
        if (lifecycleFragment == null) {
            attachLifecycleFragment();
        }
        return lifecycleFragment;
    }

    public String getHtmlText() {
        return htmlText;
    }

    public String[] getImgArray() {
        return imgArray;
    }

    public IJSBridge getJSBridge() {
        return jsBridge;
    }

    public WebStrategy getStrategy() {
        return strategy;
    }

    public WebClientWrapper getWebClientWrapper() {
        return webClient;
    }

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings(context);
    }

    /**
     * Finds the hosting Activity from the parent's context or the view's own and, if it is a
     * FragmentActivity, adds the lifecycle fragment with no UI, tagged with this view's hash code.
     * An existing fragment instance is reused, and the add is skipped when the activity is
     * destroyed or the fragment is already added, so repeated calls don't add it twice. Any
     * exception is logged and swallowed.
     */
    @SuppressLint("RestrictedApi")
    private void attachLifecycleFragment() {
        try {
            Activity activity;
            if (getParent() instanceof ViewGroup) {
                activity = ContextUtils.getActivity(((ViewGroup) getParent()).getContext());
            } else {
                activity = ContextUtils.getActivity(getContext());
            }
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                if (lifecycleFragment == null) {
                    lifecycleFragment = new WebLifecycleFragment();
                }
                if (chromeClient != null) {
                    lifecycleFragment.addCallback(chromeClient);
                }
                if (!fragmentActivity.isDestroyed() && !lifecycleFragment.isAdded()) {
                    // commitAllowingStateLoss lets this run after the activity has saved its
                    // state, where commit() would throw.
                    fragmentManager.beginTransaction().add(lifecycleFragment, String.valueOf(hashCode())).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWebSettings(Context context) {
        // 是否启用调试模式，可查看本地页面的源代码和步骤
        WebView.setWebContentsDebuggingEnabled(UIUtils.isDebug());
        // Process-wide switch that makes the WebView draw the whole document rather than only the
        // visible part.
        WebView.enableSlowWholeDocumentDraw();
        setDownloadListener(new WebDownloadListener());
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 使用宽视口
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(false);
        // 缩放至屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        // 禁用页面缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // 禁用内置缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setMinimumFontSize(1);
        webSettings.setMinimumLogicalFontSize(1);
        // Caching is off by default; setCacheMode can change it later.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // getExternalFilesDir can return null when external storage is not available; the catch
        // keeps the constructor from failing in that case.
        try {
            File webViewDir = context.getExternalFilesDir(webDirName);
            webSettings.setDatabasePath(webViewDir.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        // Long presses go to onLongClick, which reports images to the strategy.
        setOnLongClickListener(this);
        // The clients are created before any strategy exists; setStrategy pushes the strategy into
        // them later.
        chromeClient = new ChromeClientWrapper(this);
        webClient = new WebClientWrapper();
        setWebChromeClient(chromeClient);
        setWebViewClient(webClient);
    }

    /**
     * 是否全屏
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * 是否加载失败
     */
    public boolean isLoadFailed() {
        return loadFailed;
    }

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding)
    {
        super.loadData(data, mimeType, encoding);
        // Passes getUrl() so that data loads also reset the touch flag unless that URL starts with
        // javascript:.
        onUrlLoaded(getUrl());
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl)
    {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding,historyUrl);
        onUrlLoaded(getUrl());
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        onUrlLoaded(url);
    }

    public boolean isTouchStarted() {
        return touchStarted;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching on each window attach restores the fragment after onDetachedFromWindow removed
        // it and cleared the field.
        attachLifecycleFragment();
    }

    /**
     * Mirrors attachLifecycleFragment: it unregisters the chrome client, removes the fragment
     * while the activity is still alive, and clears the field so the next attach creates a new
     * one. super runs last, after the fragment is gone.
     */
    @Override
    protected void onDetachedFromWindow() {
        try {
            Activity activity;
            if (getParent() instanceof ViewGroup) {
                activity = ContextUtils.getActivity(((ViewGroup) getParent()).getContext());
            } else {
                activity = ContextUtils.getActivity(getContext());
            }
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                if (lifecycleFragment != null) {
                    if (chromeClient != null) {
                        lifecycleFragment.removeCallback(chromeClient);
                    }
                    if (!fragmentActivity.isDestroyed() && lifecycleFragment.isAdded()) {
                        fragmentManager.beginTransaction().remove(lifecycleFragment).commitAllowingStateLoss();
                    }
                    lifecycleFragment = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onLongClick(View v) {
        // Without a strategy, long presses are ignored.
        if (strategy != null) {
            HitTestResult hitTestResult = getHitTestResult();
            // 获取图片的路径
            String imgUrl = hitTestResult.getExtra();
            int type = hitTestResult.getType();
            // Only hits on images or image links that have a non-empty URL are reported.
            if ((type == HitTestResult.IMAGE_TYPE || type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                    && !TextUtils.isEmpty(imgUrl)) {
                // 第二个参数：图片地址是否既不以www也不以http开头
                strategy.onScanImage(imgUrl, !imgUrl.startsWith("www") && !imgUrl.startsWith("http"));
            }
        }
        // Returning false leaves the long press unconsumed, so the default handling still runs.
        return false;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (getParent() != null && enableScroll) {
            // While the page can still scroll, the parent may not intercept; once the scroll is
            // clamped at an edge, the parent gets the gesture back, for example a horizontal pager
            // at the page's side edge.
            getParent().requestDisallowInterceptTouchEvent(!(clampedX || clampedY));
        }
    }

    @Override
    public void onPause() {
        if (fullScreen) { // 当位于全屏时，不暂停
            return;
        }
        super.onPause();
        // Calls a page-side musicPause function only when a strategy and a bridge are set and the
        // parsed HTML reported audio.
        if (strategy != null && jsBridge != null && audioCount > 0) {
            loadUrl("javascript:musicPause()");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With clicks disabled, the event is left unconsumed and the parent's touch interception
        // is not touched.
        if (!enableClick) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStarted = true;
                // 按下时同样禁止父容器拦截
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null && enableScroll) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the parent intercept again once the gesture ends or is cancelled.
                if (getParent() != null && enableScroll) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Removes both interface names that setJSBridge registered, but only when a bridge was set.
     */
    public void removeJsBridge() {
        if (jsBridge != null) {
            removeJavascriptInterface(jsBridge.getName());
            removeJavascriptInterface("JSBridgeNative");
        }
    }

    /**
     * Returns the processed HTML while the three callbacks record side results; an empty image
     * list or empty text keeps the earlier values, but the audio count is overwritten on each
     * parse.
     */
    public String parseHtmlContentWithBase(String html, String baseHref, String img) {
        return HtmlParseUtils.parseHtmlContent(html, baseHref, img, new HtmlParseUtils.ImgSrcsCallBack() {
            @Override
            public void onImageSrcs(List<String> imageSrcs) {
                if (imageSrcs != null && !imageSrcs.isEmpty()) {
                    imgArray = imageSrcs.toArray(new String[0]);
                }
            }
        }, new HtmlParseUtils.TextCallBack() {
            @Override
            public void onText(String text) {
                if (!TextUtils.isEmpty(text)) {
                    htmlText = text;
                }
            }
        }, new HtmlParseUtils.AudioCallBack() {
            @Override
            public void onAudioCount(int audioCount) {
                CommonWebView.this.audioCount = audioCount;
            }
        });
    }

    // 非javascript:调用时重置触摸状态
    private void onUrlLoaded(String url) {
        // Null or empty URLs also reset, so loads whose getUrl() is still null clear the flag.
        if (TextUtils.isEmpty(url) || !url.startsWith("javascript:")) {
            resetTouchState();
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        super.postUrl(url, postData);
        onUrlLoaded(url);
    }

    public void replaceImage(final int index, final String urls) {
        // Escapes backslashes before quotes so the value stays inside the single-quoted JS string:
        // a'b becomes a\'b. Escaping quotes first would have their added backslash doubled again.
        final String safeUrls = urls == null ? null : urls.replace("\\", "\\\\").replace("'", "\\'");
        // The index is also passed as a quoted string, and a null urls produces the text 'null'.
        final String call = "javascript:replaceImage('" + index + "','" + safeUrls + "')";
        // Posted so callers off the UI thread can use it.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(call);
            }
        });
    }

    public void replaceAImage(final int index, final String urls) {
        final String safeUrls = urls == null ? null : urls.replace("\\", "\\\\").replace("'", "\\'");
        // Same escaping and posting as replaceImage, but calls the page's replaceAImage.
        final String call = "javascript:replaceAImage('" + index + "','" + safeUrls + "')";
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(call);
            }
        });
    }

    @Override
    public void reload() {
        super.reload();
        onUrlLoaded(getUrl());
    }

    public void resetTouchState() {
        touchStarted = false;
    }

    /**
     * Maps 0 to 3 onto WebSettings modes: 0 normal, 1 cache else network, 2 no cache, 3 cache
     * only. Any other value keeps -1, which is WebSettings.LOAD_DEFAULT.
     */
    public void setCacheMode(int cacheMode) {
        WebSettings webSettings = getSettings();
        int mode = -1;
        switch (cacheMode) {
            case 0:
                mode = WebSettings.LOAD_NORMAL;
                break;
            case 1:
                mode = WebSettings.LOAD_CACHE_ELSE_NETWORK;
                break;
            case 2:
                mode = WebSettings.LOAD_NO_CACHE;
                break;
            case 3:
                mode = WebSettings.LOAD_CACHE_ONLY;
                break;
        }
        webSettings.setCacheMode(mode);
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    public void setFirstUrl(String firstUrl) {
        this.firstUrl = firstUrl;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Registers the same ZBJTJsBridge under the bridge's own name and under JSBridgeNative, so
     * page script can reach it by either name.
     */
    @SuppressLint("JavascriptInterface")
    public void setJSBridge(IJSBridge jsBridge) {
        if (jsBridge != null) {
            this.jsBridge = jsBridge;
            nativeBridge = new ZBJTJsBridge(this, this.jsBridge);
            addJavascriptInterface(nativeBridge, this.jsBridge.getName());
        }
        addJavascriptInterface(nativeBridge, "JSBridgeNative");
    }

    /**
     * A value that matches none of the four cases, including null, leaves the current algorithm in
     * place.
     */
    public void setLayoutAlgorithm(CommonLayoutAlgorithm commonLayoutAlgorithm) {
        WebSettings webSettings = getSettings();
        if (commonLayoutAlgorithm == CommonLayoutAlgorithm.NORMAL) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        } else if (commonLayoutAlgorithm == CommonLayoutAlgorithm.SINGLE_COLUMN) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else if (commonLayoutAlgorithm == CommonLayoutAlgorithm.NARROW_COLUMNS) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        } else if (commonLayoutAlgorithm == CommonLayoutAlgorithm.TEXT_AUTOSIZING) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
    }

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    /**
     * Swaps the target bridge inside the existing native bridge without registering the JS
     * interfaces again; it does nothing before setJSBridge has created that bridge.
     */
    public void setNewBridge(IJSBridge newBridge) {
        if (nativeBridge != null) {
            nativeBridge.setNewBridge(newBridge);
        }
    }

    /**
     * Appends the strategy's user agent to the current one after "; ", so a base string of A with
     * an agent of X gives "A; X". Each call reads the already extended string, so calling it again
     * appends again. The strategy, or null, is then handed to both clients.
     */
    public void setStrategy(WebStrategy strategy) {
        this.strategy = strategy;
        String userAgent = this.strategy != null ? this.strategy.getUserAgent() : null;
        if (this.strategy != null && !TextUtils.isEmpty(userAgent)) {
            WebSettings webSettings = getSettings();
            webSettings.setUserAgentString(webSettings.getUserAgentString() + "; " + userAgent);
        }
        if (chromeClient != null) {
            chromeClient.setStrategy(this.strategy);
        }
        if (webClient != null) {
            webClient.setStrategy(this.strategy);
        }
    }

    public void setSupportZoom(boolean supportZoom) {
        getSettings().setSupportZoom(supportZoom);
    }

    public void setTextZoom(int percent) {
        getSettings().setTextZoom(percent);
    }

    /**
     * 解析html内容，同时记录其中的图片地址、文本和音频数量
     */
    public String parseHtmlContent(String html, String baseUrl) {
        return parseHtmlContentWithBase(html, baseUrl, null);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        onUrlLoaded(url);
    }

    /**
     * Reads the height as a float and converts it as dp to pixels; empty or unparsable text gives
     * 0, and a non-null callback receives that value either way.
     */
    private static void parseContentHeight(String text, OnContentHeightCallback callback) {
        int height = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                height = UIUtils.dp2px(Float.parseFloat(text));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onContentHeight(height);
        }
    }

    /**
     * Defers parsing and the callback to the view's message queue, so the callback runs on the UI
     * thread.
     */
    private void postContentHeight(final OnContentHeightCallback callback, String text) {
        post(new Runnable() {
            @Override
            public void run() {
                parseContentHeight(text, callback);
            }
        });
    }

    public void evaluateScript(String script) {
        evaluateScriptForResult(script, null);
    }

    /**
     * evaluateJavascript returns its result as JSON text. Empty, "null" and an empty JSON string
     * all become null, and a string result loses its outer quotes: "\"abc\"" becomes abc, while
     * escapes inside it stay as they are.
     */
    public void evaluateScriptForResult(String script, final CommonValueCallback<String> valueCallback) {
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String text) {
                if (TextUtils.isEmpty(text) || TextUtils.equals("null", text) || TextUtils.equals("\"\"", text)) {
                    text = null;
                } else {
                    try {
                        // 去掉外层多余的双引号
                        if (text.matches("\".*\"")) {
                            text = text.substring(1, text.length() - 1);
                        }
                    } catch (Exception e) {
                        text = null;
                        e.printStackTrace();
                    }
                }
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(text);
                }
            }
        });
    }

    public void requestContentHeight(OnContentHeightCallback callback) {
        // The body's scrollHeight comes back as number text such as 812, which postContentHeight
        // converts to pixels.
        evaluateScriptForResult("document.body.scrollHeight", (CommonValueCallback<String>) text -> postContentHeight(callback, text));
    }

    /**
     * Sends each download URL to an ACTION_VIEW intent instead of downloading in-app; any failure,
     * such as no matching activity, is logged.
     */
    private class WebDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Context context;
                if (getParent() instanceof ViewGroup) {
                    context = ((ViewGroup) getParent()).getContext();
                } else {
                    context = getContext();
                }
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
