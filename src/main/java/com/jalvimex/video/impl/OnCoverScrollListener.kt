package com.jalvimex.video.impl

/**
 * Where the cover picker's frame was let go, as a fraction 0..1 of the strip's width.
 */
interface OnCoverScrollListener {
    fun onScrollBorder(distanceX: Float)
}
