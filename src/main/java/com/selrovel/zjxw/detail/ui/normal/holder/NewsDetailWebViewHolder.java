/*
 * Renders an article's HTML body in a CommonWebView inside a RecyclerView row, with the WebView's
 * own scrolling turned off so the outer list scrolls the page and the WebView is resized to its
 * reported content height. The constructor attaches a scroll listener to the parent list,
 * registers a local broadcast receiver for text-size changes, and installs a TMStrategy for page
 * and fullscreen-video callbacks plus a TMJSBridge. bindView then assembles the page from an asset
 * template, the article content and lists of script and style URLs, and loads it. Page, scroll and
 * share events go to the hosting Context when it implements OnWebEventListener. destroyWebView
 * destroys the WebView and unregisters the receiver.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.common.bridge.bean.JSShareBean;
import com.common.bridge.util.CssJsUtils;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NewsWebBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 详情Web
 */
public class NewsDetailWebViewHolder extends BaseRecyclerViewHolder<NewsWebBean> implements View.OnAttachStateChangeListener {
    /**
     * Adapter position and row top offset are saved when a video goes fullscreen, and
     * exitFullVideo uses them to scroll the list back to where it was.
     */
    private int scrollPosition = 0;
    private int scrollOffset = 0;
    /**
     * This is the furthest fraction of the page that has come into view. It only grows and is
     * capped at 1, so scrolling back up never lowers the reported value.
     */
    private float scrollRatio;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Each scroll state change asks the page for its content height again, so height
            // changes inside the page are picked up while the user scrolls.
            updateWebViewHeight();
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            //网页进度比例
            int webViewHeight = webView.getLayoutParams().height;
            // Layout params height stays 0 or negative (MATCH_PARENT or WRAP_CONTENT) until a
            // content height arrives, so this check avoids dividing by zero or a negative value.
            if (webViewHeight > 0) {
                // The ratio is the distance from the WebView's top to the list's bottom edge,
                // divided by the page height. For example, with a list 2000 px tall, a WebView top
                // of -500 and a height of 5000, the ratio is (2000 + 500) / 5000 = 0.5.
                float ratio = ((float) (recyclerView.getHeight() - webView.getTop()) * 1.0f) / webViewHeight;
                if (ratio > scrollRatio) {
                    scrollRatio = ratio;
                }
                if (scrollRatio > 1) {
                    scrollRatio = 1;
                }

                // The listener is the list's Context, usually the hosting Activity; the event is
                // dropped when that Context does not implement the interface.
                if (recyclerView.getContext() instanceof OnWebEventListener) {
                    ((OnWebEventListener) recyclerView.getContext()).onScrollRatioChanged(scrollRatio);
                }
            }
        }
    };

    private CommonWebView webView;
    private TextSizeChangeReceiver textSizeReceiver;
    private TMJSBridge jsBridge;

    public NewsDetailWebViewHolder(RecyclerView parent) {
        super(parent, R.layout.module_detail_layout_web);
        webView = itemView.findViewById(R.id.web_view);
        //不需要复用
        setIsRecyclable(false);

        // The listener goes on the parent list, so it runs on every list scroll, even while this
        // row is off screen.
        parent.addOnScrollListener(scrollListener);

        textSizeReceiver = new TextSizeChangeReceiver();
        // The receiver listens for the "modify_text_size" local broadcast and is unregistered in
        // destroyWebView.
        LocalBroadcastManager.getInstance(parent.getContext()).registerReceiver(textSizeReceiver, new IntentFilter("modify_text_size"));
        //设置Web策略
        TMStrategy webStrategy = new TMStrategy(webView) {
            @Override
            public void doFullVideo() {
                super.doFullVideo();
                if (itemView.getParent() instanceof RecyclerView) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) itemView.getParent()).getLayoutManager();
                    if (layoutManager == null) return;
                    // The row's top and binding position are saved before entering fullscreen. The
                    // parent is cast to LinearLayoutManager, and the method returns early if the
                    // list has no layout manager.
                    scrollOffset = itemView.getTop();
                    scrollPosition = getBindingAdapterPosition();
                }
            }

            @Override
            public void exitFullVideo() {
                super.exitFullVideo();
                if (itemView.getParent() instanceof RecyclerView) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) itemView.getParent()).getLayoutManager();
                    if (layoutManager == null) return;
                    // Restores the row to the saved position and offset, so the reader returns to
                    // the video's place in the article.
                    layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                }
            }

            @Override
            public void onPageCommitVisible(String url) {
                super.onPageCommitVisible(url);
                Context context = webView.getContext();

                if (context instanceof OnWebEventListener) {
                    ((OnWebEventListener) context).onWebPageCommitVisible();
                }
                //刷新布局
                updateWebViewHeight();
            }

            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                final Context context = webView.getContext();

                if (context instanceof OnWebEventListener) {
                    ((OnWebEventListener) context).onWebPageFinished();
                }

                //刷新布局
                updateWebViewHeight();
                // A second height query runs 500 ms after the load finishes, to catch content
                // whose height changes after onPageFinished. It is skipped if the Activity is
                // finishing or destroyed by then.
                UIUtils.getMainHandler().postDelayed(() -> {
                    Activity activity = ContextUtils.getActivity(context);
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                    //刷新布局
                    updateWebViewHeight();
                }, 500);
            }

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // Every navigation is handed to Nav with the hosting Activity, and returning true
                // stops the WebView from loading the URL itself.
                Nav.with(ContextUtils.getActivity(itemView.getContext())).to(url);
                return true;
            }
        };

        jsBridge = new TMJSBridge(webView) {
            @Override
            public void updateAppShareData(JSShareBean shareBean) {
                // The bridge's own handling runs first, then the share data is forwarded to the
                // hosting Context.
                super.updateAppShareData(shareBean);
                Context context = itemView.getContext();
                if (context instanceof OnWebEventListener) {
                    ((OnWebEventListener) context).updateAppShareData(shareBean);
                }
            }
        };
        //设置JSBridge
        webView.setJSBridge(jsBridge);
        webView.setCacheMode(-1);
        webView.setStrategy(webStrategy);
        // With internal scrolling off, the row shows only as much of the page as its height
        // allows, so updateWebViewHeight must keep the height equal to the content height.
        webView.setEnableScroll(false);

        applyTextZoom();

        // Attach-state callbacks pause the WebView when the row leaves the window and resume it
        // when the row returns.
        itemView.addOnAttachStateChangeListener(this);
        Context context = itemView.getContext();
        if (context instanceof OnWebEventListener) {
            ((OnWebEventListener) context).onWebViewCreated();
        }
    }

    private void setWebViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        // A relayout is requested only when the height actually changes, so repeated queries that
        // return the same height cost nothing.
        if (layoutParams.height != height) {
            layoutParams.height = height;
            webView.requestLayout();
        }
    }

    private void applyTextZoom() {
        SettingBiz settingBiz = SettingBiz.get();
        // The stored font scale becomes a percentage; for example, a scale of 1.15 gives
        // Math.round(115.0) = 115.
        int textZoom = Math.round(settingBiz.getHtmlFontScale() * 100);
        webView.setTextZoom(textZoom);
    }

    private class TextSizeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (webView == null) return;
            // Applies the new zoom and then re-measures, because a text-size change alters the
            // page's content height.
            applyTextZoom();
            updateWebViewHeight();
        }
    }

    private void updateWebViewHeight() {
        if (webView != null) {
            //获取WebView内容高度
            webView.requestContentHeight((height -> {
                setWebViewHeight(height);
            }));
        }
    }

    @Override
    public void bindView() {
        final Context context = itemView.getContext();
        // The page template is an asset file whose name comes from a string resource.
        String htmlStr = AppUtils.readAssetFile(context.getString(R.string.module_detail_news_html));

        final ArticleBean articleBean = mData.getArticle();

        final String content;
        // Native live articles show the live intro text in place of the article content.
        if (articleBean.isNative_live()) {
            NativeLiveInfoBean nativeLiveInfoBean = mData.getArticle().getNative_live_info();
            content = webView.parseHtmlContent(webView.getJSBridge().getName(), nativeLiveInfoBean.getIntro());
        } else {
            String base = null;

            if (articleBean.getDoc_type() == DocType.LONG_NEWS) {
                // Only LONG_NEWS gets a base string built from the Activity width; for example, a
                // width of 1080 gives "/resize,w_1080,m_mfit". Every other type passes a null
                // base.
                base = String.format(Locale.getDefault(), "/resize,w_%d,m_mfit", UIUtils.getActivityWidth(ContextUtils.getActivity(context)));
            }
            content = webView.parseHtmlContentWithBase(webView.getJSBridge().getName(), mData.getArticle().getContent(), base);
        }

        List<String> js = new ArrayList<>();
        List<String> css = new ArrayList<>();

        // The bundled basic and swiper assets are always listed first, ahead of any
        // server-supplied ones.
        js.add("file:///android_asset/js/basic.js");
        js.add("file:///android_asset/js/swiper-bundle.min.js");
        css.add("file:///android_asset/css/swiper-bundle.min.css");

        ResourceBiz resource = SettingBiz.get().getResourceBiz();
        ArticleBean mArticle = articleBean;
        String mContent = content;

        // When the content contains "zhandui", an iframe script is added. The partner SDK script
        // is added only if the resource JS list is non-empty and does not already include it.
        // Hidden share-URL and title paragraphs are appended to the content that gets loaded.
        if (content.contains("zhandui")) {
            js.add("https://h5.news-portal.example/material/qy_vs/js/iframe.js");
            if (resource != null) {
                if (resource.js != null && !resource.js.isEmpty() && !resource.js.contains("https://cdn-cp.media-cloud.example/jssdk/v1/partner-cp.v1.min.js")) {
                    js.add("https://cdn-cp.media-cloud.example/jssdk/v1/partner-cp.v1.min.js");
                }
            }
            mContent += "\n";
            mContent += "<p id='shareUrl' style='display:none'>" + mArticle.getUrl() + "</p>";
            mContent += "\n";
            mContent += "<p id='docTitle' style='display:none'>" + mArticle.getDoc_title() + "</p>";
        }

        // A non-empty server JS list replaces the bundled detail script rather than adding to it,
        // and CSS works the same way below.
        if (resource != null && resource.js != null && !resource.js.isEmpty()) {
            js.addAll(resource.js);
        } else {
            js.add("file:///android_asset/js/zmc_newsdetail_index.js");
        }
        if (resource != null && resource.css != null && !resource.css.isEmpty()) {
            css.addAll(resource.css);
        } else {
            css.add("file:///android_asset/css/zjol.css");
        }
        htmlStr = CssJsUtils.getInstance().
                buildPageHtml(webView, htmlStr, mContent, js, css);
        webView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);

    }

    public CommonWebView getWebView() {
        return webView;
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        resumeWebView();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        pauseWebView();
    }

    public void pauseWebView() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void resumeWebView() {
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Callers must call this when the screen goes away. Setting the receiver to null stops a
     * second call from unregistering it again.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.destroy();
        }
        if (textSizeReceiver != null) {
            if (itemView.getContext() != null) {
                LocalBroadcastManager.getInstance(itemView.getContext()).unregisterReceiver(textSizeReceiver);
            }
            textSizeReceiver = null;
        }
    }

    /**
     * The hosting Context implements this interface to receive WebView lifecycle, reading-progress
     * and share-data events from this holder.
     */
    public interface OnWebEventListener {

        void onWebViewCreated();

        void onWebPageCommitVisible();

        void onWebPageFinished();

        void onScrollRatioChanged(float ratio);

        void updateAppShareData(JSShareBean<?> shareBean);
    }
}
