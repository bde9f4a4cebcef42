/*
 * A ReplacementSpan that draws its text range vertically centred on the line, with its own
 * optional size, colour, typeface, padding, margins, fill and rounded border. getSize must run
 * before draw: on its first call it records the paint's original state, and each call stores the
 * padded text width in textWidth. draw sizes the background and border rectangle from textWidth,
 * paints fill, border and then text on the shared paint, and finally puts the recorded defaults
 * back on that paint.
 */
package cn.com.jalvimex.biz.core.ui.widget.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.style.ReplacementSpan

/**
 * 自定义ReplacementSpan
 * 实现文字居中和修改字体大小、颜色，代码画背景和圆角背景
 */
class VerticalCenterTextSpan(
    private val borderWidth: Float = 0f,
    private val borderColor: Int = 0,
    private val backgroundColor: Int = 0, private val textSize: Float? = null, private val textColor: Int? = null,
    private val textTypeface: Typeface? = null,
    private val textLeftMargin: Float = 0f, private val textRightMargin: Float = 0f,
    private val leftPadding: Float = 0f, private val topPadding: Float = 0f,private val rightPadding:Float = 0f,private val bottomPadding:Float = 0f,
    private val topLeftRadius: Float = 0f, private val topRightRadius: Float = 0f,
    private val bottomRightRadius: Float = 0f, private val bottomLeftRadius: Float = 0f
) :
    ReplacementSpan() {

    private val strokeWidthOffset by lazy {
        borderWidth / 2 //预防border画一半
    }
    /**
     * Padded text width from the latest getSize, with margins left out; draw uses it as the
     * rectangle width.
     */
    private var textWidth: Int = 0

    private var defaultTextSize: Float = 0f //默认文字大小
    private var defaultColor: Int = Color.BLACK//默认文字颜色
    private var defaultStrokeWidth: Float = 0f // 默认border
    private var defaultTypeface: Typeface ?= Typeface.DEFAULT
    private var defaultTextSkewX: Float = 0f

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val lineFontMetrics = paint.fontMetrics
        // Midpoint of the surrounding line's glyphs: with ascent -40 and descent 10, centerY is y
        // - 15.
        val centerY = y + (lineFontMetrics.ascent + lineFontMetrics.descent) / 2
        paint.textSize = textSize ?: defaultTextSize
        val fontMetrics = paint.fontMetrics
        // Places the span font's own ascent/descent midpoint on centerY: with ascent -20 and
        // descent 5, baseline = centerY + 7.5.
        val baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2
        val fontTop = baseline + fontMetrics.top
        val fontBottom = baseline + fontMetrics.bottom
        textTypeface?.let {
            paint.typeface = it
            if (it.isItalic) {
                paint.textSkewX = -0.25f // 向右倾斜
            }
        }
        // Left and right are inset by half the border, so the box is textWidth - borderWidth wide.
        // The top is raised by both topPadding and bottomPadding while the bottom stays at the
        // font bottom, which pairs with the text being lifted by bottomPadding below.
        val culRect = RectF(
            x + strokeWidthOffset + textLeftMargin, //left
            fontTop + strokeWidthOffset -topPadding -bottomPadding, //top
            (x - strokeWidthOffset + textLeftMargin + textWidth),//right
            (fontBottom - strokeWidthOffset) //bottom
        )

        //draw background
        if (backgroundColor != 0) {
            // A background colour of 0 means no fill is drawn.
            paint.color = backgroundColor
            paint.style = Paint.Style.FILL
            paint.isAntiAlias = true
            val path = Path()
            // Each corner gets equal x and y radii, in top-left, top-right, bottom-right,
            // bottom-left order.
            path.addRoundRect(
                culRect, floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
                ), Path.Direction.CW
            )
            canvas.drawPath(path, paint)
        }

        //draw border
        if (borderWidth > 0) {
            // The border needs both a positive width and a non-zero colour.
            if (borderColor != 0) {
                paint.color = borderColor
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = borderWidth
                paint.isAntiAlias = true
                val path = Path()
                path.addRoundRect(
                    culRect, floatArrayOf(
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius
                    ), Path.Direction.CW
                )

                canvas.drawPath(path, paint)
            }
        }

        paint.color = textColor ?: defaultColor
        paint.style = Paint.Style.FILL
        // The border pass changed strokeWidth, so the recorded default is restored before the text
        // is drawn.
        paint.strokeWidth = defaultStrokeWidth
        // The text starts after the left margin and left padding, and its baseline is lifted by
        // bottomPadding.
        val textLeft = x + textLeftMargin
        canvas.drawText(
            text,
            start,
            end,
            textLeft + leftPadding,
            baseline - bottomPadding,
            paint
        )
        //reset default color and size
        paint.typeface = defaultTypeface
        // The paint is shared with the rest of the line, so the state captured in getSize is put
        // back.
        paint.textSkewX = defaultTextSkewX
        paint.color = defaultColor
        paint.textSize = defaultTextSize
    }

    /**
     * Returns the advance width, which is the measured text plus padding plus margins, each
     * truncated separately. For example, 50.6 with padding 4 and 4 gives textWidth 58, and margins
     * 2.5 and 3.5 add 2 and 3, giving 63. fm is left untouched.
     */
    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // A defaultTextSize of 0 marks that the paint's original state has not been recorded yet,
        // so the snapshot is taken once.
        if (defaultTextSize == 0f) {
            defaultTextSize = paint.textSize
            defaultColor = paint.color
            defaultStrokeWidth = paint.strokeWidth
            defaultTypeface = paint.typeface
            defaultTextSkewX = paint.textSkewX
        }
        // Size and typeface are applied before measuring so the width matches what draw renders.
        // Skew is not applied here.
        textSize?.let { paint.textSize = it }
        textTypeface?.let { paint.typeface = it }
        textWidth =
            (paint.measureText(text, start, end) + leftPadding + rightPadding).toInt()
        return textWidth + textLeftMargin.toInt() + textRightMargin.toInt()
    }
}
