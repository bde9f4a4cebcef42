/*
 * Keeps a CommonWebView loading the GPT page in a caller-supplied FrameLayout, so a ready page can
 * be handed out on demand. setFrameLayout has to come first. initGptWeb then starts a background
 * preload, and getGptWeb detaches the preloaded view, gives it to the listener and starts the next
 * preload. The page's aiGptInit bridge call builds a GtpInitParam, which goes to the view's
 * listener if one is known. Otherwise it is cached until getGptWeb takes it, and a view handed out
 * before its init arrives waits as pending along with its listener. Load errors mark the view as
 * failed and reach whichever listener owns it.
 */
package cn.com.jalvimex.biz.core.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;

import com.common.bridge.bean.ZBJTAIGptInitBean;
import com.common.bridge.widget.CommonWebView;

import java.io.Serializable;

/**
 * 人工智能gpt webview预加载缓存管理工具类
 */
public class GptWebPreloadManager {
    private FrameLayout mFrameLayout;
    /**
     * volatile lets the double-checked locking in get publish a fully built instance to other
     * threads.
     */
    private volatile static GptWebPreloadManager mInstance = null;
    /**
     * A single slot shared by all preloads, holding the init result of the latest view that had no
     * listener; it is cleared once handed out.
     */
    private GtpInitParam mInitParam;
    private CommonWebView mPendingWebView;
    private GtpInitListener mPendingListener;

    public void setFrameLayout(FrameLayout frameLayout) {
        this.mFrameLayout = frameLayout;
    }

    public static GptWebPreloadManager get() {
        if (mInstance == null) {
            synchronized (GptWebPreloadManager.class) {
                if (mInstance == null) {
                    mInstance = new GptWebPreloadManager();
                }
            }
        }
        return mInstance;
    }

    public static String getGtpUrl() {
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        if (resourceBiz != null && !TextUtils.isEmpty(resourceBiz.gpt_common_url)) {
            return resourceBiz.gpt_common_url;
        }
        // When no configured URL exists, falls back to APIManager's scheme and host with the
        // /chat-gpt path.
        return new Uri.Builder()
                .scheme(APIManager.scheme())
                .authority(APIManager.host())
                .path ("/chat-gpt")
                .toString(); // 拼成GPT页面地址
    }

    public void getGptWeb(GtpInitListener gtpInitListener) {
        if (mFrameLayout == null) {
            return;
        }
        // Only child 0 is treated as the preloaded page. An empty container or a child that is not
        // a CommonWebView takes the no-preload path.
        View view = mFrameLayout.getChildAt(0);
        if (view instanceof CommonWebView) {
            mFrameLayout.removeView(view);
            if (gtpInitListener != null) {
                CommonWebView webView = (CommonWebView) view;
                if (webView.isLoadFailed()) {
                    gtpInitListener.onLoadFailed(webView);
                } else {
                    // If the page has not called aiGptInit yet, the listener is kept for that
                    // view and served when its init arrives.
                    if (mInitParam != null) {
                        gtpInitListener.getInitParam(webView, mInitParam);
                        // Clearing the cache stops one init result from being given to two views.
                        mInitParam = null;
                    } else {
                        mPendingWebView = webView;
                        mPendingListener = gtpInitListener;
                    }
                }
            }
            // 后台加载
            addGptWeb(null);
        } else {
            // 没有预加载
            addGptWeb(gtpInitListener);
        }
    }

    public void initGptWeb() {
        if (mFrameLayout == null) {
            return;
        }
        // Any existing child means a page is already in place, so a second preload is not started.
        if (mFrameLayout.getChildCount() > 0) {
            return;
        }
        addGptWeb(null);
    }

    private void addGptWeb(GtpInitListener gtpInitListener) {
        // The view is added to the container at full size before loading, so a later getGptWeb
        // call finds it as child 0.
        CommonWebView commonWebView = new CommonWebView(mFrameLayout.getContext());
        commonWebView.setId(View.generateViewId());
        mFrameLayout.addView(commonWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TMJSBridge tmjsBridge = new TMJSBridge(commonWebView) {
            @Override
            public void aiGptInit(ZBJTAIGptInitBean aiGptInitBean, String jsCallBackFunName) {
                // A successful init clears the failed flag, so a view that reported an error
                // earlier counts as loaded once its page initializes.
                commonWebView.setLoadFailed(false);
                GtpInitListener listener = gtpInitListener;
                // A view created without a listener, but already handed out by getGptWeb, picks up
                // the parked listener. The pending fields are then released so that listener is
                // used only once.
                if (listener == null && commonWebView == mPendingWebView) {
                    listener = mPendingListener;
                    mPendingWebView = null;
                    mPendingListener = null;
                }
                GtpInitParam initParam = new GtpInitParam();
                initParam.initBean = aiGptInitBean;
                initParam.callback = jsCallBackFunName;
                // Background preloads have no listener, so the param stays cached for getGptWeb.
                // With a listener, it is delivered at once.
                if (listener != null) {
                    listener.getInitParam(commonWebView, initParam);
                } else {
                    mInitParam = initParam;
                }
            }
        };
        commonWebView.setStrategy(new TMStrategy(commonWebView) {
            @Override
            public void onReceivedError() {
                super.onReceivedError();
                // This flag is what getGptWeb checks to report failure for a view taken after the
                // error.
                commonWebView.setLoadFailed(true);
                GtpInitListener listener = gtpInitListener != null ? gtpInitListener
                        : (commonWebView == mPendingWebView ? mPendingListener : null);
                if (listener != null) {
                    listener.onLoadFailed(commonWebView);
                }
            }
        });
        commonWebView.setJSBridge(tmjsBridge);
        commonWebView.loadUrl(getGtpUrl());
    }

    public interface GtpInitListener {
        void getInitParam(CommonWebView webView, GtpInitParam mInitParam);
        void onLoadFailed(CommonWebView webView);
    }

    public static class GtpInitParam implements Serializable {
        private static final long serialVersionUID = -7563657166448932321L;
        public ZBJTAIGptInitBean initBean;
        public String callback;
    }
}
