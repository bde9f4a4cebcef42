/*
 * Lists the comments of one recommendation widget, passing the whole widget bean to each row
 * holder it creates.
 */
package zjol.com.cn.list.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;

import com.obribex.adapter.BaseRecyclerAdapter;

import zjol.com.cn.list.holder.RecommendCommentItemHolder;

public class RecommendCommentAdapter extends BaseRecyclerAdapter<CommentBean> {
    private ProposalRecommendBean recommendBean;

    public RecommendCommentAdapter(ProposalRecommendBean data) {
        // The adapter's item list is the widget's comment list.
        super(data.getComments());
        this.recommendBean = data;
    }

    @Override
    public RecommendCommentItemHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendCommentItemHolder(parent, recommendBean);
    }
}
