/*
 * Routes a content reply to the shared flow: success emits the bean, an error emits a Throwable,
 * or an AIErrorBean when a message id exists.
 */
package cn.com.jalvimex.biz.core.viewmodel

import cn.com.jalvimex.biz.core.model.AICreateBean
import cn.com.jalvimex.biz.core.model.AIErrorBean

/**
 * 处理AI图生文接口返回结果
 */
internal suspend fun AIImageToTextViewModel.receiveContentResult(bean: AICreateBean, messageId: Long?) {
    // Only true marks an error; null or false passes the bean through.
    if (bean.isError == true) {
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
    }  else {
        mImageToTextSharedFlow.emit(bean)
    }
}
