/*
 * Lists a short news item's image URLs, one ImageView per URL. Each view is sized from the
 * dimensions NewsUtils reads from the URL, capped at a caller-given maximum width, and then loaded
 * with Glide using center-crop.
 */
package com.selrovel.zjxw.detail.ui.community.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.zjxw.detail.R;

import java.util.List;

public class ShortNewsMultiImageLinearAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Shared by every holder as the width cap for its image.
     */
    private int maxWidth;

    public ShortNewsMultiImageLinearAdapter(List<String> datas, int maxWidth) {
        super(datas);
        this.maxWidth = maxWidth;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(parent, maxWidth);
    }

    static class ImageHolder extends BaseRecyclerViewHolder<String> {
        private ImageView imageView;
        private int maxWidth;

        public ImageHolder(@NonNull ViewGroup parent, int maxWidth) {
            super(parent, R.layout.module_detail_item_short_news_image);
            imageView = itemView.findViewById(R.id.module_detail_image);
            this.maxWidth = maxWidth;
        }

        @Override
        public void bindView() {
            String url = mData;
            // A null URL returns before any sizing or loading.
            if (url == null) {
                return;
            }
            int[] sizes = NewsUtils.getPictureSize(url);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The size is set only when both dimensions are positive; otherwise the layout params
            // are left as they are.
            if (sizes[0] > 0 && sizes[1] > 0) {
                // Wide images are scaled to maxWidth, keeping the aspect ratio with integer
                // division. Example: 1200x800 with maxWidth 600 gives 600x400, while a 300x200
                // image keeps its own size.
                if (sizes[0] >= maxWidth) {
                    params.width = maxWidth;
                    params.height = maxWidth * sizes[1] / sizes[0];
                } else {
                    params.width = sizes[0];
                    params.height = sizes[1];
                }
            }
            // Defers the load to a later pass of the view's message queue and skips it if the
            // context is not an Activity or that Activity is finishing or destroyed.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    if (imageView != null && imageView.getContext() instanceof Activity && !((Activity) imageView.getContext()).isFinishing() && !((Activity) imageView.getContext()).isDestroyed()) {
                        // Reads mData when the task runs, so a holder rebound before the task runs
                        // loads the newer URL.
                        GlideApp.with(imageView).load(mData).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(imageView);
                    }
                }
            });
        }
    }

}
