/*
 * Shows one report image sized to fit the list column. The constructor finds the widest width the
 * image may take by subtracting every margin and padding between the parent's width and the
 * image's content, and it keeps the layout's default size. bindView sizes the image view from the
 * picture size reported for the cover URL. It then posts the Glide load so that it runs only while
 * the hosting Activity is alive.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailMediaBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;

public class ReporterHelpDetailImageHolder extends BaseRecyclerViewHolder<ReporterHelpDetailMediaBean> {

    private ImageView coverImage;
    private int maxImageWidth;
    private int defaultImageWidth;
    private int defaultImageHeight;

    public ReporterHelpDetailImageHolder(ViewGroup parent) {
        super(UIUtils.inflateViewInGroup(R.layout.module_detail_item_report_image, parent, false));
        coverImage = itemView.findViewById(R.id.module_detail_report_detail_image);

        //父容器宽度-各层边距-各层内边距
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        // The parent's, item's and image's layout params are all cast to MarginLayoutParams, so
        // the containers must use margin-capable params.
        ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) coverImage.getLayoutParams();
        defaultImageWidth = imageParams.width;
        defaultImageHeight = imageParams.height;
        ViewGroup.MarginLayoutParams rootParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();//ImageView的父容器布局
        // The result uses the parent's width at the moment this holder is constructed.
        maxImageWidth = parent.getWidth() - params.getMarginStart() - params.getMarginEnd() -
                parent.getPaddingStart() - parent.getPaddingEnd() -
                rootParams.getMarginStart() - rootParams.getMarginEnd() -
                itemView.getPaddingStart() - itemView.getPaddingEnd() -
                imageParams.getMarginStart() - imageParams.getMarginEnd() -
                coverImage.getPaddingStart() - coverImage.getPaddingEnd();
    }

    @Override
    public void bindView() {

        if (mData==null || TextUtils.isEmpty(mData.getCover_url())) return;

        //根据图片大小设置新闻图展示区域
        int[] picWay = NewsUtils.getPictureSize(mData.getCover_url());
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        if (picWay[0] > 0 && picWay[1] > 0) {
            // Pictures at least as wide as the limit are scaled down with aspect ratio kept: a
            // limit of 690 and a 1380x920 picture give 690 by 690*920/1380 = 460 (integer
            // division); narrower pictures keep their own size.
            if (picWay[0] >= maxImageWidth) {
                layoutParams.width = maxImageWidth;
                layoutParams.height = maxImageWidth * picWay[1] / picWay[0];
            } else {
                layoutParams.width = picWay[0];
                layoutParams.height = picWay[1];
            }
        } else {
            // A missing or non-positive width or height falls back to the size declared in the
            // layout.
            layoutParams.width = defaultImageWidth;
            layoutParams.height = defaultImageHeight;
        }

        // The load is deferred, and it is skipped when the context is not an Activity or the
        // Activity is finishing or destroyed, since Glide does not start loads for a destroyed
        // Activity; mData is read when the runnable runs.
        coverImage.post(() -> {
            if (coverImage == null || !(coverImage.getContext() instanceof Activity) || ((Activity) coverImage.getContext()).isFinishing()
                    || ((Activity) coverImage.getContext()).isDestroyed()) return;

            GlideApp.with(coverImage).load(mData.getCover_url()).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(coverImage);
        });
    }
}
