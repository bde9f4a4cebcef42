/*
 * Shows a related subject card with a title and an image whose aspect ratio comes from the image
 * URL. bindView shows the title in a selected state once the article is read, picks the subject
 * image or falls back to the article picture, sets the image's constraint ratio, and then posts
 * the image load. A tap marks the title selected right away.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.ItemClickCallback;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.daily.db.utils.ReadNewsHelper;
import com.selrovel.zjxw.detail.R;

/**
 * 专题holder
 */
public class RelativeSubjectHolder extends BaseRecyclerViewHolder<ArticleBean> implements ItemClickCallback {

    private ConstraintLayout container;
    private TextView titleView;
    private ImageView imageView;


    public RelativeSubjectHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_detail_relative_subject_holder);
        container = itemView.findViewById(R.id.module_detail_relative_subject_container);
        titleView = itemView.findViewById(R.id.module_detail_relative_subject_title);
        imageView = itemView.findViewById(R.id.module_detail_iv_relative_subject);
    }

    private void loadImage(String url) {
        // The image loads only when the view's Context is an Activity that is neither finishing
        // nor destroyed, so a non-Activity Context never loads an image.
        if (imageView == null || !(imageView.getContext() instanceof Activity) || ((Activity) imageView.getContext()).isFinishing() || ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        GlideApp.with(imageView)
                .load(url)
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(imageView);
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        if (!TextUtils.isEmpty(mData.getList_title())) {
            // The title's selected state marks articles the user has already read.
            titleView.setSelected(ReadNewsHelper.getInstance().isRead(mData.getId()));
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(mData.getList_title());
        } else {
            // An empty list title hides the title view completely.
            titleView.setVisibility(View.GONE);
        }

        // The subject image is preferred, and the article picture is used when the subject image
        // is empty.
        String url = !TextUtils.isEmpty(mData.getSubject_relate_image()) ? mData.getSubject_relate_image() : mData.getPic();

        int[] arr = NewsUtils.getPictureSize(url);
        //设置图片比例
        String ratio = "3:2";
        // The ratio defaults to 3:2 and switches to the size parsed from the URL only when both
        // parts are positive; for example, a size of {750, 500} gives "750:500".
        if (arr[0] > 0 && arr[1] > 0) {
            ratio = arr[0] + ":" + arr[1];
        }
        try {
            ConstraintSet set = new ConstraintSet();
            set.clone(container);
            // The "h," prefix makes the height the dimension worked out from the width and the
            // ratio.
            set.setDimensionRatio(imageView.getId(), String.format("h,%s", ratio));
            set.applyTo(container);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posting delays the load until the view's queue runs, so the Activity checks in loadImage
        // are made at that later time.
        imageView.post(() -> loadImage(url));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Marks the title as read at once, without waiting for a rebind.
        if (titleView != null)
            titleView.setSelected(true);
    }
}
