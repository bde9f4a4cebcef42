/*
 * Shows String items from a list that may be null, one row per string.
 */
package cn.com.jalvimex.me.adapter

import android.view.ViewGroup

import cn.com.jalvimex.me.holder.ThemePreviewHolder

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class ThemePreviewAdapter(list: List<String>?) : BaseRecyclerAdapter<String>(list) {
    /**
     * viewType is ignored; every row is a ThemePreviewHolder.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<String> = ThemePreviewHolder(parent)
}
