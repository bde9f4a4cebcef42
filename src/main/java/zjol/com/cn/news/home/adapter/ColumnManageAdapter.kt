/*
 * Recycler adapter for column (专栏) management. It creates a ColumnManageHolder for every
 * TopicLabelBean row and leaves storage and binding to BaseRecyclerAdapter.
 */
package zjol.com.cn.news.home.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.TopicLabelBean

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.home.holder.ColumnManageHolder

/**
 * 描述： 专栏管理
 */
class ColumnManageAdapter(list: List<TopicLabelBean>?) : BaseRecyclerAdapter<TopicLabelBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<TopicLabelBean> {
        return ColumnManageHolder(parent)
    }

}
