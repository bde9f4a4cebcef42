/*
 * Recycler adapter for second-floor activities. It creates a SecondFloorActivityItemHolder for
 * every ActivityBean row and relies on BaseRecyclerAdapter for list storage and binding.
 */
package zjol.com.cn.news.home.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.ActivityBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.home.holder.SecondFloorActivityItemHolder

/**
 * 描述： 二楼活动的适配器
 */

class SecondFloorActivityAdapter(list: List<ActivityBean>?) : BaseRecyclerAdapter<ActivityBean>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ActivityBean> {
       return SecondFloorActivityItemHolder(parent)
    }
}
