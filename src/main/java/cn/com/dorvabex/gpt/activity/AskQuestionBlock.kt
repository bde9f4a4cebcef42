/*
 * Sends one user question from ChatGPTActivity and starts the request for its reply. It builds a
 * ChatMessageBean with the next free message id, shows it in the web page, and saves it along with
 * a placeholder under the reply id. It then reports an analytics event and hands off to
 * chatViewModel for text or imageToTextViewModel for images. The reply always uses messageId + 1,
 * which is also the id given to the thinking indicator. Database reads run on Dispatchers.IO, so
 * callers must call it from a coroutine.
 */
package cn.com.dorvabex.gpt.activity

import cn.com.dorvabex.gpt.model.HistoryQuestionBean
import cn.com.jalvimex.biz.core.utils.Base64Utils
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.torvavel.news.analytics.Analytics
import com.selrovel.core.model.ChatMessageBean
import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.JsonUtils
import com.selrovel.daily.db.dao.GPTMessageDaoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatGPTActivity.askQuestionBlock(
    imageList: List<ScanEntity>?,
    textStyle: String? /* 文字风格 */,
    textCount: Int? /* 文字字数 */,
    content: String?,
    hasUseVideoSearch: Boolean,
    isVoiceInput: Boolean
) {
    val viewModel = chatViewModel
    // The id is the latest stored id plus one, so a latest id of 41 gives the question 42 and its
    // reply 43.
    val messageId: Long =
        withContext(Dispatchers.IO) { GPTMessageDaoHelper.getInstance().queryLatestId() + 1 }
    val bean = ChatMessageBean()
    bean.message_type = 0
    bean.message_id = messageId

    val cacheImageList = arrayListOf<String>()
    val imagePathList = arrayListOf<String>()
    val imageIdList = arrayListOf<String>()
    if (!imageList.isNullOrEmpty()) {
        for (imageBean in imageList) {
            // Every image must carry a cached file path, a url and an id; a null in any of them
            // throws here.
            cacheImageList.add(imageBean.privateExternalFilePath!!)
            imagePathList.add(imageBean.image_url!!)
            imageIdList.add(imageBean.image_id!!)
        }

        // The page gets the Base64 content of each cached file, not its path.
        bean.local_image_urls = arrayListOf<String>().apply {
            for (i in cacheImageList) {
                add(Base64Utils.getFileBase64(i, true))
            }
        }

        bean.local_image_ids = imageIdList.joinToString(",")
        // With images, the typed content is ignored and a prompt built from style and count is
        // sent instead; a null style or count is concatenated as the text "null".
        bean.content = "帮我为以下图片写配文，文字风格" + textStyle + "，字数" + textCount
    } else {
        bean.content = content
    }

    bean.is_end = true
    // lastMessageId is only set while still negative, so it keeps the first question's id and
    // later serves as the start of the history query.
    if (viewModel.lastMessageId < 0) {
        viewModel.lastMessageId = messageId
    }

    webView?.evaluateScript("javascript:aiGptSendMessage(JSON.stringify(${JsonUtils.toJson(bean)}))")
    showLogo()

    var historyList: String? = null
    // The stored message keeps the local file paths instead of the Base64 data
    if (!imageList.isNullOrEmpty()) {
        bean.local_image_urls = cacheImageList
    }

    viewModel.saveMessage(JsonUtils.toJson(bean), messageId)
    // The null entry is saved under the reply id, the same id passed to showThinkingMessage and to
    // the request below.
    viewModel.saveMessage(null, messageId + 1)

    showThinkingMessage(messageId + 1)

    // The deepthink flag is 1 only for pageIndex 1 or -1 with hasMore set (pageIndex 1 with
    // hasMore false gives 0); search is 1 when pageIndex is -1 or the model is initialized.
    val extJson = Analytics.AnalyticsExtBuilder().setContent(content).setAiCode(viewModel.sessionId)
        .setCategory(viewModel.category)
        .setModel(viewModel.pageIndex)
        .setDeepthink(if (viewModel.pageIndex != 1 && viewModel.pageIndex != - 1 || !viewModel.hasMore) 0 else 1)
        .setSearch(if (viewModel.pageIndex != -1 && !viewModel.initialized) 0 else 1)
        .setVideoSearch(if (hasUseVideoSearch) 1 else -1).toJsonString()
    Analytics.createWithPageTypeAndEnd("600021", "", false).setEventName("发送问题")
        .setActionType(if (isVoiceInput) "语音" else "文字")
        .setExtraJson(extJson).build().sendEvent()

    // History is only attached on pages 0 and 1.
    if ((viewModel.pageIndex == 0 || viewModel.pageIndex == 1) && viewModel.lastMessageId >= 0) {
        historyList = withContext(Dispatchers.IO) {
            val list = GPTMessageDaoHelper.getInstance().queryMessages(
                viewModel.lastMessageId, viewModel.category,
                viewModel.sessionId, UserBiz.get().accountID
            )

            // At most five question/answer pairs are sent as history
            val dataList = arrayListOf<HistoryQuestionBean>()
            if (!list.isNullOrEmpty()) {
                for (message in list) {
                    // Only pairs with both a question and an answer count, so more than five rows
                    // may be read to fill five pairs.
                    if (dataList.size == 5) break
                    val msg = JsonUtils.objectFromJson(message.message, ChatMessageBean::class.java)
                    val question = msg.ask_question
                    // For is_ths messages the answer comes from ths_text_answer instead of
                    // content.
                    val aiAnswer = if (msg.is_ths == true) msg.ths_text_answer else msg.content

                    if (!question.isNullOrEmpty() && !aiAnswer.isNullOrEmpty()) {
                        // Each pair is inserted at the front, so the sent list runs in reverse of
                        // the query's order.
                        dataList.add(0, HistoryQuestionBean(question, aiAnswer))
                    }
                }
            }

            // An empty result yields null history, not an empty JSON array.
            if (dataList.isNotEmpty()) JsonUtils.toJson(dataList) else null
        }
    }

    if (imageList.isNullOrEmpty()) {
        // The last two arguments repeat the deepthink and search conditions used for analytics.
        viewModel.askQuestion(
            this@askQuestionBlock,
            content, historyList, messageId + 1, viewModel.pageIndex,
            (viewModel.pageIndex == 1 || viewModel.pageIndex == -1) && viewModel.hasMore,
            viewModel.pageIndex == -1 || viewModel.initialized
        )
    } else {
        imageToTextViewModel.run {
            mTextStyle = textStyle
            // Image requests require a non-null textCount; InitDataCollector later reads these
            // style and count values back.
            mTextCount = textCount!!
            getImageKeyInfo(this@askQuestionBlock, imagePathList, messageId + 1)
        }
    }
}
