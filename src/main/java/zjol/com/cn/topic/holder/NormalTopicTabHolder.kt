/*
 * Tab chip for a topic group: bindView shows the group's name and draws it selected and bold only
 * when selected is exactly true, so a null flag shows as a plain unselected tab.
 */
package zjol.com.cn.topic.holder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.topic.bean.NormalTopicGroupBean
import zjol.com.cn.topic.databinding.ModuleTopicLayoutNormalTopicTabItemHolderBinding

class NormalTopicTabHolder(parent: ViewGroup) : BaseRecyclerViewHolder<NormalTopicGroupBean>(ModuleTopicLayoutNormalTopicTabItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private var binding = ModuleTopicLayoutNormalTopicTabItemHolderBinding.bind(itemView)

    override fun bindView() {
        binding.tabItemText.apply {
            text = mData.name
            isSelected = mData.selected == true
            setTypeface(null, if (mData.selected == true) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
