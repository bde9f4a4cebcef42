/*
 * Shows one image thumbnail in a message-sending preview, where the bound data is the image's URL
 * string. bindView loads it with rounded center-crop options and, when the URL carries a
 * video_duration query parameter, shows that length over the thumbnail.
 */
package cn.com.jalvimex.me.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.me.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

/**
 * 消息发送图片预览
 */
public class UserNoticeImageViewHolder extends BaseRecyclerViewHolder<String> {

    private final ImageView imageView;
    private final TextView durationText;

    public UserNoticeImageViewHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.module_me_notice_image_item_layout, parent, false));

        imageView = itemView.findViewById(R.id.image_view);
        durationText = itemView.findViewById(R.id.tv_duration);
    }


    @Override
    public void bindView() {
        GlideApp.with(itemView.getContext())
                .load(mData)
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(imageView);

        // A substring check picks the branch, and the query value is read as whole seconds and
        // scaled to milliseconds, so video_duration=75 becomes 75000 before formatting. An empty
        // or absent value counts as 0, and a non-numeric one throws, which the catch turns into a
        // hidden label.
        if (mData.contains("video_duration")) {
            try {
                Uri parse = Uri.parse(mData);
                String video_duration = parse.getQueryParameter("video_duration");
                durationText.setText(FormatUtils.formatDuration(
                        Integer.parseInt(TextUtils.isEmpty(video_duration) ? "0" : video_duration) * 1000L));
                durationText.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                durationText.setVisibility(View.GONE);
            }
        } else {
            durationText.setVisibility(View.GONE);
        }
    }
}
