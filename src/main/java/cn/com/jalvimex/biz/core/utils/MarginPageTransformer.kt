package cn.com.jalvimex.biz.core.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class MarginPageTransformer @JvmOverloads constructor(
    /**
     * Get the current margin between pages.
     *
     * @return The size of the margin in pixels.
     */
    /**
     * Set the margin in pixels between pages.
     *
     * @param mMarginPx Margin in pixels.
     */
    var mMarginPx: Float = 0F

) : ViewPager2.PageTransformer {

    /**
     * The page must be a direct child of ViewPager2's inner RecyclerView, otherwise this throws.
     */
    private fun requireViewPager(page: View): ViewPager2 {
        val parent = page.parent
        val parentParent = parent.parent

        if (parent is RecyclerView && parentParent is ViewPager2) {
            return parentParent
        }

        throw IllegalStateException(
            "Expected the page view to be managed by a ViewPager2 instance."
        )
    }

    override fun transformPage(page: View, position: Float) {
        val viewPager = requireViewPager(page)
        // The shift grows with distance from the centre. For example, a 20px margin at position -1
        // gives -20px.
        val offset = mMarginPx * position

        // 按方向平移页面
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.translationX = offset
        } else {
            page.translationY = offset
        }
    }
}
