/*
 * Shows one article title in the nested list of the newspaper-digest card; bindView copies the
 * bound item's title into the text view and does nothing while no item is bound.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.FingertipNewsPagerContent
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.databinding.ModuleListRecommendFingertipNewsPaperItemBinding

class RecommendFingerNewspaperItemHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<FingertipNewsPagerContent>(
        ModuleListRecommendFingertipNewsPaperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {
    val binding: ModuleListRecommendFingertipNewsPaperItemBinding =
        ModuleListRecommendFingertipNewsPaperItemBinding.bind(itemView)

    override fun bindView() {
        val data = mData ?: return
        binding.titleView.text = data.title
    }


}
