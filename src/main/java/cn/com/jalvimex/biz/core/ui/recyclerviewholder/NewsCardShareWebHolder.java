/*
 * Shows a share card whose HTML is rendered in a web view inside a container of fixed width, with
 * the web view's height capped at the parent's available height. The constructor wires two
 * objects. A JS bridge hands the page the card JSON given at construction. A strategy marks the
 * page as finished when it loads and resizes the web view to its content height, once at once and
 * again one second later. bindView clears the finished flag and loads the HTML. getWebView returns
 * the view only once that flag is set, and destroyWebView releases it.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.common.bridge.util.JSCallback;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享h5类型
 */
public class NewsCardShareWebHolder extends BaseRecyclerViewHolder<CardListBean> {

    private ConstraintLayout mClShare;
    private CommonWebView mWebView;
    /**
     * This is the raw card JSON string given at construction, not the bound item's data, so every
     * page loaded in this holder gets the same object.
     */
    private String mCardContent;
    // webview是否加载完毕
    private boolean isPageFinished;

    public NewsCardShareWebHolder(@NonNull ViewGroup parent, String cardContent, int spanCount) {
        super(parent, R.layout.module_biz_layout_news_card_share_web_item);
        mCardContent = cardContent;
        mClShare = itemView.findViewById(R.id.module_biz_cl_share_web);
        mWebView = itemView.findViewById(R.id.module_biz_web_view_share);

        ViewGroup.LayoutParams layoutParams = mClShare.getLayoutParams();
        // The width rule is the same as the picture share holder: activity width minus 58dp per
        // side with several spans, 40dp per side otherwise.
        layoutParams.width = UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext())) - UIUtils.dp2px(spanCount > 1 ? 58 : 40) * 2;
        mClShare.requestLayout();

        // Parent height is read only once, here, so the cap is 0 if the parent is not laid out
        // yet.
        int maxHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        ConstraintSet set = new ConstraintSet();
        set.clone(mClShare);
        set.constrainMaxHeight(mWebView.getId(), maxHeight);
        set.applyTo(mClShare);

        // The page calls getNewsDetail with a callback id, and the reply {"code":"1","data":<card
        // JSON>} goes back under that id. If the card string is not a JSON object, the exception
        // is only logged and the page gets no reply.
        TMJSBridge tmjsBridge = new TMJSBridge(mWebView) {
            @Override
            public void getNewsDetail(String callbackId) {
                JSCallback callback = getJSCallback();
                if (callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", "1");
                        jsonObject.put("data", new JSONObject(NewsCardShareWebHolder.this.mCardContent));
                        callback.callJs(jsonObject.toString(), callbackId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        TMStrategy strategy = new TMStrategy(mWebView) {
            @Override
            public void onPageFinished(String current_url) {
                super.onPageFinished(current_url);
                // The flag is set before resizing, so getWebView returns the view from this point
                // on.
                isPageFinished = true;
                updateWebViewHeight();
                // The second measurement one second later catches content that grows after load.
                // It runs only if the activity reached through the web view's parent or context is
                // still alive.
                UIUtils.getMainHandler().postDelayed(() -> {
                    Activity activity = ContextUtils.getActivity(mWebView.getParent() instanceof ViewGroup ? ((ViewGroup) mWebView.getParent()).getContext() : mWebView.getContext());
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    updateWebViewHeight();
                }, 1000);
            }
        };
        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
        mWebView.setOnLongClickListener(view -> true);
        // Color 0 is fully transparent, so the container shows behind the page.
        mWebView.setBackgroundColor(0);
        mWebView.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setJSBridge(tmjsBridge);
        mWebView.setStrategy(strategy);
    }

    private void updateWebViewHeight() {
        mWebView.requestContentHeight(height -> {
            ViewGroup.LayoutParams webViewLayoutParams = mWebView.getLayoutParams();
            // Layout is requested only when the reported height differs, which avoids needless
            // layout passes.
            if (webViewLayoutParams.height != height) {
                webViewLayoutParams.height = height;
                mWebView.requestLayout();
            }
        });
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // The flag is reset before loading, so getWebView returns null while the new page loads.
        isPageFinished = false;
        // The HTML is loaded from a string with a null base URL.
        mWebView.loadDataWithBaseURL(null, mData.getContent(), "text/html", "utf-8", null);
    }

    /**
     * 销毁webview
     */
    public void destroyWebView() {
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    /**
     * 获取webview，未加载完毕时返回null
     */
    public CommonWebView getWebView() {
        // Returns null until onPageFinished has fired for the current load.
        return !isPageFinished ? null : mWebView;
    }
}
