package cn.com.dorvabex.gpt.activity

import cn.com.jalvimex.biz.core.model.AICreateBean
import cn.com.jalvimex.biz.core.model.AIErrorBean
import com.selrovel.core.model.ChatMessageBean
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.ZBToast
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Receives the streamed AI reply. A ChatMessageBean (chat answer) or an AICreateBean (image to
 * text) updates the message in progress and resends its full JSON to the page; an AIErrorBean
 * gives an error reply when nothing has streamed yet; a Throwable is shown as a toast.
 */
class InitDataCollector(private val activity: ChatGPTActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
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
            } else if (value is AICreateBean || value is AIErrorBean) {
                // The same ChatMessageBean is reused across partial results until is_end, so each
                // emission overwrites it.
                if (activity.getCurrentMessage() == null) {
                    activity.setCurrentMessage(ChatMessageBean())
                }
                if (value is AICreateBean) {
                    activity.getCurrentMessage()!!.message_id = value.getMessageId()
                    activity.getCurrentMessage()!!.message_type = value.getMessageType()
                    activity.getCurrentMessage()!!.is_end = value.isEnd()
                    activity.getCurrentMessage()!!.content = value.getResult()
                    activity.getCurrentMessage()!!.ask_question =
                        "帮我为以下图片写配文，文字风格${activity.getImageToTextViewModelOf().getMTextStyle()}，字数${activity.getImageToTextViewModelOf().getMTextCount()}"
                    val jsonStr = JsonUtils.toJson(activity.getCurrentMessage())

                    activity.getWebView()
                        ?.evaluateScriptForResult("javascript:aiGptSendMessage(JSON.stringify($jsonStr))",
                            null)

                    // Compared with true, so a null end flag counts as still streaming.
                    if (value.isEnd() == true) {
                        activity.getImageToTextViewModelOf().cancelRequest()
                        activity.applyStopButtonStateOf(false)
                        //保存到数据库
                        activity.getChatViewModelOf()
                            .saveMessage(jsonStr!!, activity.getCurrentMessage()!!.message_id!!)
                        activity.setCurrentMessage(null)
                    } else {
                        activity.applyStopButtonStateOf(true)
                    }
                } else if (value is AIErrorBean) {
                    // An error only produces a reply when nothing has streamed yet; after partial
                    // content it changes nothing.
                    if (activity.getCurrentMessage()!!.content.isNullOrEmpty()) {
                        activity.getCurrentMessage()!!.message_id = value.getMessageId()
                        activity.getCurrentMessage()!!.message_type = 1
                        activity.getCurrentMessage()!!.is_end = true
                        // Stays null when the short name is not configured.
                        activity.getCurrentMessage()!!.content =
                            activity.getInitBean()?.getConfig()?.getTip()?.getGpt_people_short_name()
                                ?.let { "${it}掉线了，请稍后重试" }
                        val jsonStr = JsonUtils.toJson(activity.getCurrentMessage())

                        activity.getWebView()
                            ?.evaluateScriptForResult("javascript:aiGptSendMessage(JSON.stringify($jsonStr))",
                                null)

                        activity.getImageToTextViewModelOf().cancelRequest()
                        activity.applyStopButtonStateOf(false)

                        //保存到数据库
                        activity.getChatViewModelOf()
                            .saveMessage(jsonStr, activity.getCurrentMessage()!!.message_id!!)
                        activity.setCurrentMessage(null)
                        // The toast is shown only after the error reply is saved and cleared.
                        if (!value.getErrorMessage().isNullOrEmpty()) {
                            ZBToast.showShortText(activity, value.getErrorMessage())
                        }
                    }
                }
            } else if (value is Throwable) {
                ZBToast.showShortText(activity, value.message)
            }
        }
    }
}
