/*
 * Binds picture recommendations into one of three holder layouts, picked by the style given at
 * construction, so every item in one adapter shares that layout. With looping set, the count is
 * Int.MAX_VALUE and each bound position is reduced modulo the data size, so the pictures repeat as
 * the user scrolls.
 */
package zjol.com.cn.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.PictureRecommendData
import cn.com.jalvimex.biz.core.model.type.RecommendStyle
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import zjol.com.cn.list.holder.RecommendPicSquareItemHolder
import zjol.com.cn.list.holder.RecommendPicStyleFirstItemHolder
import zjol.com.cn.list.holder.RecommendPicStyleForthItemHolder

class RecommendPicAdapter(private var style: Int, list: List<PictureRecommendData>?, private val looping: Boolean) : BaseRecyclerAdapter<PictureRecommendData>(list) {
    override fun getItemCount(): Int {
        return if (looping) {
            Int.MAX_VALUE
        } else {
            super.getItemCount()
        }
    }

    override fun onAbsBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // With 5 pictures, position 12 maps to 12 % 5 = 2.
        var realPosition = position % dataSize
        (holder as BaseRecyclerViewHolder<Any?>).setData(getData(cleanPosition(realPosition)))
        return true
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<PictureRecommendData> {
        // viewType is ignored. STYLE_PIC_THIRD and STYLE_PIC_FORTH get their own holders, and any
        // other style falls back to the first-style holder.
        return when (style) {
            RecommendStyle.STYLE_PIC_THIRD -> RecommendPicSquareItemHolder(parent)
            RecommendStyle.STYLE_PIC_FORTH -> RecommendPicStyleForthItemHolder(parent)
            else -> RecommendPicStyleFirstItemHolder(parent)
        }
    }

}
