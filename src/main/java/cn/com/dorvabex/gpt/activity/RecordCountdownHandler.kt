package cn.com.dorvabex.gpt.activity

import android.view.View
import cn.com.jalvimex.biz.core.utils.FormatUtils

internal class RecordCountdownHandler(
    private val activity: ChatGPTActivity
) : (Long) -> Unit {
    // Recording is limited to 60 seconds; at zero the recognized text is sent
    override fun invoke(it: Long) {
        // it counts elapsed seconds: it = 45 leaves 15, shown as 15000 ms.
        activity.setRecordCountdown((60 - it))
        if (activity.getRecordCountdown() == 0L) {
            activity.getBindingOf().recordButton.setMTouchEnable(false)
            activity.getBindingOf().recordWidget.visibility = View.GONE
            activity.stopNuiDialogOf()
            val text = activity.getSpeechBuffer()?.toString()?.trim()
            // The buffer is cleared only after text is sent; blank speech leaves it untouched.
            if (!text.isNullOrEmpty()) {
                activity.sendMessage(text, nui = true)
                activity.setSpeechBuffer(null)
            }
        } else if (it > 0) {
            activity.getBindingOf().recordWidget.setTime(
                FormatUtils.formatDuration(
                    1000L * activity.getRecordCountdown()
                )
            )
        }
    }
}
