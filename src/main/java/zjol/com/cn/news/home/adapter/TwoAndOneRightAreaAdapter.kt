/*
 * Recycler adapter for the right-hand list of the home service two-plus-one area. It creates a
 * HomeServiceTwoAndOneRightAreaItemHolder for every ServiceBean, and BaseRecyclerAdapter does the
 * rest.
 */
package zjol.com.cn.news.home.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.home.bean.ServiceBean
import zjol.com.cn.news.home.holder.HomeServiceTwoAndOneRightAreaItemHolder

/**
 * 描述： 首页服务二加一区域右侧列表的适配器
 */
class TwoAndOneRightAreaAdapter(list: List<ServiceBean>?) : BaseRecyclerAdapter<ServiceBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ServiceBean> {
        return HomeServiceTwoAndOneRightAreaItemHolder(parent)
    }

}
