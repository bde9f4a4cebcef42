/*
 * Binds one aggregated news entry by setting its title text, limited to the bean's max_lines or
 * one line when that value is null.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.AggregatedRecommendItemBean
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.databinding.ModuleListLayoutRecommendAggregationItemBinding

/**
 * 推荐模块-聚合类单条新闻ViewHolder
 */
class RecommendAggregationItemHolder(var parent: ViewGroup) :
    BaseRecyclerViewHolder<AggregatedRecommendItemBean>(ModuleListLayoutRecommendAggregationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private val binding = ModuleListLayoutRecommendAggregationItemBinding.bind(itemView)

    override fun bindView() {
        val bean = mData ?: return

        binding.title.maxLines = bean.max_lines ?: 1
        binding.title.text = bean.list_title
    }
}
