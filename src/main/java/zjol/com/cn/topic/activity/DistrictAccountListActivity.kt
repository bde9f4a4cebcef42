/*
 * Shows a pager with one page per TabBean in the list passed under "data" in the launching intent,
 * with tabs linked to the pages. onCreate sets the layout and status bar style, reads the tab list
 * and start position, then builds the adapter. With no tabs the screen closes at once. selectTab
 * lets other code switch tabs once setup is done.
 */
package zjol.com.cn.topic.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.userhome.adapter.DistrictAccountPagerAdapter
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.DarkStatusBar
import zjol.com.cn.topic.databinding.ModuleTopicActivityDistrictAccountListBinding

/**
 * @Describe ：全部账号列表
 */
class DistrictAccountListActivity : DailyActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use shares
     * this one view tree.
     */
    private val binding: ModuleTopicActivityDistrictAccountListBinding by lazy {
        ModuleTopicActivityDistrictAccountListBinding.inflate(
            layoutInflater
        )
    }
    private var pagerAdapter: DistrictAccountPagerAdapter? = null
    private var tabs: MutableList<TabBean> = ArrayList()
    /**
     * Index of the tab to show first, read from the "position" extra, default 0.
     */
    private var initialPosition: Int = 0

    override fun onCreateTopBar(container: ViewGroup?): View {
        val topBar = BIZTopBarFactory.createDefaultWhite(container, this, "全部读嘉号")
        topBar.setDividerVisible(false)//隐藏沉头栏底部分割线
        return topBar.view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        initArgs()
        initView()
    }

    private fun initArgs() {
        intent.extras?.let {
            // Without extras or without a TabBean list under "data", tabs stays empty and initView
            // closes the screen.
            tabs = it.getSerializable("data") as? MutableList<TabBean> ?: ArrayList()
            initialPosition = it.getInt("position", 0) // 获取传递过来的position
        }
    }


    private fun initView() {
        // return matters: finish() does not stop this method, so without it an adapter would be
        // built for an empty list.
        if (tabs.isEmpty()) {
            finish()
            return
        }

        // 创建 VP 适配器
        pagerAdapter = DistrictAccountPagerAdapter(supportFragmentManager, tabs)
        // Order matters: the adapter is set before the tab strip is linked to the pager, and the
        // start tab is chosen last so the index refers to tabs built from the adapter.
        binding.viewPager.adapter = pagerAdapter //给 ViewPager 设置适配器
        // 设置 TabLayout 和 ViewPager 的联动
        binding.tabLayout.setViewPager(binding.viewPager)
        // *****第一次进入页面选中哪个tab *****
        binding.tabLayout.currentTab = initialPosition
    }

    /**
     * Expects a position within tabs; it has effect only after initView has linked the tab strip
     * to the pager.
     */
    fun selectTab(position: Int) {
        binding.tabLayout.currentTab = position
    }


}
