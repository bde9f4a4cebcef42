/*
 * Binds a possibly null list of AIModelBean items to a recycler view, creating every row as an
 * AIModelHolder.
 */
package cn.com.dorvabex.gpt.adapter

import android.view.ViewGroup
import cn.com.dorvabex.gpt.holder.AIModelHolder
import cn.com.jalvimex.biz.core.model.AIModelBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

class AIModelAdapter(list: List<AIModelBean>?) :
    BaseRecyclerAdapter<AIModelBean>(list) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<AIModelBean> {
        // The view type is ignored, so one holder kind serves all rows.
        return AIModelHolder(parent)
    }
}
