/*
 * Shows a full-width share bar as a popup with two targets and reports which one was tapped. The
 * init block builds the bar: it inflates the layout, sets the click listener and size, and makes
 * the bar dismissable. onClick maps the tapped view to an index, hands it to clickCallback, and
 * closes the popup.
 */
package zjol.com.cn.news.home.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.news.databinding.ModuleNewsPpwShareNavBinding

class ShareNavPopupWindow(context: Context, onClick: (Int) -> Unit) : PopupWindow(), View.OnClickListener {

    /**
     * Inflated lazily on first access, which happens in init, with no parent so the root is not
     * attached to any hierarchy.
     */
    private val binding: ModuleNewsPpwShareNavBinding by lazy {
        ModuleNewsPpwShareNavBinding.inflate(LayoutInflater.from(context),null,false)
    }

    // Receives 0 when shareView was clicked, 1 otherwise
    var clickCallback: (Int) -> Unit = onClick


    init {
        binding.root.measure(1073741824, 1073741824)

        binding.shareView.setOnClickListener(this)
        binding.shortcutView.setOnClickListener(this)
        // The bar spans the full width and is 45 units high after toAdaptedPx.
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = 45f.toAdaptedPx()
        // Together with isFocusable, a touch outside the bar dismisses the popup.
        this.isOutsideTouchable = true
        this.isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.contentView = binding.root
    }

    override fun onClick(v: View) {
        // Repeated taps within the tracker's window are dropped, so one burst of taps fires the
        // callback at most once.
        if (ClickTracker.isFastClick()) return
        // The callback runs before dismiss, while the popup is still showing.
        clickCallback.invoke(if (v == binding.shareView) 0 else 1)
        this.dismiss()
    }

}
