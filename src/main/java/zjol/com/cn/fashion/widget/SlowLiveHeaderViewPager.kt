/*
 * A ViewPager for the header that keeps its scrolling parent from taking horizontal paging, but
 * lets clearly vertical drags go to that parent.
 */
package zjol.com.cn.fashion.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class SlowLiveHeaderViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // This is set on every event. After a vertical move releases the parent, the parent may
        // intercept at the start of the next event; if it does not, this line claims the gesture
        // again.
        parent.requestDisallowInterceptTouchEvent(true)
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = ev.x
                    lastTouchY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = ev.x
                    val y = ev.y
                    val xLeap = abs(x - lastTouchX)
                    val yLeap = abs(y - lastTouchY)
                    lastTouchX = ev.x
                    lastTouchY = ev.y
                    // Give vertical drags back to the parent
                    if (yLeap > xLeap && yLeap > 10) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
            }
        }
        // Every other event goes to normal ViewPager paging.
        return super.onTouchEvent(ev)
    }


}
