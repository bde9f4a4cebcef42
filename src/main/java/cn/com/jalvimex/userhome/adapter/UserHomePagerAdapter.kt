/*
 * Pages the user home tabs and picks each fragment by tab id, giving all of them the same account
 * id. Keys and item tags join the tab id with this adapter's creation time. updateTabNames
 * rewrites the names of the first three tabs in place.
 */
package cn.com.jalvimex.userhome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.com.jalvimex.userhome.fragment.UserDynamicsFragment
import cn.com.jalvimex.userhome.fragment.UserReportFragment
import cn.com.jalvimex.userhome.fragment.UserWorksFragment
import com.selrovel.core.model.TabBean
import zjol.com.cn.tab_layout.TabPagerAdapter

class UserHomePagerAdapter(
    fm: FragmentManager,
    var mTabList: List<TabBean>,
    val mAccountId: String
) : TabPagerAdapter<TabBean>(fm, mTabList) {

    // Appended to every tab key so keys differ between adapter instances
    private val createTime: Long = System.currentTimeMillis()

    override fun getCount(): Int {
        return mTabList.size
    }

    override fun createFragment(tabBean: TabBean): Fragment {
        // Id 2 gives the dynamics page and id 1 the report page. Any other id, 0 included, gives
        // the works page.
        return when (tabBean.id) {
            2L -> UserDynamicsFragment.newInstance(mAccountId)
            1L -> UserReportFragment.newInstance(mAccountId)
            else -> UserWorksFragment.newInstance(mAccountId)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTabList[position].name
    }

    override fun getKey(tabBean: TabBean): String {
        return ""+tabBean.id+createTime
    }

    override fun getItemTag(position: Int): String {
        return ""+mTabList[position].id+createTime
    }

    /**
     * Needs at least three tabs, or indexing throws. Positions 0, 1 and 2 are renamed whatever
     * their ids are, and getPageTitle returns the new names from then on.
     */
    fun updateTabNames(worksCount: String, reportCount: String, dynamicCount: String) {
        mTabList[0].name = worksCount
        mTabList[1].name = reportCount
        mTabList[2].name = dynamicCount
    }
}
