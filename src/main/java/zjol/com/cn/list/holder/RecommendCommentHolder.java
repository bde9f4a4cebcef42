/*
 * Shows a titled horizontal list of recommended comments. The list pages with a start-aligned snap
 * helper and fixed spacing set up once in the constructor, and a new RecommendCommentAdapter is
 * built from the whole bean on each bind.
 */
package zjol.com.cn.list.holder;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.ListSpaceDivider;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.RecommendCommentAdapter;
import zjol.com.cn.list.widget.RecommendTitleView;

public class RecommendCommentHolder extends BaseRecyclerViewHolder<ProposalRecommendBean> {
    RecyclerView recyclerView;
    RecommendTitleView titleView;
    public RecommendCommentHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_comment_holder);
        recyclerView = itemView.findViewById(R.id.fashion_comment_recycler);
        titleView = itemView.findViewById(R.id.recommendTitle);
        // Snaps the leftmost visible item to the start edge, respecting the padding. The speed of
        // 50ms per inch makes the settle scroll faster than the default.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.setScrollMsPerInch(50f);
        snapHelper.setSnapToPadding(true);
        snapHelper.attachToRecyclerView(recyclerView);
        ListSpaceDivider divider = new ListSpaceDivider(10, false);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void bindView() {
        if(mData == null){
            return;
        }
        titleView.setData(mData);
        // A fresh adapter per bind means a recycled holder never shows the previous item's
        // comments.
        recyclerView.setAdapter(new RecommendCommentAdapter(mData));
    }
}
