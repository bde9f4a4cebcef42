/*
 * Shows one web page in a CommonWebView and keeps the fragment's url, title and content in step
 * with what the page reports. The url from the arguments is loaded only once a view exists and the
 * fragment is not hidden. If the fragment was hidden at first, the load waits until it is next
 * shown. The TMStrategy set up in onViewCreated drives the progress bar and records the current
 * url and title as the page navigates. requestShareInfo asks the page for share data and
 * overwrites those same fields before notifying its callback.
 */
package com.selrovel.zjxw.detail.ui.newspaper.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.callback.NewsPaperGetShareInfoCallback;

import org.json.JSONObject;

public class NewsPaperFragment extends DailyFragment {

    /**
     * Starts as the "url" argument. It is then replaced by each intercepted navigation, each
     * finished page and any non-empty link_url from requestShareInfo.
     */
    public String url = "";
    /**
     * Stays null until the page reports a title or share data supplies a non-empty one.
     */
    public String title;
    /**
     * Only requestShareInfo sets this. It keeps "" unless the page's share data has a "content"
     * key.
     */
    public String content = "";

    private CommonWebView webView;
    private ProgressBar progressBar;
    /**
     * Set on the first load into the current view. Later shows only resume the web view and never
     * reload it. Cleared when the view is destroyed.
     */
    private boolean loaded = false;

    /**
     * Progress is reset to 0 before loading because onProgressChanged only ever raises the bar. A
     * value left over from an earlier load would hide the new load's lower values.
     */
    private void loadPage() {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        loaded = true;
    }

    private TMJSBridge jsBridge;
    private TMStrategy strategy;

    /**
     * Puts the url under the "url" key, which onCreate reads back.
     */
    public static NewsPaperFragment newInstance(String url) {

        Bundle args = new Bundle();
        args.putString("url", url);

        NewsPaperFragment fragment = new NewsPaperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments the url stays "". If the "url" key is missing, getString can yield
            // null.
            url = getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_detail_fragment_news_paper, container, false);
    }

    @Override
    public void onDestroyView() {
        // Destroys the web view before the superclass teardown. Resetting loaded means a view
        // created later loads the page again instead of only resuming.
        webView.destroy();
        loaded = false;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that was hidden when its view was created has not loaded yet, so its first
        // show loads the page. Later shows only resume the web view.
        if (!hidden) {
            if (webView != null) {
                if (!loaded) {
                    loadPage();
                } else {
                    webView.onResume();
                }
            }
        } else {
            if (webView != null) webView.onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) webView.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.pb_web);
        strategy = new TMStrategy(webView) {
            @Override
            public void onProgressChanged(int progress) {
                super.onProgressChanged(progress);
                // The bar only moves forward, so a smaller progress report within one load is
                // ignored.
                if (progressBar.getProgress() < progress) {
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
                // Keeps the url of the page that actually finished, which may differ from the one
                // first requested.
                NewsPaperFragment.this.url = url;
            }

            @Override
            public void onReceivedError() {
                super.onReceivedError();
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
            }

            @Override
            public void setReceivedTitle(String title) {
                super.setReceivedTitle(title);
                // Reads the title from the web view itself rather than the value passed in.
                NewsPaperFragment.this.title = webView.getTitle();
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // Records the target before the base strategy decides whether to override it.
                NewsPaperFragment.this.url = url;
                return super.shouldOverrideUrlLoading(url);
            }
        };
        jsBridge = new TMJSBridge(webView);
        webView.setJSBridge(jsBridge);
        webView.setStrategy(strategy);
        // Loads here only when the fragment is visible. A hidden fragment waits for
        // onHiddenChanged.
        if (!loaded && !isHidden()) {
            loadPage();
        }
    }

    public void requestShareInfo(NewsPaperGetShareInfoCallback callback) {
        if (webView == null) return;
        // The result arrives through the lambda, so the fields are updated only after the script
        // returns.
        webView.evaluateScriptForResult("javascript:get_share_data()", json -> {
            try {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    String link_url = jsonObject.has("link_url") ? jsonObject.getString("link_url") : null;
                    if (!TextUtils.isEmpty(link_url)) {
                        url = link_url;
                    }
                    String title = jsonObject.has("title") ? jsonObject.getString("title") : null;
                    if (!TextUtils.isEmpty(title)) {
                        this.title = title;
                    }
                    // Unlike link_url and title, an empty content string still replaces the
                    // current value.
                    if (jsonObject.has("content")) {
                        this.content = jsonObject.getString("content");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whether the JSON was empty, parsed or failed. The callback then sees whatever
            // url, title and content are set by that point.
            if (callback != null) {
                callback.onShareInfoGot();
            }
        });
    }

}
