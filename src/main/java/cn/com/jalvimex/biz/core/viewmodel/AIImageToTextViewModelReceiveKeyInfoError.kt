/*
 * Reports a failed keyword request on the shared flow, as a Throwable when no message id exists or
 * as an AIErrorBean keyed by it, then cancels the request.
 */
package cn.com.jalvimex.biz.core.viewmodel

import cn.com.jalvimex.biz.core.model.AICreateResponse
import cn.com.jalvimex.biz.core.model.AIErrorBean

/**
 * 处理AI关键词请求失败
 */
internal suspend fun AIImageToTextViewModel.receiveKeyInfoError(messageId: Long?, response: AICreateResponse) {
    if (messageId == null) {
        mImageToTextSharedFlow.emit(
            Throwable(
                if (response.message.isNullOrEmpty()) "网络不给力" else response.message
            )
        )
    } else {
        mImageToTextSharedFlow.emit(
            AIErrorBean(
                messageId,
                if (response.message.isNullOrEmpty()) "网络不给力" else response.message
            )
        )
    }
    cancelRequest()
}
