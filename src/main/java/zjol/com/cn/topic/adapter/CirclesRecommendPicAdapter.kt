/*
 * Binds a nullable, mutable list of CirclesRecommendPicBean items to a RecyclerView. Each row gets
 * a CirclesRecommendPicHolder, because the adapter uses a single layout for every view type.
 */
package zjol.com.cn.topic.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CirclesRecommendPicBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.topic.holder.CirclesRecommendPicHolder

class CirclesRecommendPicAdapter(var list: MutableList<CirclesRecommendPicBean>?) : BaseRecyclerAdapter<CirclesRecommendPicBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<CirclesRecommendPicBean> {
        return CirclesRecommendPicHolder(parent)
    }
}
