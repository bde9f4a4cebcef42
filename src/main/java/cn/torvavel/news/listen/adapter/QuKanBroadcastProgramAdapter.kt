/*
 * Lists the programmes of a QuKan broadcast. Each entry is shown in a QukanBroadcastItemHolder,
 * and binding is left to the base adapter.
 */
package cn.torvavel.news.listen.adapter

import android.view.ViewGroup
import cn.torvavel.news.listen.bean.QuKanProgramBean
import cn.torvavel.news.listen.holder.QukanBroadcastItemHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

/**
 * 趣看广播直播节目列表适配器
 */
class QuKanBroadcastProgramAdapter(dataList: List<QuKanProgramBean>) : BaseRecyclerAdapter<QuKanProgramBean>(dataList) {

    /**
     * The holder type is fixed, so viewType plays no part here.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return QukanBroadcastItemHolder(parent)
    }
}
