/*
 * Forwards errMsg to the shared flow wrapped in a Throwable.
 */
package cn.com.jalvimex.biz.core.viewmodel

suspend fun AIImageToTextViewModel.emitFeedbackError(errMsg: String) {
    mImageToTextSharedFlow.emit(Throwable(errMsg))
}
