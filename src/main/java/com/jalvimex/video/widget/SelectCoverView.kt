/*
 * Draws a square thumbnail plus a white rounded border, both centred on the touch position seekX
 * and kept inside the view's width. Touches move seekX and redraw the view. Lifting or cancelling
 * reports seekX as a 0–1 fraction of the width to the OnCoverScrollListener. setSeekPercent moves
 * the thumbnail from code, and setShowBitmap replaces the drawn image.
 */
package com.jalvimex.video.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.jalvimex.video.impl.OnCoverScrollListener
import com.selrovel.core.utils.toAdaptedPx

class SelectCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private var seekX: Float = 0.0f
    private var strokeWidth: Int = 2f.toAdaptedPx()
    private var cornerRadius: Int = 4f.toAdaptedPx()
    private var imageSize: Int = 60f.toAdaptedPx()
    /**
     * The tops are set only here; onDraw rewrites just left, right and bottom, so a new mImageSize
     * changes width and bottom but not the tops.
     */
    private val imageRect: RectF;
    private val borderRect: RectF;

    private var showBitmap: Bitmap? = null
    private var scrollListener: OnCoverScrollListener? = null

    init {
        paint.isAntiAlias = true
        imageRect = RectF(0f, 0f, imageSize.toFloat(), imageSize.toFloat())
        borderRect = RectF(
            strokeWidth / 2f,
            strokeWidth / 2f,
            imageSize - strokeWidth / 2f,
            imageSize - strokeWidth / 2f
        )
    }

    var mImageSize: Int
        get() = imageSize
        set(value) {
            imageSize = value
        }

    override fun onDraw(canvas: Canvas) {
        // The image's left edge is clamped to [0, width - imageSize]; for example, width 300,
        // imageSize 60 and seekX 290 give 240.
        showBitmap?.let { image ->
            val drawLeft = if (seekX - imageSize / 2f < 0f) {
                0f
            } else if ((seekX - imageSize / 2f) + imageSize > width) {
                (width - imageSize).toFloat()
            } else {
                seekX - imageSize / 2f
            }
            imageRect.left = drawLeft
            imageRect.right = drawLeft + imageSize
            imageRect.bottom = imageSize.toFloat()
            canvas.drawBitmap(image, null, imageRect, paint)
        }

        // The border is inset by half the stroke so the stroke stays inside the image square; for
        // example, imageSize 60, stroke 2 and seekX 10 give left 1 and right 59.
        var borderLeft = seekX - imageSize / 2f
        borderLeft = when {
            borderLeft < 0f -> {
                strokeWidth / 2f
            }
            borderLeft > width - imageSize -> {
                width - imageSize + strokeWidth / 2f
            }
            else -> {
                borderLeft + strokeWidth / 2f
            }
        }
        borderRect.left = borderLeft
        borderRect.right = borderLeft + imageSize - strokeWidth
        borderRect.bottom = imageSize - strokeWidth / 2f

        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()

        canvas.drawRoundRect(borderRect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // seekX is not clamped here; x may pass either edge and is clamped only when drawn
                // and when reported.
                if (seekX != event.x) {
                    seekX = event.x
                    postInvalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (seekX != event.x) {
                    seekX = event.x
                    postInvalidate()
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Only release or cancel notifies the listener, with seekX/width clamped to [0,
                // 1].
                scrollListener?.onScrollBorder(
                    (seekX / width).run {
                        if (this < 0f) 0f else if (this > 1f) 1f else this
                    }
                )
            }
        }
        return true
    }

    fun setOnScrollBorderListener(listener: OnCoverScrollListener?) {
        scrollListener = listener
    }

    fun setSeekPercent(percent: Float) {
        // Uses the current width, so a call made before layout puts seekX at 0.
        this.seekX = width * percent
        postInvalidate()
    }

    fun setShowBitmap(bitmap: Bitmap?) {
        this.showBitmap = bitmap
        // Only a non-null bitmap schedules a redraw; a null one is picked up at the next draw.
        bitmap?.let {
            postInvalidate()
        }
    }
}
