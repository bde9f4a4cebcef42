/*
 * A TextView that, after each measure, limits its visible lines to what its measured height can
 * hold. That limit is capped by a value read from the default_max_lines attribute, which defaults
 * to 2.
 */
package com.selrovel.zjxw.detail.ui.morningevening.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.selrovel.zjxw.detail.R

/**
 *自适应换行的TextView，支持展示最多指定行的数据
 */
class WrapLineCountTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.WrapLineCountTextView, defStyleAttr, 0)
        maxLines = typeArray.getInt(R.styleable.WrapLineCountTextView_default_max_lines, 2)
        typeArray.recycle();
    }

    /**
     * This is the attribute cap. The constructor body runs after this initializer, so the styled
     * value replaces 0.
     */
    private var maxLines: Int = 0;

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var textHeight = measuredHeight
        if (textHeight > 0) {
            // For example, with a height of 120 and a lineHeight of 40, 3 lines fit, and the cap
            // of 2 gives setMaxLines(2).
            val finalMaxLines = (textHeight / lineHeight).coerceAtMost(maxLines)
            setMaxLines(finalMaxLines)
        }
    }

}
