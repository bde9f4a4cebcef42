/*
 * Binds a nullable list of ArticleBean items through CommunityBaseAdapter, rendering every row as
 * a TopicHomeVideoHolder whatever its view type.
 */
package zjol.com.cn.topic.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.adapter.CommunityBaseAdapter
import zjol.com.cn.topic.holder.TopicHomeVideoHolder

class UGCUGCTopicVideoAdapter(list: List<ArticleBean>?): CommunityBaseAdapter<ArticleBean>(list) {
    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ArticleBean> {
        return TopicHomeVideoHolder(parent)
    }
}
