/*
 * Shows two report-list pages, latest reports and latest completed, in a ViewPager with a tab
 * strip. Both pages are built for the section type passed in the "type" argument. The view is
 * inflated once and cached: later onCreateView calls detach the cached view from its old parent
 * and return it, and onViewCreated then skips setup. Selecting a page sends an analytics event
 * naming the section and tab, and setUserVisibleHint passes visibility down so only the current
 * page is marked visible.
 */
package zjol.com.cn.news.reporterhelp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.torvavel.news.analytics.Analytics
import zjol.com.cn.news.databinding.ModuleNewsFragmentReportContainerBinding
import zjol.com.cn.news.reporterhelp.adapter.ReportPagerAdapter

/**
 * 爆料首页
 */

class ReportContainerFragment : DailyFragment(), ViewPager.OnPageChangeListener {

    //1:问政页面2：帮办页面3：帮帮团页面4：联盟页面5：小店帮
    private var type = 2

    companion object {
        /**
         * 创建带类型参数的 Fragment
         */
        @JvmStatic
        fun newInstance(type:Int): ReportContainerFragment {
            val args = Bundle().apply {
                putInt("type",type)
            }
            val fragment = ReportContainerFragment()
            fragment.arguments = args
            return fragment
        }

    }

    private lateinit var binding:ModuleNewsFragmentReportContainerBinding
    private var cacheView:View?=null
    private lateinit var adapter:ReportPagerAdapter

    private fun initArgs(){
        // Throws if the fragment has no arguments bundle; a bundle without "type" yields 0, which
        // onPageSelected maps to its else label.
        type = arguments?.getInt("type")!!
    }

    private fun initView(){
        binding.tabLayout.visibility = View.VISIBLE
        val titles = listOf("最新报料","最新办结")
        // The second argument (1 or 2) must stay in the same order as titles, so each tab label
        // matches its list.
        val fragments = listOf(ReportListFragment.newInstance(type,1), ReportListFragment.newInstance(type,2))
        adapter = ReportPagerAdapter(childFragmentManager,fragments,titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On reuse, binding is not re-inflated and still points at the first inflation, whose root
        // is cacheView.
        if(cacheView!=null){
            val parent = cacheView!!.parent
            if(parent is ViewGroup){
                // A View can have only one parent, and adding a still-attached view again would
                // throw.
                parent.removeView(cacheView)
            }
            return cacheView!!
        }
        binding =  ModuleNewsFragmentReportContainerBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // For example, type 3 gives the 帮帮团 label, and any unknown type falls back to the 联盟
        // label.
        val typeStr = when(type){
            1->"问政页面"
            2->"帮办页面"
            3->"帮帮团页面"
            4->"联盟页面"
            5->"小店帮页面"
            else -> "联盟页面"
        }
        Analytics.createWithPageTypeAndEnd("600017",typeStr,false)
            .setEventName("专区页面的排序切换点击")
            .setLoginType(if(position==0){"最新报料"}else{"最新办结"})
            .build()
            .sendEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only on the first view creation, so the adapter and page listener are not
        // attached twice.
        if(cacheView!=null){
            return
        }
        cacheView =  view
        initArgs()
        initView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before onViewCreated, so this waits until the adapter exists; an
        // initialized adapter means binding was inflated too.
        if (::adapter.isInitialized
            && binding.viewPager.childCount > 0
        ) {
            for (i in 0 until binding.viewPager.childCount) {
                val fragment = adapter.getItem(i)
                // For example, when visible with currentItem 1, page 0 gets false and page 1 gets
                // true; when hidden, every page gets false.
                fragment.userVisibleHint =
                    if (isVisibleToUser) i == binding.viewPager.currentItem else false
            }
        }
    }
}
