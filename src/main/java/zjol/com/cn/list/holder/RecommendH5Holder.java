/*
 * Shows an operation-slot web page inside an aspect-ratio frame, with a title row above it, as one
 * row of a RecyclerView. The constructor either takes the shared CommonWebView kept by
 * WebViewUtils (when its enabled flag is set) or builds a new one, then configures it and adds it
 * to the frame. bindView reloads the page only when the web view's stored first-url key differs
 * from the bean's string plus the current account ID, so rebinding the same data for the same user
 * skips a reload. When the bean carries a jump link, taps on the frame or title go to onClick,
 * which navigates and sends a click event; otherwise the page takes its own clicks.
 */
package zjol.com.cn.list.holder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.utils.ArClickLinkAnalytic;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.view.ratio.RatioFrameLayout;
import com.common.bridge.util.WebViewUtils;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.RecommendTitleView;

public class RecommendH5Holder extends BaseRecyclerViewHolder<ProposalRecommendBean> implements View.OnClickListener {

    private RatioFrameLayout frameContainer;
    private RecommendTitleView titleView;
    private CommonWebView webView;
    private boolean preloaded;

    public RecommendH5Holder(ViewGroup parent) {
        this(parent, false);
    }

    public RecommendH5Holder(ViewGroup parent, boolean preloaded) {
        super(parent, R.layout.module_list_recommend_h5_list_holder);
        this.preloaded = preloaded;
        initViews(parent);
    }

    private void initViews(ViewGroup parent) {
        frameContainer = itemView.findViewById(R.id.fl_container);
        titleView = itemView.findViewById(R.id.recommendTitle);
        // The shared instance is claimed at most once per enabled flag: it is created if absent,
        // and the flag is cleared so the next holder builds its own view.
        if (WebViewUtils.getInstance().enabled) {
            if (WebViewUtils.getInstance().webView == null) {
               WebViewUtils.getInstance().webView=new CommonWebView(parent.getContext());
            }
            webView=WebViewUtils.getInstance().webView;
            WebViewUtils.getInstance().enabled=false;
        } else {
            webView = new CommonWebView(parent.getContext());
        }
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setJSBridge(new TMJSBridge(webView));
        // On a load error the first-url key is cleared, so the next bindView no longer matches it
        // and loads the page again.
        webView.setStrategy(new TMStrategy(webView) {
            @Override
            public void onReceivedError() {
                super.onReceivedError();
                RecommendH5Holder.this.webView.setFirstUrl(null);
            }
        });
        frameContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @CallSuper
    @Override
    public void bindView() {
        if (mData == null)return;
        titleView.setData(mData);
        // The key ties the loaded page to both the bean's string form and the signed-in account,
        // so a changed bean or a different user forces a reload.
        if (!TextUtils.equals(webView.getFirstUrl(), mData.toString() + UserBiz.get().getAccountID())) {
            // Falls back to 16:9 when width or height is missing or not numeric; for example,
            // width "750" and height "300" give a ratio of 2.5.
            float ratio = 16f / 9;
            try {
                float width = Float.parseFloat(mData.getWidth());
                float height = Float.parseFloat(mData.getHeight());
                ratio = width / height;
            } catch (Exception e) {
                e.printStackTrace();
            }
            frameContainer.setRatio(ratio);
            webView.loadUrl(mData.getUrl());
            webView.setFirstUrl(mData.toString() + UserBiz.get().getAccountID());
        }
        // Listeners are set or cleared on every bind because holders are recycled and an earlier
        // binding may have left them attached.
        if (hasJumpLink()) {
            webView.setEnableClick(false);
            frameContainer.setOnClickListener(this);
            titleView.setOnClickListener(this);
        } else {
            webView.setEnableClick(true);
            frameContainer.setOnClickListener(null);
            titleView.setOnClickListener(null);
        }
    }

    /**
     * All three must hold: data present, jumping enabled and a non-empty jump URL.
     */
    private boolean hasJumpLink() {
        return mData != null && mData.isJump_enabled() && !TextUtils.isEmpty(mData.getJump_model_url());
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        if (!hasJumpLink())return;
        String channelId = null;
        String channelName = null;
        // Channel ID and name stay null when no fragment or no arguments are found, and they are
        // passed to the analytics calls as they are.
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment != null && fragment.getArguments() != null) {
            Bundle arguments = fragment.getArguments();
            channelId = arguments.getString("channel_id");
            channelName = arguments.getString("channel_name");
        }
        ArClickLinkAnalytic.isARLink(mData.getJump_model_url(), "列表页", channelId,channelName);

        // Navigation goes through the fragment when one is attached, otherwise through the view's
        // context.
        if (fragment == null) {
            NewsUtils.itemClick(v.getContext(), mData.getJump_model_url());
        } else {
            NewsUtils.itemClick(fragment, mData.getJump_model_url());
        }

        // The exposure JSON carries the bean's id, reference type and title.
        String expo = new Analytics.AnalyticsExtBuilder()
                .setOpId(mData.getId())
                .setOpType(mData.getRef_type())
                .setOpTitle(mData.getTitle()).toJsonString();
        Analytics.createWithPageTypeAndEnd("E0002", "", false)
                .setLoc("运营位点击")
                .setId(mData.getJump_model_url())
                .setDataSource(channelId)
                .setDate(channelName)
                .setExposureIds(expo).build().sendEvent();
    }
}
