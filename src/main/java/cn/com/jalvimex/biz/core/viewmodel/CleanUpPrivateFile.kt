/*
 * Deletes a scan entity's private external file on the IO dispatcher, then clears its path so
 * later calls skip deletion.
 */
package cn.com.jalvimex.biz.core.viewmodel

import com.selrovel.core.model.ScanEntity
import com.selrovel.core.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description 删除图片处理中间流程的文件
 */
suspend fun AIImageToTextViewModel.cleanUpPrivateFile(mediaEntity: ScanEntity) {
    withContext(Dispatchers.IO) {
        val privateExternalFilePath = mediaEntity.privateExternalFilePath
        if (privateExternalFilePath.isNullOrEmpty()) return@withContext
        FileUtils.deleteFilePath(mediaEntity.privateExternalFilePath)
        // Nulling the path after deletion makes a repeat call return early at the empty check.
        mediaEntity.privateExternalFilePath = null
    }
}
