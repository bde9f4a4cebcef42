/*
 * Lets one registered AlbumScrollView be dragged vertically with a ViewDragHelper, clamped between
 * a lower bound and topOffset. updateScrollPosition stores the bounds, places the child at
 * topOffset and starts a slide that computeScroll advances each frame, so setCaptureView must run
 * first. The child scrolls its own content only when minTop is negative and it sits at top 0.
 */
package com.selrovel.zjxw.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

class AlbumConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var dragHelper: ViewDragHelper
    private var captureView: AlbumScrollView? = null

    /**
     * 拖拽偏移
     */
    private var topOffset = 0

    private var dragEnabled = false

    /**
     * A negative value lets the child reach top 0 and then scroll its content; zero or more is the
     * lowest top a drag can reach.
     */
    private var minTop = 0


    init {
        dragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return captureView == child
            }

            // Example with topOffset 600 and minTop 200: top -10 gives 200, 150 gives 200, 400
            // stays 400 and 700 gives 600; with minTop -1, top -10 gives 0.
            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return when {
                    !dragEnabled -> {
                        topOffset
                    }
                    top <= 0 -> {
                        maxOf(minTop, 0)
                    }
                    top >= topOffset -> {
                        topOffset
                    }
                    minTop >= 0 && top < minTop -> {
                        minTop
                    }
                    else -> {
                        top
                    }
                }
            }

            override fun getViewVerticalDragRange(child: View): Int {
                return topOffset
            }

            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                // Scrolling turns on only when the child reaches top 0 with a negative minTop, and
                // turns off as soon as it is dragged down again.
                captureView?.setScrollable(minTop < 0 && top == 0)
            }
        })
    }

    /**********************************管理********************************************/
    /**
     * 更新
     * @param topOffset 顶部偏移
     */
    fun updateScrollPosition(topOffset: Int, dragEnabled: Boolean, minTop: Int) {
        this.topOffset = topOffset
        this.dragEnabled = dragEnabled
        this.minTop = minTop
        captureView?.setScrollable(minTop < 0)
        captureView?.apply { layout(0, this@AlbumConstraintLayout.topOffset, measuredWidth, this@AlbumConstraintLayout.topOffset + measuredHeight) }
        // The !! throws if setCaptureView has not run yet; if the slide is not finished,
        // computeScroll keeps it going.
        if (dragHelper.smoothSlideViewTo(captureView!!, 0, topOffset)) ViewCompat.postInvalidateOnAnimation(this)
    }

    /**********************************实现类********************************************/

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only a view at the top that is already scrolled keeps the touch for itself
        return if ((captureView?.top ?: 0) <= 0 && captureView?.scrollY != 0) {
            super.onInterceptTouchEvent(ev)
        } else {
            dragHelper.shouldInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps later move and up events flowing to the drag helper after it has
        // intercepted.
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Reapplied after each ConstraintLayout pass so the child's top stays at topOffset instead
        // of its constrained position.
        captureView?.apply { layout(0, topOffset, measuredWidth, topOffset + measuredHeight) }
    }

    /**********************************get/set********************************************/
    fun setCaptureView(captureView: AlbumScrollView) {
        this.captureView = captureView
    }
}
