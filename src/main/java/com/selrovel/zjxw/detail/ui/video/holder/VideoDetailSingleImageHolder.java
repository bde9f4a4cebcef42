/*
 * Row holder for a live-feed entry that shows its time, optional expandable text and the first of
 * its pictures, sized from the picture's dimensions. The constructor reads the parent once to get
 * a screen scale and a text width, which every later bind reuses. bindView sets the image's layout
 * size first and then posts the Glide load, which picks an option set from that size. Tapping the
 * image opens a preview with all pictures, and each reattach toggles the text view's enabled
 * state.
 */
package com.selrovel.zjxw.detail.ui.video.holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.HtmlUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NativeLiveBean;
import com.selrovel.zjxw.detail.utils.LiveHolderExtKt;

/**
 * The holder is its own click listener, used only for the image, and its own attach listener for
 * the row.
 */
public class VideoDetailSingleImageHolder extends BaseRecyclerViewHolder<NativeLiveBean.ListBean> implements View.OnClickListener, View.OnAttachStateChangeListener {
    private ImageView singleImageView;
    private ReadMoreTextView titleView;
    private TextView timeView;
    private ImageView dotView;
    private View divider;
    /**
     * Ratio of parent width to 375dp, multiplied into every dp size below so image sizes follow
     * the list width.
     */
    private float scale;
    /**
     * Text width in px: the parent width minus its horizontal padding and a 23dp inset. It is
     * passed to the read-more view on each bind.
     */
    private int contentWidth;

    public VideoDetailSingleImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_video_single_image_holder);
        initViews(parent);
    }

    private void initViews(ViewGroup parent) {
        timeView = itemView.findViewById(R.id.tv_time);
        titleView = itemView.findViewById(R.id.tv_title);
        divider = itemView.findViewById(R.id.line);
        singleImageView = itemView.findViewById(R.id.ivSingleImg);
        dotView = itemView.findViewById(R.id.ivDot);
        singleImageView.setOnClickListener(this);
        // The parent width is read once here, so the parent must already be measured. Example:
        // 375dp is 1125px at density 3, so a 750px parent gives scale about 0.67.
        scale = parent.getWidth() / (float) UIUtils.dp2px(375);
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() - UIUtils.dp2px(23);
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView() {
        timeView.setText(mData.getCreated_at_general());
        LiveHolderExtKt.updateDivider(this, divider);
        // The new-item icon shows only for the first item when it was created less than 30 minutes
        // ago (1,800,000 ms). getCreated_at is compared with currentTimeMillis, so it must be in
        // milliseconds.
        dotView.setImageResource(mData.isFirst() && System.currentTimeMillis() - mData.getCreated_at() < (30 * 60 * 1000) ? R.mipmap.module_detail_ic_video_live_new : R.drawable.module_detail_video_live_holder);
        // A pinned item gets a right-side drawable. Passing 0 clears it, so a recycled row drops
        // an old flag.
        timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mData.isStick_top() ? R.mipmap.module_detail_video_live_top : 0, 0);
        if (!TextUtils.isEmpty(mData.getContent())) {
            titleView.setVisibility(View.VISIBLE);
            // Expansion state is read from the bean before the content is set, so it survives
            // recycling.
            titleView.setExpanded(mData.isExpand());
            titleView.setListContent(HtmlUtils.parseLink(mData.getContent()), contentWidth);
            // A new listener is set on each bind and writes back to the current mData, so the bean
            // rather than the view keeps the state.
            titleView.setOnStateChangeListener(new ReadMoreTextView.OnStateChangeListener() {
                @Override
                public void onStateChanged(boolean isExpand) {
                    mData.setExpand(isExpand);
                }
            });
        } else{
            titleView.setVisibility(View.GONE);
        }
        // Only the first picture is shown here, so the list must hold at least one entry.
        String picUrl = mData.getPics().get(0);
        if (!TextUtils.isEmpty(picUrl)) {
            // result[0] and result[1] are used as width and height. If either is not positive, the
            // image falls back to a square.
            int[] result = NewsUtils.getPictureSize(picUrl);
            ViewGroup.LayoutParams params = singleImageView.getLayoutParams();
            // Example: at density 3 with scale 2/3, mw is 750 * 2/3 = 500px and mh is 240 * 2/3 =
            // 160px.
            int mw = (int) (UIUtils.dp2px(250) * scale);
            int mh = (int) (UIUtils.dp2px(80) * scale);
            if (result[0] > 0 && result[1] > 0) {
                // When width exceeds height the long-side limit is 329dp scaled; otherwise it is
                // mw. scalePic returns the width and height used.
                int maxLong = result[0] > result[1] ? (int) (UIUtils.dp2px(329) * scale) : mw;
                int[] scaleSize = NewsUtils.scalePic(result[0], result[1], mh, maxLong);
                params.width = scaleSize[0];
                params.height = scaleSize[1];
            } else {
                // The size is unknown, so the image becomes an mw by mw square.
                params.width = mw;
                params.height = mw;
            }
            singleImageView.requestLayout();
            // Loading is posted to the view's queue instead of running inline. params, mh and
            // picUrl are captured for that later run.
            singleImageView.post(() -> loadImage(params, mh, picUrl));
        }
    }

    private void loadImage(ViewGroup.LayoutParams params, int min, String picUrl) {
        // only load while the hosting activity is alive
        if (null != singleImageView && singleImageView.getContext() instanceof Activity
                && !((Activity) singleImageView.getContext()).isFinishing()
                && !((Activity) singleImageView.getContext()).isDestroyed()) {
            // A side at or below mh selects the placeholder option set. Example: a 500 by 160 box
            // has height 160 <= 160, so it uses the placeholder variant. Both variants use a 2.0
            // radius.
            boolean isPlaceHolder = params.width <= min || params.height <= min;
            GlideApp.with(singleImageView).load(picUrl).apply(!isPlaceHolder ? AppGlideOptions.centerCropRoundedDefault(2.0F) : AppGlideOptions.centerCropRoundedPlaceholderDefault(2.0F)).into(singleImageView);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any navigation.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == singleImageView) {
            Bundle bundle = new Bundle();
            // All pictures go to the preview under the key data, not only the first one shown.
            bundle.putStringArray("data", mData.getPics().toArray(new String[0]));
            Nav.with(itemView.getContext()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (this.titleView != null) {
            // On each attach the text view is disabled and then re-enabled, so its final state is
            // enabled.
            this.titleView.setEnabled(false);
            this.titleView.setEnabled(true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
