package zjol.com.cn.topic.adapter

import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.topic.bean.NormalTopicGroupBean
import zjol.com.cn.topic.holder.NormalTopicTabHolder

/**
 * Tab strip of topic groups. Each tab uses NormalTopicTabHolder, so there is a single view type.
 */
class NormalTopicTabAdapter(list: List<NormalTopicGroupBean>) : BaseRecyclerAdapter<NormalTopicGroupBean>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseRecyclerViewHolder<NormalTopicGroupBean> {
        return NormalTopicTabHolder(parent);
    }
}
