/*
 * Binds a nullable, mutable list of ArticleBean items to a RecyclerView. Every row is a
 * ManageCirclesContentHolder, and the view type passed in plays no part in holder creation.
 */
package zjol.com.cn.topic.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.topic.holder.ManageCirclesContentHolder

/**
 * 管理内容模块
 */

class ManageCirclesContentAdapter(var list: MutableList<ArticleBean>?) : BaseRecyclerAdapter<ArticleBean>(list) {

   override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<ArticleBean> {

      return ManageCirclesContentHolder(parent)
   }


}
