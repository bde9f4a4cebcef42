/*
 * Input filter that rejects any edit whose inserted text holds emoji-like characters: it shows a
 * short toast and returns an empty string so nothing is inserted, and returns null to accept the
 * text unchanged.
 */
package cn.com.dorvabex.gpt.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import com.selrovel.core.utils.ZBToast
import java.util.regex.Pattern

class EmojiFilter(var context: Context) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Empty source, as in a deletion, is accepted without checks.
        if (source == null || source.isEmpty()) return null
        /*禁止输入表情*/
        val emoji = Regex("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]")
        return if (Pattern.compile(emoji.toString(), Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE).matcher(source)
                .find()
        ) {
            ZBToast.showShortText(context, "暂不支持表情等特殊字符哦~")
            ""
        } else {

            // Per-char check over start until end rejects any surrogate half or OTHER_SYMBOL
            // character that the regex missed.
            for (i in start until end) {
                val type = Character.getType(source[i])
                if (type == Character.SURROGATE.toInt()
                    || type == Character.OTHER_SYMBOL.toInt()) {
                    ZBToast.showShortText(context, "暂不支持表情等特殊字符哦~")
                    return ""
                }
            }
            null
        }
    }
}
