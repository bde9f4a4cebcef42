/*
 * Shows a list of Int values, one row per value.
 */
package cn.com.jalvimex.me.adapter

import android.view.ViewGroup

import cn.com.jalvimex.me.holder.SetDefaultHomeHolder

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class SetDefaultHomeAdapter(data: List<Int>) : BaseRecyclerAdapter<Int>(data) {
    /**
     * viewType is ignored, so every row is a SetDefaultHomeHolder.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<Int> {
        return SetDefaultHomeHolder(parent)
    }
}
