/*
 * A popup that shows an inflated guide layout at its own measured size and closes when its content
 * or the area outside it is tapped. When translucent, it dims the host activity once, on the
 * content view's first global layout after showing, and dismiss undoes the dim. Both steps go
 * through showBg, which does nothing unless the content view's context is an Activity.
 */
package cn.com.jalvimex.biz.core.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.annotation.LayoutRes

import com.selrovel.core.utils.click.ClickTracker

class CommonGuidePopupWindow(
    context: Context,
    @LayoutRes layoutRes: Int,
    var translucent: Boolean? = true,
    focusable: Boolean? = true
) : PopupWindow() {

    /**
     * Forwards with translucent and focusable both true. The next constructor keeps focusable true
     * but takes translucent from the caller.
     */
    constructor(context: Context, @LayoutRes layoutRes: Int) : this(context, layoutRes, true, true)

    constructor(context: Context, @LayoutRes layoutRes: Int, translucent: Boolean? = true) : this(
        context,
        layoutRes,
        translucent,
        true
    )

    init {
        val view = LayoutInflater.from(context).inflate(layoutRes, null, false)
        // measure(0, 0) uses UNSPECIFIED specs, so width and height become the layout's natural
        // content size.
        view.measure(0, 0)
        width = view.measuredWidth
        height = view.measuredHeight
        isOutsideTouchable = true
        // A null focusable counts as false.
        isFocusable = focusable == true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = view

        view.setOnClickListener {
            if (ClickTracker.isFastClick()) return@setOnClickListener
            dismiss()
        }

        if (translucent == true) {
            view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed first, so the dim is applied only once and not on
                    // every later layout pass.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    showBg(true)
                }
            })
        }
    }

    private fun showBg(dim: Boolean) {
        if (contentView.context is Activity) {
            val mContext = contentView.context as Activity
            val params = mContext.window.attributes
            // The alpha applies to the whole activity window: 0.5 while the popup is shown and 1.0
            // on dismiss. FLAG_DIM_BEHIND is added in both cases.
            params.alpha = if (dim) 0.5f else 1.0f
            mContext.window.attributes = params
            mContext.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun dismiss() {
        if (translucent == true) {
            showBg(false)
        }
        super.dismiss()
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
