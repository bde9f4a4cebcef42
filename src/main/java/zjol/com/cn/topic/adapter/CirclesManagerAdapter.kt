/*
 * Binds a nullable, mutable list of UserInfoBean items to a RecyclerView, building a
 * CirclesManagerHolder for every row whatever the view type.
 */
package zjol.com.cn.topic.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.UserInfoBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.topic.holder.CirclesManagerHolder

class CirclesManagerAdapter(var list: MutableList<UserInfoBean>?) : BaseRecyclerAdapter<UserInfoBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserInfoBean> {
        // Every view type gets the same holder, so all rows share one layout.
        return CirclesManagerHolder(parent)
    }
}
