package cn.com.dorvabex.gpt.activity

import cn.com.jalvimex.biz.core.model.AICreateBean
import cn.com.jalvimex.biz.core.model.AIErrorBean
import com.selrovel.core.model.ChatMessageBean
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.ZBToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the streamed AI reply; every emission updates one in-progress message and resends its
 * full JSON to the page.
 */
class InitDataCollector(private val activity: ChatGPTActivity) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        activity.cancelThinkingOf()
        // A null emission resets the screen: logo shown, stop button off, and no message in
        // progress.
        if (value == null) {
            activity.showLogoOf()
            activity.applyStopButtonStateOf(false)
            activity.setCurrentMessage(null)
        } else {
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
        }
    }
}
