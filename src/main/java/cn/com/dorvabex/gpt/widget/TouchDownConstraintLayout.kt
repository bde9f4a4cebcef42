/*
 * Constraint layout that calls an optional callback on every ACTION_DOWN dispatched to it, before
 * normal dispatch, so the callback runs even if a child consumes the touch; passing null to the
 * setter removes it.
 */
package cn.com.dorvabex.gpt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TouchDownConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {


    private var touchDownListener: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            touchDownListener?.invoke()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setOnTouchDownListener(touchDownListener: (() -> Unit)?) {
        this.touchDownListener = touchDownListener
    }

}
