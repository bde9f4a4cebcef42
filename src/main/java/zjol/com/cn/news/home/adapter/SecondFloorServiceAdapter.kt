/*
 * Recycler adapter for second-floor services. It creates a SecondFloorServiceItemHolder for every
 * ServiceBean row, with storage and binding handled by BaseRecyclerAdapter.
 */
package zjol.com.cn.news.home.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.home.bean.ServiceBean
import zjol.com.cn.news.home.holder.SecondFloorServiceItemHolder

class SecondFloorServiceAdapter(list: List<ServiceBean>?) : BaseRecyclerAdapter<ServiceBean>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ServiceBean> {
        return SecondFloorServiceItemHolder(parent)
    }
}
