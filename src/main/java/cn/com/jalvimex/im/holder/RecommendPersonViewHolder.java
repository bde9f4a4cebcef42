/*
 * Binds one recommended person into an invite-friend list row: an avatar, a nickname, a selector
 * icon and a status label. bindView reads the flags on mData and picks one of two looks. A person
 * who is neither a group member nor already shared gets a plain circular avatar, dark nickname and
 * a checked or unchecked selector. Anyone else gets a dimmed, masked avatar, a faded nickname, the
 * invited icon and a status text.
 */
package cn.com.jalvimex.im.holder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.ui.widget.GlideCircleTransformWithMask;
import cn.com.jalvimex.im.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.glide.GlideOptions;
import com.selrovel.core.glide.GlideRequest;

public class RecommendPersonViewHolder extends BaseRecyclerViewHolder<RecommendPersonBean> {
    private ImageView inviteSelector;   //邀请状态
    private ImageView avatarView;       //用户的头像
    private TextView nicknameView;      //用户的昵称
    private TextView statusView;        //邀请的状态
    /**
     * Looks up the four child views once, so that each later bindView call reuses them.
     */
    public RecommendPersonViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_im_item_invite_friend);
        inviteSelector = itemView.findViewById(R.id.module_im_iv_invite_selector);
        avatarView = itemView.findViewById(R.id.module_im_iv_friend_avatar);
        nicknameView = itemView.findViewById(R.id.module_im_tv_friend_nickname);
        statusView = itemView.findViewById(R.id.module_im_iv_friend_status);
    }

    @Override
    public void bindView() {
        // With no data the method returns before touching any view, so a recycled row keeps
        // whatever the previous binding showed.
        if (mData == null) return;
        String nickname = mData.getNick_name();
        // Only builds the request here. The avatar shape is chosen in the branch below, and the
        // load starts later at into(avatarView). Placeholder and error both fall back to the
        // default user avatar.
        GlideRequest<Drawable> request = GlideApp.with(avatarView)
                .load(mData.getHead_url())
                .apply(new GlideOptions()
                        .placeholder(R.mipmap.module_core_ic_default_user_avatar)
                        .error(R.mipmap.module_core_ic_default_user_avatar)
                );

        //1.如果是群成员不显示邀请样式
        //2.如果是已经分享过的人，不显示邀请样式
        int nicknameColor;
        // The invite style applies only when both flags are false. For example, isGroupMember
        // false and isShared true takes the else branch and shows "已邀请".
        if(!mData.isGroupMember() && !mData.isShared()){
            request.circleCrop();
            nicknameColor = ContextCompat.getColor(itemView.getContext(), R.color.color_333333);

            //1.已选中的人标识为checked
            //2.未选中的人标识为normal
            if(mData.isSelected()){
                inviteSelector.setImageResource(R.mipmap.module_im_ic_inivite_checked);
            } else {
                inviteSelector.setImageResource(R.drawable.module_im_bg_invite_friend_normal);
            }

            // Clears the status text, because this holder may be reused from a row that showed
            // "已入群" or "已邀请".
            statusView.setText(null);
        } else {
            // Draws the avatar circular with a translucent white mask over it, so a person who
            // cannot be invited looks greyed out.
            request.transform(new GlideCircleTransformWithMask(
                    ContextCompat.getColor(avatarView.getContext(), R.color.color_p50ffffff)
            ));
            inviteSelector.setImageResource(R.mipmap.module_im_ic_inivited);
            nicknameColor = ContextCompat.getColor(itemView.getContext(), R.color.color_p50333333);
            statusView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_p501ab1c9));

            // Group membership is checked first, so a person who is both a member and shared shows
            // "已入群".
            if(mData.isGroupMember()){
                statusView.setText("已入群");
            } else {
                statusView.setText("已邀请");
            }
        }
        // Starts the load only after the circleCrop or mask transform has been applied to the
        // request.
        request.into(avatarView);

        nicknameView.setTextColor(nicknameColor);
        nicknameView.setText(nickname);
    }
}
