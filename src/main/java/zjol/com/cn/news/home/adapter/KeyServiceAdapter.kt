/*
 * Recycler adapter for the key services in the home header. It creates a KeyServiceItemHolder for
 * every ServiceBean and leaves storage and binding to BaseRecyclerAdapter.
 */
package zjol.com.cn.news.home.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.home.bean.ServiceBean
import zjol.com.cn.news.home.holder.KeyServiceItemHolder

/**
 * 描述： 首页头部关键服务的
 */
class KeyServiceAdapter(list: List<ServiceBean>?) : BaseRecyclerAdapter<ServiceBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ServiceBean> {
        return KeyServiceItemHolder(parent)
    }

}
