/*
 * Emits a fixed success string on the shared flow that also carries upload errors.
 */
package cn.com.jalvimex.biz.core.viewmodel

/**
 * @description 上传成功处理
 */
suspend fun AIImageToTextViewModel.emitUploadSuccess() {
    mImageToTextSharedFlow.emit("upload image success")
}
