/*
 * Builds the tabs of a zone page: the number of pages comes from titles, and each page's fragment
 * is picked from its position and zoneType. For example, zoneType 3 with three titles gives
 * ReportContainerFragment(3), then ReporterContainerFragment(zoneName), then
 * RelatedArticleListFragment(3). zoneName is used only by that zoneType 3 second page and may be
 * null.
 */
package zjol.com.cn.news.reporterhelp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import zjol.com.cn.news.reporterhelp.fragment.RelatedArticleListFragment
import zjol.com.cn.news.reporterhelp.fragment.ReportContainerFragment
import zjol.com.cn.news.reporterhelp.fragment.ReporterContainerFragment
import zjol.com.cn.news.reporterhelp.fragment.ReporterListFragment

class ReporterHelpZonePagerAdapter(fm: FragmentManager, private val titles: List<String>, private val zoneType: Int, private val zoneName: String? = null) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return titles.size
    }

    /**
     * A new fragment is built on each call, and FragmentPagerAdapter calls this only for pages it
     * has no fragment for yet.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            // On the first page, zoneType 4 shows a reporter list of type 3, and every other
            // zoneType shows the report container for that zone.
            0 -> {
                when(zoneType){
                    4 -> {
                        ReporterListFragment.newInstance(3)
                    }
                    else -> {
                        ReportContainerFragment.newInstance(zoneType)
                    }
                }
            }
            // On the second page, zoneType 2 shows a reporter list of type 1, zoneType 3 shows a
            // reporter container named by zoneName, and other zones show related articles.
            1 -> {
                when(zoneType){
                    2 -> {
                        ReporterListFragment.newInstance(1)
                    }
                    3 -> {
                        ReporterContainerFragment.newInstance(zoneName)
                    }
                    else -> {
                        RelatedArticleListFragment.newInstance(zoneType)
                    }
                }
            }
            else -> {
                // Every page from the third onward shows the related article list for this
                // zoneType.
                RelatedArticleListFragment.newInstance(zoneType)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
