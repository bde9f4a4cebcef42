/*
 * Callbacks for recording start, cancel-state changes, cancellation and stop.
 */
package cn.com.dorvabex.gpt.impl

interface OnRecordListener {
    fun onRecordStart()
    fun onRecordStateChanged(inCancel: Boolean)
    fun onRecordCancel()
    fun onRecordStop()
}
