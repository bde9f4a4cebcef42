/*
 * Binds a followed-feed group-picture card: three picture slots, each with a foreground and a
 * background ImageView, plus a title and a bottom widget. For each of the first three URLs,
 * bindView reads the size NewsUtils.getPictureSize returns and picks one of two loading modes; the
 * same code is repeated for indexes 0, 1 and 2. The title and bottom widget are set afterwards
 * through SuperNewsHolder helpers.
 */
package zjol.com.cn.list.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityBottomWidget;

/**
 * 关注-组图ViewHolder
 */
public class FollowMultiImageHolder extends SuperNewsHolder {
    TextView titleView6;
    /**
     * In each slot, the background view gets either the same plain crop or a blurred copy of the
     * foreground picture.
     */
    ImageView firstImage, secondImage, thirdImage, firstBlurImage, secondBlurImage, thirdBlurImage;
    private CommunityBottomWidget bottomWidget3;

    public FollowMultiImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_follow_multi_picture_holder);
        initView();
    }

    private void initView() {
        titleView6 = itemView.findViewById(R.id.module_list_tv_multi_picture_title);
        bottomWidget3 = itemView.findViewById(R.id.module_list_community_bottom_view);
        firstImage = itemView.findViewById(R.id.module_list_iv_follow_multi_picture_first);
        secondImage = itemView.findViewById(R.id.module_list_iv_follow_multi_picture_second);
        thirdImage = itemView.findViewById(R.id.module_list_iv_follow_multi_picture_third);
        firstBlurImage = itemView.findViewById(R.id.module_list_iv_follow_multi_picture_first_blur);
        secondBlurImage = itemView.findViewById(R.id.module_list_iv_follow_multi_picture_second_blur);
        thirdBlurImage = itemView.findViewById(R.id.module_list_iv_follow_multi_picture_third_blur);
    }

    @Override
    public void bindView() {
        super.bindView();
        if (mData == null) {
            return;
        }

        int[] imageSize = NewsUtils.getPictureSize(mData.urlByIndex(0));
        // The cast to double keeps the fraction; integer division would turn 1200/900 into 1.
        // 1200x900 gives 1.33 and takes the background-only mode. 1600x900 gives 1.78 and loads
        // both views, and so does an unknown size where either value is not positive.
        if (imageSize[0] > 0 && imageSize[1] > 0 && (double) imageSize[0] / imageSize[1] < 1.4) {
            //宽高比小于1.4时只加载到背景图上
            firstImage.setImageResource(0);
            GlideApp.with(firstBlurImage)
                    .load(mData.urlByIndex(0))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(firstBlurImage);
        } else {
            GlideApp.with(firstImage)
                    .load(mData.urlByIndex(0))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(firstImage);
            // In the wide mode the background shows the same picture blurred, behind the sharp
            // foreground.
            GlideApp.with(firstBlurImage)
                    .load(mData.urlByIndex(0))
                    .apply(AppGlideOptions.blurCenterCrop())
                    .into(firstBlurImage);

        }

        // The second slot applies the same 1.4 rule to urlByIndex(1), and the third slot below
        // uses urlByIndex(2).
        int[] imageSize2 = NewsUtils.getPictureSize(mData.urlByIndex(1));
        if (imageSize2[0] > 0 && imageSize2[1] > 0 && (double) imageSize2[0] / imageSize2[1] < 1.4) {
            //宽高比小于1.4时只加载到背景图上
            secondImage.setImageResource(0);
            GlideApp.with(secondBlurImage)
                    .load(mData.urlByIndex(1))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(secondBlurImage);
        } else {
            GlideApp.with(secondImage)
                    .load(mData.urlByIndex(1))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(secondImage);
            GlideApp.with(secondBlurImage)
                    .load(mData.urlByIndex(1))
                    .apply(AppGlideOptions.blurCenterCrop())
                    .into(secondBlurImage);

        }

        int[] imageSize3 = NewsUtils.getPictureSize(mData.urlByIndex(2));
        if (imageSize3[0] > 0 && imageSize3[1] > 0 && (double) imageSize3[0] / imageSize3[1] < 1.4) {
            //宽高比小于1.4时只加载到背景图上
            thirdImage.setImageResource(0);
            GlideApp.with(thirdBlurImage)
                    .load(mData.urlByIndex(2))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(thirdBlurImage);
        } else {
            GlideApp.with(thirdImage)
                    .load(mData.urlByIndex(2))
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(thirdImage);
            GlideApp.with(thirdBlurImage)
                    .load(mData.urlByIndex(2))
                    .apply(AppGlideOptions.blurCenterCrop())
                    .into(thirdBlurImage);

        }

        // All three slots are bound on every call, whatever urlByIndex returns; only after that
        // are the title and bottom widget set.
        setTitleOnly(titleView6);

        setBottomWidget(bottomWidget3);

    }
}
