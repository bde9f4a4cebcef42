/*
 * Emits a keyword error on the shared flow without checking isError: a Throwable if no message id
 * exists, else an AIErrorBean for that id; unlike the error handler, it does not call
 * cancelRequest.
 */
package cn.com.jalvimex.biz.core.viewmodel

import cn.com.jalvimex.biz.core.model.AICreateBean
import cn.com.jalvimex.biz.core.model.AIErrorBean

/**
 * 处理AI关键词错误返回结果
 */
internal suspend fun AIImageToTextViewModel.receiveKeyInfoResult(bean: AICreateBean, messageId: Long?) {
    if (messageId == null) {
        mImageToTextSharedFlow.emit(
            Throwable(
                if (bean.errorMessage.isNullOrEmpty()) "网络不给力" else bean.errorMessage
            )
        )
    } else {
        mImageToTextSharedFlow.emit(
            AIErrorBean(
                messageId,
                if (bean.errorMessage.isNullOrEmpty()) "网络不给力" else bean.errorMessage
            )
        )
    }
}
