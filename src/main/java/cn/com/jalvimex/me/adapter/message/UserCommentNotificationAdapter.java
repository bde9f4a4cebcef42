/*
 * Lists comment notifications from MsgCommentListBean, one CommentNotifyViewHolder per entry.
 */
package cn.com.jalvimex.me.adapter.message;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.MsgCommentData;
import cn.com.jalvimex.me.bean.MsgCommentListBean;
import cn.com.jalvimex.me.holder.CommentNotifyViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

public class UserCommentNotificationAdapter extends BaseRecyclerAdapter<MsgCommentData> {

    public UserCommentNotificationAdapter(MsgCommentListBean data) {
        // Unwraps comment_dynamic_list; a null bean passes null to the base constructor instead of
        // failing on field access.
        super(data != null ? data.comment_dynamic_list : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentNotifyViewHolder(parent);
    }
}
