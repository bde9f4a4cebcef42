/*
 * Lists like notifications using the same MsgCommentData item type as the comment adapter, with
 * PraiseNotifyViewHolder for each row.
 */
package cn.com.jalvimex.me.adapter.message;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.MsgCommentData;
import cn.com.jalvimex.me.bean.MsgPraiseListBean;
import cn.com.jalvimex.me.holder.PraiseNotifyViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

public class UserPraiseNotificationAdapter extends BaseRecyclerAdapter<MsgCommentData>  {


    public UserPraiseNotificationAdapter(MsgPraiseListBean data) {
        // Takes like_dynamic_list from the bean; a null bean sends null to the base constructor.
        super(data != null ? data.like_dynamic_list : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new PraiseNotifyViewHolder(parent);
    }

}
