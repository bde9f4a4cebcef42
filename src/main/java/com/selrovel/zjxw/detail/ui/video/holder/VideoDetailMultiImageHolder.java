/*
 * Row for a live-list entry with pictures. Besides the shared timestamp, dot, line, pinned icon
 * and expandable text, it shows the item's pictures in a two-column grid that has rounded corners
 * and does not scroll on its own. Each bind sets a fresh VideoDetailPicAdapter on the grid with
 * this holder as click listener. A tap navigates to the image preview route with all picture URLs
 * and the tapped index.
 */
package com.selrovel.zjxw.detail.ui.video.holder;

import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.HtmlUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.NativeLiveBean;
import com.selrovel.zjxw.detail.ui.video.adapter.VideoDetailPicAdapter;
import com.selrovel.zjxw.detail.utils.LiveHolderExtKt;

public class VideoDetailMultiImageHolder extends BaseRecyclerViewHolder<NativeLiveBean.ListBean> implements OnItemClickListener, View.OnAttachStateChangeListener {
    private int contentWidth;
    private TextView timeView;
    private ReadMoreTextView titleView;
    private RecyclerView picListView;
    private ImageView dotView;
    private View lineView;

    public VideoDetailMultiImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_video_multi_image_holder);
        initViews(parent);
    }

    private void initViews(ViewGroup parent) {
        timeView = itemView.findViewById(com.selrovel.zjxw.detail.R.id.tv_time);
        titleView = itemView.findViewById(com.selrovel.zjxw.detail.R.id.tv_title);
        picListView = itemView.findViewById(com.selrovel.zjxw.detail.R.id.rv_imgs);
        lineView = itemView.findViewById(R.id.line);
        dotView = itemView.findViewById(R.id.ivDot);
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() - UIUtils.dp2px(23.0F);
        // Turning off nested scrolling here and vertical scrolling in the layout manager leaves
        // all scrolling to the outer list.
        picListView.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        picListView.setLayoutManager(manager);
        // Spacing between grid cells comes from a GridSpaceDivider given 3.0F.
        picListView.addItemDecoration(new GridSpaceDivider(3.0F));
        picListView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline matches the grid's current size with corners of dp2px(2) radius; it
                // clips content only because setClipToOutline(true) follows.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), UIUtils.dp2px(2.0F));
            }
        });
        picListView.setClipToOutline(true);
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bindView() {
        timeView.setText(mData.getCreated_at_general());
        LiveHolderExtKt.bindLine(this, lineView);
        // Same 30-minute (1,800,000 ms) rule as the other rows: only a first item created within
        // that window gets the new icon.
        dotView.setImageResource(mData.isFirst() && System.currentTimeMillis() - mData.getCreated_at() < 30 * 60 * 1000 ? R.mipmap.module_detail_ic_video_live_new : R.drawable.module_detail_video_live_holder);
        timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mData.isStick_top() ? R.mipmap.module_detail_video_live_top : 0, 0);
        if (!TextUtils.isEmpty(mData.getContent())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setExpanded(mData.isExpand());
            titleView.setListContent(HtmlUtils.parseLink(mData.getContent()), contentWidth);
            titleView.setOnStateChangeListener(new ReadMoreTextView.OnStateChangeListener() {
                @Override
                public void onStateChanged(boolean isExpand) {
                    // Stored on the item so the expansion survives recycling through setExpanded
                    // above.
                    mData.setExpand(isExpand);
                }
            });
        } else {
            titleView.setVisibility(View.GONE);
        }
        // A new adapter is created on every bind, so a recycled row shows only the current item's
        // pictures, and click positions index into that list.
        VideoDetailPicAdapter adapter = new VideoDetailPicAdapter(mData.getPics());
        adapter.setOnItemClickListener(this);
        picListView.setAdapter(adapter);
    }

    /**
     * The itemView parameter is the tapped cell and shadows the holder's field, so the navigation
     * below uses the cell's context.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        // Taps that follow the previous one too closely are ignored.
        if (ClickTracker.isFastClick()) return;  //repeat-click
        Bundle bundle = new Bundle();
        // The preview gets every picture under "data" and the tapped index under "position". The
        // adapter is built from the same getPics list, so a tap on the third of four pictures
        // sends four URLs and 2.
        bundle.putStringArray("data", mData.getPics().toArray(new String[0]));
        bundle.putInt("position", position);
        // The route path is read from a string resource.
        Nav.with(itemView.getContext()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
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
