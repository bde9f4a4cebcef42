/*
 * Shows one stream of a multi-stream live: its name, a rounded, center-cropped cover, and an
 * animated status indicator only on the selected stream. streamType is fixed when the holder is
 * built and affects which cover image is used.
 */
package zjol.com.cn.player.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.NativeLiveInfoBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.player.R;

/**
 * @类描述：直播多路流
 */
public class LiveStreamHolder extends BaseRecyclerViewHolder<NativeLiveInfoBean.StreamInfoBean> {

    ImageView coverView;
    TextView nameView;
    ImageView statusView;
    public int streamType;

    public LiveStreamHolder(ViewGroup parent, int streamType) {
        super(parent, R.layout.module_player_item_live_stream_info);
        this.streamType = streamType;
        coverView = itemView.findViewById(R.id.module_player_iv_stream_cover);
        nameView = itemView.findViewById(R.id.module_player_tv_stream_name);
        statusView = itemView.findViewById(R.id.module_player_iv_stream_status);
    }

    @Override
    public void bindView() {
        // Only the selected stream loads the GIF; other rows just hide the status view.
        if (getData().isSelected()) {
            GlideApp.with(coverView.getContext()).asGif()
                    .load(R.mipmap.module_biz_ic_living)
                    .into(statusView);

            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }

        nameView.setText(getData().getName());
        String coverUrl = getData().getReplay_cover();
        // && binds tighter than ||. The frame image replaces the replay cover when the replay
        // cover is empty, or when stream_status is 1, a frame image exists and streamType is not
        // 2. Example: status 1 with both images set gives the frame image for type 1 and the
        // replay cover for type 2.
        if (TextUtils.isEmpty(coverUrl)
                || getData().getStream_status() == 1
                && !TextUtils.isEmpty(getData().getFrame_img()) 
		        && streamType != 2) {
            coverUrl = getData().getFrame_img();
        }

        GlideApp.with(coverView.getContext()).load(coverUrl)
                .apply(AppGlideOptions.centerCropRoundedDefault(2.0F))
                .into(coverView);
    }
}
