/*
 * Lets the user drag one child, set through setCropParams, to place a ratioWidth:ratioHeight
 * window (16:9 by default) inside the layout. The ViewDragHelper moves that child on one axis
 * only: vertically when the layout is taller than the ratio, horizontally when it is wider, and
 * not at all when it matches exactly. getCoverRatio turns the child's position into a 0–1 fraction
 * of the layout size. setCoverRatio animates back to such a fraction through computeScroll. All of
 * these read the laid-out width and height.
 */
package com.jalvimex.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

class CropCoverLayout(context: Context, set: AttributeSet?) : ConstraintLayout(context, set) {

    private var coverView: View? = null
    private var ratioWidth = 16
    private var ratioHeight = 9

    private val dragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // When the layout is wider than the ratio, the window is height*ratioWidth/ratioHeight
            // wide and left stays within ±half the spare width; for example, 1920x540 at 1:1 gives
            // a border of 690.
            return if (width * ratioHeight > height * ratioWidth) {
                val maxChildWidth = height.toFloat() * ratioWidth / ratioHeight
                val border = ((width - maxChildWidth) / 2).toInt()
                if (left > 0) {
                    left.coerceAtMost(border)
                } else {
                    left.coerceAtLeast(-border)
                }
            } else {
                0
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // For example, 1080x1080 at 16:9 gives maxChildHeight 607.5 and a border of 236, so
            // top stays in [-236, 236].
            if (isVerticalSlide()) {
                val maxChildHeight = width.toFloat() * ratioHeight / ratioWidth
                val border = ((height - maxChildHeight) / 2).toInt()
                return if (top > 0) {
                    top.coerceAtMost(border)
                } else {
                    top.coerceAtLeast(-border)
                }
            }
            return 0
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the view given to setCropParams can be dragged; if none is set, nothing is
            // captured.
            return coverView == child
        }

    })


    fun isVerticalSlide(): Boolean {
        return width * ratioHeight < height * ratioWidth
    }

    fun setCropParams(view: View?, ratioW: Int, ratioH: Int) {
        coverView = view
        ratioWidth = ratioW
        ratioHeight = ratioH
    }

    override fun computeScroll() {
        // Keeps the slide started by setCoverRatio advancing frame by frame until the helper
        // reports that it has settled.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun getCoverRatio(): Float {
        val offset: Float
        val span: Int
        if (isVerticalSlide()) {
            val maxChildHeight = width.toFloat() * ratioHeight / ratioWidth
            // offset is the float border minus top, so at 1080x1080 and 16:9, top 236 gives about
            // 0 and top -236 gives 472.25/1080 ≈ 0.44; coverView must be set before this is
            // called.
            offset = (height - maxChildHeight) / 2 - coverView!!.top
            span = height
        } else {
            val maxChildWidth = height.toFloat() * ratioWidth / ratioHeight
            offset = (width - maxChildWidth) / 2 - coverView!!.left
            span = width
        }
        return (offset / span).coerceIn(0f, 1f)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps this layout receiving the rest of the gesture after the helper
        // processes each event.
        return true
    }

    fun setCoverRatio(ratio: Float) {
        if (isVerticalSlide()) {
            val maxChildHeight = width.toFloat() * ratioHeight / ratioWidth
            val border = ((height - maxChildHeight) / 2).toInt()
            val offset = (height * ratio).toInt()
            // Inverse of getCoverRatio: ratio 0.2 at height 1080 gives offset 216 and 236-216=20,
            // clamped to ±border; in this branch the value is passed as the top.
            var finalLeft = border - offset
            finalLeft = if (finalLeft > 0) {
                finalLeft.coerceAtMost(border)
            } else {
                finalLeft.coerceAtLeast(-border)
            }
            dragHelper.smoothSlideViewTo(coverView!!, 0, finalLeft)
        } else {
            val maxChildWidth = height.toFloat() * ratioWidth / ratioHeight
            val border = ((width - maxChildWidth) / 2).toInt()
            val offset = (width * ratio).toInt()
            var finalLeft = border - offset
            finalLeft = if (finalLeft > 0) {
                finalLeft.coerceAtMost(border)
            } else {
                finalLeft.coerceAtLeast(-border)
            }
            dragHelper.smoothSlideViewTo(coverView!!, finalLeft, 0)
        }
    }

}
