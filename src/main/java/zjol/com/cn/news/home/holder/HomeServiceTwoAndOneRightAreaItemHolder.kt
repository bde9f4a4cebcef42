/*
 * Shows one right-area service entry of the two-and-one block by writing its name into the title
 * view.
 */
package zjol.com.cn.news.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.news.databinding.ModuleNewsItemTwoAndOneRightAreaBinding
import zjol.com.cn.news.home.bean.ServiceBean

class HomeServiceTwoAndOneRightAreaItemHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ServiceBean>(
    ModuleNewsItemTwoAndOneRightAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) {
    val mBinding = ModuleNewsItemTwoAndOneRightAreaBinding.bind(itemView)
    override fun bindView() {
        mBinding.title.text = mData.name
    }

}
