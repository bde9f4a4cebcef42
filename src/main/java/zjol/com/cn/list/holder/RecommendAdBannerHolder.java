/*
 * Shows a recommended-ad card whose carousel page ratio, advertisement pages, page counter, ad tag
 * and source label all come from one bound ProposalRecommendBean. Autoplay runs only while four
 * conditions hold together: the data allows it (carousel on and more than one ad), the item is
 * user-visible, its view is attached, and the host lifecycle is resumed. Attach and detach
 * callbacks, the visibility hint and lifecycle pause and resume each update one of these flags.
 * Each then re-evaluates isAutoPlayEnabled to start or stop the BannerView. bindView sets the
 * ratio and labels at once, but fills the pager one frame later through a posted runnable.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.AdElementsBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.view.banner.BannerView;
import com.obribex.view.banner.OnItemClickListener;
import com.obribex.view.banner.view.BannerViewPager;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.AdBannerAdapter;
import zjol.com.cn.list.widget.RecommendTitleView;

/**
 * 轮播图
 */
public class RecommendAdBannerHolder extends BaseRecyclerViewHolder<ProposalRecommendBean> implements DefaultLifecycleObserver, OnItemClickListener, View.OnAttachStateChangeListener, BannerViewPager.OnPageChangeListener {
    /**
     * Read once from the parent view; picks "AD" or "广告" for the corner tag.
     */
    boolean englishLocale;
    private BannerView bannerView;
    private ConstraintLayout adContainer;
    private AdBannerAdapter adapter;

    private TextView tagView;

    private TextView indicatorView;
    private RecommendTitleView titleView;

    private TextView sourceView;

    /**
     * True when there are at least two ads; both the initial "1/n" text and the updates in
     * onPageSelected depend on it.
     */
    private boolean indicatorShown;

    /**
     * Null when the holder sits neither in a fragment nor in a FragmentActivity; every register,
     * unregister and state check guards against that.
     */
    private Lifecycle lifecycle;

    private Fragment parentFragment;

    /**
     * These three flags, together with the data, gate autoplay in isAutoPlayEnabled; each flag is
     * only cleared by its own callback.
     */
    private boolean resumed = false;
    private boolean attached = false;
    private boolean userVisible = false;

    /**
     * Stays Integer.MIN_VALUE unless the host is a MainActivityInterface and the theme's main
     * color string parses.
     */
    private int mainColor = Integer.MIN_VALUE;

