/*
 * Sits between a reply flow and ChatGPTActivity's state. The reply in progress is kept in
 * activity.currentMessage across emits, pushed as JSON to the page's aiGptSendMessage, and the
 * stop button is toggled with each chunk. On the final chunk the request is cancelled and the
 * message saved through chatViewModel. Any end or error clears currentMessage, so each reply's
 * values must arrive in order before the next reply starts.
 */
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
    /**
     * Any emitted value first removes the thinking indicator; null ends the reply without saving
     * anything.
     */
    override suspend fun emit(value: Any?) {
        activity.run {
            cancelThinking()
            if (value == null) {
                showLogo()
                showStopAnswer(false)
                currentMessage = null
            } else if (value is ChatMessageBean) {
                // Chat chunks replace currentMessage entirely; jsonData is already JSON text, so
                // it is quoted into a JavaScript string literal and parsed again in the page.
                currentMessage = value
                val jsonData = value.jsonData
                if (!jsonData.isNullOrEmpty()) {
                    webView?.evaluateScriptForResult(
                        "javascript:aiGptSendMessage(JSON.stringify(JSON.parse(${JSONObject.quote(jsonData)})))",
                        null
                    )
                }

                if (value.is_end == true) {
                    chatViewModel.cancelRequest()
                    showStopAnswer(false)
                    // Only non-is_ths replies with jsonData are stored here; an is_ths reply is
                    // shown but not saved by this collector.
                    if (value.is_ths != true && !value.jsonData.isNullOrEmpty()) chatViewModel.saveMessage(value.jsonData!!, value.message_id!!)
                    currentMessage = null
                } else showStopAnswer(true)
            } else if (value is AICreateBean || value is AIErrorBean) {
                // Image and error values reuse the current message, so fields from earlier chunks
                // stay set; a fresh bean is created only for the first chunk.
                if (activity.currentMessage == null) {
                    activity.currentMessage = ChatMessageBean()
                }
                if (value is AICreateBean) {
                    activity.currentMessage!!.message_id = value.messageId
                    activity.currentMessage!!.message_type = value.messageType
                    activity.currentMessage!!.is_end = value.isEnd
                    activity.currentMessage!!.content = value.result
                    // Rebuilding the question from the style and count stored by askQuestionBlock
                    // gives the saved reply a non-empty ask_question, which the history query
                    // requires.
                    activity.currentMessage!!.ask_question =
                        "帮我为以下图片写配文，文字风格${activity.imageToTextViewModel.mTextStyle}，字数${activity.imageToTextViewModel.mTextCount}"
                    val jsonStr = JsonUtils.toJson(activity.currentMessage)

                    activity.webView
                        ?.evaluateScriptForResult("javascript:aiGptSendMessage(JSON.stringify($jsonStr))",
                            null)

                    if (value.isEnd == true) {
                        activity.imageToTextViewModel.cancelRequest()
                        activity.showStopAnswer(false)
                        //保存到数据库
                        activity.chatViewModel
                            .saveMessage(jsonStr!!, activity.currentMessage!!.message_id!!)
                        activity.currentMessage = null
                    } else {
                        activity.showStopAnswer(true)
                    }
                } else if (value is AIErrorBean) {
                    // An error only produces a reply when nothing has streamed yet; otherwise it
                    // is ignored and the partial answer stays.
                    if (activity.currentMessage!!.content.isNullOrEmpty()) {
                        activity.currentMessage!!.message_id = value.messageId
                        activity.currentMessage!!.message_type = 1
                        activity.currentMessage!!.is_end = true
                        // If no short name is configured, the let yields null and the saved error
                        // reply has no content.
                        activity.currentMessage!!.content =
                            activity.initBean?.config?.tip?.gpt_people_short_name
                                ?.let { "${it}掉线了，请稍后重试" }
                        val jsonStr = JsonUtils.toJson(activity.currentMessage)

                        activity.webView
                            ?.evaluateScriptForResult("javascript:aiGptSendMessage(JSON.stringify($jsonStr))",
                                null)

                        activity.imageToTextViewModel.cancelRequest()
                        activity.showStopAnswer(false)

                        //保存到数据库
                        activity.chatViewModel
                            .saveMessage(jsonStr, activity.currentMessage!!.message_id!!)
                        activity.currentMessage = null
                        // The toast comes after the fallback reply is shown and saved.
                        if (!value.errorMessage.isNullOrEmpty()) {
                            ZBToast.showShortText(activity, value.errorMessage)
                        }
                    }
                }
            } else if (value is Throwable) {
                // A Throwable leaves currentMessage and the stop button unchanged.
                ZBToast.showShortText(activity, value.message)
            }
        }
    }
}
