/*
 * Shows a full-screen, dimmed guide overlay that closes on a tap anywhere on its root view. The
 * dialog window is configured in onStart, once it exists: transparent background, no decor
 * padding, full size, a dim amount of 0.75, and on API 28 and later content drawn into short-edge
 * display cutouts. When the view is destroyed, FLAG_NOT_FOCUSABLE is cleared on the host
 * activity's window before the base teardown runs.
 */
package cn.com.dorvabex.gpt.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import cn.com.dorvabex.gpt.R
import cn.com.dorvabex.gpt.databinding.ModuleGptDialogGuessGuideBinding
import com.selrovel.core.utils.click.ClickTracker

class GuessGuideDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: ModuleGptDialogGuessGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ModuleGptDialogGuessGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        initWindow()
    }

    override fun onDestroyView() {
        // This changes the host activity's window, not the dialog's.
        activity?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        super.onDestroyView()
    }

    private fun initWindow() {
        (dialog as? Dialog)?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            val attr = attributes.apply {
                dimAmount = 0.75f
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            // Together with the zeroed decor padding, these flags let the overlay lay out behind
            // the system bars, so the dim covers the whole screen.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            attributes = attr
        }
    }

    /**
     * Any tap on the root closes the guide unless ClickTracker.isFastClick rejects it.
     */
    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) return
        dismissAllowingStateLoss()
    }
}
