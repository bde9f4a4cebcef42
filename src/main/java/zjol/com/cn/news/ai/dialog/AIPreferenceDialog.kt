/*
 * Lets the user pick preferred channels in a dialog and saves them through the view model. Once
 * the view is bound, the list is set up, the view model's live data is observed and the preference
 * list is requested. A single handler takes each result: it builds the adapter for a list, closes
 * the dialog on a true save result, or shows the error message. Item taps toggle selection, and
 * the confirm button's selected state mirrors whether any item is selected.
 */
package zjol.com.cn.news.ai.dialog

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment

import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.news.R
import zjol.com.cn.news.ai.adapter.AIPreferenceAdapter
import zjol.com.cn.news.ai.model.AIPreferenceListBean
import zjol.com.cn.news.ai.viewmodel.AIChannelViewModel
import zjol.com.cn.news.databinding.ModuleNewsDialogAiPreferenceBinding

class AIPreferenceDialog() : BaseDialogFragment(), View.OnClickListener, OnItemClickListener {

    private lateinit var binding: ModuleNewsDialogAiPreferenceBinding

    /**
     * Created only when a list result arrives, so code reached before that must check
     * isInitialized.
     */
    private lateinit var adapter: AIPreferenceAdapter

    override fun getLayoutRes(): Int {
        return R.layout.module_news_dialog_ai_preference
    }

    private val viewModel by viewModels<AIChannelViewModel>()

    private fun initView() {
        binding.confirmText.isSelected = false
        binding.preferenceList.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(GridSpaceDivider(11f))
            layoutManager = GridLayoutManager(activity, 4)
        }

        binding.closeIcon.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)

        viewModel.getLiveData().observe(this, ::handleViewModelResult)

        viewModel.loadPreferenceList(LoadViewHolder(binding.preferenceList))

    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onClick(v: View) {
        // Taps in quick succession are ignored, here and in item clicks.
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            binding.closeIcon -> {
                dismissAllowingStateLoss()
            }

            binding.confirmText -> {
                submitSelections()
            }

        }
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        val data = adapter.getData(position)
        // A null selected flag counts as false, so the first tap selects the item.
        data.selected = !(data.selected ?: false)
        adapter.notifyItemChanged(position)
        // Recomputed over all items after each toggle, so deselecting the last selected item turns
        // the confirm button off again.
        binding.confirmText.isSelected = adapter.data?.any { bean ->
            bean.selected == true
        } == true
    }

    private fun submitSelections() {
        // Nothing to submit before the list has loaded.
        if (!::adapter.isInitialized) return
        val sb = StringBuilder()
        adapter.data.forEach {
            if (it.selected == true) {
                // Commas go only between ids: selected items with channel_id 3 and 7 give "3,7".
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(it.channel_id)
            }
        }
        // With no item selected, the save request is never sent.
        if (sb.isEmpty()) {
            return
        }

        viewModel.savePreference(sb.toString())
    }

    //数据返回
    private fun handleViewModelResult(result: Any?) {
        when (result) {
            is AIPreferenceListBean -> {
                binding.confirmText.isSelected = result.list?.firstOrNull {
                    it.selected == true
                } != null
                adapter = AIPreferenceAdapter(result.list).also {
                    it.setOnItemClickListener(this)
                    binding.preferenceList.adapter = it
                }
            }

            is Boolean -> {
                // A false result is ignored and the dialog stays open.
                if (result) {
                    ZBToast.showShortText(activity, "设置成功")

                    callback?.invoke()
                    dismissAllowingStateLoss()
                }
            }

            is Throwable -> {
                ZBToast.showShortText(activity, result.message)
            }
        }
    }

    /**
     * Set only by the secondary constructor. A dialog that the framework recreates through the
     * no-arg constructor has no callback, hence the null-safe call.
     */
    private var callback: (() -> Unit)? = null

    constructor(callback: () -> Unit) : this() {
        this.callback = callback
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen before initView, which reaches every view through it.
        binding = ModuleNewsDialogAiPreferenceBinding.bind(view)

        initView()
    }

}
