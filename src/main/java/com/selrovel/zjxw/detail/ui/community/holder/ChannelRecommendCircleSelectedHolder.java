/*
 * A list cell shows up to two entries, a channel recommendation and a circle pick, in a view
 * flipper. It rotates between them only while both entries exist, the item is attached to the
 * window, the host lifecycle is resumed and the user-visible hint is true. Binding, the attach and
 * detach callbacks, lifecycle pause and resume, and setUserVisibleHint each update one flag and
 * then recompute shouldFlip. The lifecycle comes from the enclosing fragment, or else from the
 * activity. The holder observes it only while attached with both entries, so a detached or
 * single-entry cell receives no lifecycle callbacks.
 */
package com.selrovel.zjxw.detail.ui.community.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.com.jalvimex.biz.core.model.ChannelRecommendCircleSelectedBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendData;
import cn.com.jalvimex.biz.core.model.CirclesData;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.ui.widget.CustomViewFlipper;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

/**
 * <p>
 * desc:
 * 频道、圈子轮播cell
 * </p>
 *
 */
public class ChannelRecommendCircleSelectedHolder extends BaseRecyclerViewHolder<ChannelRecommendCircleSelectedBean> implements DefaultLifecycleObserver, View.OnAttachStateChangeListener {

    /**
     * Starts false and is refreshed from the real lifecycle in bindView and on attach.
     */
    private boolean lifecycleResumed = false;
    private boolean attached = false;
    /**
     * Defaults to true, so only an explicit false hint blocks flipping.
     */
    private boolean userVisible = true;
    private final CustomViewFlipper viewFlipper;
    private final LayoutInflater inflater;
    private Fragment fragment;
    /**
     * Stays null when there is no enclosing fragment and the context is not a FragmentActivity.
     * isLifecycleResumed then treats the owner as resumed, and the observer calls are skipped.
     */
    private Lifecycle lifecycle;

    public ChannelRecommendCircleSelectedHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_item_channel_recommend_circle_selected);
        viewFlipper = itemView.findViewById(R.id.module_detail_view_flipper);
        inflater = LayoutInflater.from(itemView.getContext());
        fragment = BaseFragment.findAttachFragmentByView(parent);
        if (fragment != null) {
            lifecycle = fragment.getLifecycle();
        } else if (parent.getContext() instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) parent.getContext()).getLifecycle();
        }
        // Registered once for the holder's lifetime, so it keeps working when the adapter reuses
        // the holder for other items.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // A freshly bound item reads the current lifecycle and attach state; later callbacks
        // correct these flags.
        lifecycleResumed = isLifecycleResumed();
        attached = itemView.isAttachedToWindow();
        // Holders are recycled, so earlier entries are cleared first; without this, each rebind
        // would append duplicates.
        viewFlipper.removeAllViews();
        ChannelRecommendData recommendData = mData.getRecommendData();
        if (recommendData != null) {
            View v = inflater.inflate(R.layout.module_detail_flipper_item_channel_recommend, null);
            TextView tv = v.findViewById(R.id.module_detail_tv_channel_recommend);
            tv.setText(recommendData.getUgc_retrieved_to_article_text());
            // 频道推荐
            viewFlipper.addView(v);
            v.setOnClickListener(view -> onRecommendClick(recommendData, view));
        }
        CirclesData circlesData = mData.getCircle();
        if (circlesData != null) {
            // 圈子精选
            View v = inflater.inflate(R.layout.module_detail_flipper_item_short_news_circle_selected, null);
            TextView tv = v.findViewById(R.id.module_detail_tv_circle_selected);
            tv.setText(String.format(UIUtils.getStringById(R.string.module_biz_circle_selected), circlesData.getName()));
            viewFlipper.addView(v);
            v.setOnClickListener(view -> onCircleClick(circlesData, view));
        }
        // With only one entry shouldFlip is false, so the single view stays still.
        setFlipping(shouldFlip());
        // Rebinding from two entries to one removes the observer, so lifecycle events no longer
        // restart flipping.
        if (attached && hasBothEntries()) {
            registerLifecycleObserver();
        } else {
            unregisterLifecycleObserver();
        }
    }

    private void onRecommendClick(ChannelRecommendData data, View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        Nav.with(itemView.getContext()).to(data.getUgc_retrieved_to_article_url());
        Analytics.createWithPageTypeAndEnd("570005", "", false)
                .setEventName("点击精选标识")
                .setTargetName("推荐")
                .build()
                .sendEvent();
    }

    private void onCircleClick(CirclesData data, View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // The click is ignored, with no navigation or analytics event, unless the circle has a
        // non-empty URL and a non-null id.
        if (!TextUtils.isEmpty(data.getUrl()) && data.getId() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("circles_selected", true);
            Nav.with(itemView.getContext()).setExtras(bundle).to(data.getUrl());
            Analytics.createWithPageTypeAndEnd("570005", "", false)
                    .setEventName("点击精选标识")
                    .setTargetName("精选")
                    .build()
                    .sendEvent();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // Flipping stops on pause no matter what the other flags say.
        lifecycleResumed = false;
        setFlipping(false);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        lifecycleResumed = true;
        // Resuming restarts flipping only when every other condition in shouldFlip also holds.
        setFlipping(shouldFlip());
    }

    /**
     * Every condition must hold. For example, two entries that are attached and resumed still stay
     * still once setUserVisibleHint(false) arrives.
     */
    private boolean shouldFlip() {
        return mData != null
                && mData.getCircle() != null
                && mData.getRecommendData() != null
                && userVisible
                && attached
                && lifecycleResumed;
    }

    private boolean hasBothEntries() {
        return mData != null && mData.getCircle() != null && mData.getRecommendData() != null;
    }

    private boolean isLifecycleResumed() {
        // A missing lifecycle counts as resumed, so the cell can still flip when no owner was
        // found.
        return lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    private void registerLifecycleObserver() {
        // Removing first means repeated calls end with a single registration. A newly added
        // observer is brought up to the current state, so onResume runs again if the owner is
        // already resumed.
        unregisterLifecycleObserver();
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    private void unregisterLifecycleObserver() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
        // The resumed state is re-read here because no observer was registered while the item was
        // detached, so changes during that time were missed.
        lifecycleResumed = isLifecycleResumed();
        if (hasBothEntries()) {
            registerLifecycleObserver();
        }
        setFlipping(shouldFlip());
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        setFlipping(false);
        // Unregistering on detach stops a scrolled-off cell from reacting to pause and resume.
        unregisterLifecycleObserver();
    }

    private void setFlipping(boolean flipping) {
        if (flipping) {
            viewFlipper.startFlipping();
        } else {
            viewFlipper.stopFlipping();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is stored so that later resume or attach events also respect it.
        this.userVisible = isVisibleToUser;
        setFlipping(shouldFlip());
    }

}
