/*
 * Picks a view type for each item in a mixed list by checking the item's class, then creates the
 * matching view holder. Hot words, history words, hot topics, proposal recommendations and
 * category items each get their own code. Any other class falls back to the base adapter's type,
 * and creating a holder for that type here returns null.
 */
package com.selrovel.daily.search.home.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.daily.search.home.holder.SearchHistoryWordViewHolder;
import com.selrovel.daily.search.home.holder.SearchHomeCategoryViewHolder;
import com.selrovel.daily.search.home.holder.SearchHotTopicViewHolder;
import com.selrovel.daily.search.home.holder.SearchHotWordViewHolder;
import com.selrovel.daily.search.home.model.SearchHistoryWordResponse;
import com.selrovel.daily.search.home.model.SearchHomeCategory;
import com.selrovel.daily.search.home.model.SearchHotTopicResponse;
import com.selrovel.daily.search.home.model.SearchHotWordResponse;

import java.util.List;

import zjol.com.cn.list.holder.RecommendVideoVerticalHolder;

/**
 * 描    述：搜索页适配器
 */
public class SearchHomeAdapter extends BaseRecyclerAdapter {
    //热词
    private static final int TYPE_HOT_WORD = 100;
    //历史记录
    private static final int TYPE_HISTORY_WORD = 101;
    //热门话题
    private static final int TYPE_HOT_TOPIC = 102;
    //我要提案
    private static final int TYPE_PROPOSAL = 103;
    //分类筛选
    private static final int TYPE_CATEGORY = 105;

    /**
     * The list is raw, so it can mix any of the model classes checked below.
     */
    public SearchHomeAdapter(List list) {
        super(list);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Each item's class, not its position, decides its type, so the list can hold these models
        // in any order.
        Object data = getData(position);
        if (data instanceof SearchHotWordResponse) {
            return TYPE_HOT_WORD;
        } else if (data instanceof SearchHistoryWordResponse) {
            return TYPE_HISTORY_WORD;
        } else if (data instanceof SearchHotTopicResponse) {
            return TYPE_HOT_TOPIC;
        } else if (data instanceof ProposalRecommendBean){
            return TYPE_PROPOSAL;
        } else if(data instanceof SearchHomeCategory){
            return TYPE_CATEGORY;
        } else {
            // Items of other classes get the base type; onAbsCreateViewHolder has no case for it
            // and returns null.
            return super.getAbsItemViewType(position);
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HOT_WORD:
                return new SearchHotWordViewHolder(parent);
            case TYPE_HISTORY_WORD:
                return new SearchHistoryWordViewHolder(parent);
            case TYPE_HOT_TOPIC:
                return new SearchHotTopicViewHolder(parent);
            case TYPE_PROPOSAL:
                // Proposal items reuse a vertical video holder from another package. Only its top
                // and bottom padding is replaced below; the start and end padding stay as the
                // layout set them.
                RecommendVideoVerticalHolder holder = new RecommendVideoVerticalHolder(parent);
                //上下各留出15dp间距
                holder.itemView.setPadding(holder.itemView.getPaddingStart(), UIUtils.dp2px(15.0F),
                        holder.itemView.getPaddingEnd(), UIUtils.dp2px(15.0F));
                return holder;
            case TYPE_CATEGORY:
                return new SearchHomeCategoryViewHolder(parent);
            default:
                // Any type not listed, including a type returned by the base fallback, gets a null
                // holder.
                return null;
        }
    }
}
