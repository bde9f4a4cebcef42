/*
 * Inflates a layout holding a loading ImageView into this FrameLayout and starts playing a GIF
 * from a mipmap resource in it through Glide, all inside the constructor, so the animation runs as
 * soon as the view exists.
 */
package com.selrovel.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import com.selrovel.core.R
import com.selrovel.core.glide.GlideApp

/**
 * desc   :公共 Loading
 */
class LoadingLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingView: ImageView

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.module_core_layout_loading_logo, this)
        loadingView = rootView.findViewById(R.id.loading)

        // skipMemoryCache keeps this GIF out of Glide's memory cache, so each new instance loads
        // it again.
        GlideApp.with(loadingView).asGif().load(R.mipmap.module_core_global_loading)
            .skipMemoryCache(true).into(loadingView)
    }

    fun setProgress(progress: Float) {
    }

    fun startLoadingAnim() {
    }

    fun stopLoadingAnim() {
    }
}
