/*
 * A ViewPager that settles touch conflicts with scrolling parents. On each gesture it first claims
 * the events. On every move it lets the parent intercept only moves that are mostly vertical and
 * that this pager cannot scroll, and it releases its claim on up or cancel.
 */
package cn.com.jalvimex.biz.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class InterceptViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var startX: Float = 0f
    private var startY: Float = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // ev.action is matched without masking, so secondary-pointer actions reach super
        // unchanged.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x
                val endY = ev.y
                val distanceX = abs((endX - startX))
                val distanceY = abs((endY - startY))

                when {
                    distanceX >= distanceY -> {//满足此条件说明更适合viewpager滑动
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    else -> {
                        // Example: a down at y=100 and a move to y=40 give distanceY 60, which
                        // beats a smaller distanceX. canScrollVertically(60) then asks whether the
                        // pager can scroll down, and a false result lets the parent intercept the
                        // swipe.
                        parent?.requestDisallowInterceptTouchEvent(canScrollVertically((startY - endY).toInt()))
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            // Exceptions of these types thrown by the base class are caught and reported as not
            // intercepting.
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: ArrayIndexOutOfBoundsException) {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            // Only IllegalArgumentException is caught here, and it is reported as the event not
            // being handled.
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Every call to setCurrentItem(item) jumps to the page without a smooth scroll animation.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
