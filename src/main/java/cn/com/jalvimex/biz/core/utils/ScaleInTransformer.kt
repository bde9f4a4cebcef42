/*
 * Shrinks ViewPager pages as they move away from the centre, down to mMinScale (0.95 by default).
 * The scale falls linearly with distance from position 0. The pivot X slides toward the edge
 * facing the centre page, so shrunken neighbours stay close to it.
 */
package cn.com.jalvimex.biz.core.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScaleInTransformer @JvmOverloads constructor(var mMinScale: Float = DEFAULT_MIN_SCALE) : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width

        view.pivotY = view.height / 2.0f
        view.pivotX = pageWidth / 2.toFloat()

        when {
            // Pages beyond one page to the left stay at the minimum scale, pivoted on their right
            // edge.
            position < -1.0f -> {
                view.scaleX = mMinScale
                view.scaleY = mMinScale
                view.pivotX = pageWidth.toFloat()
            }
            position <= 1.0f -> {
                if (position < 0) {
                    // For example, mMinScale 0.95 at position -0.5 gives a scale of 0.975 and a
                    // pivot at 0.75 of the width.
                    val scaleFactor = mMinScale + (1 + position) * (1 - mMinScale)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position)
                } else {
                    val scaleFactor = mMinScale + (1 - position) * (1 - mMinScale)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth * (DEFAULT_CENTER * (1 - position))
                }
            }
            else -> {
                view.pivotX = 0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }
        }
    }

    companion object {
        const val DEFAULT_MIN_SCALE = 0.95f
        private const val DEFAULT_CENTER = 0.5f
    }
}
