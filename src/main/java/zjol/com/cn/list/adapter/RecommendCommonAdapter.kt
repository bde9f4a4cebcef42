/*
 * Shows common recommendation entries with a holder chosen once from the style passed in, so
 * viewType plays no part. When infiniteLoop is set, the reported count is Int.MAX_VALUE and
 * onAbsBindViewHolder folds each position back onto the real list, making the strip repeat.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.model.CommonRecommendBean
import cn.com.jalvimex.biz.core.model.type.RecommendStyle

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder

import zjol.com.cn.list.holder.RecommendCommonTextImageItemHolder
import zjol.com.cn.list.holder.RecommendCommonTextItemHolder
import zjol.com.cn.list.holder.RecommendCommonTextOnImageItemHolder

class RecommendCommonAdapter(
    dataList: MutableList<CommonRecommendBean?>?,
    private val style: Int,//72代表文字+图片 73代表图片上文字 其他代表纯文字
    private val infiniteLoop: Boolean
) : BaseRecyclerAdapter<CommonRecommendBean>(dataList) {

    override fun onAbsCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<out Any> {
        when (style) {
            RecommendStyle.STYLE_COMMON_TEXT_IMAGE -> {
                //文字图片样式
                return RecommendCommonTextImageItemHolder(parent)
            }
            RecommendStyle.STYLE_COMMON_TEXT_ON_IMAGE -> {
                //图片上文字样式
                return RecommendCommonTextOnImageItemHolder(parent)
            }
            else -> {
                //文字样式或其他默认文字样式
                return RecommendCommonTextItemHolder(parent)
            }
        }
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE makes RecyclerView treat the list as practically unending, and the real
        // size only matters in the modulo during binding.
        return if (infiniteLoop) Int.MAX_VALUE else super.getItemCount()
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // For example, with 5 entries, position 12 yields 2 before cleanPosition is applied.
        val cleanPosition = position % dataSize
        @Suppress("UNCHECKED_CAST")
        (holder as BaseRecyclerViewHolder<CommonRecommendBean?>).setData(getData(cleanPosition(cleanPosition)))
        return true
    }
}
