package com.jalvimex.video.utils

/**
 * 文件上传异常
 */
class UploadVideoException(message: String?) : Exception(message) {

}
