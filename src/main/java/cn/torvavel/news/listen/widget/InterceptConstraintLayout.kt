/*
 * Controls whether the parent may take over a drag that starts in this layout. On touch down it
 * asks the parent not to intercept. On each move it lets the parent intercept only when the
 * vertical distance from the down point is larger than the horizontal one. Up or cancel lifts the
 * request, and every event is still passed on to the children.
 */
package cn.torvavel.news.listen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

/**
 * Keeps the parent from intercepting touches unless the drag is mainly vertical.
 */
class InterceptConstraintLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Down point in this view's coordinates, truncated to whole pixels.
     */
    private var downX = 0
    private var downY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val dX = abs(moveX - downX)
                val dY = abs(moveY - downY)
                // E.g. dX 10 and dY 30 lets the parent intercept; equal distances keep it blocked.
                if (dX < dY) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
