/*
 * Shows live comments as CommentBean rows built by LiveCommentItemHolder. The adapter starts with
 * null passed to the base adapter instead of a list.
 */
package zjol.com.cn.player.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.CommentBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import zjol.com.cn.player.ui.holder.LiveCommentItemHolder;

public class VerticalLiveAdapter extends BaseRecyclerAdapter<CommentBean> {
    public VerticalLiveAdapter() {
        super(null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveCommentItemHolder(parent);
    }
}
