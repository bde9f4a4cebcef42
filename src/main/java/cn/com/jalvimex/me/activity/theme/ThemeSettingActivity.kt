/*
 * Shows the available themes in a two-column paged grid and marks the one whose id matches the
 * locally selected theme. The first view-model result builds the adapter, load-more footer, header
 * and empty view once. Later pages come through onLoadMore and onLoadMoreSuccess, using the last
 * loaded item's sort_number as the cursor. Tapping a theme opens a preview for a result, and an OK
 * result or a header callback re-syncs the selected flags across the header and the list.
 */
package cn.com.jalvimex.me.activity.theme

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.biz.core.utils.ThemeManager
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.adapter.ThemeListAdapter
import cn.com.jalvimex.me.bean.ThemeListBean
import cn.com.jalvimex.me.databinding.ModuleMeActivityThemeSettingBinding
import cn.com.jalvimex.me.task.ThemeListTask
import cn.com.jalvimex.me.viewmodel.ThemeListViewModel
import cn.com.jalvimex.me.widget.header.DefaultThemeHeader
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.click.ClickTracker
import java.io.Serializable

class ThemeSettingActivity : DailyActivity(), LoadMoreListener<ThemeListBean>, OnItemClickListener {

    private val binding by lazy {
        ModuleMeActivityThemeSettingBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<ThemeListViewModel>()

    /**
     * Assigned only inside the first result callback, so code that may run earlier checks
     * isInitialized first.
     */
    private lateinit var adapter: ThemeListAdapter

    private lateinit var themeHeader: DefaultThemeHeader


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onCreateTopBar(group: ViewGroup?): View {
        return BIZTopBarFactory.createDefaultWhite(group, this, "主题设置").view
    }

    private fun initView() {
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)

        // The tip is shown only while ThemeManager reports a global theme.
        binding.globalThemeTipLayout.visibility =
            if (ThemeManager.instance.getGlobalTheme() != null) View.VISIBLE else View.GONE

        binding.themeList.layoutManager = GridLayoutManager(this, 2)
        binding.themeList.addItemDecoration(GridSpaceDivider(15.0f, 0, true, false))

        // Later emissions of result are ignored once the adapter exists, so pages after the first
        // must arrive through onLoadMore rather than this observer.
        viewModel.result.observe(this) {
            // 只允许首次调用
            if (!this::adapter.isInitialized) {
                // Each item's selected flag is set by comparing ids before the adapter sees the
                // list, so the first page renders with the right mark.
                val localSelectedTheme = ThemeManager.instance.localSelectedTheme
                it?.list?.forEach { theme ->
                    theme.selected = theme.id == localSelectedTheme?.id
                }
                adapter = ThemeListAdapter(it?.list)
                val footerLoadMoreV2 = FooterLoadMoreV2(binding.themeList, this)
                adapter.setFooterLoadMore(footerLoadMoreV2.itemView)
                // 0: more pages can be loaded, 2: nothing more to load
                footerLoadMoreV2.setState(
                    if (it?.has_more == true)
                        if (it.list.isNullOrEmpty()) {
                            2
                        } else {
                            0
                        }
                    else 2
                )
                // The header reports its own selection changes through this lambda, so list flags
                // follow whatever the header picked.
                themeHeader = DefaultThemeHeader(binding.themeList) {
                    updateSelection()
                }
                adapter.addHeader(themeHeader)
                adapter.setEmptyView(
                    EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(R.mipmap.module_me_ic_empty_theme)
                        .setContentText("暂无主题")
                        .let { args -> EmptyPageHolder(binding.themeList, args).itemView }
                )
                adapter.setOnItemClickListener(this)
                binding.themeList.adapter = adapter
            }
        }
    }

    /**
     * init data.
     */
    private fun initData() {
        viewModel.loadThemes(binding.themeList)
    }

    /**
     * update selection.
     */
    private fun updateSelection() {
        // The header is refreshed on every call. The list is refreshed only when the adapter
        // exists and holds data. notifyDataSetChanged redraws every row, because any number of
        // flags may have flipped.
        themeHeader.updateSelectedState()
        if (this::adapter.isInitialized && !this.adapter.data.isNullOrEmpty()) {
            val localSelectedTheme = ThemeManager.instance.localSelectedTheme
            adapter.data.forEach {
                it.selected = it.id == localSelectedTheme?.id
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onLoadMoreSuccess(data: ThemeListBean?, loadMore: LoadMore?) {
        // Uses the same state rule as the first page: only a non-empty page with has_more true
        // keeps loading enabled.
        loadMore?.setState(
            if (data?.has_more == true) {
                if (data.list.isNullOrEmpty()) 2 else 0
            } else {
                2
            }
        )
        data?.let {
            if (!it.list.isNullOrEmpty()) {

                // New items are marked against the current local selection before being appended,
                // matching the rows already shown.
                val localSelectedTheme = ThemeManager.instance.localSelectedTheme
                it.list.forEach { theme ->
                    theme.selected = theme.id == localSelectedTheme?.id
                }

                adapter.addData(it.list, true)
            }
        }
    }

    override fun onLoadMore(callback: ApiCallback<ThemeListBean>?) {
        // The cursor is the sort_number of the last loaded item, or null when the list is empty.
        // The task is tagged with this activity.
        ThemeListTask(callback).setTag(this)
            .exe(adapter.data?.lastOrNull()?.sort_number)
    }

    override fun onItemClick(view: View?, position: Int) {
        // Rapid repeat taps are dropped so only one preview opens.
        if (ClickTracker.isFastClick()) {
            return
        }
        //点击预览
        val bundle = Bundle().apply {
            // The tapped item is cast to Serializable and passed under the key "data" for the
            // preview screen.
            this.putSerializable("data", adapter.getData(position) as Serializable)
        }
        Nav.with(this)
            .setExtras(bundle).to(
                getString(R.string.router_path_native_theme_preview),
                REQUEST_CODE_THEME_PREVIEW
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Selection is re-read only when the preview returns RESULT_OK for this request code. A
        // cancelled preview leaves the marks unchanged.
        if (requestCode == REQUEST_CODE_THEME_PREVIEW && resultCode == RESULT_OK) {
            updateSelection()
        }
    }

    companion object {
        const val REQUEST_CODE_THEME_PREVIEW = 101
    }

}
