/*
 * Hosts a tab strip and a ViewPager with two pages of follow lists, a column page and a user page,
 * both built for the account id from the arguments. The first created view is cached and returned
 * again on later onCreateView calls, so the pager and adapter are built only once. Visibility
 * hints from the parent are passed down so that only the page shown in the pager is marked
 * visible.
 */
package cn.com.jalvimex.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.me.adapter.FollowPagerAdapter
import cn.com.jalvimex.me.databinding.ModuleMeFragmentFollowContainerBinding
import kotlin.jvm.JvmStatic

class FollowContainerFragment :DailyFragment() {
    private lateinit var mCacheView: View
    private lateinit var mBinding: ModuleMeFragmentFollowContainerBinding
    private lateinit var mAdapter:FollowPagerAdapter
    private lateinit var mAccountId:String

    companion object {
        @JvmStatic
        fun newInstance(accountId: String): FollowContainerFragment {
            val arg = Bundle()
            arg.putString("account_id", accountId)
            val fragment = FollowContainerFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    private fun initArgs() {
        // The `!!` throws if the fragment was not created through newInstance or the arguments
        // lack an account id.
        mAccountId = this.arguments?.getString("account_id")!!
    }

    private fun initView() {
        val fragmentList =  mutableListOf<Fragment>(
            ColumnFollowFragment.newInstance(mAccountId),
            UserFollowFragment.newInstance(mAccountId)
        )
        val titles = listOf("栏目","用户")
        mAdapter = FollowPagerAdapter(childFragmentManager,fragmentList, titles)
        mBinding.viewPager.adapter = mAdapter
        // Page order here sets the tab order: index 0 is the column list and index 1 is the user
        // list.
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuse the cached view, detaching it from its previous parent first
        if (this::mCacheView.isInitialized) {
            val view = mCacheView
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }
        mBinding = ModuleMeFragmentFollowContainerBinding.inflate(inflater, container, false)
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is cached, the pages and adapter already exist, so setup is skipped.
        if (this::mCacheView.isInitialized) return
        mCacheView = view
        initArgs()
        initView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hints can arrive before the view exists, so nothing is passed down until initView has
        // made the adapter.
        if (!this::mAdapter.isInitialized) return
        if (mBinding.viewPager.childCount <= 0) return
        for (i in 0 until mBinding.viewPager.childCount) {
            // With two pages, currentItem 1 and isVisibleToUser true, item 0 gets false and item 1
            // gets true; when this fragment is hidden, every page gets false.
            mAdapter.getItem(i)
                .userVisibleHint = isVisibleToUser && (i == mBinding.viewPager.currentItem)
        }
    }
}
