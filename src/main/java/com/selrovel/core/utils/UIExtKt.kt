/*
 * Kotlin extension helpers for views: they change margins, sizes and padding through the view's
 * layout params, load or clear images through the app's Glide requests, and look up a view's host
 * fragment, activity or lifecycle to decide whether it is alive. The margin and size setters write
 * the params back only when a value really changed, so a call with equal values causes no new
 * layout pass. Every load function hands its model to applyGlideRequest, which blurs the result,
 * while a null model clears the view instead and removes that blur.
 */
package com.selrovel.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.glide.GlideRequests
import java.io.File
import java.net.URL


/**
 * 设置view的margin
 */
fun View?.setMargins(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // Each null argument leaves its side untouched; needChange records whether any side
        // differs, so setMargins(top = 8) on a view whose top margin is already 8 writes nothing
        // back.
        var needChange = false
        start?.let {
            if (this.marginStart != it) {
                this.marginStart = it
                needChange = true
            }
        }

        top?.let {
            if (this.topMargin != it) {
                this.topMargin = it
                needChange = true
            }
        }

        end?.let {
            if (this.marginEnd != it) {
                this.marginEnd = it
                needChange = true
            }
        }

        bottom?.let {
            if (this.bottomMargin != it) {
                this.bottomMargin = it
                needChange = true
            }
        }

        if (needChange) {
            // Inside apply, this is the params object, so this@setMargins names the view;
            // reassigning layoutParams is what makes the view lay itself out again after the
            // fields were mutated in place.
            this@setMargins?.layoutParams = this
        }
    }
}

/**
 * 设置view的margin bottom
 */
fun View?.setMarginBottom(bottom: Int? = null) {
    this.setMargins(bottom = bottom)
}

/**
 * 设置view的margin right
 */
fun View?.setMarginEnd(end: Int? = null) {
    this.setMargins(end = end)
}

/**
 * 设置view的margin left
 */
fun View?.setMarginStart(start: Int? = null) {
    this.setMargins(start = start)
}

/**
 * 设置view的margin top
 */
fun View?.setMarginTop(integer: Int? = null) {
    this.setMargins(top = integer)
}


/**
 *  设置view的width
 */
fun View?.setWidth(width: Int? = null) {
    // A null width or a view without layout params returns early; the params are written back only
    // if the width differs.
    width ?: return
    val params = this?.layoutParams ?: return
    if (params.width != width) {
        params.width = width
        this.layoutParams = params
    }
}

/**
 *  设置view的宽高
 */
fun View?.setSize(width: Int? = null, height: Int? = null) {
    // Width and height share one write-back: setSize(100, null) changes only the width and leaves
    // the height as it was.
    val params = this?.layoutParams ?: return
    var needChange = false
    width?.let {
        if (params.width != it) {
            params.width = it
            needChange = true
        }
    }

    height?.let {
        if (params.height != it) {
            params.height = it
            needChange = true
        }
    }

    if (needChange) {
        this?.layoutParams = params
    }
}

/**
 *  设置view的height
 */
fun View?.setHeight(height: Int? = null) {
    // Same flow as setWidth, but for the height.
    height ?: return
    val params = this?.layoutParams
    if (params == null) {
        return
    }
    if (params.height != height) {
        params.height = height
        this?.layoutParams = params
    }
}

/**
 * 设置view的padding bottom
 */
fun View?.setPaddingBottom(bottom: Int? = null) {
    bottom ?: return
    // Relative padding is used, so start and end follow the layout direction and the three other
    // sides keep their current values.
    this?.setPaddingRelative(this.paddingStart, this.paddingTop, this.paddingEnd, bottom)
}

/**
 * 设置view的padding right
 */
fun View?.setPaddingEnd(end: Int? = null) {
    end ?: return
    this?.setPaddingRelative(this.paddingStart, this.paddingTop, end, this.paddingBottom)
}

/**
 * 设置view的padding left
 */
fun View?.setPaddingStart(start: Int? = null) {
    start ?: return
    this?.setPaddingRelative(start, this.paddingTop, this.paddingEnd, this.paddingBottom)
}

/**
 * 设置view的padding top
 */
fun View?.setPaddingTop(top: Int? = null) {
    top ?: return
    this?.setPaddingRelative(this.paddingStart, top, this.paddingEnd, this.paddingBottom)
}


/**
清理View
 */
fun ImageView.clearImage() {
    // Cancels the Glide request on this view and, from Android 12, removes the blur RenderEffect
    // that applyGlideRequest sets.
    GlideApp.with(this).clear(this)
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        setRenderEffect(null)
    }
}

/**
 * 清理View
 */
fun ImageView.clearImageWithContext(context: Context) {
    GlideApp.with(context).clear(this)
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        setRenderEffect(null)
    }
}

/**
 * 清理View
 */
fun ImageView.clearImageWithFragment(fragment: Fragment) {
    GlideApp.with(fragment).clear(this)
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        setRenderEffect(null)
    }
}

/**
 * 清理View
 */
fun ImageView.clearImageWithActivity(activity: FragmentActivity) {
    GlideApp.with(activity).clear(this)
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        setRenderEffect(null)
    }
}


/**
 * This many dp in px.
 */
val Float.dp: Int
    get() = UIUtils.dp2px(this)

/**
 * This many dp in px.
 */
val Float.px: Int
    get() = UIUtils.dp2px(this)

/**
 * ScreenMatch适配大屏幕
 */
