/*
 * After a delay, reports a closed key-info stream as a failure, but only if it still matches
 * mKeyInfoEventSource.
 */
package cn.com.jalvimex.biz.core.viewmodel

import cn.com.jalvimex.biz.core.model.AIErrorBean
import kotlinx.coroutines.delay
import okhttp3.sse.EventSource

suspend fun AIImageToTextViewModel.emitKeyInfoClosed(
    eventSource: EventSource,
    messageId: Long?
) {
    // Waits 100 * 10 = 1000 ms; if the source was replaced meanwhile, nothing is emitted.
    delay(100 * 10)
    if (mKeyInfoEventSource == eventSource) {
        cancelRequest()
        //数据获取失败
        messageId?.let {
            mImageToTextSharedFlow.emit(
                AIErrorBean(
                    messageId = messageId,
                    errorMessage = "网络不给力"
                )
            )
        } ?: mImageToTextSharedFlow.emit(Throwable("网络不给力"))
    }
}
