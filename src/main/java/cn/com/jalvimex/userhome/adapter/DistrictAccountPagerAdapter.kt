/*
 * Pages one DistrictAccountFragment per TabBean and titles each page with the tab's name. Each
 * fragment also receives the total tab count. Keys and item tags join the tab id with this
 * adapter's creation time.
 */
package cn.com.jalvimex.userhome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrovel.core.model.TabBean
import zjol.com.cn.tab_layout.TabPagerAdapter
import zjol.com.cn.topic.fragment.DistrictAccountFragment

class DistrictAccountPagerAdapter(
    fm: FragmentManager,
    var mTabList: List<TabBean>,
) : TabPagerAdapter<TabBean>(fm, mTabList) {

    // Appended to every tab key so keys differ between adapter instances
    private val createTime: Long = System.currentTimeMillis()

    override fun createFragment(tabBean: TabBean): Fragment {
        // The list size is passed as a plain Int, so a fragment keeps the count it was built with.
        return DistrictAccountFragment.newInstance(tabBean.id, mTabList.size)
    }

    override fun getCount(): Int {
        return mTabList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTabList[position].name
    }

    override fun getKey(tabBean: TabBean): String {
        // Joins the two values as strings: id 12 with createTime 345 gives "12345". getItemTag
        // builds the same string from a position, so the two must stay in step.
        return ""+tabBean.id+createTime
    }

    override fun getItemTag(position: Int): String {
        return ""+mTabList[position].id+createTime
    }
}
