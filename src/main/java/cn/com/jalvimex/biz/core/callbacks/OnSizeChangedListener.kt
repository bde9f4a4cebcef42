/*
 * Callback that receives a new width and height along with the previous ones.
 */
package cn.com.jalvimex.biz.core.callbacks

interface OnSizeChangedListener {

    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
}
