/*
 * Shows ThemeBean items from a list that may be null, one row per item.
 */
package cn.com.jalvimex.me.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.ThemeBean
import cn.com.jalvimex.me.holder.ThemeListHolder

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class ThemeListAdapter(list: List<ThemeBean>?) : BaseRecyclerAdapter<ThemeBean>(list) {
    /**
     * viewType is ignored, so every row uses ThemeListHolder.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ThemeBean> = ThemeListHolder(parent)
}
