/*
 * Shows a dialog that lets the user choose an AI cover or a normal cover, and reports the choice
 * through a callback given at construction. The companion functions build the fragment with that
 * callback and show it, using the class's simple name as the tag. onViewCreated binds the views
 * and sends all three clicks to onClick, which reports the choice and then dismisses the dialog.
 */
package zjol.com.cn.fashion.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment

import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.databinding.ModuleFashionDialogLongNewsSelectCoverBinding

class LongNewsSelectCoverDialogFragment : BaseDialogFragment, View.OnClickListener {
    private lateinit var binding: ModuleFashionDialogLongNewsSelectCoverBinding
    private lateinit var onClickCallback: (isAi: Boolean)->Unit
    /**
     * The no-argument constructor leaves the callback unset, so onClick must check it before
     * calling it.
     */
    constructor(): super()
    constructor(onClick:(isAi: Boolean)->Unit): this() {
        onClickCallback = onClick
    }

    override fun getLayoutRes() = R.layout.module_fashion_dialog_long_news_select_cover

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ModuleFashionDialogLongNewsSelectCoverBinding.bind(view)
        binding.aiCoverView.setOnClickListener(this)
        binding.normalCoverText.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Rapid repeat clicks are dropped here, before any callback or dismissal.
        if (ClickTracker.isFastClick()) return
        if (v == binding.aiCoverView) {
            if (::onClickCallback.isInitialized) onClickCallback.invoke(true)
        } else if (v == binding.normalCoverText) {
            if (::onClickCallback.isInitialized) onClickCallback.invoke(false)
        }
        // Cancel reaches here without a callback, so it only closes the dialog.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * java 显示弹窗
         */
        @JvmStatic
        fun showDialog(manager: androidx.fragment.app.FragmentManager, function: (isAi: Boolean) -> Unit) {
            showWithCallback(manager, function)
        }

        @JvmStatic
        fun showWithCallback(fragmentManager: FragmentManager, onClick:(isAi: Boolean) -> Unit) {
            LongNewsSelectCoverDialogFragment(onClick).show(fragmentManager, LongNewsSelectCoverDialogFragment::class.simpleName)
        }
    }
}
