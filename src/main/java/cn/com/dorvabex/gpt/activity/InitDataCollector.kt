package cn.com.dorvabex.gpt.activity

import com.selrovel.core.model.ChatMessageBean
import com.selrovel.core.utils.ZBToast
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

private class InitDataCollector<T> constructor(
    private val activity: ChatGPTActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        activity.run {
            cancelThinkingOf(activity)
            // A null value means no answer, so the view and stop button are reset.
            if (value == null) {
                showLogoOf(this)
                applyStopButtonStateOf(activity, false)
                currentMessage = null
            } else if (value is ChatMessageBean) {
                currentMessage = value
                val jsonData = value.jsonData
                if (!jsonData.isNullOrEmpty()) {
                    webView?.evaluateScriptForResult(
                        "javascript:aiGptSendMessage(JSON.stringify(JSON.parse(${JSONObject.quote(jsonData)})))",
                        null
                    )
                }

                if (value.is_end == true) {
                    getChatViewModelOf(activity).cancelRequest()
                    applyStopButtonStateOf(activity, false)
                    // Only a finished answer with data is saved; message_id must then be set.
                    if (value.is_ths != true && !value.jsonData.isNullOrEmpty()) getChatViewModelOf(
                        activity
                    ).saveMessage(value.jsonData!!, value.message_id!!)
                    currentMessage = null
                } else applyStopButtonStateOf(activity, true)
            } else if (value is Throwable) {
                ZBToast.showShortText(activity, value.message)
            }
        }
    }
}
