/*
 * Pairs fragments with tab titles by index for a ViewPager.
 */
package cn.com.jalvimex.me.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * titleList must be at least as long as fragmentList, since the count follows fragmentList.
 */
class FollowPagerAdapter(fm: FragmentManager, private val fragmentList: MutableList<Fragment>, private var titleList: List<String>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

    override fun getItem(position: Int) = fragmentList[position]

    override fun getItemPosition(`object`: Any): Int {
        // Reporting POSITION_NONE makes notifyDataSetChanged rebuild every page.
        return PagerAdapter.POSITION_NONE
    }
}
