/*
 * Turns images from content or file uris, files, raw resources and base64 strings into Bitmaps,
 * and writes resized, rotated, cropped or recompressed copies under the app's "picture" external
 * files directory. Uri-based compression first reads only the bounds, picks a power-of-two sample
 * size, decodes, rotates by an EXIF or given angle, scales the longest side down to maxSide, then
 * lowers quality until the bytes fit maxKb. compressUriToPath and compressUriToPathWithType both
 * delegate to compressUriToPathWithOptions, which either copies the source unchanged or hands it
 * to compressUriToFile. Most loaders print exceptions and return null rather than throw.
 */
package com.selrovel.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlin.math.max

object ImageUtils {

    const val MAX_WIDTH = 1280
    const val MAX_HEIGHT = 2048

    /**
     * Scales both axes by the same factor through a matrix, without filtering, and returns the new
     * bitmap; a null input gives null.
     */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap?, scaleSize: Float): Bitmap? {
        if (bitmap == null) {
            return null
        }

        val wSrc = bitmap.width
        val hSrc = bitmap.height
        val matrix = Matrix()
        matrix.preScale(scaleSize, scaleSize)

        val bitmapZoom = Bitmap.createBitmap(bitmap, 0, 0, wSrc, hSrc, matrix, false)

        if (bitmap == bitmapZoom) {
        }
        return bitmapZoom
    }

    /**
     * Only "content" and "file" schemes are decoded; any other scheme, or any exception while
     * opening or decoding, leaves the result null.
     */
    @JvmStatic
    fun loadBitmapFromUri(context: Context, uri: Uri?): Bitmap? {
        if (uri == null) {
            return null
        }

        var bitmap: Bitmap? = null
        try {
            when (uri.scheme) {
                "content" -> {
                    context.contentResolver.openInputStream(uri).use {
                        bitmap = BitmapFactory.decodeStream(it)
                    }
                }

                "file" -> {
                    bitmap = BitmapFactory.decodeFile(uri.path)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }

    /**
     * Returns null when the file does not exist or BitmapFactory cannot decode it.
     */
    @JvmStatic
    fun loadBitmapFromFile(file: File): Bitmap? {
        var bitmap: Bitmap? = null

        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.absolutePath)
        }

        return bitmap
    }

    @JvmStatic
    fun loadBitmapFromResource(context: Context, id: Int): Bitmap {
        return context.resources.openRawResource(id).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    }

    /**
     * Decodes the same way as loadBitmapFromUri, then rotates clockwise by rotation degrees; a
     * failed decode, an unknown scheme or an exception gives null.
     */
    @JvmStatic
    fun loadRotatedBitmap(context: Context, uri: Uri?, rotation: Int): Bitmap? {
        if (uri == null) {
            return null
        }

        var bitmap: Bitmap? = null
        try {
            when (uri.scheme) {
                "content" -> {
                    bitmap = context.contentResolver.openInputStream(uri).use {
                        BitmapFactory.decodeStream(it)
                    }
                }

                "file" -> {
                    bitmap = BitmapFactory.decodeFile(uri.path)
                }

                else -> {}
            }

            if (bitmap == null) {
                return null
            }
            // A zero angle returns the decoded bitmap as is, without making a copy.
            if (rotation == 0) {
                return bitmap
            }

            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            // Uses filtering so that angles other than multiples of 90 are drawn smoothly; for 90
            // or 270 the result has width and height swapped.
            bitmap = Bitmap.createBitmap(
                bitmap, 0, 0,
                bitmap.width, bitmap.height, matrix, true
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 将 base64 字符串（可能包含 data:image/png;base64, 头）转换为 Bitmap。
     *
     * 注意：
     * - [base64Data] 中如果包含逗号，则只取逗号后面的内容。
     * - 该方法将 Base64 解码为字节数组，然后调用 BitmapFactory.decodeByteArray 生成 Bitmap。
     *
     * 测试时可传入形如 "data:image/png;base64,iVBORw0KGgoAAA..." 的字符串。
     */
    @JvmStatic
    fun decodeBase64ToBitmap(base64Data: String?): Bitmap? {
        if (base64Data.isNullOrEmpty()) return null
        // Everything up to and including the first comma is dropped, so a data-uri prefix is
        // removed; a string without a comma is decoded whole.
        val realBase64 = if (base64Data.contains(",")) {
            base64Data.substring(base64Data.indexOf(",") + 1)
        } else {
            base64Data
        }
        return try {
            // Invalid base64 throws and is caught below, giving null; bytes that are not an image
            // make decodeByteArray return null.
            val decodedBytes = Base64.decode(realBase64, Base64.NO_WRAP)
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 返回原始数据及格式。
     * 该方法将 base64 字符串解码为 byte 数组，同时检查是否为 GIF 格式。
     *
     * @param base64Data base64 字符串（可能带有 data:image/... 前缀）
     * @return Pair(byte[], isGif)，其中 byte[] 为原始数据，isGif 表示是否为 GIF 图片
     */
    @JvmStatic
    fun decodeBase64AndCheckGif(base64Data: String?): Pair<ByteArray, Boolean>? {
        if (base64Data.isNullOrEmpty()) return null
        // 去除头部体
        val realBase64 = if (base64Data.contains(",")) {
            base64Data.substring(base64Data.indexOf(",") + 1)
        } else {
            base64Data
        }
        return try {
            // The six-byte size check runs before reading the header, so shorter payloads are
            // reported as not GIF instead of failing.
            val decodedBytes = Base64.decode(realBase64, Base64.NO_WRAP)
            // 简单 Header 检查
            // GIF87a 或 GIF89a
            val isGif = decodedBytes.size >= 6 && (String(
                decodedBytes, 0, 6
            ) == "GIF87a" || String(decodedBytes, 0, 6) == "GIF89a")
            Pair(decodedBytes, isGif)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将 URI 压缩后直接返回 Base64 字符串（不写文件）
     * 内存优化：先 inJustDecodeBounds 取尺寸，再按 inSampleSize 缩放解码，避免全图进内存。
     */
    @JvmStatic
    fun compressUriToBase64(context: Context, uri: Uri?, maxSide: Int, maxKb: Int): String? {
        // Unlike compressUriToFile, the rotation here always comes from the image's own EXIF data,
        // and the result is base64 text with no file written.
        if (uri == null) return null
        var outputBitmap: Bitmap? = null
        try {
            // With inJustDecodeBounds only outWidth and outHeight are filled; if the bounds cannot
            // be read they stay negative, the sample size remains 1 and the full decode below
            // returns null.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            when (uri.scheme) {
                "file" -> {
                    BitmapFactory.decodeFile(uri.path, options)
                }

                "content" -> {
                    context.contentResolver.openInputStream(uri)?.use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                }
            }

            // Doubles the sample size while half the longest side, divided by it, still reaches
            // maxSide. Example: 4000 px and maxSide 1280 give halfMaxDim 2000; 2000 >= 1280 gives
            // 2; 1000 < 1280 stops, so about 2000 px is decoded.
            var sampleSize = 1
            val maxDim = max(options.outWidth, options.outHeight)
            if (maxDim > maxSide) {
                val halfMaxDim = maxDim / 2
                while ((halfMaxDim / sampleSize) >= maxSide) {
                    sampleSize *= 2
                }
            }

            // Both flags must be reset on the same Options object before the second decode, or
            // only bounds would be read again.
            options.apply {
                inSampleSize = sampleSize
                inJustDecodeBounds = false
            }

            val bitmap = when (uri.scheme) {
                "file" -> BitmapFactory.decodeFile(uri.path, options)

                "content" -> {
                    context.contentResolver.openInputStream(uri)?.use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                }

                else -> null
            } ?: return null

            // 若有 EXIF 方向，先旋转回正向
            val rotation = readExifRotation(context, uri)
            // Rotation runs before the size check because a 90 or 270 degree turn swaps width and
            // height.
            val rotated = rotateBitmap(bitmap, rotation)

            val width = rotated.width
            val height = rotated.height
            var result = rotated
            // The exact scale uses the longer side. Continuing the example, 2000 px wide with
            // maxSide 1280 gives scale 0.64, so the result is 1280 px wide.
            if (width > maxSide || height > maxSide) {
                val matrix = Matrix()
                val scale =
                    if (width >= height) (maxSide.toFloat() / width) else (maxSide.toFloat() / height)
                matrix.postScale(scale, scale)
                result = Bitmap.createBitmap(rotated, 0, 0, width, height, matrix, true)
            }
            outputBitmap = result

            val outputStream = ByteArrayOutputStream()
            // PNG is used only when FileUtils reports a "png" extension for the uri; everything
            // else starts as JPEG.
            val format =
                if (FileUtils.getExtensionFromUri(context, uri).equals("png", true)) {
                    Bitmap.CompressFormat.PNG
                } else {
                    Bitmap.CompressFormat.JPEG
                }

            var quality = 100
            result.compress(format, quality, outputStream)
            // Sizes are whole KB from integer division. Each pass lowers quality by 3 and
            // re-encodes as JPEG, so 100 goes to 97, 94 and so on down to 1, where the loop stops
            // even if the bytes are still over maxKb.
            while (quality > 3 && (outputStream.toByteArray().size / 1024) > maxKb) {
                quality -= 3
                outputStream.reset()
                result.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            }

            val base64 = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
            // result may be the decoded bitmap itself when no rotation or scaling happened, so the
            // decoded image is recycled in that case too.
            if (!result.isRecycled) {
                result.recycle()
            }
            return base64
        } catch (e: Exception) {
            e.printStackTrace()
            // outputBitmap is set only after scaling, so a failure before that point recycles
            // nothing.
            if (outputBitmap != null && !outputBitmap.isRecycled) {
                outputBitmap.recycle()
            }
            return null
        }
    }

    /**
     * 将 URI 图片压缩到应用目录并返回路径
     */
    @JvmStatic
    fun compressUriToPath(context: Context, uri: Uri?): String? {
        // The angle comes from EXIF and both limits are Int.MAX_VALUE, so whether the image is
        // copied or recompressed depends only on that angle.
        if (uri == null) return null
        val mimeType = FileUtils.getMimeTypeFromUri(context, uri)
        val rotation = readExifRotation(context, uri)
        return compressUriToPathWithOptions(
            context,
            uri,
            mimeType,
            rotation,
            Int.MAX_VALUE,
            Int.MAX_VALUE
        )
    }

    /**
     * Same as compressUriToPath, but the caller supplies the mime type and angle; with the default
     * angle of 0 the file is copied, not recompressed.
     */
    @JvmStatic
    fun compressUriToPathWithType(
        context: Context,
        uri: Uri?,
        mimeType: String?,
        rotation: Int? = 0
    ): String? {
        if (uri == null) return null
        return compressUriToPathWithOptions(
            context,
            uri,
            mimeType,
            rotation,
            Int.MAX_VALUE,
            Int.MAX_VALUE
        )
    }

    /**
     * 将 URI 图片压缩到应用目录并返回路径
     * 规则：
     * 1. GIF 文件不压缩，直接复制到应用目录。
     * 2. 无需旋转且尺寸、大小均不限制时，直接复制到应用目录。
     * 3. 其他图片走压缩流程。
     */
    @JvmStatic
    fun compressUriToPathWithOptions(
        context: Context,
        uri: Uri?,
        mimeType: String?,
        rotation: Int? = 0,
        maxSide: Int,
        maxKb: Int
    ): String? {
        if (uri == null) return null
        // The comparison ignores case and is false for a null mimeType, so only a known GIF type
        // takes the copy branch.
        if (mimeType.equals("image/gif", true)) {
            return FileUtils.copyUriToPictureDir(context, uri)
        }
        val ext = FileUtils.getExtensionFromMime(mimeType)

        // A null rotation also goes through compression, where rotateBitmap treats it as 0; with
        // both limits at Int.MAX_VALUE that path keeps the sample size at 1 and encodes once at
        // quality 100.
        if (rotation == null || rotation != 0 || maxSide != Int.MAX_VALUE || maxKb != Int.MAX_VALUE) {
            val file = compressUriToFile(context, uri, rotation, ext, maxSide, maxKb)
            return if (file != null && file.exists()) file.absolutePath else null
        }
        // The copy gets a random UUID name with the extension derived from the mime type.
        return FileUtils.copyUriToPath(
            context,
            uri,
            File(context.getExternalFilesDir("picture"), "${UUID.randomUUID()}.$ext").absolutePath
        )
    }

    /**
     * 裁剪图片：按照设定的比例（如 16:9）裁剪中心区域
     */
    @JvmStatic
    fun cropImageToRatio(
        context: Context,
        imagePath: String,
        ratioW: Int,
        ratioH: Int
    ): String {
        // Returns the input path unchanged when the image cannot be decoded, when its ratio
        // already matches, or when the cropped file was not written.
        val bitmap = BitmapFactory.decodeFile(imagePath) ?: return imagePath

        val srcW = bitmap.width
        val srcH = bitmap.height

        // 按目标比例交叉相乘，用整数比较宽高比
        val scaledW = srcW * ratioH
        // Comparing srcW*ratioH with srcH*ratioW tests the ratios with integers only, without
        // rounding.
        val scaledH = srcH * ratioW

        // 原图比例与目标比例一致，直接返回原图，省去IO
        if (scaledW == scaledH) return imagePath

        val cropW: Int
        val cropH: Int
        val x: Int
        val y: Int

        // Example: a 1000x1000 image cropped to 16:9 gives 9000 vs 16000, so it is taller; cropW
        // 1000, cropH 9000/16 = 562, y = (1000-562)/2 = 219.
        if (scaledW > scaledH) {
            // 图片比目标更宽，以高度为基准裁剪宽度
            cropH = srcH
            cropW = scaledH / ratioH
            x = (srcW - cropW) / 2
            y = 0
        } else {
            // 图片比目标更高，以宽度为基准裁剪高度
            cropW = srcW
            cropH = scaledW / ratioW
            x = 0
            y = (srcH - cropH) / 2
        }

        // The crop is centred, and the integer division keeps cropW or cropH within the source
        // size.
        val croppedBitmap = Bitmap.createBitmap(bitmap, x, y, cropW, cropH)
        // 保存裁剪后的图片
        val dir = context.getExternalFilesDir("picture")
        // The new file keeps the source's extension, and saveBitmap writes PNG only for a path
        // ending in "png", otherwise JPEG.
        val newFileName = "${java.util.UUID.randomUUID()}.${getFileExtension(imagePath)}"
        val newFile = File(dir, newFileName)
        saveBitmap(croppedBitmap, newFile.absolutePath)
        return if (newFile.exists()) newFile.absolutePath else imagePath
    }

    /**
     * A null or zero angle returns the same bitmap instance; any other angle returns a new rotated
     * and filtered copy.
     */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, rotation: Int? = 0): Bitmap {
        val angle = rotation ?: 0
        if (angle == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Same scale and quality loop as compressUriToFile, but it starts from a bitmap already in
     * memory and does no sampling or rotation.
     */
    @JvmStatic
    fun compressBitmapToFile(
        context: Context,
        bitmap: Bitmap?,
        fileExtension: String,
        maxSide: Int,
        maxKb: Int
    ): File? {
        if (bitmap == null) return null
        return try {
            // result starts as the caller's bitmap and is replaced only when scaling is needed.
            var result: Bitmap = bitmap
            val width = result.width
            val height = result.height
            if (width > maxSide || height > maxSide) {
                val matrix = Matrix()
                val scale =
                    if (width >= height) (maxSide.toFloat() / width) else (maxSide.toFloat() / height)
                matrix.postScale(scale, scale)
                result = Bitmap.createBitmap(result, 0, 0, width, height, matrix, true)
            }

            val outputStream = ByteArrayOutputStream()
            val format = if (fileExtension.equals("png", true)) {
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }

            var quality = 100
            result.compress(format, quality, outputStream)
            var finalExt = fileExtension
            // Once the loop runs, the bytes are JPEG, so the extension is switched to "jpg" to
            // match the content.
            while (quality > 3 && (outputStream.toByteArray().size / 1024) > maxKb) {
                quality -= 3
                outputStream.reset()
                result.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                finalExt = "jpg"
            }

            val outputDir = context.getExternalFilesDir("picture")
            val newFile = File(outputDir, "${java.util.UUID.randomUUID()}.$finalExt")
            // Each call writes a new file with a random UUID name in the "picture" directory and
            // never overwrites an earlier one.
            newFile.outputStream().use { it.write(outputStream.toByteArray()) }
            newFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun compressUriToFile(
        context: Context,
        uri: Uri,
        rotation: Int? = 0,
        fileExtension: String,
        maxSide: Int,
        maxKb: Int
    ): File? {
        // Holds the final bitmap so the catch block can recycle it if writing fails.
        var outputBitmap: Bitmap? = null
        try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            when (uri.scheme) {
                "file" -> {
                    BitmapFactory.decodeFile(uri.path, options)
                }

                "content" -> {
                    context.contentResolver.openInputStream(uri)?.use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                }

                else -> null
            }

            // Same sampling as compressUriToBase64: a longest side of 4000 with maxSide 1280 gives
            // sample size 2, while maxSide Int.MAX_VALUE keeps it at 1.
            var sampleSize = 1
            val maxDim = max(options.outWidth, options.outHeight)

            if (maxDim > maxSide) {
                val halfMaxDim = maxDim / 2
                while ((halfMaxDim / sampleSize) >= maxSide) {
                    sampleSize *= 2
                }
            }

            options.apply {
                inSampleSize = sampleSize
                inJustDecodeBounds = false
            }

            // The uri is opened a second time because the bounds pass consumed the first stream.
            val bitmap: Bitmap? = when (uri.scheme) {
                "file" -> BitmapFactory.decodeFile(uri.path, options)

                "content" -> {
                    context.contentResolver.openInputStream(uri)?.use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                }

                else -> null
            }

            // An unknown scheme or undecodable data ends here with null, before any file is
            // created.
            if (bitmap == null) {
                return null
            }
            // The angle is the caller's value, not read from EXIF here; callers pass
            // readExifRotation output or their own angle.
            val rotated = rotateBitmap(bitmap, rotation)
            val width = rotated.width
            val height = rotated.height
            var result = rotated
            if (width > maxSide || height > maxSide) {
                val matrix = Matrix()
                val scale =
                    if (width >= height) (maxSide.toFloat() / width) else (maxSide.toFloat() / height)
                matrix.postScale(scale, scale)
                result = Bitmap.createBitmap(rotated, 0, 0, width, height, matrix, true)
            }
            outputBitmap = result

            val outputStream = ByteArrayOutputStream()
            val format = if (fileExtension.equals("png", true)) {
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }

            var quality = 100
            result.compress(format, quality, outputStream)
            var finalExt = fileExtension
            while (quality > 3 && (outputStream.toByteArray().size / 1024) > maxKb) {
                quality -= 3
                outputStream.reset()
                result.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                finalExt = "jpg"
            }

            val outputDir = context.getExternalFilesDir("picture")
            val newFile = File(outputDir, "${java.util.UUID.randomUUID()}.$finalExt")
            newFile.outputStream().use { it.write(outputStream.toByteArray()) }
            // After the bytes are written, only the final bitmap is recycled.
            result.recycle()

            return newFile
        } catch (e: Exception) {
            e.printStackTrace()
            outputBitmap?.recycle()
            return null
        }
    }

    /**
     * Returns clockwise degrees (0, 90, 180 or 270) taken from the EXIF orientation tag.
     */
    @JvmStatic
    fun readExifRotation(context: Context, uri: Uri?): Int {
        if (uri == null) return 0
        return try {
            // A "file" uri without a path or a content stream that cannot be opened throws inside
            // the try and ends as 0.
            val orientation = when (uri.scheme) {
                "file" -> ExifInterface(uri.path!!).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

                "content" -> {
                    context.contentResolver.openInputStream(uri)!!.use { stream ->
                        val exif = ExifInterface(stream)
                        exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )
                    }
                }

                else -> null
            }

            // Only the three plain rotation values are mapped; mirrored orientations, a missing
            // tag and unknown schemes all give 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Returns the lowercase text after the last dot of the last path segment, or "" if there is
     * none. Example: "img/a.JPG?x=1#top" drops "#top" and then "?x=1", keeps "a.JPG", and returns
     * "jpg".
     */
    @JvmStatic
    fun getFileExtension(urlPath: String?): String {
        if (urlPath.isNullOrEmpty()) return ""
        var path = urlPath
        // The fragment is cut before the query because a '#' comes after any '?'; a marker at
        // index 0 is left in place.
        val lastIndexOf = path.lastIndexOf('#')
        if (lastIndexOf > 0) {
            path = path.substring(0, lastIndexOf)
        }
        val index = path.lastIndexOf('?')
        if (index > 0) {
            path = path.substring(0, index)
        }

        val slash = path.lastIndexOf('/')
        if (slash >= 0) {
            path = path.substring(slash + 1)
        }

        // A dot in a directory name is ignored because only the text after the last slash is
        // checked.
        if (path.isNotEmpty()) {
            val dot = path.lastIndexOf('.')
            if (dot >= 0) {
                return path.substring(dot + 1).lowercase(Locale.getDefault())
            }
        }
        return ""
    }

    /**
     * A null or empty path does nothing; the file is written at full quality, as PNG when the path
     * ends in "png" and otherwise as JPEG.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, path: String?) {
        if (path.isNullOrEmpty()) {
            return
        }
        val f = File(path)
        try {
            // Parent directories are created first, because creating the file fails if its folder
            // does not exist.
            if (!f.exists()) {
                // 创建文件夹
                f.parentFile?.mkdirs()
                // 创建文件
                f.createNewFile()
            }
            val fos = FileOutputStream(f)
            if (path.endsWith("png", ignoreCase = true)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            // The stream is closed only after a successful compress; an IOException is printed and
            // not passed on to the caller.
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
