/*
 * Press-and-hold recording button: touch down shows the pressed background, vibrates and starts
 * recording through the listener; moves report whether the finger is past the cancel threshold; up
 * or cancel restores the normal background and ends the session. applyTheme chooses the
 * backgrounds the touch handler uses, so themed colours appear only after it runs.
 */
package cn.com.dorvabex.gpt.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.com.dorvabex.gpt.R
import cn.com.dorvabex.gpt.impl.OnRecordListener
import cn.com.jalvimex.biz.core.model.GPTThemeBean
import com.selrovel.core.utils.VibratorUtil
import com.selrovel.core.utils.toAdaptedPx

class RecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var listener: OnRecordListener? = null
    /**
     * Set on each move from the finger's height and reset on down.
     */
    private var cancelled = false
    private var normalBackground: GradientDrawable? = null
    private var pressedBackground: GradientDrawable? = null
    var mPressed = false
    /**
     * If set false during a press, the move and up callbacks are skipped; down and up both reset
     * it to true.
     */
    var mTouchEnable = true

    fun setOnRecordListener(listener: OnRecordListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedBackground?.run {
                    background = this
                } ?: run {
                    setBackgroundResource(R.drawable.module_gpt_bg_r18_d9e4f3)
                }
                VibratorUtil.vibrate(100)
                mPressed = true
                cancelled = false
                mTouchEnable = true
                listener?.onRecordStart()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // event.y is relative to this view, so negative values lie above its top; e.g. a
                // finger at y = -60 px against a converted threshold of -45 px sets cancelled to
                // true.
                cancelled = event.y < (-45f).toAdaptedPx()
                if (!mTouchEnable || listener == null) return true
                listener!!.onRecordStateChanged(cancelled)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                normalBackground?.run {
                    background = this
                } ?: run {
                    setBackgroundResource(R.drawable.module_gpt_bg_r18_ffffff)
                }
                mPressed = false
                if (mTouchEnable) {
                    // Which callback fires depends on cancelled as left by the last move.
                    if (cancelled) listener?.onRecordStop() else listener?.onRecordCancel()
                }
                mTouchEnable = true
                return true
            }
        }
        return true
    }

    fun applyTheme(bean: GPTThemeBean?) {
        // Only font_color 0 builds custom backgrounds; a null bean or any other value clears them
        // so the resource defaults return.
        val isNightMode = bean?.font_color == 0
        if (isNightMode) {
            elevation = 0f
            normalBackground = GradientDrawable().apply {
                cornerRadius = 22.5f.toAdaptedPx().toFloat()
                setColor(ContextCompat.getColor(context, R.color.color_p15ffffff))
            }

            pressedBackground = GradientDrawable().apply {
                cornerRadius = 22.5f.toAdaptedPx().toFloat()
                setColor(ContextCompat.getColor(context, R.color.color_4c8dbf))
            }
        } else {
            normalBackground = null
            pressedBackground = null
        }

    }



}
