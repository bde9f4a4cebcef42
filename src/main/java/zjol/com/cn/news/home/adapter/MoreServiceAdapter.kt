/*
 * Recycler adapter for the "more services" list. It creates a HomeServiceMoreServiceItemHolder for
 * every ServiceBean row, while BaseRecyclerAdapter keeps the list and binds each row.
 */
package zjol.com.cn.news.home.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.home.bean.ServiceBean
import zjol.com.cn.news.home.holder.HomeServiceMoreServiceItemHolder

/**
 * 描述： 更多服务的列表适配器
 */
class MoreServiceAdapter (list: List<ServiceBean>?) : BaseRecyclerAdapter<ServiceBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ServiceBean> {
        return HomeServiceMoreServiceItemHolder(parent)
    }

}
