/*
 * Binds one encourage-card record to a two-part list row. The left area shows the target number, a
 * description and an expiry line. The right area shows an action label and used or expired stamps.
 * The constructor inflates the row layout and looks up every view once. bindView then fills in the
 * text and picks colours, stamps and background images from the record's status code. RecyclerView
 * reuses holders, so each status branch sets the visibility and colour of every view it touches;
 * otherwise a row could keep the look of the item it showed before.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.EncourageCardBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;

public class EncourageCardHolder extends BaseRecyclerViewHolder<EncourageCardBean> {
    /**
     * 左侧加油卡 右侧功能区
     */
    private LinearLayout mLeftContainer;
    private RelativeLayout mRightContainer;
    /**
     * 加油卡 左侧区
     */
    private TextView mBoostCount;
    private TextView mBoostCountUnit;
    private TextView mDesc;
    private TextView mExpiredTime;

    /**
     * 右侧功能区
     */
    private TextView mUse;
    private ImageView mExpiredFlag;
    private ImageView mUsedFlag;
    private TextView mTvCard;

    /**
     * The views are looked up right after the super call inflates the layout, because bindView
     * uses every field without null checks.
     */
    public EncourageCardHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_layout_encourage_card_item);
        initView();
    }

    private void initView() {
        mLeftContainer = itemView.findViewById(R.id.module_biz_encourage_card_left_container);
        mRightContainer = itemView.findViewById(R.id.module_biz_encourage_card_right_container);

        mBoostCount = itemView.findViewById(R.id.module_biz_encourage_card_boost_count);
        mBoostCountUnit = itemView.findViewById(R.id.module_biz_encourage_card_boost_count_unit);
        mDesc = itemView.findViewById(R.id.module_biz_encourage_card_desc);
        mExpiredTime = itemView.findViewById(R.id.module_biz_encourage_card_expired_time);

        mUse = itemView.findViewById(R.id.module_biz_encourage_card_use);
        mExpiredFlag = itemView.findViewById(R.id.module_biz_encourage_card_expired_flag);
        mUsedFlag = itemView.findViewById(R.id.module_biz_encourage_card_used_flag);
        mTvCard = itemView.findViewById(R.id.module_biz_encourage_card_title);
    }

    @Override
    public void bindView() {
        // A null record leaves the row exactly as the previous bind left it.
        if (mData == null) return;

        // 加油卡左侧区
        mBoostCount.setText(String.valueOf(mData.getTarget_number()));
        // The same target number feeds both the large count view and the formatted description, so
        // the two always agree. For example, a target of 5 shows "5" in the count and the format
        // string with 5 substituted in the description.
        mDesc.setText(String.format(UIUtils.getStringById(R.string.module_biz_encourage_card_boost_count), mData.getTarget_number()));
        mExpiredTime.setText(String.format(UIUtils.getStringById(R.string.module_biz_encourage_card_expired_time), mData.getExpired_at_line()));

        // 右侧功能区
        if (mData.getStatus() == 0) {
            /* 未使用 */
            mUse.setVisibility(View.VISIBLE);
            // Status 0 shows the action label and hides both stamps. Any status other than 0, 1,
            // -2 and -1 matches no branch, so the right-hand views then keep the visibility,
            // colours and backgrounds from the previous bind.
            mUsedFlag.setVisibility(View.GONE);
            mExpiredFlag.setVisibility(View.GONE);
            // The label is a literal string here, not a string resource; status 1 swaps it for the
            // details label.
            mUse.setText("去使用");

            mTvCard.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_151515));
            mDesc.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_5e5e5e));
            mExpiredTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_5e5e5e));

            // The count and its unit share the main colour. The unit view is recoloured in every
            // branch but never given text by this holder.
            mBoostCount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_main));
            mBoostCountUnit.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_main));

            // Backgrounds are loaded from mipmap resources on every bind, so each bind replaces
            // whatever drawable the recycled row carried.
            mLeftContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_biz_bg_encourage_card_enable_left));
            mRightContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_biz_bg_encourage_card_enable_right));
        } else if (mData.getStatus() == 1) {
            /* 已使用 */
            mUse.setVisibility(View.VISIBLE);
            // Status 1 differs from status 0 only in showing the used stamp and in the label text;
            // colours and backgrounds are identical.
            mUsedFlag.setVisibility(View.VISIBLE);
            mExpiredFlag.setVisibility(View.GONE);
            mUse.setText("查看详情");

            mTvCard.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_151515));
            mDesc.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_5e5e5e));
            mExpiredTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_5e5e5e));

            mBoostCount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_main));
            mBoostCountUnit.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_main));

            mLeftContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_biz_bg_encourage_card_enable_left));
            mRightContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_biz_bg_encourage_card_enable_right));
        } else if (mData.getStatus() == -2) {
            /* 已过期 */
            mUse.setVisibility(View.GONE);
            // Statuses -2 and -1 hide the action label, so the card offers no action. Both also
            // grey out the text and count and switch to the disabled backgrounds.
            mUsedFlag.setVisibility(View.GONE);
            mExpiredFlag.setVisibility(View.VISIBLE);

            mTvCard.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));
            mDesc.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));
            mExpiredTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));

            mBoostCount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_797979));
            mBoostCount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_797979));
            mBoostCountUnit.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_797979));

            // Status -2 sets the out_of_date stamp image, while -1 below sets the expired image.
            // That image is the only visible difference between the two branches.
            mExpiredFlag.setImageResource(R.mipmap.module_biz_ic_encourage_card_out_of_date);

            mLeftContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_biz_bg_encourage_card_disable_left));
            mRightContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_biz_bg_encourage_card_disable_right));
        } else if (mData.getStatus() == -1) {
            /* 已过期 */
            mUse.setVisibility(View.GONE);
            mUsedFlag.setVisibility(View.GONE);
            mExpiredFlag.setVisibility(View.VISIBLE);

            mTvCard.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));
            mDesc.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));
            mExpiredTime.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));

            mBoostCount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_797979));
            mBoostCountUnit.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_797979));

            mExpiredFlag.setImageResource(R.mipmap.module_biz_ic_encourage_card_expired);

            mLeftContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_biz_bg_encourage_card_disable_left));
            mRightContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_biz_bg_encourage_card_disable_right));
        }
    }
}
