/*
 * Shows preference beans in a list where every row, whatever its view type, is created by the
 * preference holder, while the base adapter keeps the data and binding.
 */
package zjol.com.cn.news.ai.adapter

import android.view.ViewGroup

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.news.ai.holder.AIPreferenceHolder
import zjol.com.cn.news.ai.model.AIPreferenceBean

class AIPreferenceAdapter(list:List<AIPreferenceBean>?): BaseRecyclerAdapter<AIPreferenceBean>(list) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<AIPreferenceBean> {
        return AIPreferenceHolder(parent)
    }

}
