/*
 * Shows one conversation in the share-to-private-message list as a circular avatar loaded with
 * Glide and the conversation's display name, with no click handling of its own.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.CustomV2TIMConversation;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

/**
 * 分享到私信界面的列表item
 */
public class ShareDialogFriendsListViewHolder extends BaseRecyclerViewHolder<CustomV2TIMConversation> {

    private ImageView mIvAvatar;

    private TextView mTvName;

    public ShareDialogFriendsListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_layout_share_dialog_friend_list_item);
        initView();
    }

    private void initView() {
        // Both IDs are looked up in the share dialog item layout inflated by the super
        // constructor.
        mIvAvatar = itemView.findViewById(R.id.module_biz_iv_user_avatar);
        mTvName = itemView.findViewById(R.id.module_biz_tv_user_name);
    }

    @Override
    public void bindView() {
        // Returns early on null data without touching either view.
        if (null == mData) {
            return;
        }
        GlideApp.with(mIvAvatar).load(mData.getFaceUrl()).apply(AppGlideOptions.defaultCircleBorder()).into(mIvAvatar);
        mTvName.setText(mData.getShowName());
    }
}
