/*
 * Supplies drawables for inline images when HTML text is rendered into a TextView. getDrawable
 * reads the requested size from the image source's query parameters and returns a placeholder
 * MyHtmlDrawable straight away. For emoji sources it also starts a coroutine that loads the bitmap
 * off the main thread. That coroutine passes the bitmap to the TextViewTarget kept in the view's
 * tag, then reassigns the text so the view redraws.
 */
package com.pribevan.xsb_news_common.utils.htmlText

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.pribevan.utils.DensityUtil
import com.pribevan.utils.EmojiUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.R

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses change behaviour by overriding isUseHtmlFrom and onlyEmoji.
 */
open class MyImageGetter(val textView: TextView) : Html.ImageGetter {
    private val container: WeakReference<TextView>

    open fun isUseHtmlFrom(): Boolean {
        return false
    }

    override fun getDrawable(source: String?): Drawable {
        val uri = Uri.parse(source)
        // A missing width or height falls back to 0f; a non-numeric value makes toFloat throw
        // NumberFormatException.
        var width = DensityUtil.a(
            XSBCoreApplication.getInstance(), uri.getQueryParameter(
                "width"
            )?.toFloat() ?: 0f
        )
        var height = DensityUtil.a(
            XSBCoreApplication.getInstance(), uri.getQueryParameter(
                "height"
            )?.toFloat() ?: 0f
        )
        val emojiSize = onlyEmoji(source)
        // A source counts as a known emoji when it is one of the values in
        // EmojiUtils.allEmojiMaps; a null map gives false.
        val containsValue = (EmojiUtils.allEmojiMaps?.containsValue(source) == true
                && !source.isNullOrEmpty())

        // Sources that are neither kind of emoji get only the placeholder, and nothing is loaded
        // for them.
        if (emojiSize == null && !containsValue) {
            return getHtmlDrawable(width, height)
        }
        var drawableWidth = width
        var drawableHeight = height
        // An onlyEmoji size replaces the URL size one dimension at a time; for example, Pair(40,
        // null) with a URL height of 20 gives 40 x 20.
        if (!containsValue) { // 只发emojio 图没有自定宽、高
            drawableWidth = emojiSize?.first ?: width
            drawableHeight = emojiSize?.second ?: height
        }
        val finalDrawable = getHtmlDrawable(drawableWidth, drawableHeight)
        val textView = container.get()
        // onlyEmoji matches load the source unchanged, while map emojis are resolved through
        // EmojiUtils.getRealPath.
        val finalUrl = if (emojiSize != null) source else EmojiUtils.getRealPath(source)
        // This repeats the override so the bitmap is resized to the same size as the placeholder's
        // bounds.
        if (!containsValue) { // 只发emojio 图没有自定宽、高
            width = emojiSize?.first ?: width
            height = emojiSize?.second ?: height
        }
        loadHttpDrawable(textView, finalDrawable, finalUrl, width, height)
        return finalDrawable
    }

    open fun onlyEmoji(source: String?): Pair<Int?, Int?>? {
        return null
    }

    /**
     * Builds a drawable bounded to the given size that shows the empty-emoji resource until the
     * real image arrives.
     */
    private fun getHtmlDrawable(width: Int, height: Int): MyHtmlDrawable {
        val placeHolderForEmpty = ResourcesCompat.getDrawable(
            XSBCoreApplication.getInstance().resources, R.drawable.news_default_emoji_empty, null
        )
        val htmlDrawable = MyHtmlDrawable(container.get()).apply {
            setBounds(0, 0, width, height)
            applyPlaceHolder(
                placeHolderForEmpty,
                width,
                height
            )
        }
        return htmlDrawable
    }

    /**
     * Loading runs only when the view's context is an AppCompatActivity, so the work is tied to
     * that activity's lifecycle; any other context skips it.
     */
    private fun loadHttpDrawable(
        textView: TextView?,
        myHtmlDrawable: MyHtmlDrawable,
        path: String?,
        width: Int,
        height: Int
    ) {
        (textView?.context as? AppCompatActivity?)?.lifecycleScope?.launch {
            // Uses the handler's ready bitmap if there is one, otherwise decodes its stream
            // resized to width x height.
            val emoji: Bitmap? = withContext(Dispatchers.IO) {
                val result = MyImageGetterHandler.getInstance().load(path)
                (result?.emojiBitmap as? Bitmap)
                    ?: result?.inputStream?.resizeImage(width, height)
            }
            // A failed load leaves the placeholder showing.
            if (emoji === null) return@launch
            textView?.let {
                (it.tag as? TextViewTarget<*>?)?.onResourceReady(
                    BitmapDrawable(
                        it.resources,
                        emoji
                    ),
                    myHtmlDrawable
                )
                // Reassigning the same text makes the TextView lay out and draw again with the
                // updated drawable.
                it.text = it.text
            }
        }
    }

    init {
        // The drawable-building and loading paths read the view through this reference rather than
        // through the textView property.
        container = WeakReference(textView)
    }
}
