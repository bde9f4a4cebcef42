/*
 * A ScrollView whose touch handling can be switched off: while scrollable is false it neither
 * intercepts nor consumes events, leaving them to its parent, which toggles the flag.
 */
package com.selrovel.zjxw.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class AlbumScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {
    private var scrollable = true

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return scrollable && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return scrollable && super.onTouchEvent(event)
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
