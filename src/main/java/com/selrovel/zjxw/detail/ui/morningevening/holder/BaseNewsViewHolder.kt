/*
 * Base for page holders: subclasses must assign mContentView in init before requireContentView is
 * called, and fill it in bind.
 */
package com.selrovel.zjxw.detail.ui.morningevening.holder

import android.view.View

/**
 * 基类
 */
abstract class BaseNewsViewHolder<T> {
    fun requireContentView(): View {
        return mContentView
    }

    lateinit var mContentView: View

    abstract fun bind(data: T)
}
