/*
 * Builds a fixed "more friends" row from the friend-list item layout and forwards taps on it to
 * the given listener.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

import com.obribex.adapter.page.PageItem;

public class ConversationListFooter extends PageItem {

    private ImageView mIvAvatar;
    private TextView mTvName;

    public ConversationListFooter(ViewGroup parent, View.OnClickListener listener) {
        super(PageItem.inflate(R.layout.module_biz_layout_share_dialog_friend_list_item, parent, false));
        getItemView().setOnClickListener(listener);
        initView(listener);
    }

    /**
     * Fills the avatar and name views with fixed resources instead of per-user data.
     */
    private void initView(View.OnClickListener listener) {
        mIvAvatar = itemView.findViewById(R.id.module_biz_iv_user_avatar);
        mTvName = itemView.findViewById(R.id.module_biz_tv_user_name);

        mIvAvatar.setImageResource(R.mipmap.module_biz_ic_more_friends);
        mTvName.setText(R.string.module_biz_more_friends);
        //注册按钮点击事件
        getItemView().setOnClickListener(listener);
    }
}
