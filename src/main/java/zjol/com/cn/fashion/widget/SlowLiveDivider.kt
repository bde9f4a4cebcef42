/*
 * Reserves and paints divider gaps in a RecyclerView list, counting positions from the first row
 * after the headers of a SlowLiveListAdapter. getItemOffsets reserves the gap and drawHorizontal
 * paints into it, and both apply the same test: a row gets the gap only if its absolute view type
 * is 203, it is not an inner position, and it is not the last content row unless includeLast is
 * set. With any other adapter, getItemOffsets gives every row the gap, but drawHorizontal paints
 * no band.
 */
package zjol.com.cn.fashion.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obribex.adapter.divider.ListSpaceDivider
import zjol.com.cn.fashion.adapter.SlowLiveListAdapter

class SlowLiveDivider(spaceWidth: Double, color: Int, offsetStart: Float, offsetEnd: Float, includeLast: Boolean) :
    ListSpaceDivider(spaceWidth, color, offsetStart, offsetEnd, true, false, includeLast) {

    override fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        if (parent.adapter == null) {
            return
        }
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        var adapter: SlowLiveListAdapter? = null
        var footerCount: Int = 0
        var headerCount: Int = 0
        if (parent.adapter is SlowLiveListAdapter) {
            adapter = parent.adapter as SlowLiveListAdapter
            footerCount = adapter!!.footerCount
            headerCount = adapter!!.headerCount
        }
        val itemCount: Int = parent.adapter!!.itemCount
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            // index counts from the first row after the headers, so a child at position
            // headerCount - 1, or at NO_POSITION when there are no headers, gives -1 and is
            // skipped.
            val index: Int = parent.getChildAdapterPosition(child) - headerCount
            if (index == -1) {
                continue
            }
            // With 12 items, 1 header and 1 footer, the last content index is 12 - 1 - 1 - 1 = 9.
            if (includeLast || index != itemCount - 1 - footerCount - headerCount) {
                if (adapter == null || !adapter!!.isInnerPosition(index)) {
                    // Without a SlowLiveListAdapter the type falls back to 101, so no band is
                    // drawn.
                    val absViewType: Int = adapter?.getAbsItemViewType(index) ?: 101
                    if (absViewType == 203) {
                        val params: ViewGroup.MarginLayoutParams = child.layoutParams as RecyclerView.LayoutParams
                        // The band starts below the child's bottom margin and is space pixels
                        // tall, matching the bottom inset set in getItemOffsets.
                        val top: Int = child.bottom + params.bottomMargin
                        val bottom = top + space
                        canvas.drawRect(
                            (left + offsetStart).toFloat(), top.toFloat(), (right - offsetEnd).toFloat(), bottom.toFloat(), paint
                        )
                    }
                }
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (parent.adapter is SlowLiveListAdapter) {
            val adapter = parent.adapter as SlowLiveListAdapter?
            val footerCount: Int = adapter?.footerCount ?: 0
            val headerCount: Int = adapter?.headerCount ?: 0
            val index: Int = childAdapterPosition - headerCount
            if (adapter != null) {
                if (adapter.isInnerPosition(index)) {
                    outRect[0, 0, 0] = 0
                    return
                }
                // Rows of any other type return with outRect unchanged.
                if (adapter.getAbsItemViewType(index) != 203) {
                    return
                }
            }
            // No spacing after the last item unless it is included
            if (!includeLast && index == parent.adapter!!.itemCount - 1 - footerCount - headerCount) {
                return
            }
        }
        if (vertical) {
            // Puts space in the bottom edge; the else branch puts it in the right edge.
            outRect[0, 0, 0] = space
        } else {
            outRect[0, 0, space] = 0
        }
    }
}
