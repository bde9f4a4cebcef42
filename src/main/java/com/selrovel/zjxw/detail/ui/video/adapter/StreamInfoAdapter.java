/*
 * Shows the streams of a live item as a row of fixed-width thumbnails with names. The constructor
 * computes one item width from the activity width, and every view holder applies it to its image
 * when it is created. On bind, each holder picks the cover image from the entry's replay cover,
 * stream status and the adapter's liveStatus.
 */
package com.selrovel.zjxw.detail.ui.video.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;

import java.util.List;

public class StreamInfoAdapter extends BaseRecyclerAdapter<NativeLiveInfoBean.StreamInfoBean> {
    private int itemWidth;
    /**
     * Read on every bind. A value of 2 stops the frame image from replacing a non-empty replay
     * cover.
     */
    public int liveStatus;

    public StreamInfoAdapter(ViewGroup parent, List<NativeLiveInfoBean.StreamInfoBean> data, int liveStatus) {
        super(data);
        this.liveStatus = liveStatus;
        // Three columns with four 10dp gaps. For example, an activity 1080px wide where dp2px(10f)
        // is 30 gives (1080 - 120) / 3 = 320px per item.
        itemWidth = (UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext())) - UIUtils.dp2px(10f) * 4) / 3;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {

        return new StreamInfoViewHolder(parent);
    }

    public class StreamInfoViewHolder extends BaseRecyclerViewHolder<NativeLiveInfoBean.StreamInfoBean> {

        ImageView picView;
        TextView titleView;

        public StreamInfoViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_detail_item_stream_info);

            picView = itemView.findViewById(R.id.live_stream_info_pic);
            titleView = itemView.findViewById(R.id.live_stream_info_text);

            // The width is set once per holder at creation, not per bind, so changing itemWidth
            // later affects only holders created afterwards.
            picView.getLayoutParams().width = itemWidth;
            picView.requestLayout();
        }

        @Override
        public void bindView() {
            // The selected flag becomes the image view's selected state, so a state-based
            // background or foreground can mark the chosen stream.
            picView.setSelected(getData().isSelected());
            String imgUrl = mData.getReplay_cover();

            // The frame image replaces the replay cover when the cover is empty, or when
            // stream_status is 1, a frame image exists and liveStatus is not 2. If the cover is
            // empty, the frame image is used even if it is empty too.
            if (TextUtils.isEmpty(imgUrl) || (mData.getStream_status() == 1 && !TextUtils.isEmpty(mData.getFrame_img()) && liveStatus != 2)) {

                imgUrl = mData.getFrame_img();
            }

            GlideApp.with(picView.getContext())
                    .load(imgUrl)
                    .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                    .into(picView);

            titleView.setText(mData.getName());
        }
    }
}
