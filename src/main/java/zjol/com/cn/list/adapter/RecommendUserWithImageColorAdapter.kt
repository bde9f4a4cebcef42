/*
 * Lists the users held in the given ProposalRecommendBean. The adapter's rows come from
 * recommendData.users, and the whole bean is also passed to each
 * RecommendUserWithImageColorItemHolder it creates.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendUserWithImageColorItemHolder

class RecommendUserWithImageColorAdapter(val recommendData: ProposalRecommendBean) : BaseRecyclerAdapter<RecommendPersonBean>(recommendData.users) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return RecommendUserWithImageColorItemHolder(parent, recommendData)
    }

}
