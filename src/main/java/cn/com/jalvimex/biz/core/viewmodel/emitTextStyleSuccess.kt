/*
 * Emits the AICreateConfigBean unchanged on the shared flow for collectors.
 */
package cn.com.jalvimex.biz.core.viewmodel

import cn.com.jalvimex.biz.core.model.AICreateConfigBean

suspend fun AIImageToTextViewModel.emitTextStyleSuccess(
    data: AICreateConfigBean
) {
    mImageToTextSharedFlow.emit(data)
}
