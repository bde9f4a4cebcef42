/*
 * Binds a nullable, mutable list of TopicLabelBean items to a RecyclerView. Every row is a
 * DistrictAccountItemHolder, because the view type is ignored when holders are created.
 */
package zjol.com.cn.topic.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.topic.holder.DistrictAccountItemHolder

class DistrictAccountListAdapter(var list: MutableList<TopicLabelBean>?) : BaseRecyclerAdapter<TopicLabelBean>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<TopicLabelBean> {
        return DistrictAccountItemHolder(parent)
    }


}
