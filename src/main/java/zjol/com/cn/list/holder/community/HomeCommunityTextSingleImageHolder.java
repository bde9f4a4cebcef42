/*
 * Binds a community post with one picture into a home-list card. The card holds the title, a cover
 * whose box is sized from the picture's own dimensions, and the circles widget. Sizes are scaled
 * by displayScale, which relates a 375dp design width to the activity width, and are clamped
 * between 80dp and 250dp equivalents via NewsUtils.scalePic. The image load is posted to run after
 * the new size is laid out, and it is skipped if the view is not in a live Activity.
 */
package zjol.com.cn.list.holder.community;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.list.R;
import zjol.com.cn.list.holder.SuperNewsHolder;
import zjol.com.cn.list.widget.CommunityCirclesWidget;

/**
 * desc： 文本单张图片
 */
public class HomeCommunityTextSingleImageHolder extends SuperNewsHolder {

    private ConstraintLayout singleImageContainer;
    private ReadMoreTextView titleView;
    private ImageView coverImage;
    private CommunityCirclesWidget circlesWidget;

    private int contentWidth;

    /**
     * Ratio of 375dp in pixels to the activity width in pixels. It is computed once in initViews
     * and multiplies the 80dp and 250dp limits.
     */
    private float displayScale; // 显示比例 = 375dp 对应像素 / 屏幕宽度

    public HomeCommunityTextSingleImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_community_text_single_image_home_holder);

        initViews(parent);

        ViewGroup.MarginLayoutParams containerLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleViewLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() - containerLayoutParams.getMarginStart() - containerLayoutParams.getMarginEnd() - itemView.getPaddingStart() - itemView.getPaddingEnd() - titleViewLayoutParams.getMarginStart() - titleViewLayoutParams.getMarginEnd();
    }

    private void initViews(ViewGroup parent) {
        singleImageContainer = itemView.findViewById(R.id.module_list_single_image_container);
        titleView = itemView.findViewById(R.id.module_list_community_title);
        coverImage = itemView.findViewById(R.id.module_list_community_image);
        circlesWidget = itemView.findViewById(R.id.module_list_cl_circles_name);

        // Example: on a 360dp-wide screen at density 3, this is 1125 / 1080 ≈ 1.0417. The context
        // must resolve to an Activity via ContextUtils for the width to be read.
        displayScale = (float) UIUtils.dp2px(375.0F) / UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext()));
    }

    @Override
    public void bindView() {
        super.bindView();

        if (mData == null) {
            return;
        }

        // 标题
        if (!TextUtils.isEmpty(mData.getList_title())) {
            titleView.setVisibility(View.VISIBLE);
            setTitle(titleView, contentWidth);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // 图片
        String url = mData.urlByIndex(0);
        // With no first URL, the cover is cleared and hidden.
        if (!TextUtils.isEmpty(url)) {
            coverImage.setVisibility(View.VISIBLE);
            // 封面
            int[] imageSize = NewsUtils.getPictureSize(url);

            ViewGroup.LayoutParams params = coverImage.getLayoutParams();

            // With displayScale 1.0417 at density 3, maxSize = (int)(1.0417 * 750) = 781 and
            // minSize = (int)(1.0417 * 240) = 250.
            final int maxSize = (int) (displayScale * UIUtils.dp2px(250.0F));// 最大尺寸
            final int minSize = (int) (displayScale * UIUtils.dp2px(80.0F));// 最小尺寸

            // scalePic needs both dimensions. If either is unknown (0 or less), the cover falls
            // back to a maxSize square.
            if (imageSize[0] > 0 && imageSize[1] > 0) {
                int[] size = NewsUtils.scalePic(imageSize[0], imageSize[1], minSize, maxSize);
                params.width = size[0];
                params.height = size[1];
            } else {
                params.width = maxSize;
                params.height = maxSize;
            }

            // 刷新后才会更新
            coverImage.requestLayout();

            // Posting delays the load until after the requestLayout pass. params, minSize and url
            // are captured for that later call.
            coverImage.post(() -> loadImage(params, minSize, url));
        } else {
            // Clearing stops any load still pending from a previous binding before the view is
            // hidden.
            GlideApp.with(coverImage).clear(coverImage);
            coverImage.setVisibility(View.GONE);
        }

        circlesWidget.setData(mData);
    }

    /**
     * Runs from the posted callback. By then the view may belong to a closing screen, so each
     * guard returns without loading.
     */
    private void loadImage(ViewGroup.LayoutParams params, int minSize, String url) {
        if (coverImage == null) {
            return;
        }

        // Only an Activity context is checked and loaded; any other context type skips the image.
        if (!(coverImage.getContext() instanceof Activity)) {
            return;
        }

        if (((Activity) coverImage.getContext()).isFinishing()
                || ((Activity) coverImage.getContext()).isDestroyed()) {
            return;
        }

        // True when either side is at or below minSize. For example, with minSize 250, a 250 x 400
        // box picks centerCropRoundedSixDefault and a 300 x 400 box picks the placeholder variant.
        boolean isMinSize = !(params.width > minSize && params.height > minSize);
        GlideApp.with(coverImage).load(url).apply(isMinSize ? AppGlideOptions.centerCropRoundedSixDefault() : AppGlideOptions.centerCropPlaceholderRoundedSix()).into(coverImage);
    }

}
