/*
 * Shows one picture or video picked for feedback, taken from a ScanEntity. It draws a rounded
 * center-cropped thumbnail from the entity's URI and adds a duration badge for videos.
 */
package cn.com.jalvimex.me.holder.feedback;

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
import com.selrovel.core.model.ScanEntity;

public class FeedbackImageViewHolder extends BaseRecyclerViewHolder<ScanEntity> {

    private ImageView picView;
    private View durationLayout;
    private TextView durationText;

    public FeedbackImageViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_me_item_feedback_image_layout);

        picView = itemView.findViewById(R.id.iv_pic);
        durationLayout = itemView.findViewById(R.id.ll_duration);
        durationText = itemView.findViewById(R.id.tv_duration);
    }

    @Override
    public void bindView() {
        // With no entity bound, nothing is loaded or toggled.
        if(mData == null){
            return;
        }
        GlideApp.with(itemView.getContext())
                .load(mData.getUri())
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(picView);

        // The whole duration container is toggled rather than just its text, and the text is
        // refreshed only for videos, because the container is hidden otherwise.
        if(mData.isVideo()){
            durationLayout.setVisibility(View.VISIBLE);
            durationText.setText(FormatUtils.formatDuration(mData.getDuration()));
        }else{
            durationLayout.setVisibility(View.GONE);
        }
    }
}
