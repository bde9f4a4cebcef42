/*
 * Bottom-anchored dialog where the user types a video query and submits it through a callback.
 * Calls run in this order: onCreate sets the frameless style, onCreateView inflates the binding,
 * onViewCreated wires the watcher and click handlers through initView, and onStart sizes the
 * window. A text watcher keeps the search button's selected state equal to "trimmed text is
 * non-empty", and submitSearch uses that state as its gate. On submit, the trimmed text is wrapped
 * in a fixed phrase, handed to onQuerySubmitted, and the dialog closes.
 */
package cn.com.dorvabex.gpt.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import cn.com.dorvabex.gpt.databinding.ModuleGptDialogSearchVideoBinding

import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 视频搜索弹窗
 *
 */
class SearchVideoDialog(
    private val onQuerySubmitted: ((String) -> Unit)? = null
) : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so touching it before that point throws.
     */
    private lateinit var binding: ModuleGptDialogSearchVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame, and the given style supplies the
        // floating look.
        setStyle(STYLE_NO_FRAME, cn.com.jalvimex.biz.core.R.style.FloatingDialog)
        // A dialog the system recreates (after a rotation, say) comes back through the no-arg
        // constructor without its callback, so it closes rather than drop the query.
        if (onQuerySubmitted == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModuleGptDialogSearchVideoBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window exists by then. It is set to bottom
        // gravity, full width and wrap-content height, and the transparent background means only
        // the layout's own background shows.
        dialog?.window?.apply {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.layoutContent.outlineSpotShadowColor = ContextCompat.getColor(context!!, cn.com.jalvimex.biz.core.R.color.color_p71c5d8ff)
        }
        // Recomputes the button state on every edit, so whitespace-only text leaves it unselected.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSearchButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Starts unselected until the watcher runs on the first edit.
        binding.tvSearch.isSelected = false

        binding.btnClose.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)

        // The 300 ms wait runs in the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed before the keyboard is requested.
        lifecycleScope.launch {
            delay(300)
            UIUtils.requestFocusAndShowKeyboard(binding.etContent)
        }
    }

    private fun submitSearch() {
        // The selected flag and the empty check both gate submission. For example, "   " trims to
        // "" and nothing is sent.
        if (!binding.tvSearch.isSelected) return
        val query = binding.etContent.text.toString().trim().toString()
        if (query.isEmpty()) return

        // Errors from hiding the keyboard, the callback or dismissal are printed and swallowed. If
        // the callback throws, dismiss is skipped and the dialog stays open.
        try {
            UIUtils.hideSoftInput(binding.etContent)
            // The trimmed text goes inside a fixed template: input " cats " is sent as "搜索cats视频".
            onQuerySubmitted?.invoke("搜索${binding.etContent.text.toString().trim()}视频")
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateSearchButtonState() {
        val query = binding.etContent.text.toString().trim().toString()
        binding.tvSearch.isSelected = query.isNotEmpty()
    }

    override fun onClick(v: View?) {
        // Fast repeat taps are ignored, so one quick double tap on search submits once.
        if (ClickTracker.isFastClick()) return
        when (v) {
            binding.btnClose -> {
                // The keyboard is hidden before closing, so it does not stay up over the screen
                // underneath.
                UIUtils.hideSoftInput(binding.etContent)
                dismissAllowingStateLoss()
            }

            binding.tvSearch -> submitSearch()
        }
    }
}
