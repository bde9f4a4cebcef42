/*
 * Lists recommended people from a proposal: the rows come from the proposal's user list, and each
 * row holder also receives the whole proposal object.
 */
package zjol.com.cn.list.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import zjol.com.cn.list.holder.RecommendUserItemHolder;

public class RecommendUserAdapter extends BaseRecyclerAdapter<RecommendPersonBean> {
    private ProposalRecommendBean proposal;
    public RecommendUserAdapter(ProposalRecommendBean data) {
        // data must be non-null, since getUsers() is called on it before the field is set.
        super(data.getUsers());
        this.proposal=data;

    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row gets the same proposal.
        return new RecommendUserItemHolder(parent,proposal);
    }
}
