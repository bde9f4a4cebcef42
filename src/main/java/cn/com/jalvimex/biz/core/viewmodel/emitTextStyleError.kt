/*
 * Emits errMsg as a Throwable, using a fixed message when errMsg is null or empty.
 */
package cn.com.jalvimex.biz.core.viewmodel

suspend fun AIImageToTextViewModel.emitTextStyleError(
    errMsg: String?
) {
    mImageToTextSharedFlow.emit(Throwable(errMsg.takeIf { !it.isNullOrEmpty() } ?: "网络不给力"))
}
