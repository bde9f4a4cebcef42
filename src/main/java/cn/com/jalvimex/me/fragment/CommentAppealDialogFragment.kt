/*
 * Shows a bottom-anchored dialog where the user types an appeal text and submits it with a
 * complaint id through CommentAppealTask. The id is put into the fragment arguments by the
 * one-argument constructor and read back in onCreate. The binding is inflated in onCreateView
 * before onViewCreated runs initView, which wires the submit button, the length rules and the
 * delayed keyboard. The submit button is enabled only once the trimmed text reaches 10 characters,
 * and a successful request closes the dialog.
 */
package cn.com.jalvimex.me.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.utils.MaxInputFilter
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.databinding.ModuleMeCommentAppealDialogFragmentBinding
import cn.com.jalvimex.me.task.CommentAppealTask
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommentAppealDialogFragment : DialogFragment, View.OnClickListener {
    private lateinit var mBinding: ModuleMeCommentAppealDialogFragmentBinding
    /**
     * Read from the arguments in onCreate, so it is set before any click can reach onClick.
     */
    private lateinit var mComplainId: String


    constructor()
    /**
     * The id goes into arguments rather than a field so that it survives when the system recreates
     * the fragment through the no-argument constructor.
     */
    constructor(complainId: String) : this() {
        val args = Bundle()
        args.putString("id", complainId)
        arguments = args
    }

    private fun initView() {
        mBinding.submitView.setOnClickListener(this)
        // Input is capped at 100 characters by MaxInputFilter, and the second check below needs at
        // least 10 characters after trimming.
        mBinding.contentInput.filters = arrayOf<InputFilter>(MaxInputFilter(activity, 100, "最多输入100字"))
        mBinding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val trim = mBinding.contentInput.text.toString().trim()
                // Trimming means padding does not count: a text of nine letters with spaces around
                // it keeps the button disabled.
                mBinding.submitView.isEnabled = trim.length >= 10
            }
        })

        // The keyboard request waits 300 ms, and because it runs in lifecycleScope it is cancelled
        // if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(300)
            UIUtils.requestFocusAndShowKeyboard(mBinding.contentInput)
        }
    }

    override fun onClick(v: View?) {
        // A tap that ClickTracker reports as too fast is dropped, so a double tap does not send
        // two requests.
        if (ClickTracker.isFastClick()) {
            return
        }

        if (v == mBinding.submitView) {
            // The same trimmed text that passed the 10-character check is sent together with the
            // complaint id.
            CommentAppealTask(object : APIExpandCallBack<Void?>() {
                public override fun onSuccess(bean: Void?) {
                    ZBToast.showShortText(activity, "申诉提交成功")
                    // Any exception from hiding the keyboard or dismissing is printed instead of
                    // thrown, and the success toast is already shown by then.
                    try {
                        UIUtils.hideSoftInput(mBinding.contentInput)
                        dismissAllowingStateLoss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(message: String?, status: Int) {
                    ZBToast.showShortText(activity, message)
                }
            }).setTag(this).exe(mComplainId, mBinding.contentInput.text.toString().trim())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mComplainId = arguments?.getString("id").toString()
        // Style 2 matches DialogFragment.STYLE_NO_FRAME, so the look comes from the FloatingDialog
        // theme.
        setStyle(2, R.style.FloatingDialog)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ModuleMeCommentAppealDialogFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.run {
            val lp: WindowManager.LayoutParams = attributes
            // Pins the window to the bottom edge at full width, with height wrapping the content.
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // The transparent background lets the layout's own drawing show instead of the default
            // dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