@Deprecated("ScreenMatch适配大屏幕")
fun Float.toAdaptedPx(): Int {
    return UIUtils.dp2px(this)
}

/**
 * ScreenMatch适配大屏幕
 */
@Deprecated("ScreenMatch适配大屏幕")
fun Float.toAdaptedPxRounded(): Int {
    return UIUtils.scaleToPx(this)
}


/**
 * return support fragment
 */
internal fun View?.findFragment(): Fragment? {
    // FragmentManager.findFragment throws when the view is not inside a fragment, so any exception
    // maps to null.
    this ?: return null
    return try {
        FragmentManager.findFragment<Fragment>(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Return the lifecycle of this View's host fragment or the lifecycle of
 * this View's host activity
 */
internal fun View?.findLifecycle(): Lifecycle? {
    return this?.findViewTreeLifecycleOwner()?.lifecycle
}

/**
 * return Activity
 */
internal fun View?.findActivity(): Activity? {
    return ContextUtils.getActivity(this?.context)
}

/**
 * 获取dimensions 尺寸
 */
internal fun @receiver:DimenRes Int.getDimensionPixelSize(context: Context?): Int {
    // With no context or resources this returns 0 rather than failing.
    if (context == null || context.resources == null) {
        return 0
    }
    return context.resources.getDimensionPixelSize(this)
}

/**
 * - `false` if the Activity is either finishing or destroying
 */
internal val Activity?.isAlive: Boolean
    get() = this?.isFinishing != true && this?.isDestroyed != true

/**
 * - `false` if the Activity is either finishing or destroying
 * - `false` if the Activity's hosting Fragment is removing or detached
 */
fun View?.isViewAlive(): Boolean {
    // A host fragment takes precedence: when one is found, its state decides and the activity is
    // not checked on its own.
    val fragment = this?.findFragment()
    if (fragment != null) {
        return fragment.isAlive
    }
    val activity = ContextUtils.getActivity(this?.context)
    // A view whose context yields no Activity counts as not alive.
    return activity?.isAlive ?: false
}

/**
 * 判断当前fragment是否存活
 */
internal val Fragment?.isAlive: Boolean
    get() {
        // A fragment that is not added to an activity is treated as dead before its activity is
        // examined.
        if (this == null || !this.isAdded) {
            return false
        }
        val activity = this.activity
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

/**
 * 图片加载
 */
fun ImageView.loadImageWithContext(context: Context, model: Any?) {
    // A null model clears the image and its blur instead of loading, through the same Glide scope
    // as the load.
    model ?: return this.clearImageWithContext(context)
    val request = GlideApp.with(context)
    this.applyGlideRequest(request, model)
}

/**
 * 图片加载
 */
fun ImageView.loadImageWithFragment(fragment: Fragment, model: Any?) {
    model ?: return this.clearImageWithFragment(fragment)
    val request = GlideApp.with(fragment)
    this.applyGlideRequest(request, model)
}

/**
 * 图片加载
 */
fun ImageView.loadImageWithActivity(activity: FragmentActivity, model: Any?) {
    model ?: return this.clearImageWithActivity(activity)
    val request = GlideApp.with(activity)
    this.applyGlideRequest(request, model)
}

/**
 * 图片加载
 */

private fun ImageView.applyGlideRequest(request: GlideRequests, model: Any) {
    // The smart cast in each branch picks the matching typed overload of load; any other type
    // falls through to load with an Any argument.
    val glideRequest = when (model) {
        is String -> request.load(model)
        is Int -> request.load(model)
        is Drawable -> request.load(model)
        is Bitmap -> request.load(model)
        is File -> request.load(model)
        is Uri -> request.load(model)
        is ByteArray -> request.load(model)
        is URL -> request.load(model)
        else -> request.load(model)
    }

    // From Android 12 the blur is a RenderEffect on the view itself, set by the listener; on older
    // versions AppGlideOptions.blurCenterCrop() is applied to the request instead.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        glideRequest.listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // Blur with radius 60 on both axes, clamping at the edges; returning false lets
                // Glide still put the drawable into the view.
                setRenderEffect(RenderEffect.createBlurEffect(60f, 60f, Shader.TileMode.CLAMP))
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // On failure any effect left from an earlier load is removed; returning false
                // keeps Glide's usual failure handling.
                setRenderEffect(null)
                return false
            }
        }).into(this)
    } else {
        glideRequest.apply(AppGlideOptions.blurCenterCrop()).into(this)
    }
}

/**
 * 图片加载
 */
fun ImageView.loadImage(model: Any?) {
    // Uses Glide scoped to the view itself, the same scope that clearImage uses.
    model ?: return this.clearImage()
    val request = GlideApp.with(this)
    this.applyGlideRequest(request, model)
}


/**
 * 设置View的圆角
 *
 * @param radius 圆角半径
 */
fun View.setRoundCorners(radius: Int) {
    // The view's size is read each time the outline is requested, so radius 16 on a 100 by 50 view
    // gives a rectangle from (0, 0) to (100, 50) with corners of radius 16.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    // Without clipToOutline the outline would only shape shadows; with it, drawing is cut to the
    // rounded rectangle.
    clipToOutline = true
}

/**
 * 设置View的上外边距（像素）；布局参数不带外边距时不变
 */
fun View.updateMarginTop(top: Int) {
    // Params without margins leave the view unchanged; unlike setMargins, the params are written
    // back even when the value is already the same.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = top
    layoutParams = params
}
