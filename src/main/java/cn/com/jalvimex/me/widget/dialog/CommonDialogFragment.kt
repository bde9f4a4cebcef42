/*
 * Dialog fragment base that takes one dismiss listener. The listener runs before the fragment's
 * own dismiss handling, and setting a new one replaces the old.
 */
package cn.com.jalvimex.me.widget.dialog

import android.content.DialogInterface

import androidx.fragment.app.DialogFragment

open class CommonDialogFragment : DialogFragment() {
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }
}
