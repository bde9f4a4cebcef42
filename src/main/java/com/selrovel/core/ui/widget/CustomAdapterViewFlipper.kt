package com.selrovel.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Adapter
import android.widget.AdapterViewAnimator
import com.selrovel.core.R

/**
 * 自动轮播的AdapterViewAnimator，参照ViewFlipper源码实现
 */
class CustomAdapterViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AdapterViewAnimator(context, attrs, 0, 0) {

    /**
     * Default flip interval in milliseconds: 10000 means one flip every 10 s.
     */
    companion object {
        private const val DEFAULT_INTERVAL = 10000
    }

    var flipInterval: Int = DEFAULT_INTERVAL
    var isAutoStart: Boolean = false

    private var mRunning: Boolean = false
    private var mVisible: Boolean = false
    private var isFlipping: Boolean = false

    /**
     * Only advances. The next flip is scheduled by showNext, which reposts this runnable while
     * running.
     */
    private val mFlipRunnable = Runnable {
        if (mRunning) {
            showNext()
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomAdapterViewFlipper, 0, 0).apply {
            flipInterval =
                getInt(R.styleable.CustomAdapterViewFlipper_flipInterval, DEFAULT_INTERVAL)
            isAutoStart = getBoolean(R.styleable.CustomAdapterViewFlipper_autoStart, false)
        }.also {
            it.recycle()
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return CustomAdapterViewFlipper::class.java.name
    }

    /**
     * Auto start only sets the flag. Flipping begins once the window is also visible.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAutoStart) {
            startFlipping()
        }
    }

    /**
     * isFlipping is kept, so a later reattach that becomes visible resumes flipping.
     */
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

    /**
     * Re-evaluates the timer after the adapter is replaced.
     */
    override fun setAdapter(adapter: Adapter) {
        super.setAdapter(adapter)
        updateRunning()
    }

    /**
     * Tells the current View to flip to the next View in the set. This method returns immediately. The animation might not be
     * completed but the next View will already be set and any flip interval will have been reset.
     */
    override fun showNext() {
        // Any flip, manual or automatic, restarts the countdown, so the next automatic flip is
        // always a full flipInterval later.
        if (mRunning) {
            removeCallbacks(mFlipRunnable)
            postDelayed(mFlipRunnable, flipInterval.toLong())
        }
        super.showNext()
    }

    /**
     * Tells the current View to flip to the previous View in the set. This method returns immediately. The animation might not be
     * completed but the next View will already be set and any flip interval will have been reset.
     */
    override fun showPrevious() {
        if (mRunning) {
            removeCallbacks(mFlipRunnable)
            postDelayed(mFlipRunnable, flipInterval.toLong())
        }
        super.showPrevious()
    }

    /**
     * Posts or removes only when the running state changes, so repeated calls never queue a second
     * runnable. A new flipInterval takes effect at the next post.
     */
    private fun updateRunning() {
        val running = mVisible && isFlipping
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
