/*
 * Shows a tabbed pager of reporter lists with an "all" page plus one page per expert tag from the
 * view model, and preselects the tab named by the "tag" argument. Loading runs at most once,
 * guarded by dataLoaded, and starts from onViewCreated or setUserVisibleHint, whichever first sees
 * both a created view and a visible fragment. The inflated view is cached and returned again on
 * later onCreateView calls. Visibility changes are passed down so only the current page is marked
 * visible.
 */
package zjol.com.cn.news.reporterhelp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import zjol.com.cn.news.databinding.ModuleNewsFragmentReportContainerBinding
import zjol.com.cn.news.reporterhelp.adapter.ReportPagerAdapter
import zjol.com.cn.news.reporterhelp.bean.ExpertTagListBean
import zjol.com.cn.news.reporterhelp.viewmodel.ReporterHelpViewModel

/**
 * 记者助手Container
 */
class ReporterContainerFragment : DailyFragment() {
    private lateinit var binding: ModuleNewsFragmentReportContainerBinding
    private val viewModel: ReporterHelpViewModel by viewModels()
    /**
     * Name of the tab to preselect; stays null when newInstance got a null or empty tag, since no
     * arguments are set then.
     */
    private var tag: String? = null
    private var adapter: ReportPagerAdapter? = null
    private fun initArgs() {
        tag = arguments?.getString("tag")
    }

    private fun initData() {
        viewModel.expertTagLiveData.observe(this, Observer { data: ExpertTagListBean? ->
            val titleList: MutableList<String> = ArrayList()
            val fragments: MutableList<Fragment> = ArrayList()
            // The untagged page always sits at index 0, so a size above 1 means at least one tag
            // arrived; tags ["a", "b"] give three pages.
            titleList.add("全部")
            fragments.add(ReporterListFragment.newInstance(2))
            data?.list?.forEach {
                titleList.add(it)
                fragments.add(ReporterListFragment.newInstance(2, it))
            }
            adapter = ReportPagerAdapter(childFragmentManager, fragments, titleList)
            binding.viewPager.adapter = adapter
            binding.tabLayout.setViewPager(binding.viewPager)
            val tag = tag
            if (!tag.isNullOrEmpty() && titleList.size > 1) {
                val index = titleList.indexOf(tag)
                // Index 0 is the "all" page and -1 means no title matched, so in both cases the
                // tab stays where it is.
                if (index > 0) binding.tabLayout.currentTab = index
            }
            binding.tabLayout.visibility = if (titleList.size <= 1) View.GONE else View.VISIBLE
        })
        // The observer is registered before the load starts, so the delivered tag list is not
        // missed.
        viewModel.loadExpertTags(replaceLoad(binding.viewPager))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A reused view is detached from its old parent before being returned, and the binding
        // from the first inflation stays in use.
        if (cachedView != null) {
            val parent = cachedView!!.parent
            if (parent is ViewGroup) parent.removeView(cachedView)
            return cachedView!!
        }
        binding = ModuleNewsFragmentReportContainerBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    private var cachedView: View? = null
    private var dataLoaded = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A reused view must not register the observer or load the tags a second time.
        if (cachedView != null) return
        cachedView = view
        if (userVisibleHint && !dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Covers a visibility hint that arrives after the view already exists.
        if (isVisibleToUser && !dataLoaded && cachedView != null) {
            dataLoaded = true
            initData()
        }
        // The adapter stays null until tags are delivered, so an early hint never touches the
        // binding.
        adapter?.let {
            if (it.count > 0) {
                val count = it.count
                for (i in 0 until count) {
                    // Only the page shown in the pager gets true; when the container is hidden,
                    // every page gets false.
                    it.getItem(i).userVisibleHint =
                        isVisibleToUser && i == binding.viewPager.currentItem
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tag: String? = null): ReporterContainerFragment {
            val fg = ReporterContainerFragment()
            if (!tag.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("tag", tag)
                fg.arguments = bundle
            }
            return fg
        }
    }
}
