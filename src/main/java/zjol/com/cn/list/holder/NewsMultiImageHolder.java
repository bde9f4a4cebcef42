/*
 * Binds a three-picture article card in which each slot has a backdrop image view and a foreground
 * image view. For each of the first three URLs, the picture size comes from
 * NewsUtils.getPictureSize. A known size with a width/height ratio below 1.5 is shown only in the
 * backdrop view with a plain center crop, and the foreground is cleared. Any other picture goes in
 * the foreground, with a blurred copy behind it. Title, author, meta, list tag and topic tags
 * follow, and the bottom bar shows only if one of its parts is visible.
 */
package zjol.com.cn.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

public class NewsMultiImageHolder extends SuperNewsHolder {

    private TextView titleView9;
    private ViewStub authorStub;
    private ImageView blurImageView1;
    private ImageView blurImageView2;
    private ImageView blurImageView3;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private TextView otherView;
    private CustomFlexboxLayout tagLayout;
    private RelativeLayout bottomLayout;
    private FrameLayout tagContainer;
    private TextView tagText;
    private ImageView tagIcon;

    private ViewStub searchContentStub;

    public NewsMultiImageHolder(final ViewGroup parent) {
        super(parent, R.layout.module_list_news_multi_picture_holder);
        initView();
    }

    private void initView() {
        titleView9 = itemView.findViewById(R.id.tv_title);
        authorStub = itemView.findViewById(R.id.rl_author);
        blurImageView1 = itemView.findViewById(R.id.iv_1_blur);
        blurImageView2 = itemView.findViewById(R.id.iv_2_blur);
        blurImageView3 = itemView.findViewById(R.id.iv_3_blur);
        imageView1 = itemView.findViewById(R.id.iv_1);
        imageView2 = itemView.findViewById(R.id.iv_2);
        imageView3 = itemView.findViewById(R.id.iv_3);
        otherView = itemView.findViewById(R.id.tv_other);
        tagLayout = itemView.findViewById(R.id.tag_layout);
        bottomLayout=itemView.findViewById(R.id.rl_bottom);

        tagContainer = itemView.findViewById(R.id.tag_container);
        tagText = itemView.findViewById(R.id.tv_tag);
        tagIcon = itemView.findViewById(R.id.iv_tag);

        searchContentStub = itemView.findViewById(R.id.module_list_tv_search_content);
    }

    @Override
    public void bindView() {
        super.bindView();
        if (mData == null) {
            return;
        }

        updateBackground();

        int[] picture1Size = NewsUtils.getPictureSize(mData.urlByIndex(0));
        // Example: 1000×800 gives 1.25, so the foreground is cleared and the backdrop shows the
        // sharp crop. 1600×900 gives 1.78, and an unknown size (0) also takes the else branch, so
        // both are sharp in front and blurred behind.
        if (picture1Size[0] > 0 && picture1Size[1] > 0 && ((double) picture1Size[0] / (double) picture1Size[1]) < 1.5) {
            // Clearing the request and the drawable stops a recycled holder from showing the
            // previous item's image.
            GlideApp.with(imageView1).clear(imageView1);
            imageView1.setImageResource(0);
            GlideApp.with(blurImageView1).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(blurImageView1);
        } else {
            GlideApp.with(imageView1).load(mData.urlByIndex(0)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(imageView1);
            GlideApp.with(blurImageView1).load(mData.urlByIndex(0)).apply(AppGlideOptions.blurCenterCrop()).into(blurImageView1);
        }

        int[] picture2Size = NewsUtils.getPictureSize(mData.urlByIndex(1));
        if (picture2Size[0] > 0 && picture2Size[1] > 0 && ((double) picture2Size[0] / (double) picture2Size[1]) < 1.5) {
            GlideApp.with(imageView2).clear(imageView2);
            imageView2.setImageResource(0);
            GlideApp.with(blurImageView2).load(mData.urlByIndex(1)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(blurImageView2);
        } else {
            GlideApp.with(imageView2).load(mData.urlByIndex(1)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(imageView2);
            GlideApp.with(blurImageView2).load(mData.urlByIndex(1)).apply(AppGlideOptions.blurCenterCrop()).into(blurImageView2);
        }

        int[] picture3Size = NewsUtils.getPictureSize(mData.urlByIndex(2));
        if (picture3Size[0] > 0 && picture3Size[1] > 0 && ((double) picture3Size[0] / (double) picture3Size[1]) < 1.5) {
            GlideApp.with(imageView3).clear(imageView3);
            imageView3.setImageResource(0);
            GlideApp.with(blurImageView3).load(mData.urlByIndex(2)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(blurImageView3);
        } else {
            GlideApp.with(imageView3).load(mData.urlByIndex(2)).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(imageView3);
            GlideApp.with(blurImageView3).load(mData.urlByIndex(2)).apply(AppGlideOptions.blurCenterCrop()).into(blurImageView3);
        }

        setTitleOnly(titleView9);

        bindAuthor(authorStub);
        bindMetaInfo(otherView);
        bindListTag(tagContainer, tagText, tagIcon);
        tagLayout.setTopicTag(mData);
        // The bottom bar is hidden only when the list tag, meta text and topic tags are all
        // hidden.
        if (tagText.getVisibility()!=View.VISIBLE&&otherView.getVisibility()!=View.VISIBLE&&tagLayout.getVisibility()!=View.VISIBLE){
            bottomLayout.setVisibility(View.GONE);
        }else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        bindHitContent(searchContentStub);
    }
}
