/*
 * Shows audio articles as CommonAudioItemHolder rows, with binding left to the base adapter. The
 * withPadding flag decides whether each new row gets extra padding.
 */
package cn.torvavel.news.listen.adapter

import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.torvavel.news.listen.holder.CommonAudioItemHolder
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.utils.toAdaptedPx

/**
 * 通用音频列表适配器
 */
class CommonAudioAdapter(list: MutableList<ArticleBean>?, private var withPadding: Boolean = false) :
        BaseRecyclerAdapter<ArticleBean>(list) {

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        // With padding, each row is inset 15 on the left and right, 16 on top and 7 at the bottom,
        // each scaled through toAdaptedPx.
        if (withPadding) {
            return CommonAudioItemHolder(parent).apply {
                itemView.setPadding(15f.toAdaptedPx(), 16f.toAdaptedPx(), 15f.toAdaptedPx(), 7f.toAdaptedPx())
            }
        }
        return CommonAudioItemHolder(parent)
    }
}
