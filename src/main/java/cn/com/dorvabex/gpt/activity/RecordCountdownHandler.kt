/*
 * Turns elapsed seconds from the recording timer into a remaining count, stored on the activity.
 * At zero it disables the record button, hides the widget, stops recognition and submits any
 * buffered speech. Otherwise it shows the remaining time.
 */
package cn.com.dorvabex.gpt.activity

import android.view.View
import cn.com.jalvimex.biz.core.utils.FormatUtils

internal class RecordCountdownHandler(
    private val activity: ChatGPTActivity
) : (Long) -> Unit {
    // Recording is limited to 60 seconds; at zero the recognized text is sent
    override fun invoke(it: Long) {
        // For example, it = 15 gives 45, which is displayed as formatDuration(45000).
        activity.recordCountdown = (60 - it)
        if (activity.recordCountdown == 0L) {
            activity.binding.tvRecord.mTouchEnable = false
            activity.binding.moduleGptRecordWidget.visibility = View.GONE
            activity.stopNuiDialog()
            val text = activity.speechBuffer?.toString()?.trim()
            if (!text.isNullOrEmpty()) {
                activity.submitQuestion(text, fromVoiceInput = true)
                // The buffer is cleared only when there was non-blank text to submit.
                activity.speechBuffer = null
            }
        } else if (it > 0) {
            activity.binding.moduleGptRecordWidget.setTime(
                FormatUtils.formatDuration(
                    1000L * activity.recordCountdown
                )
            )
        }
    }
}
