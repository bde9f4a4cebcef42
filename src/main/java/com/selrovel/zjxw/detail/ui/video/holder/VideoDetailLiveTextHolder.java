/*
 * Row for a text-only entry in a live list: it binds the timestamp, new-item dot, connecting line,
 * pinned icon and expandable content from the bound NativeLiveBean.ListBean, and stores the
 * expanded state back on the item.
 */
package com.selrovel.zjxw.detail.ui.video.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.HtmlUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NativeLiveBean;
import com.selrovel.zjxw.detail.utils.LiveHolderExtKt;

public class VideoDetailLiveTextHolder extends BaseRecyclerViewHolder<NativeLiveBean.ListBean> implements View.OnAttachStateChangeListener {
    private int contentWidth;
    private TextView timeView;
    private ReadMoreTextView titleView;
    private ImageView dotView;
    private View lineView;

    public VideoDetailLiveTextHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_video_text_holder);
        initViews(parent);
    }

    private void initViews(ViewGroup parent) {
        timeView = itemView.findViewById(com.selrovel.zjxw.detail.R.id.tv_time);
        titleView = itemView.findViewById(com.selrovel.zjxw.detail.R.id.tv_title);
        dotView = itemView.findViewById(R.id.ivDot);
        lineView = itemView.findViewById(R.id.line);
        // Text width, measured from the parent once at construction; a parent not yet laid out
        // reports width 0 and yields a negative value.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() - UIUtils.dp2px(23.0F);
        itemView.addOnAttachStateChangeListener(this);
    }

    /**
     * Saving the state on the item lets setExpanded restore it when the item is bound again.
     */
    private void onExpandChanged(boolean isExpanded) {
        mData.setExpand(isExpanded);
    }

    @Override
    public void bindView() {
        timeView.setText(mData.getCreated_at_general());
        // The new-item icon needs both isFirst and a creation time less than 30 minutes (1,800,000
        // ms) before now; otherwise the regular dot drawable is used.
        dotView.setImageResource(mData.isFirst() && System.currentTimeMillis() - mData.getCreated_at() < 30 * 60 * 1000 ? R.mipmap.module_detail_ic_video_live_new : R.drawable.module_detail_video_live_holder);
        LiveHolderExtKt.bindLine(this, lineView);
        // Id 0 removes a pinned icon that a recycled row might still carry.
        timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mData.isStick_top() ? R.mipmap.module_detail_video_live_top : 0, 0);
        if (!TextUtils.isEmpty(mData.getContent())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setExpanded(mData.isExpand());
            titleView.setListContent(HtmlUtils.parseLink(mData.getContent()), contentWidth);
            titleView.setOnStateChangeListener(isExpanded -> onExpandChanged(isExpanded));
        } else {
            // Null or empty content hides the text view entirely.
            titleView.setVisibility(View.GONE);
        }
    }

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
