/*
 * Emits the message wrapped in a Throwable on the view model's shared flow.
 */
package cn.com.jalvimex.biz.core.viewmodel

/**
 * @description 上传错误处理
 */
suspend fun AIImageToTextViewModel.emitUploadError(errorMsg: String) {
    mImageToTextSharedFlow.emit(Throwable(errorMsg))
}
