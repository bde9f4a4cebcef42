/*
 * Single-method listener that receives a content height as an integer.
 */
package com.common.bridge.impl

interface OnContentHeightCallback {
    fun onContentHeight(contentHeight: Int)
}
