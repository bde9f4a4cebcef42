/*
 * Lists live-room interaction entries. Each entry gets a LiveInteractItemHolder, and binding and
 * item count are left to the base adapter.
 */
package cn.torvavel.news.listen.adapter

import android.view.ViewGroup
import cn.torvavel.news.listen.bean.LiveInteractBean
import cn.torvavel.news.listen.holder.LiveInteractItemHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

/**
 * 直播间交互信息列表适配器
 */
class LiveInteractAdapter(dataList: List<LiveInteractBean>) : BaseRecyclerAdapter<LiveInteractBean>(dataList) {

    /**
     * Every row uses the same holder type, so viewType is ignored.
     */
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return LiveInteractItemHolder(parent)
    }
}
