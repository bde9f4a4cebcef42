/*
 * Shows the top row of conversations in the share dialog. Each CustomV2TIMConversation goes to the
 * base adapter and is drawn by a ShareDialogFriendsListViewHolder.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.CustomV2TIMConversation;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.ShareDialogFriendsListViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 分享弹窗顶部好友列表适配器
 */
public class ShareDialogFriendsListAdapter extends BaseRecyclerAdapter<CustomV2TIMConversation> {
    public ShareDialogFriendsListAdapter(List<CustomV2TIMConversation> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same holder, so the list has only one row layout.
        return new ShareDialogFriendsListViewHolder(parent);
    }
}
