/*
 * Binds a nullable, mutable list of TabBean items to a RecyclerView. Every row is a
 * DistrictAccountHomeHeaderItemHolder, whatever view type the base adapter reports.
 */
package zjol.com.cn.topic.adapter

import android.view.ViewGroup
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.model.TabBean
import zjol.com.cn.topic.holder.DistrictAccountHomeHeaderItemHolder

class DistrictAccountHeaderAdapter(var list: MutableList<TabBean>?) : BaseRecyclerAdapter<TabBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<TabBean> {
        return DistrictAccountHomeHeaderItemHolder(parent)
    }

}
