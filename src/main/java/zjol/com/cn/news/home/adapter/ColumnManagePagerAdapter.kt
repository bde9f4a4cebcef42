/*
 * Tab pager adapter that builds one ColumnManageFragment per column category, with tags, keys and
 * titles taken from each category's id and name.
 */
package zjol.com.cn.news.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

import zjol.com.cn.news.home.bean.ColumnCategoryBean
import zjol.com.cn.news.home.fragment.ColumnManageFragment
import zjol.com.cn.tab_layout.TabPagerAdapter

/**
 * 描述： 专栏分类管理
 */

class ColumnManagePagerAdapter(manager: FragmentManager?, dataList: List<ColumnCategoryBean>) : TabPagerAdapter<ColumnCategoryBean>(manager, dataList) {

    override fun getItemTag(position: Int): String {
        val bean = items[position]
        // Tag joins id and name as text: id 3 with name "A" gives "3A", and a null id gives
        // "nullA".
        return "" + bean.id + bean.name
    }

    override fun createFragment(data: ColumnCategoryBean): Fragment {
        return ColumnManageFragment.newInstance(data)
    }

    override fun getKey(data: ColumnCategoryBean): String {
        // The key is the id alone when present, and falls back to the name only when the id is
        // null.
        return if (data.id != null) data.id.toString() + "" else "" + data.name
    }

    override fun getPageTitle(position: Int): CharSequence {
        val title = items[position].name
        return if (title != null) title else ""
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes ViewPager treat every page as gone after notifyDataSetChanged, so
        // pages are rebuilt for new category data.
        return PagerAdapter.POSITION_NONE
    }
}