    /**
     * Builds the banner card and binds autoplay to the nearest lifecycle: the enclosing fragment's
     * view if any, else the FragmentActivity, else none. With no lifecycle, pause and resume never
     * reach this holder.
     */
    public RecommendAdBannerHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_ad_banner_holder);
        englishLocale = ContextUtils.isEnglishView(parent);
        parentFragment = BaseFragment.findAttachFragmentByView(parent);

        if (parentFragment != null) {
            lifecycle = parentFragment.getViewLifecycleOwner().getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }

        if (parent.getContext() instanceof MainActivityInterface) {
            ThemeBean bean = ThemeManager.getInstance().getThemeBean();
            if (bean != null && bean.getGlobal_config() != null && !TextUtils.isEmpty(bean.getGlobal_config().getMain_color())) {
                try {
                    mainColor = Color.parseColor(bean.getGlobal_config().getMain_color());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        initView();

    }

    private void registerLifecycle() {
        // Removing first means repeated binds of a recycled holder leave at most one registration
        // on the lifecycle.
        unregisterLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private void unregisterLifecycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    private void initView() {
        tagView = itemView.findViewById(R.id.tv_tag);
        indicatorView = itemView.findViewById(R.id.tv_indicator);
        titleView = itemView.findViewById(R.id.recommendTitle);
        sourceView = itemView.findViewById(R.id.tv_other);
        bannerView = itemView.findViewById(R.id.banner_view);
        adContainer = itemView.findViewById(R.id.module_list_cl_ad_banner);

        itemView.addOnAttachStateChangeListener(this);
        bannerView.addOnPageChangeListener(this);


    }


    @Override
    @CallSuper
    public void bindView() {
        if (mData == null) return;
        // Assumes the freshly bound item is visible, attached and resumed; updateBanner then
        // recomputes resumed from the real lifecycle state.
        userVisible = true;
        attached = true;
        resumed = true;
        titleView.setData(mData);

        String pic_scale = "4:1";
        // Accepts only positive integer pairs, e.g. "16:9" is used, while "0:1", "4.5:1" or "16/9"
        // fall back to "4:1".
        if (!TextUtils.isEmpty(mData.getPic_custom_scale()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", mData.getPic_custom_scale())) {
            pic_scale = mData.getPic_custom_scale();
        }
        // Copies the current constraints so that only the banner container's dimension ratio
        // changes before reapplying.
        ConstraintSet set = new ConstraintSet();
        set.clone(adContainer);
        set.setDimensionRatio(R.id.module_list_banner_container, pic_scale);
        set.applyTo(adContainer);


        // Deferred until after the current layout pass; the runnable bails out if the context is
        // not an Activity or the Activity is finishing or destroyed.
        bannerView.post(() -> {
            if (bannerView != null) {
                // only fill the banner while its host activity is still alive
                if (!(bannerView.getContext() instanceof Activity) || ((Activity) bannerView.getContext()).isFinishing() || ((Activity) bannerView.getContext()).isDestroyed()) {
                    return;
                }

                updateBanner();
            }


        });
        updateAdLabels(mData);
    }

    private void updateBanner() {
        // A null getAdvertisements is treated as an empty list, because size() is called on it directly.
        List<AdElementsBean> adElements = mData.getAdvertisements();
        if (adElements == null) {
            adElements = Collections.emptyList();
        }

        // A single ad or an empty list hides the counter and also rules out autoplay through
        // isAutoPlayEnabled.
        indicatorShown = adElements.size() > 1;
        indicatorView.setVisibility(indicatorShown ? View.VISIBLE : View.GONE);

        // A new adapter is made on every bind, so onItemClick always resolves positions against
        // the current list.
        adapter = new AdBannerAdapter(adElements);
        bannerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


        // The interval is given in seconds and converted to milliseconds, e.g. 5 becomes 5000 ms;
        // zero or negative values use 3000 ms.
        if (mData.getRound_carousel_time() <= 0) {
            bannerView.setAutoMs(3000);
        } else {
            bannerView.setAutoMs(mData.getRound_carousel_time() * 1000);
        }

        // This first check runs with resumed still forced true by bindView, so it only decides
        // whether to observe the lifecycle; the call below re-checks with the real state.
        if (isAutoPlayEnabled()) {
            bannerView.setAuto(true);
            // The host may not be resumed now; registering replays onResume only when it is.
            resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            setAutoPlay(isAutoPlayEnabled());
            // Added after autoplay is set; if the lifecycle is already resumed, the observer's
            // onResume is replayed and starts playback again harmlessly.
            registerLifecycle();
        } else {
            bannerView.setAuto(false);
            setAutoPlay(false);
            unregisterLifecycle();
        }

        if (indicatorShown) {
            indicatorView.setText("1/" + adElements.size());
        }
    }


    /**
     * The tag follows isAd_corner_show, and the source label is shown only for a non-empty
     * ad_source.
     */
    private void updateAdLabels(ProposalRecommendBean data) {

        String ad_source = data.getAd_source();

        if (!data.isAd_corner_show()) {
            tagView.setVisibility(View.GONE);
        } else {
            if (englishLocale) {
                tagView.setText("AD");
            } else {
                tagView.setText("广告");
            }
            tagView.setVisibility(View.VISIBLE);


        }

        if (!TextUtils.isEmpty(ad_source)) {
            sourceView.setText(ad_source);
            sourceView.setVisibility(View.VISIBLE);
        } else {
            sourceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeated taps are dropped before navigation and analytics.
        if(ClickTracker.isFastClick()){
            return;
        }

        AdElementsBean item = adapter.getElementAt(position);

        // Opens the ad URL through the fragment when one was found at construction, otherwise
        // through the clicked view's context.
        if (parentFragment == null) {
            NewsUtils.itemClick(view.getContext(), item.getUrl());
        } else {
            NewsUtils.itemClick(parentFragment, item.getUrl());
        }

        String channelId = null;
        String channelName = null;
        // Channel id and name come from the fragment's argument keys "channel_id" and
        // "channel_name"; without a fragment or arguments they are sent as null.
        if (parentFragment != null) {
            Bundle bundle = parentFragment.getArguments();
            if (bundle != null) {
                channelId = bundle.getString("channel_id");
                channelName = bundle.getString("channel_name");
            }
        }
        String ext = new Analytics.AnalyticsExtBuilder()
                .setObjectId(mData.getId())
                .setRefType(mData.getRef_type())
                .setTitle(mData.getTitle())
                .toJsonString();
        Analytics.createWithPageTypeAndEnd("E0002", "", false)
                .setEventName("运营位点击")
                .setUrl(item.getUrl())
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setExtra(ext)
                .build()
                .sendEvent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (indicatorShown) {
            // Positions are zero-based, e.g. position 0 of three ads shows "1/3".
            indicatorView.setText((position + 1) + "/" + mData.getAdvertisements().size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Clears resumed so that a later attach or visibility change cannot restart playback while
        // paused.
        resumed = false;
        setAutoPlay(false);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resumed = true;
        setAutoPlay(isAutoPlayEnabled());
    }

    /**
     * All seven conditions must hold; any one false stops playback.
     */
    private boolean isAutoPlayEnabled() {
        return mData != null && mData.isRound_carousel() && mData.getAdvertisements() != null && mData.getAdvertisements().size() > 1 && userVisible && attached && resumed;
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        // Recycled views that come back on screen restart autoplay only if the other conditions
        // still hold.
        attached = true;
        setAutoPlay(isAutoPlayEnabled());
    }


    private void setAutoPlay(boolean enable) {
        if (enable) {
            bannerView.startAutoPlay();
        } else {
            bannerView.stopAutoPlay();

        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        setAutoPlay(false);
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Fragment paging or tab switches drive this hint; hiding stops playback, and showing
        // restarts it only when every other condition allows.
        userVisible = visible;
        setAutoPlay(isAutoPlayEnabled());
    }
}
