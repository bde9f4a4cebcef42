/*
 * Adapts a list of anchors for a RecyclerView and can either show it once or repeat it endlessly.
 * Each row is an AnchorItemHolder, and bound positions are folded back onto the real data.
 */
package cn.torvavel.news.listen.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.torvavel.news.listen.holder.AnchorItemHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

/**
 * 主播列表适配器，可循环展示
 */
class AnchorAdapter(dataList: List<UserInfoBean>, private val looping: Boolean) : BaseRecyclerAdapter<UserInfoBean>(dataList) {

    /**
     * When looping, the count is Int.MAX_VALUE, so the list can be scrolled almost without end.
     */
    override fun getItemCount(): Int {
        return if (looping) Int.MAX_VALUE else super.getItemCount()
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int): Boolean {
        // The position is reduced modulo the data size, so with 3 anchors position 7 binds item 1.
        val bindPos = cleanPosition(pos % dataSize)
        (holder as BaseRecyclerViewHolder<UserInfoBean>).setData(getData(bindPos))
        return true
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return AnchorItemHolder(parent)
    }
}
