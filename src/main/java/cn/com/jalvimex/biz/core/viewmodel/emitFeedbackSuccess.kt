/*
 * Signals feedback success by emitting a fixed message wrapped in a Throwable.
 */
package cn.com.jalvimex.biz.core.viewmodel

suspend fun AIImageToTextViewModel.emitFeedbackSuccess() {
    mImageToTextSharedFlow.emit(Throwable("感谢您的反馈"))
}
