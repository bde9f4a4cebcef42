/*
 * Base row for video entries in a live list. It uses one layout holding both a video stub and a
 * live stub, and records which stub was inflated. In bindView it fills the cover, timestamp,
 * new-item dot, connecting line, pinned icon and expandable text from the bound
 * NativeLiveBean.ListBean. Subclasses inflate a stub after this constructor returns, so the
 * inflate listeners registered here see that inflation.
 */
package com.selrovel.zjxw.detail.ui.video.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.HtmlUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NativeLiveBean;
import com.selrovel.zjxw.detail.utils.LiveHolderExtKt;

public abstract class SuperDetailVideoHolder extends BaseRecyclerViewHolder<NativeLiveBean.ListBean> implements View.OnAttachStateChangeListener {
    private int contentWidth;
    //视频内容
    public TextView timeView;
    public ReadMoreTextView titleView;
    public ImageView pictureView;
    public ViewStub videoStub;
    public ViewStub liveStub;
    public FrameLayout videoContainer;
    public ImageView dotView;
    public View lineView;

    /**
     * True once liveStub inflates and false once videoStub inflates; stays false if neither does.
     */
    boolean liveInflated;

    public SuperDetailVideoHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_live_video);
        initViews(parent);
        // The stub listeners must exist before a subclass calls inflate, which is why they are
        // registered in the constructor.
        setListeners();
    }

    private void initViews(ViewGroup parent) {
        timeView = itemView.findViewById(com.selrovel.zjxw.detail.R.id.tv_time);
        titleView = itemView.findViewById(com.selrovel.zjxw.detail.R.id.tv_title);
        pictureView = itemView.findViewById(com.selrovel.zjxw.detail.R.id.iv_picture);
        videoStub = itemView.findViewById(R.id.view_stub_video);
        liveStub = itemView.findViewById(R.id.view_stub_live);
        videoContainer = itemView.findViewById(R.id.video_container);
        dotView = itemView.findViewById(R.id.ivDot);
        lineView = itemView.findViewById(R.id.line);
        // Text width, measured once from the parent at construction; e.g. a 1080 px parent with no
        // padding and dp2px(23) of 69 gives 1011. A parent not yet laid out reports width 0, which
        // makes this negative.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() - UIUtils.dp2px(23.0F);
    }

    private void onVideoInflated(ViewStub stub, View inflate) {
        liveInflated = false;
    }

    private void onLiveInflated(ViewStub stub, View inflate) {
        liveInflated = true;
    }

    private void setListeners() {
        videoStub.setOnInflateListener((stub, inflate) -> onVideoInflated(stub, inflate));
        liveStub.setOnInflateListener((stub, inflate) -> onLiveInflated(stub, inflate));
        itemView.addOnAttachStateChangeListener(this);
    }

    /**
     * Overrides must call through, since all shared row views are filled here; a null mData leaves
     * every view as it was.
     */
    @CallSuper
    @Override
    public void bindView() {
        if (mData == null) return;
        if (!TextUtils.isEmpty(mData.getVideo_cover())) {
            pictureView.setVisibility(View.VISIBLE);
            GlideApp.with(pictureView).load(mData.getVideo_cover()).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(pictureView);
        } else {
            pictureView.setVisibility(View.GONE);
        }
        timeView.setText(mData.getCreated_at_general());

        // The new icon needs isFirst and a creation time under 30 minutes (1,800,000 ms) before
        // now. Created 10 minutes ago gives 600,000 ms and the new icon; 40 minutes ago gives the
        // regular holder drawable.
        dotView.setImageResource(mData.isFirst() && System.currentTimeMillis() - mData.getCreated_at() < 30 * 60 * 1000 ? R.mipmap.module_detail_ic_video_live_new : R.drawable.module_detail_video_live_holder);
        LiveHolderExtKt.bindLine(this, lineView);
        // Resource id 0 clears the right-hand drawable, so an unpinned item loses an icon left by
        // a recycled binding.
        timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mData.isStick_top() ? R.mipmap.module_detail_video_live_top : 0, 0);
        if (!TextUtils.isEmpty(mData.getContent())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setExpanded(mData.isExpand());
            titleView.setListContent(HtmlUtils.parseLink(mData.getContent()), contentWidth);
            // Writing the state back to mData lets a later bind restore it through setExpanded
            // above.
            titleView.setOnStateChangeListener(new ReadMoreTextView.OnStateChangeListener() {
                @Override
                public void onStateChanged(boolean isExpand) {
                    mData.setExpand(isExpand);
                }
            });
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every attach, including when a recycled row scrolls back into view.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        // 切换一次启用状态
        if (titleView != null) {
            titleView.setEnabled(false);
            titleView.setEnabled(true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }
}
