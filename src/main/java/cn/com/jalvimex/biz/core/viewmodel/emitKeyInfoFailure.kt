/*
 * Emits a key-info failure: an AIErrorBean tied to the message id when present, else a plain
 * Throwable with the same message.
 */
package cn.com.jalvimex.biz.core.viewmodel

import cn.com.jalvimex.biz.core.model.AIErrorBean

suspend fun AIImageToTextViewModel.emitKeyInfoFailure(
    messageId: Long?
) {
    messageId?.let {
        mImageToTextSharedFlow.emit(
            AIErrorBean(
                messageId = messageId,
                errorMessage = "网络不给力"
            )
        )
    } ?: mImageToTextSharedFlow.emit(Throwable("网络不给力"))
}
