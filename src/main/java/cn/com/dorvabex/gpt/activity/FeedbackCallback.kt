package cn.com.dorvabex.gpt.activity

import com.common.bridge.bean.ZBJTAIGptMessageFeedbackBean

class FeedbackCallback(
    private val activity: ChatGPTActivity,
    private val type: Int,
    private val feedbackBean: ZBJTAIGptMessageFeedbackBean,
) : (String?) -> Unit {
    /**
     * reason is forwarded as the last feedback argument; the third is always 0.
     */
    override fun invoke(reason: String?) {
        activity.chatViewModel
            .feedback(type, feedbackBean.getMessage_id(), 0, reason)
    }
}
