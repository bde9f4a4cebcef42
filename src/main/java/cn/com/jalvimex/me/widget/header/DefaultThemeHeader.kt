/*
 * Shows the header row of a theme list that stands for the app's default theme and lets the user
 * switch back to it. Its check mark is selected while ThemeManager holds no locally chosen theme.
 * Tapping the title while the row is unselected opens a confirm dialog. Confirming clears the
 * stored choice, logs an analytics event and marks the row selected. It then either shows a tip,
 * when a global theme still applies, or clears the active theme and broadcasts "switch_theme". The
 * onClick lambda passed in runs last, so the owning list can refresh its other rows.
 */
package cn.com.jalvimex.me.widget.header

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.com.jalvimex.biz.core.utils.ThemeManager
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.databinding.ModuleMeLayoutThemeListHeaderBinding
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.page.PageItem
import com.selrovel.core.db.SPHelper
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

class DefaultThemeHeader(parent: ViewGroup, var onClick: () -> Unit): PageItem(ModuleMeLayoutThemeListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root), View.OnClickListener {
    /**
     * Binds to the same itemView that was inflated in the super constructor call, so these are the
     * views actually shown.
     */
    private var binding: ModuleMeLayoutThemeListHeaderBinding = ModuleMeLayoutThemeListHeaderBinding.bind(itemView)
    init {
        // module_me_default_theme is a format string; the app name is filled into it.
        var s: String = parent.context.getString(R.string.module_me_default_theme)
        s = String.format(s, parent.context.getString(R.string.app_name))
        binding.tvTitle.text = s
        binding.tvTitle.setOnClickListener(this)
        // The row does not observe ThemeManager, so updateSelectedState has to be called again
        // after the local theme changes elsewhere.
        updateSelectedState()
    }

    fun updateSelectedState(){
        binding.ivSelected.setSelected(ThemeManager.instance.localSelectedTheme == null)
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()){
            return
        }
        // A tap on an already selected row does nothing; the dialog appears only while another
        // theme is active.
        if (!binding.ivSelected.isSelected) {
            ZBDialog(v.context)
                .applyBuilder(ZBDialog.Builder()
                    .setMessage("确定恢复默认主题？")
                    .setLeftText("取消")
                    .setRightText("确认")
                    .setRightListener {
                        SPHelper.getInstance().remove("sp_key_selected_theme")
                        Analytics.createWithPageTypeAndEnd("600011", "主题设置页", false).setEventName("设置主题成功").build().sendEvent()
                        ThemeManager.instance.localSelectedTheme = null
                            binding.ivSelected.isSelected = true
                            // When a global theme exists, only the local choice is dropped;
                            // themeBean is left as it is and no broadcast is sent.
                            if (ThemeManager.instance.getGlobalTheme() != null) {
                                ZBToast.showShortText(itemView.context, v.context.getString(R.string.module_me_global_theme_tip))
                            } else {
                                ThemeManager.instance.themeBean = null
                                ZBToast.showShortText(itemView.context, "已恢复默认主题")
                                LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(
                                    Intent("switch_theme")
                                )
                            }
                        // Runs in both branches after the state change, so the caller sees the
                        // updated selection.
                        onClick.invoke()
                    })
                .show()
        }
    }
}
