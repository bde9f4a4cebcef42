/*
 * Shows a text input dialog configured entirely from argument Bundle keys, and hands the trimmed
 * text to a callback when the user confirms a change. onCreateDialog inflates layoutId, then
 * initView binds views and attaches listeners before initData reads the arguments, so every view
 * exists before any argument is applied. onStart sizes the window and onClick routes the confirm
 * and cancel taps. The callback lives only in mOnClick, set by the one-argument constructor, so an
 * instance built without it never calls back on confirm.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.jalvimex.biz.core.R
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

open class InputDialogFragment : DialogFragment, View.OnClickListener {

    /**
     * Bundle keys read by initData; a missing int key reads as 0 and a missing boolean falls back
     * to the default given at each read.
     */
    companion object {
        const val TITLE = "title"

        /**
         * 输入框最大行数
         */
        const val INPUT_MAX_LINES = "inputMaxLines"
        const val DEFAULT_VALUE = "defaultValue"

        /**
         * 是否允许输入换行
         */
        const val ENTER_MULTI_LINE = "enterMultiLine"
        const val INPUT_LIMIT_NUM = "inputLimitNum"
        const val SHOW_INPUT_LIMIT_NUM = "showInputLimitNum"
        const val INPUT_TIP = "inputTip"
        const val DEFAULT_HINT_VALUE = "defaultHintValue"
        const val ALLOW_CONTENT_EMPTY = "allowContentEmpty"
    }

    lateinit var mOnClick: (result: String) -> Unit
    lateinit var mTitleView: TextView
    lateinit var mEditText: EditText
    lateinit var mConfirm: TextView
    lateinit var mInputLimit: TextView
    lateinit var mCancel: TextView
    /**
     * Maximum length taken from INPUT_LIMIT_NUM; 0 or less means no length filter and no counter
     * update.
     */
    var mInputLimitNum = 0
    var mShowInputLimitNum = true
    lateinit var mInputTip: TextView
    /**
     * Text from DEFAULT_VALUE, compared with the trimmed input on confirm to decide whether
     * anything changed.
     */
    var mOriginalContent: String? = null

    /**
     * Constructor used when the framework recreates the fragment; mOnClick stays uninitialized in
     * that case.
     */
    constructor() : super()

    constructor(onClick: (result: String) -> Unit) : this() {
        mOnClick = onClick
    }

    private fun initView(view: View) {
        mTitleView = view.findViewById(R.id.input_dialog_title)
        mEditText = view.findViewById(R.id.input_dialog_editView)
        mInputLimit = view.findViewById(R.id.module_biz_total_input_limit)
        mInputTip = view.findViewById(R.id.module_biz_input_tip)
        mConfirm = view.findViewById(R.id.input_dialog_ok)
        mCancel = view.findViewById(R.id.input_dialog_cancel)

        // Registered before initData sets the default text, so the counter and confirm state also
        // reflect prefilled text. Example: with limit 20 and 5 characters typed the counter shows
        // "5/20"; the confirm view is selected whenever the text is non-empty, whether or not
        // counting is enabled.
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (mInputLimitNum > 0 && mShowInputLimitNum) {
                    mInputLimit.text = "${s.length}/$mInputLimitNum"
                }
                mConfirm.isSelected = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        mConfirm.setOnClickListener(this)
        mCancel.setOnClickListener(this)
    }

    private fun initData() {
        val args: Bundle? = arguments

        if (args != null) {

            val title = args.getString(TITLE)
            mTitleView.text = title
            mInputLimitNum = args.getInt(INPUT_LIMIT_NUM)

            mShowInputLimitNum = args.getBoolean(SHOW_INPUT_LIMIT_NUM, true)

            // A positive limit caps input through a LengthFilter and, unless SHOW_INPUT_LIMIT_NUM
            // is false, reveals the counter; otherwise the counter keeps the visibility set in the
            // layout.
            if (mInputLimitNum > 0) {
                mEditText.filters = arrayOf(InputFilter.LengthFilter(mInputLimitNum))

                if (mShowInputLimitNum) mInputLimit.visibility = View.VISIBLE
            }

            args.getString(INPUT_TIP)?.let {
                if (it.isNotEmpty()) {
                    mInputTip.visibility = View.VISIBLE
                    mInputTip.text = it
                }
            }

            args.getString(DEFAULT_HINT_VALUE)?.let {
                if (it.isNotEmpty()) {
                    mEditText.hint = it
                }
            }

            // Only changes the confirm text colour; how empty input is handled on confirm is
            // decided in onClick regardless of this flag.
            if (args.getBoolean(ALLOW_CONTENT_EMPTY, false)) {
                mConfirm.setTextColor(ContextCompat.getColor(activity!!, R.color.color_main))
            }

            mOriginalContent = args.getString(DEFAULT_VALUE)
            // The caret moves to the end so typing appends to the prefilled text.
            if (!mOriginalContent.isNullOrEmpty()) {
                mEditText.setText(mOriginalContent)
                mEditText.setSelection(mEditText.text.length)
            }

            val inputMaxLine = args.getInt(INPUT_MAX_LINES)
            // A missing key reads as 0, so only values above 1 set a fixed line count.
            if (inputMaxLine > 1) {
                mEditText.setLines(inputMaxLine)
            }

            val enterMultiLine = args.getBoolean(ENTER_MULTI_LINE, true)
            if (!enterMultiLine) {
                // Returns true, consuming the action, only for a non-null Enter key event; actions
                // arriving without an event are left to default handling.
                mEditText.setOnEditorActionListener { v, actionId, event ->
                    event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                }
            }

            // Delayed by 200 ms so focus and the keyboard are requested after the dialog has had
            // time to appear.
            mEditText.postDelayed({
                mEditText.requestFocus()
                UIUtils.requestFocusAndShowKeyboard(mEditText)
            }, 200)
        }
    }

    /**
     * Called from onStart, once the dialog exists, so its window can be stretched to full width
     * with a transparent background; back presses and outside taps cannot dismiss it, leaving only
     * the two buttons.
     */
    private fun initWindow() {
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        }
    }

    override fun onClick(v: View) {
        // Rapid repeated taps are ignored according to ClickTracker.
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.input_dialog_ok -> {

                // Trimmed input is compared with the stored original. Example: original null and
                // input "   " trims to "", which differs from null, but both count as empty so the
                // dialog just closes; original "a" and input "b" invoke mOnClick, and this branch
                // leaves the dialog open.
                val value = mEditText.text.toString().trim()

                // 内容不相同，执行回调
                if (!TextUtils.equals(value, mOriginalContent)) {
                    // 弹窗显示时内容为空且输入内容为空时，关闭弹窗
                    if (value.isEmpty() && mOriginalContent.isNullOrEmpty()) {
                        dismissAllowingStateLoss()

                        // 其余情况执行回调
                    } else {
                        if (::mOnClick.isInitialized) {
                            mOnClick.invoke(mEditText.text.toString().trim())
                        }
                    }

                    // 内容相同，关闭弹窗
                } else {
                    dismissAllowingStateLoss()
                }
            }
            R.id.input_dialog_cancel -> {
                dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    /**
     * Adds the fragment with a state-loss-tolerant commit, so it can be shown even after the host
     * has saved its state, which show() would reject.
     */
    fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(activity!!, R.style.ZBCommonDialog)
        val view: View = View.inflate(activity, layoutId, null)
        initView(view)
        initData()
        // The view is fully configured by initView and initData before it is set on the builder,
        // so all argument-driven changes are in place when the dialog is created.
        dialogBuilder.setView(view)
        return dialogBuilder.create()
    }

    override fun onStart() {
        super.onStart()
        initWindow()
    }

    /**
     * 使用内嵌的布局文件
     */
    open val layoutId: Int
        get() = R.layout.module_biz_fragment_input_dialog
}
