/*
 * Auto-advances a ViewAnimator through its children on a repeating timer and reports each newly
 * shown index to an optional listener. Flipping runs only while the view has been asked to flip,
 * through startFlipping or autoStart on attach, and is visible in its window. updateRunning
 * recomputes that state and posts or removes the self-reposting runnable only when the state
 * changes. Child changes made through setDisplayedChild, which showNext uses, reach the listener.
 */
package com.selrovel.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewAnimator
import androidx.annotation.IntRange
import com.selrovel.core.R

/**
 * 自动轮播的ViewAnimator，参照ViewFlipper源码实现
 */
class CustomViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewAnimator(context, attrs) {

    companion object {
        private const val DEFAULT_INTERVAL = 3000
    }

    private var mVisible: Boolean = false
    private var mRunning: Boolean = false

    /**
     * Read each time a delay is posted, so a new value takes effect from the next scheduled flip.
     */
    @get:IntRange(from = 0)
    var flipInterval: Int = DEFAULT_INTERVAL
    var isAutoStart: Boolean = false
    private var isFlipping: Boolean = false
    private var onViewChangedListener: ((index: Int) -> Unit)? = null

    /**
     * Each run shows the next child and schedules itself again, so one post keeps the cycle going
     * until removeCallbacks stops it.
     */
    private val mFlipRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mRunning) {
                showNext()
                postDelayed(this, flipInterval.toLong())
            }
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomViewFlipper, 0, 0).apply {
            flipInterval = getInt(R.styleable.CustomViewFlipper_flipInterval, DEFAULT_INTERVAL)
            isAutoStart = getBoolean(R.styleable.CustomViewFlipper_autoStart, false)
        }.also {
            it.recycle()
        }
    }


    override fun getAccessibilityClassName(): CharSequence {
        return CustomViewFlipper::class.java.name
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAutoStart) {
            startFlipping()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVisible = false
        updateRunning()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        mVisible = (visibility == View.VISIBLE)
        updateRunning()
    }


    override fun setDisplayedChild(whichChild: Int) {
        super.setDisplayedChild(whichChild)
        if (onViewChangedListener != null) {
            // Reports displayedChild rather than whichChild because the superclass wraps the
            // index. With three children, moving past index 2 passes 3, and the listener receives
            // 0.
            onViewChangedListener?.invoke(displayedChild)
        }
    }

    /**
     * 设置子view轮播监听回调
     */
    fun setOnViewChangedListener(onViewChangedListener: ((index: Int) -> Unit)?) {
        this.onViewChangedListener = onViewChangedListener
    }

    private fun updateRunning() {
        val running = mVisible && isFlipping
        // Acting only on a change keeps a single pending runnable, so repeated startFlipping calls
        // do not post extra ones.
        if (running != mRunning) {
            if (running) {
                postDelayed(mFlipRunnable, flipInterval.toLong())
            } else {
                removeCallbacks(mFlipRunnable)
            }
            mRunning = running
        }
    }

    /**
     * If set, the ViewFlipper will switch between children views at a fixed interval. The application is responsible for calling {@link #startFlipping()} or
     * {@link #stopFlipping()} to start or stop the flipping of views.
     */
    fun startFlipping() {
        isFlipping = true
        updateRunning()
    }

    /**
     * Stop the automatic switching of children views, even if {@link #setAutoStart(boolean)} has been set to true.
     */
    fun stopFlipping() {
        isFlipping = false
        updateRunning()
    }


}
