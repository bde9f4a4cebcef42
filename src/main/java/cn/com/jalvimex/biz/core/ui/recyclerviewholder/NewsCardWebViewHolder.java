/*
 * Shows a card whose HTML content is rendered in a web view that grows to its content height, with
 * a flag image shown when the item's ai_flag is 1. The constructor wires a JS bridge that answers
 * the page's detail request with the card JSON given at construction. It also wires a strategy
 * that resizes the web view when a page finishes, and again one second later if the activity is
 * still alive. bindView sets the flag and loads the HTML, and destroyWebView releases the web
 * view.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.annotation.NonNull;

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

public class NewsCardWebViewHolder extends BaseRecyclerViewHolder<CardListBean> {

    private CommonWebView mWebView;
    /**
     * This JSON string comes from construction, so it is sent for every page bound to this holder,
     * whatever item is bound.
     */
    private String mCardContent;
    private ImageView mAiFlag;

    public NewsCardWebViewHolder(@NonNull ViewGroup parent, String cardContent) {
        super(parent, R.layout.module_biz_layout_news_card_web_item);
        mCardContent = cardContent;
        mAiFlag = itemView.findViewById(R.id.module_biz_web_view_share_ai_flag);
        mWebView = itemView.findViewById(R.id.module_biz_web_view_news_card);

        // The reply is {"code":"1","data":<card JSON>}, sent under the page's callback id. If the
        // card string is not a JSON object, the exception is only logged and the page gets no
        // reply.
        TMJSBridge tmjsBridge = new TMJSBridge(mWebView) {
            @Override
            public void getNewsDetail(String callbackId) {
                JSCallback callback = getJSCallback();
                if (callback != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", "1");
                        jsonObject.put("data", new JSONObject(NewsCardWebViewHolder.this.mCardContent));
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
                updateWebViewHeight();
                // The delayed second measurement picks up height changes from content that renders
                // late. It is skipped once the host activity is gone.
                UIUtils.getMainHandler().postDelayed(() -> {
                    Activity activity = ContextUtils.getActivity(mWebView.getParent() instanceof ViewGroup ? ((ViewGroup) mWebView.getParent()).getContext() : mWebView.getContext());
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    updateWebViewHeight();
                }, 1000);
            }
        };
        // Returning true consumes every long press on the page.
        mWebView.setOnLongClickListener(view -> true);
        mWebView.setEnableClick(false);
        mWebView.setBackgroundColor(0);
        mWebView.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setJSBridge(tmjsBridge);
        mWebView.setStrategy(strategy);
    }

    private void updateWebViewHeight() {
        mWebView.requestContentHeight(height -> {
            ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
            // The web view is relaid out only when the measured content height has changed.
            if (layoutParams.height != height) {
                layoutParams.height = height;
                mWebView.requestLayout();
            }
        });
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // Any value other than 1 hides the flag with GONE, so it takes no space.
        if (mData.getAi_flag() == 1) {
            mAiFlag.setVisibility(View.VISIBLE);
        } else {
            mAiFlag.setVisibility(View.GONE);
        }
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
}
