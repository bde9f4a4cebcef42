/*
 * Launches a camera capture that writes a JPEG into a new cache-directory file, then gives back
 * that file's Uri on success or null otherwise. createIntent has to run before parseResult,
 * because the Uri is held between the two calls.
 */
package cn.com.jalvimex.biz.core.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import com.selrovel.core.utils.FileUtils
import java.io.File
import java.util.UUID

class TakePhotoContract(val context: Context) : ActivityResultContract<Unit?, Uri?>() {
    /**
     * Set only in createIntent, so parseResult reports the most recent launch of this instance.
     */
    private var uri: Uri? = null

    override fun createIntent(context: Context, input: Unit?): Intent {
        // A random UUID name gives each capture its own file.
        uri = FileUtils.getFileUri(
            context, File(
                context.cacheDir,
                UUID.randomUUID().toString() + ".jpg"
            )
        )
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        when {
            // A cancelled capture, or parsing before any launch, yields null.
            resultCode == Activity.RESULT_OK && uri != null -> uri
            else -> null
        }
}
