/*
 * Binds CirclesArticleTopTimeBean items to SetCirclesArticleTopTimeHolder rows, passing the list
 * to the base adapter and also keeping its own reference to it.
 */
package cn.com.jalvimex.biz.core.ui.adapter

import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.CirclesArticleTopTimeBean
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.SetCirclesArticleTopTimeHolder

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class SetCirclesArticleTopTimeAdapter(list: MutableList<CirclesArticleTopTimeBean>?) :
    BaseRecyclerAdapter<CirclesArticleTopTimeBean>(
        list
    ) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<CirclesArticleTopTimeBean> {
        return SetCirclesArticleTopTimeHolder(parent)
    }

    /**
     * Set once from the constructor argument; giving it a new list later does not change the list
     * the base adapter received.
     */
    var list: List<CirclesArticleTopTimeBean>? = list
}
