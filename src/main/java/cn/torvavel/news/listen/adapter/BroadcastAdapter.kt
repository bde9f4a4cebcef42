/*
 * Adapts radio articles for a RecyclerView that repeats its items for as long as there is any
 * data. Each row is a BroadcastItemHolder, and every adapter position is mapped back onto the real
 * list before binding.
 */
package cn.torvavel.news.listen.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.torvavel.news.listen.holder.BroadcastItemHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

/**
 * 电台列表适配器
 */
class BroadcastAdapter(dataList: List<ArticleBean>) : BaseRecyclerAdapter<ArticleBean>(dataList) {

    override fun getItemCount(): Int {
        super.getItemCount()
        // Int.MAX_VALUE whenever there is data, so the broadcast list scrolls endlessly whatever its real size.
        return if (dataSize == 0) 0 else Int.MAX_VALUE
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int): Boolean {
        var bindPos = pos
        // Positions at or past the data size wrap around: with 4 items, position 10 becomes 10 % 4
        // = 2. Smaller positions are used as they are.
        if (bindPos >= dataSize) {
            bindPos %= dataSize
        }
        (holder as BaseRecyclerViewHolder<ArticleBean>).setData(getData(cleanPosition(bindPos)))
        return true
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return BroadcastItemHolder(parent)
    }
}
