/*
 * Builds the pages behind a tab layout. Each TabBean becomes a ColumnFragment fed with one of two
 * label lists, and each tab is identified by its code.
 */
package cn.torvavel.news.listen.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.torvavel.news.listen.fragment.ColumnFragment
import com.selrovel.core.model.TabBean
import zjol.com.cn.tab_layout.TabPagerAdapter

class ColumnsPagerAdapter(manager: FragmentManager?, list: List<TabBean>, var featuredLabels: MutableList<TopicLabelBean>?, var otherLabels: MutableList<TopicLabelBean>?) : TabPagerAdapter<TabBean>(manager, list) {

    override fun getItemTag(position: Int): String {
        // The `!!` throws if the tab at this position is null.
        val tabBean = items[position]!!
        return tabBean.code
    }

    override fun createFragment(tabBean: TabBean): Fragment {
        // Only the tab named "精选栏目" gets featuredLabels. Every other tab receives otherLabels.
        return if (tabBean.name == "精选栏目") ColumnFragment(featuredLabels) else ColumnFragment(otherLabels)
    }

    override fun getKey(tabBean: TabBean): String {
        return tabBean.code
    }

    /**
     * POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged, so pages
     * are rebuilt when the label lists change.
     */
    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
