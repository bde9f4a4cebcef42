/*
 * Row holder for a user item: it inflates its layout into the parent without attaching it, then
 * passes the whole bound item to the layout's widget view to display.
 */
package zjol.com.cn.topic.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.UserInfoBean
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.topic.databinding.ModuleTopicItemCirclesManagerBinding

class CirclesManagerHolder(parent: ViewGroup) : BaseRecyclerViewHolder<UserInfoBean>(ModuleTopicItemCirclesManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
    private var binding = ModuleTopicItemCirclesManagerBinding.bind(itemView)
    override fun bindView() {
        binding.widget.setData(mData)
    }
}
