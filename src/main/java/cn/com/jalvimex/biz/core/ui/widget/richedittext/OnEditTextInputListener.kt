/*
 * Declares callbacks for a changed text length and two argument-free notifications.
 */
package cn.com.jalvimex.biz.core.ui.widget.richedittext

interface OnEditTextInputListener {
    fun onTextLengthChanged(textLength: Int)

    fun notifyAt()
    fun notifyTopic()
}
