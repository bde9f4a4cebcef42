/*
 * Shows a full-width guide dialog with a single confirm button. onCreate inflates the layout and
 * wires the button. onStart makes the dialog non-cancellable and sizes its window. Tapping confirm
 * dismisses the dialog and then runs clickCallback, so that button is the only exit wired here.
 */
package zjol.com.cn.news.home.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.databinding.ModuleNewsDialogShortcutGuideBinding

class ShortcutGuideDialog(mContext: Context, onClick:()->Unit) : AlertDialog(mContext, android.R.style.Theme_Dialog), View.OnClickListener {

    var clickCallback: () -> Unit = onClick

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ModuleNewsDialogShortcutGuideBinding

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) return
        // Dismissing first means the callback runs with the dialog already closing, so it can open
        // other UI without overlap.
        dismiss()
        clickCallback.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModuleNewsDialogShortcutGuideBinding.inflate(LayoutInflater.from(context),null,false)

        binding.confirmText.setOnClickListener(this)

        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // With setCancelable(false) as well, neither the back key nor an outside touch closes the
        // dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val window: Window? = window
        // The window may be null, and then sizing is skipped and the theme's defaults apply.
        if (null == window) return
        window.apply {
            // Full width with the height wrapping the content, over a transparent window.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window resizes when the soft keyboard appears, instead of being covered by it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

}
