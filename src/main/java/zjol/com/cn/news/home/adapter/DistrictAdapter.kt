/*
 * Recycler adapter for channel tabs. It creates a DistrictHolder for every TabBean row, and
 * BaseRecyclerAdapter holds the list and does the binding.
 */
package zjol.com.cn.news.home.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.model.TabBean

import zjol.com.cn.news.home.holder.DistrictHolder

/**
 * 频道适配器
 */

class DistrictAdapter(list: List<TabBean>?) : BaseRecyclerAdapter<TabBean>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<TabBean> {
        return DistrictHolder(parent)
    }
}
