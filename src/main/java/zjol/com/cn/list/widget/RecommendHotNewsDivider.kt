package zjol.com.cn.list.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obribex.adapter.CompatAdapter
import com.obribex.adapter.divider.ListSpaceDivider

/**
 * 列表分割线：跳过适配器内部位置，未开启 includeLast 时不处理页脚前的最后一项
 */
class RecommendHotNewsDivider(
    space: Double,
    color: Int,
    startMargin: Float,
    endMargin: Float,
    drawLast: Boolean
) :
    ListSpaceDivider(space, color, startMargin, endMargin, true, false, drawLast) {


    /**
     * Draws a bar of height space under each visible child, inset by offsetStart on the left and offsetEnd on the right
     * of the padded width.
     */
    override fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        if (parent.adapter == null) {
            return
        }
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val adapter: CompatAdapter?
        var footerCount = 0
        if (parent.adapter is CompatAdapter) {
            adapter = parent.adapter as CompatAdapter?
            footerCount = adapter!!.footerCount
        } else {
            adapter = null
        }

        // itemCount includes footers, so the last content item is itemCount - 1 - footerCount.
        val itemCount = parent.adapter!!.itemCount
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips detached children, adapter inner positions, and, when includeLast is false, the last
            // item before footers. Example: 12 items with 2 footers skips position 9.
            if (position == RecyclerView.NO_POSITION ||(!includeLast && position == itemCount - 1 - footerCount) || adapter != null && adapter.isInnerPosition(position)) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The bar starts below the child's bottom margin.
            val top = child.bottom + params.bottomMargin
            val bottom = top + space

            canvas.drawRect(
                (left + this.offsetStart).toFloat(),
                top.toFloat(),
                (right - this.offsetEnd).toFloat(),
                bottom.toFloat(),
                paint
            )
        }
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        var footerCount = 0
        if (parent.adapter is CompatAdapter) {
            val adapter = parent.adapter as CompatAdapter?
            if (adapter != null) {
                footerCount = adapter.footerCount

                if (adapter.isInnerPosition(position)) {
                    outRect.set(0, 0, 0, 0)
                    return
                }
            }

            // Only applied for a CompatAdapter; other adapters keep the offset on their last item.
            if (!includeLast && position == parent.adapter!!.itemCount - 1 - footerCount) {
                return
            }
        }

        // When vertical is set the space goes below the item, otherwise to its right.
        if (this.vertical) {
            outRect.set(0, 0, 0, this.space)
        } else {
            outRect.set(0, 0, this.space, 0)
        }
    }


}
