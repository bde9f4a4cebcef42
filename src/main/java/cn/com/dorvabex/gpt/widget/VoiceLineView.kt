/*
 * Draws a symmetric audio-level meter: a full-opacity centre bar whose height follows progress,
 * plus lineCount fading bars on each side that shrink along a sine curve with distance. Sizes and
 * colours come from styled attributes with adapted-px defaults. setProgress stores the level and
 * requests a redraw, while setLineColor only updates the paint, so the new colour shows on the
 * next draw.
 */
package cn.com.dorvabex.gpt.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.dorvabex.gpt.R
import com.selrovel.core.utils.toAdaptedPx
import kotlin.math.PI
import kotlin.math.sin

class VoiceLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var lineColor = 0
    private var alphaPercentage = 0.1f
    private var lineWidth = 0f
    private var lineMargin = 0f
    private var lineCount = 0
    private var maxHeight = 0f
    private var minHeight = 0f
    private var radius = 0f
    /**
     * Multiplies the capped max height; 1 gives a full-height centre bar, 0 leaves every bar at
     * minHeight.
     */
    private var progress = 0f
    private val paint: Paint = Paint()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VoiceLineView, defStyleAttr, 0)
        lineColor = array.getColor(R.styleable.VoiceLineView_voice_line_color, ContextCompat.getColor(context, R.color.color_main))
        alphaPercentage = array.getFloat(R.styleable.VoiceLineView_voice_line_alpha_percentage, 0.1f)
        lineWidth = array.getFloat(R.styleable.VoiceLineView_voice_line_width, 4.0f.toAdaptedPx().toFloat())
        lineMargin = array.getFloat(R.styleable.VoiceLineView_voice_line_margin, 8.0f.toAdaptedPx().toFloat())
        lineCount = array.getInt(R.styleable.VoiceLineView_voice_line_margin, 9)
        maxHeight = array.getFloat(R.styleable.VoiceLineView_voice_line_max_height, 21f.toAdaptedPx().toFloat())
        // Floored at lineWidth, so the shortest bar is never shorter than it is wide.
        minHeight = array.getFloat(R.styleable.VoiceLineView_voice_line_min_height, 4f.toAdaptedPx().toFloat()).coerceAtLeast(lineWidth)
        radius = array.getFloat(R.styleable.VoiceLineView_voice_line_radius, 2f.toAdaptedPx().toFloat())
        progress = array.getFloat(R.styleable.VoiceLineView_voice_line_progress, 0f)
        array.recycle()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = lineColor
        postInvalidate()
    }

    /**
     * 绘制中心竖线
     */
    private fun drawCenterLine(canvas: Canvas) {
        paint.alpha = 255
        val centerX = width / 2
        val centerY = height / 2
        // Caps bar height at the view height; e.g. maxHeight 21 px in a 15 px tall view limits the
        // centre bar to 15 px times progress.
        val maxHeightConf = maxHeight.coerceAtMost(height.toFloat())
        val lineHeight = (maxHeightConf * progress).coerceAtLeast(minHeight)
        val rectF = RectF()
        rectF.left = centerX - lineWidth / 2
        rectF.right = centerX + lineWidth / 2
        rectF.top = centerY - lineHeight / 2
        rectF.bottom = centerY + lineHeight / 2
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }

    /**
     * 绘制中心竖线右边的竖线
     *
     * @param canvas
     */
    private fun drawLeftLines(canvas: Canvas) {
        val centerX = width / 2
        val centerY = height / 2
        val maxHeightConf = maxHeight.coerceAtMost(height.toFloat())
        for (i in 1..lineCount) {
            // Alpha drops by alphaPercentage per step outward, floored at 10%; with the default
            // 0.1, bar 3 gets 178 and bar 9 gets 25.
            paint.alpha = (255 * (1 - alphaPercentage * i).coerceAtLeast(0.1f)).toInt()
            // Height falls off as 1 - sin(i/lineCount·π/2): with 9 lines, bar 1 keeps about 83% of
            // the scaled height and bar 9 reaches 0, so it sits at minHeight.
            val lineHeight = (maxHeightConf * progress * (1 - sin(i.toFloat() / lineCount * PI / 2))).toFloat().coerceAtLeast(minHeight)
            val rectF = RectF()
            // Bar i spans from i-1 to i bar widths plus i margins and half a margin from the
            // centre; with width 4 and margin 8, bar 1 covers 12 to 16 px. drawRightLines mirrors
            // this by negating the offsets.
            rectF.left = centerX + lineWidth * i + i * lineMargin + lineMargin / 2
            rectF.right = centerX + lineWidth * (i - 1) + i * lineMargin + lineMargin / 2
            rectF.top = centerY - lineHeight / 2
            rectF.bottom = centerY + lineHeight / 2
            canvas.drawRoundRect(rectF, radius, radius, paint)
        }
    }

    /**
     * 绘制中心竖线左边的竖线
     *
     * @param canvas
     */
    private fun drawRightLines(canvas: Canvas) {
        val centerX = width / 2
        val centerY = height / 2
        val maxHeightConf = maxHeight.coerceAtMost(height.toFloat())
        for (i in 1..lineCount) {
            paint.alpha = (255 * (1 - alphaPercentage * i).coerceAtLeast(0.1f)).toInt()
            val lineHeight = (maxHeightConf * progress * (1 - sin(i.toFloat() / lineCount * PI / 2))).toFloat().coerceAtLeast(minHeight)
            val rectF = RectF()
            rectF.left = centerX - lineWidth * i - i * lineMargin - lineMargin / 2
            rectF.right = centerX - lineWidth * (i - 1) - i * lineMargin - lineMargin / 2
            rectF.top = centerY - lineHeight / 2
            rectF.bottom = centerY + lineHeight / 2
            canvas.drawRoundRect(rectF, radius, radius, paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCenterLine(canvas)
        // With lineCount 0 only the centre bar is drawn; the side loops also divide by lineCount.
        if (lineCount > 0) {
            drawLeftLines(canvas)
            drawRightLines(canvas)
        }
    }

    fun setLineColor(color:Int) {
        this.lineColor = color
        paint.color = lineColor
    }

    fun setProgress(progress:Float) {
        this.progress = progress
        // postInvalidate allows this to be called from a non-UI thread.
        postInvalidate()
    }
}
