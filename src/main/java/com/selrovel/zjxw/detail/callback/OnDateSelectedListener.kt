/*
 * Single-method callback that receives the chosen day as a java.util.Date.
 */
package com.selrovel.zjxw.detail.callback

import java.util.Date

interface OnDateSelectedListener {
    fun onDateSelected(date: Date)
}
