/*
 * Shows a card whose content is a picture inside a scroll view. The constructor fixes the
 * container width from the activity width minus side margins, and takes the available height from
 * the parent's height minus padding. bindView uses those two numbers and the card's ratio to set
 * the image height and to pin the frame to the top or bottom. It then posts the Glide load.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.CardListBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import java.util.regex.Pattern;

public class NewsCardSharePicHolder extends BaseRecyclerViewHolder<CardListBean> {

    private ScrollView mSvContainer;
    private ImageView mIvPic;
    private FrameLayout mFlContainer;

    /**
     * Computed once per holder, so every item bound to this holder shares the same width.
     */
    private int mContainerWidth;
    private int mContainerHeight;

    public NewsCardSharePicHolder(@NonNull ViewGroup parent, int spanCount) {
        super(parent, R.layout.module_biz_layout_news_card_share_pic_item);
        mSvContainer = itemView.findViewById(R.id.module_biz_sv_share_pic);
        mIvPic = itemView.findViewById(R.id.module_biz_iv_share_pic);
        mFlContainer = itemView.findViewById(R.id.module_biz_fl_share_pic);
        ViewGroup.LayoutParams layoutParams = mSvContainer.getLayoutParams();
        // With more than one span the margin is 58dp per side, otherwise 40dp. For example, a
        // 1080px activity at 3x density with one span gives 1080 - 2*120 = 840px.
        mContainerWidth = spanCount > 1 ? UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext())) - 2 * UIUtils.dp2px(58) : UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext()))  - 2 * UIUtils.dp2px(40);
        // This is read once, at construction. It is 0 if the parent has not been laid out yet, and
        // it does not follow later size changes.
        mContainerHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        layoutParams.width = mContainerWidth;
        mSvContainer.requestLayout();
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        int ratioW = 750;
        int ratioH = 1334;
        // Only "W:H" with positive integers and no leading zero replaces the 750:1334 default. A
        // number too large for int lands in the catch, which leaves any ratio value not yet
        // assigned at its default.
        if (!TextUtils.isEmpty(mData.getScale()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", mData.getScale())) {
            try {
                String[] split = mData.getScale().split(":");
                ratioW = Integer.parseInt(split[0]);
                ratioH = Integer.parseInt(split[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFlContainer.getLayoutParams();
        // This compares containerHeight/containerWidth with ratioH/ratioW by cross-multiplying, so
        // no division is needed. True means the image at full width is shorter than the container,
        // so it sits at the bottom. For example, width 840, height 1600 and ratio 750:1334 give
        // 1,200,000 > 1,120,560, so the gravity is BOTTOM.
        if (mContainerHeight * ratioW > mContainerWidth * ratioH) {
            layoutParams.gravity = Gravity.BOTTOM;
        } else {
            layoutParams.gravity = Gravity.TOP;
        }
        mFlContainer.requestLayout();
        ViewGroup.LayoutParams ivLayoutParams = mIvPic.getLayoutParams();
        // Integer division truncates, so 840 with 750:1334 gives 1494px.
        ivLayoutParams.height = mContainerWidth * ratioH / ratioW;
        mIvPic.requestLayout();
        // Posting lets the new height apply before loading. The WebP transformation applies
        // fit-center to animated WebP frames too, and dontAnimate drops Glide's transition.
        mIvPic.post(new Runnable() {
            @Override
            public void run() {
                if (mIvPic == null) {
                    return;
                }
                Context context = mIvPic.getContext();
                if (ContextUtils.getActivity(context) == null) {
                    return;
                }
                Activity activity = ContextUtils.getActivity(context);
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    GlideApp.with(mIvPic).load(mData.getContent()).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new FitCenter())).dontAnimate().into(mIvPic);
                }
            }
        });

    }
}
