/*
 * Feeds a tabbed ViewPager with one ManageCirclesContentFragment for each CirclesBoardBean, and
 * each fragment is created from the shared CirclesDetailBean and its board. Tags and keys combine
 * the board id with a timestamp fixed when the adapter is built. Tab titles come from the board
 * names.
 */
package zjol.com.cn.topic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesDetailBean
import zjol.com.cn.tab_layout.TabPagerAdapter
import zjol.com.cn.topic.fragment.ManageCirclesContentFragment

/**
 * 管理界面的 ViewPager adapter
 */
class ManageCirclesContentPagerAdapter(manager: FragmentManager?, circlesBoardList:
MutableList<CirclesBoardBean>, circlesDetailBean: CirclesDetailBean) : TabPagerAdapter<CirclesBoardBean>(manager, circlesBoardList) {
    private val boardList = circlesBoardList
    private val detailBean = circlesDetailBean
    /**
     * Fixed at construction and appended to each tag and key. For example, board id 7 with
     * timestamp 300 produces "7300".
     */
    private var timestamp: Long = System.currentTimeMillis()

    override fun getItemTag(position: Int): String {
        // Reads boardList by position, so the position must be within the list's bounds.
        return boardList[position].id.toString() + timestamp
    }
    fun getBoardList(): MutableList<CirclesBoardBean> {
        return boardList
    }
    fun getCirclesDetail(): CirclesDetailBean {
        return detailBean
    }
    override fun createFragment(circlesBoardBean: CirclesBoardBean): Fragment {
        return ManageCirclesContentFragment.newInstance(detailBean, circlesBoardBean)
    }

    override fun getKey(circlesBoardBean: CirclesBoardBean): String {
        return circlesBoardBean.id.toString() + timestamp
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return boardList[position].name
    }

    override fun getItemPosition(`object`: Any): Int {

        // POSITION_NONE tells the ViewPager that no current page keeps its place, so every
        // notifyDataSetChanged rebuilds all pages.
        return PagerAdapter.POSITION_NONE
    }

}
