/*
 * Hosts a looping header and forwards touches on its own area to its first child, while handing
 * mostly vertical drags back to the scrolling parent. The first child is cached on each layout, so
 * touches that arrive before the first layout reach no child.
 */
package zjol.com.cn.fashion.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class SlowLiveHeaderLooperContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var childView: View? = null

    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (childCount > 0) {
            childView = getChildAt(0)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Never intercepting lets children handle touches first, so onTouchEvent only sees
        // gestures that no child consumed.
        return false

    }

    // Forwards touches to the first child; mostly vertical drags are left to the parent
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = ev.x
                    lastTouchY = ev.y
                    childView?.dispatchTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = ev.x
                    val y = ev.y
                    val xLeap = abs(x - lastTouchX)
                    val yLeap = abs(y - lastTouchY)
                    lastTouchX = ev.x
                    lastTouchY = ev.y
                    // Deltas are measured per event, not from ACTION_DOWN: a move of 3 px across
                    // and 15 px down gives 15 - 3 = 12, which is over 10, so the move is released
                    // to the parent.
                    if (yLeap - xLeap > 10) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    } else {
                        childView?.dispatchTouchEvent(ev)
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> childView?.dispatchTouchEvent(ev)
                MotionEvent.ACTION_CANCEL -> childView?.dispatchTouchEvent(ev)
            }
        }
        // Returning true, above all for ACTION_DOWN, keeps the rest of the gesture coming to this
        // view.
        return true
    }

}
