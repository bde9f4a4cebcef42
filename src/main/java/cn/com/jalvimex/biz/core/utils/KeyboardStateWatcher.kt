/*
 * Watches a root view's window insets and reports whether the keyboard is shown, its height, and
 * the status and navigation bar heights to a KeyboardListener. On API 30 and above it sets an
 * insets listener on the view. Below that it adds a global layout listener that reads the root
 * insets and measures the keyboard from the visible display frame. Both paths cache the last four
 * values and call the listener and UIUtils.setKeyboardHeight only when one of them changes.
 * Nothing is registered when rootView is null.
 */
package cn.com.jalvimex.biz.core.utils

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.selrovel.core.utils.UIUtils

class KeyboardStateWatcher(rootView: View?, private val keyboardListener: KeyboardListener) {
    var rootView: View?

    private var mKeyboardShow = false
    /**
     * Together with mKeyboardShow and the two bar heights below, this caches the last reported
     * state; any callback whose four values all match it is dropped.
     */
    private var mKeyboardHeight = 0

    private var mStatusBarHeight = 0

    private var mNavigationBarHeight = 0

    /**
     * Only the below-30 path sets this, so on API 30 and above destroy has nothing to remove.
     */
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    init {
        this.rootView = rootView
        if (rootView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                invokeAbove30()
            } else {
                invokeBelow30()
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private fun invokeAbove30() {
        ViewCompat.setOnApplyWindowInsetsListener(
            rootView!!
        ) { _, insets ->
            val imeShow = insets.isVisible(WindowInsetsCompat.Type.ime())

            // The listener gets the raw ime bottom inset, while UIUtils gets that value minus
            // navHeight, with no clamp at zero on this path.
            val imeHeight: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            var navHeight = 0
            if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            var statusHeight = 0
            if (insets.isVisible(WindowInsetsCompat.Type.statusBars())) {
                statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
            if (mKeyboardShow != imeShow || mKeyboardHeight != imeHeight || mStatusBarHeight != statusHeight || mNavigationBarHeight != navHeight) {
                mKeyboardShow = imeShow
                mKeyboardHeight = imeHeight
                mStatusBarHeight = statusHeight
                mNavigationBarHeight = navHeight
                if (imeShow) {
                    UIUtils.setKeyboardHeight(mKeyboardHeight - mNavigationBarHeight)
                }
                keyboardListener.onKeyboardStateChanged(
                    mKeyboardShow,
                    mKeyboardHeight,
                    mStatusBarHeight,
                    mNavigationBarHeight
                )
            }
            insets
        }
    }

    private fun invokeBelow30() {
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(rootView!!)
            if (insets != null) {
                val imeShow = insets.isVisible(WindowInsetsCompat.Type.ime())
                var navHeight = 0
                if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                    navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                }
                var statusHeight = 0
                if (insets.isVisible(WindowInsetsCompat.Type.statusBars())) {
                    statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                }
                val rect = Rect()
                rootView!!.rootView.getWindowVisibleDisplayFrame(rect)
                // Keyboard height is the root view height minus the visible frame height minus the
                // status bar, for example 2400 - 1500 - 80 = 820.
                val imeHeight = rootView!!.rootView.height - rect.height() - statusHeight
                if (mKeyboardShow != imeShow || mKeyboardHeight != imeHeight || mStatusBarHeight != statusHeight || mNavigationBarHeight != navHeight) {
                    mKeyboardShow = imeShow
                    mKeyboardHeight = imeHeight
                    mStatusBarHeight = statusHeight
                    mNavigationBarHeight = navHeight
                    if (imeShow) {
                        // Clamped at zero here, because the frame-based height can be smaller than
                        // navHeight.
                        UIUtils.setKeyboardHeight((mKeyboardHeight - mNavigationBarHeight).coerceAtLeast(0))
                    }
                    keyboardListener.onKeyboardStateChanged(
                        mKeyboardShow,
                        mKeyboardHeight,
                        mStatusBarHeight,
                        mNavigationBarHeight
                    )
                }
            }
        }
        rootView!!.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * Calling this twice, or when nothing was registered, does nothing, because the field is
     * checked and then cleared.
     */
    fun destroy() {
        if (onGlobalLayoutListener != null) {
            rootView!!.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            onGlobalLayoutListener = null
        }
    }

    /**
     * Called only when at least one of the four values changes, on the thread that delivers the
     * inset or layout callback.
     */
    interface KeyboardListener {
        fun onKeyboardStateChanged(
            isShow: Boolean,
            keyboardHeight: Int,
            statusBarHeight: Int,
            navigationBarHeight: Int
        )
    }
}
