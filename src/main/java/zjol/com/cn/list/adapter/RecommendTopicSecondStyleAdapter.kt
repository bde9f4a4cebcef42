/*
 * Lists topic labels by creating a RecommendTopicSecondStyleItemHolder for each row, while count,
 * view type and binding stay with BaseRecyclerAdapter.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendTopicSecondStyleItemHolder

class RecommendTopicSecondStyleAdapter(list: List<TopicLabelBean>) : BaseRecyclerAdapter<TopicLabelBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return RecommendTopicSecondStyleItemHolder(parent)
    }
}
