package cn.com.dorvabex.gpt.activity

import com.common.bridge.bean.ZBJTAIGptMessageFeedbackBean

class FeedbackCallback(
    private val activity: ChatGPTActivity,
    private val type: Int,
    private val feedbackBean: ZBJTAIGptMessageFeedbackBean,
) : (String?) -> Unit {
    /**
     * p1 is forwarded as the last feedback argument; the third is always 0.
     */
    override fun invoke(p1: String?) {
        activity.chatViewModel
            .feedback(type, feedbackBean.getMessage_id(), 0, p1)
    }
}
