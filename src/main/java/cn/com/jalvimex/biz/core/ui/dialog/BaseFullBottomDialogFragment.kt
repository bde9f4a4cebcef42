/*
 * Base for full-screen bottom sheets. A subclass supplies a layout resource through getLayoutRes,
 * which onCreateView inflates. onStart stretches the sheet to full height and opens it expanded.
 * canDrag decides whether the user can drag or swipe the sheet away; it is off unless a subclass
 * overrides it.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.com.jalvimex.biz.core.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrovel.core.utils.UIUtils

/**
 * 扩展弹层Dialog
 * 使用者只需要明确想展示的布局，类似 Activity
 * 请务必传入宽度占满屏幕的合适 Layout
 */
abstract class BaseFullBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Read in onStart, so an override applies each time the dialog starts.
     */
    protected open fun canDrag() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.BottomDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet: FrameLayout =
            dialog!!.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // Full height plus a peek height of the whole screen keeps the collapsed and expanded
        // positions the same.
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        //初始为展开状态
        BottomSheetBehavior.from(bottomSheet).apply {
            peekHeight = UIUtils.getFullScreenHeight(activity)
            isHideable = canDrag() //是否可以隐藏(下滑隐藏弹层)
            isDraggable = canDrag() //是否可以拖动
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    protected abstract fun getLayoutRes(): Int
}
