/*
 * Serves a ViewPager a fixed list of fragments and their titles, both looked up by page position,
 * so titles needs at least as many entries as fragments.
 */
package zjol.com.cn.news.reporterhelp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ReportPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private var titles: List<String>) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
     * instantiate all pages again instead of keeping them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
