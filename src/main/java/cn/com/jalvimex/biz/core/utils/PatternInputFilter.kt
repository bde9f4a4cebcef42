package cn.com.jalvimex.biz.core.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

/**
 * Refuses typed or pasted text that does not match the pattern, and calls onReject each time.
 */
class PatternInputFilter(regex: String, private val onReject: () -> Unit) : InputFilter {
    private val pattern = Pattern.compile(regex)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (start == end) return null
        if (pattern.matcher(source.subSequence(start, end)).matches()) return null
        onReject()
        return ""
    }
}
