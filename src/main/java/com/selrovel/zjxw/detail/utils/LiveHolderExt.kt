package com.selrovel.zjxw.detail.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** True when the holder shows the last row of its adapter. */
private fun RecyclerView.ViewHolder.isLastRow(): Boolean {
    val count = bindingAdapter?.itemCount ?: return false
    return bindingAdapterPosition == count - 1
}

/** The live timeline's line runs on below every entry but the last one. */
fun RecyclerView.ViewHolder.bindLine(line: View?) {
    line?.visibility = if (isLastRow()) View.INVISIBLE else View.VISIBLE
}

/** The divider under an entry is left out after the last one. */
fun RecyclerView.ViewHolder.updateDivider(divider: View?) {
    divider?.visibility = if (isLastRow()) View.GONE else View.VISIBLE
}
