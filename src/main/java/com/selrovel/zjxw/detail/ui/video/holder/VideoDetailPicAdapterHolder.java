/*
 * Row holder that inflates an image preview layout and shows one picture, whose bound string goes
 * straight to Glide with center-crop and no transition.
 */
package com.selrovel.zjxw.detail.ui.video.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;

public class VideoDetailPicAdapterHolder extends BaseRecyclerViewHolder<String> {
    private ImageView imageView;

    public VideoDetailPicAdapterHolder(ViewGroup parent) {
        super(UIUtils.inflateViewInGroup(R.layout.module_detail_video_img_preview, parent, false));
        imageView = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void bindView() {
        // mData is the bound string. Loading into the same view replaces any earlier Glide request
        // on it, so a recycled row does not keep a previous load.
        GlideApp.with(imageView).load(mData).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(imageView);
    }
}
