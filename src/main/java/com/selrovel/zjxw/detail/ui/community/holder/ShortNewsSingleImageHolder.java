/*
 * Binds one article picture into a list cell and sizes the image view to the picture's own width
 * and height, capped at the width left by the list and the margins. When NewsUtils.getPictureSize
 * can read the size from the URL, the view is sized first and the Glide load is posted. Otherwise
 * the bitmap is fetched at full size and the view is sized when it arrives. A tap opens the native
 * image preview with the URL, adding an image-processing query parameter when the article has
 * watermark arguments and the file is not a GIF.
 */
package com.selrovel.zjxw.detail.ui.community.holder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.ShortNewsSingleImageBean;

public class ShortNewsSingleImageHolder extends BaseRecyclerViewHolder<ShortNewsSingleImageBean> implements View.OnClickListener {


    private ImageFilterView imageView;

    /**
     * URL of the first list picture, stored by bindView and read again by onClick.
     */
    private String imageUrl;

    /**
     * Width cap for the picture, computed once in the constructor and used for every later bind of
     * this holder.
     */
    private int imageMaxWidth;


    public ShortNewsSingleImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_item_short_news_single_image);
        imageView = itemView.findViewById(R.id.module_detail_iv_single_image);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        // Subtracts the parent's own margins and padding and the image view's margins from the
        // parent width; for example 1080 - 0 - 0 - 30 - 30 - 15 - 15 = 990.
        imageMaxWidth = parent.getWidth() - layoutParams.getMarginStart() - layoutParams.getMarginEnd()
                - parent.getPaddingStart() - parent.getPaddingEnd() - layoutParams2.getMarginStart() - layoutParams2.getMarginEnd();
    }


    @Override
    public void bindView() {
        // Both early returns also skip setting the click listener, so the view gets no listener on
        // such a bind.
        if (mData == null || mData.getArticle() == null) return;
        imageUrl = mData.getArticle().getList_pics().get(0);
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Element 0 is the width and element 1 the height; a non-positive value means the size is
        // unknown and the bitmap path below is used.
        int[] pictureSize = NewsUtils.getPictureSize(imageUrl);
        if (pictureSize[0] > 0 && pictureSize[1] > 0) {
            //设置图片高度
            if (pictureSize[0] < imageMaxWidth) {
                layoutParams.width = pictureSize[0];
                layoutParams.height = pictureSize[1];
            } else {
                layoutParams.width = imageMaxWidth;
                layoutParams.height = imageMaxWidth * pictureSize[1] / pictureSize[0];
            }
            // The load runs after the view's pending layout pass. It is skipped when the context
            // is not an Activity or the Activity is finishing or destroyed.
            imageView.post(() -> {
                if (imageView != null && imageView.getContext() instanceof Activity) {
                    if (!((Activity) imageView.getContext()).isFinishing()
                            && !((Activity) imageView.getContext()).isDestroyed()) {
                        GlideApp.with(imageView)
                                .load(imageUrl)
                                .apply(AppGlideOptions.centerCropNoTransitionDefault())
                                .into(imageView);
                    }
                }
            });
        } else {
            // With the size unknown, SIZE_ORIGINAL decodes the bitmap at its real pixel size so
            // the listener can apply the same width cap to it.
            GlideApp.with(imageView)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .override(Target.SIZE_ORIGINAL)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                            // Returning false leaves the failure to Glide's normal handling for
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            if (width > 0 && height > 0) {
                                // Same rule as for a known size: natural size below the cap,
                                // otherwise scaled to the cap with its aspect ratio kept.
                                if (width < imageMaxWidth) {
                                    layoutParams.width = width;
                                    layoutParams.height = height;
                                } else {
                                    layoutParams.width = imageMaxWidth;
                                    layoutParams.height = imageMaxWidth * height / width;
                                }
                            }
                            // Returning false lets Glide still set the bitmap into imageView as
                            // usual.
                            return false;
                        }
                    })
                    .into(imageView);
        }
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker reports as too fast are dropped.
        if (ClickTracker.isFastClick()) return;
        if (!TextUtils.isEmpty(imageUrl) && v == imageView) {
            Bundle bundle = new Bundle();
            String url = imageUrl;
            String ext = FileUtils.getFileExtension(url);
            // When this flag is true the URL is left unchanged: the article has no watermark
            // arguments, or the extension is gif in any letter case.
            boolean needAppendWatermark = TextUtils.isEmpty(mData.getArticle().getImage_watermark_args())
                    || (!TextUtils.isEmpty(ext) && ext.equalsIgnoreCase("gif"));
            if (!needAppendWatermark) {
                final ArticleBean articleBean = mData.getArticle();
                String imageProgress;
                // A jpg or jpeg only gets the watermark arguments. Any other extension is also set
                // to quality 100 and converted to jpg: "image/quality,Q_100/format,jpg/" followed
                // by the arguments.
                if (!TextUtils.isEmpty(ext) && (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg"))) {
                    imageProgress = "image/" + articleBean.getImage_watermark_args();
                } else {
                    imageProgress = "image/quality,Q_" + 100 + "/" +
                            "format,jpg" + "/" + articleBean.getImage_watermark_args();
                }
                // appendQueryParameter encodes the value and keeps any query parameters already on
                // the URL.
                Uri uri = Uri.parse(url).buildUpon()
                        .appendQueryParameter("x-oss-process", imageProgress)
                        .build();
                url = uri.toString();
            }
            // The preview screen receives the URL as a one-element array under the key "data".
            bundle.putStringArray("data", new String[]{url});
            Nav.with(itemView.getContext()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
        }
    }

}
