/*
 * Loads the bound String as an image source into the row's ImageView through Glide, using the
 * centerCropPlaceholderRoundedSix options. Each bind starts a new load for the current item.
 */
package cn.com.jalvimex.comment.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.comment.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

public class ReporterHelpReplyImageHolder extends BaseRecyclerViewHolder<String> {

    private ImageView imageView;

    public ReporterHelpReplyImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_comment_item_reporter_help_reply_image);
        this.imageView = itemView.findViewById(R.id.module_comment_image);
    }

    @Override
    public void bindView() {
        // No load is started when the item is null.
        if (mData == null) return;
        GlideApp.with(imageView).load(mData).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(imageView);
    }
}
