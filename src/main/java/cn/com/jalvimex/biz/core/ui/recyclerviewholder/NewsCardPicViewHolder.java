/*
 * Shows a card whose content is an image URL. bindView first sets the image's aspect ratio from
 * the card's scale, or from 750:1334 when that scale is missing or malformed. It then posts a
 * Glide load to the image view's message queue. The load is skipped if no activity can be found or
 * the activity is finishing or destroyed.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.CardListBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;

import java.util.regex.Pattern;

public class NewsCardPicViewHolder extends BaseRecyclerViewHolder<CardListBean> {

    private ConstraintLayout mClContainer;
    private ImageView mNewsCard;

    public NewsCardPicViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_layout_news_card_pic_item);
        mClContainer = itemView.findViewById(R.id.module_biz_news_card_container_pic);
        mNewsCard = itemView.findViewById(R.id.module_biz_iv_news_card);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // The regex accepts only positive integers with no leading zero on both sides, so "16:9"
        // passes while "0:9", "16/9" or "16: 9" keep the default.
        String scale = "750:1334";
        if (!TextUtils.isEmpty(mData.getScale()) && Pattern.matches("^[1-9]\\d*:[1-9]\\d*$", mData.getScale())) {
            scale = mData.getScale();
        }
        // Cloning the container's current constraints before changing the ratio keeps every other
        // constraint as it is when the set is applied back.
        ConstraintSet set = new ConstraintSet();
        set.clone(mClContainer);
        set.setDimensionRatio(mNewsCard.getId(), scale);
        set.applyTo(mClContainer);
        // Posting lets the new ratio reach layout before Glide sizes its target. mData is read
        // when the runnable runs, not when it is posted.
        mNewsCard.post(() -> {
            if(mNewsCard == null){
                return;
            }
            Context context = mNewsCard.getContext();
            // The activity is looked up again below because Glide must not start a request for a
            // finishing or destroyed activity.
            if (ContextUtils.getActivity(context) == null) {
                return;
            }
            Activity activity = ContextUtils.getActivity(context);
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                GlideApp.with(mNewsCard).load(mData.getContent()).apply(AppGlideOptions.centerCropNoTransitionPlaceholder()).into(mNewsCard);
            }
        });
    }
}
