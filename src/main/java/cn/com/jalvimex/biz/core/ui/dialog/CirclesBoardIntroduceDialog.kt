/*
 * Shows the board introduction layout. The dialog closes itself, allowing state loss, when the
 * view tvISee is tapped. No arguments or callbacks are needed.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.com.jalvimex.biz.core.R

/**
 * 板块 介绍弹框
 */
class CirclesBoardIntroduceDialog : BaseDialogFragment() {
    override fun getLayoutRes(): Int = R.layout.module_biz_dialog_board_introduce

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvISee).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
