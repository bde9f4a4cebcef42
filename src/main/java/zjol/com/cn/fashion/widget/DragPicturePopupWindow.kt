/*
 * Shows the drag-picture guide layout in a popup sized to that layout's natural size, with a
 * transparent background, touchable outside and not taking focus.
 */
package zjol.com.cn.fashion.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import zjol.com.cn.fashion.R

class DragPicturePopupWindow(context: Context) : PopupWindow() {

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.module_fashion_ppw_drag_picture_guide,
            null,
            false)
        // Measure specs of 0 mean UNSPECIFIED, so the layout reports its natural size.
        contentView.measure(0, 0)
        width = contentView.measuredWidth
        height = contentView.measuredHeight
        isOutsideTouchable = true
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.contentView = contentView
    }

}
