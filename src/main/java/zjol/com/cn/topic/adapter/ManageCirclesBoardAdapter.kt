/*
 * Binds a nullable, mutable list of CirclesBoardBean items to a RecyclerView. Each row is a
 * ManageCirclesBoardHolder, since the adapter ignores the view type when building holders.
 */
package zjol.com.cn.topic.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.topic.holder.ManageCirclesBoardHolder

/**
 * 管理版块
 */

class ManageCirclesBoardAdapter(var list:MutableList<CirclesBoardBean>?): BaseRecyclerAdapter<CirclesBoardBean>(list) {
   override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<CirclesBoardBean> {

      return ManageCirclesBoardHolder(parent)
   }
}
