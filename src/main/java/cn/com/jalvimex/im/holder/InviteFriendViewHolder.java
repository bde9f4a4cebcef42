/*
 * Binds one friend in an invite-to-group list: avatar, selection marker, nickname and status
 * label. Friends already in the group or already invited are shown dimmed, with a masked avatar
 * and a fixed label. Other friends show a round avatar and a checked or empty marker that follows
 * isSelected. When the holder has a search keyword, each nickname character that appears anywhere
 * in the keyword is coloured.
 */
package cn.com.jalvimex.im.holder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.ui.widget.GlideCircleTransformWithMask;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.bean.FriendFollowFanBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.glide.GlideOptions;
import com.selrovel.core.glide.GlideRequest;
import com.selrovel.core.utils.UIUtils;

public class InviteFriendViewHolder extends BaseRecyclerViewHolder<FriendFollowFanBean.ListBean> {

    private ImageView selectorView;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView statusView;
    /**
     * Fixed for the holder at construction; null or empty turns highlighting off.
     */
    private String keyword;

    public InviteFriendViewHolder(@NonNull ViewGroup parent, String keyword) {
        super(parent, R.layout.module_im_item_invite_friend);
        this.keyword = keyword;
        selectorView = itemView.findViewById(R.id.module_im_iv_invite_selector);
        avatarView = itemView.findViewById(R.id.module_im_iv_friend_avatar);
        nicknameView = itemView.findViewById(R.id.module_im_tv_friend_nickname);
        statusView = itemView.findViewById(R.id.module_im_iv_friend_status);
    }

    @Override
    public void bindView() {
        if (mData == null) return;

        // Only the top padding changes: 0 for the first row and 14dp for the rest, so rows are
        // spaced apart with no gap above the list.
        itemView.setPadding(itemView.getPaddingLeft(), getBindingAdapterPosition() == 0 ? 0 : UIUtils.dp2px(14.0F), itemView.getPaddingRight(), itemView.getPaddingBottom());

        String nickname = mData.getMember_name();
        // The request is built here and finished after the branches, so each branch can add its
        // own transform before into() runs.
        GlideRequest<Drawable> request = GlideApp.with(avatarView)
                .load(mData.getMember_logo())
                .apply(new GlideOptions().placeholder(R.mipmap.module_core_ic_default_user_avatar).error(R.mipmap.module_core_ic_default_user_avatar));

        int nickNameColor;
        int keywordColor;
        if (mData.isJoin_group() || mData.isShared()) {
            request.transform(new GlideCircleTransformWithMask(ContextCompat.getColor(avatarView.getContext(), R.color.color_p50ffffff)));
            selectorView.setImageResource(R.mipmap.module_im_ic_inivited);
            nickNameColor = ContextCompat.getColor(itemView.getContext(), R.color.color_p50333333);
            keywordColor = ContextCompat.getColor(itemView.getContext(), R.color.color_p501ab1c9);
            statusView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_p501ab1c9));
            // When both flags are true, the joined label wins over the invited one.
            if (mData.isJoin_group()) {
                statusView.setText("已入群");
            } else{
                statusView.setText("已邀请");
            }
        }else{
            request.circleCrop();
            nickNameColor = ContextCompat.getColor(itemView.getContext(), R.color.color_333333);
            keywordColor = ContextCompat.getColor(itemView.getContext(), R.color.color_1ab1c9);
            if (mData.isSelected()) {
                selectorView.setImageResource(R.mipmap.module_im_ic_inivite_checked);
            } else {
                selectorView.setImageResource(R.drawable.module_im_bg_invite_friend_normal);
            }
            // Cleared so a recycled row does not keep another friend's label.
            statusView.setText(null);
        }

        request.into(avatarView);
        nicknameView.setTextColor(nickNameColor);

        // The nickname is set as plain text, with no spans, whenever there is nothing to match.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(nickname)) {
            nicknameView.setText(nickname);
            return;
        }

        SpannableString nickNameSpannableString = new SpannableString(nickname);
        // Matching works per character, not by substring: with keyword "ab" and nickname "bca",
        // the b and the a are coloured and the c is not.
        for (int i = 0; i < nickname.length(); i++) {
            if (keyword.contains(String.valueOf(nickname.charAt(i)))) {
                nickNameSpannableString.setSpan(new ForegroundColorSpan(keywordColor), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        nicknameView.setText(nickNameSpannableString);
    }
}
