/*
 * An input dialog with its own layout; the one-argument constructor hands the text callback to the
 * base class's mOnClick.
 */
package zjol.com.cn.topic.fragment

import cn.com.jalvimex.biz.core.ui.dialog.InputDialogFragment
import zjol.com.cn.topic.R

class EditCirclesBoardDialogFragment : InputDialogFragment {

    constructor() : super()

    constructor(
        onClick: (String) -> Unit,
    ) : this() {
        super.mOnClick = onClick
    }

    override val layoutId: Int
        get() = R.layout.module_topic_dialog_edit_circles_board
}
