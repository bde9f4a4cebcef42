/*
 * Feeds a ViewPager an effectively endless run of pages that cycles through cityList. Each page is
 * a SlowLiveHeaderLooperItemView chosen by its position modulo the list size. Pages are tagged
 * with a key plus their raw position. The first page shown as primary has its selected marker made
 * visible and is kept in currentView.
 */
package zjol.com.cn.fashion.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.bean.SlowLiveHeaderCityData
import zjol.com.cn.fashion.widget.SlowLiveHeaderLooperItemView

class SlowLiveLoopPagerAdapter(var cityList: List<SlowLiveHeaderCityData> = emptyList()) :
    PagerAdapter() {

    companion object {
        const val TAG_POSITION_KEY = "tag_slow_live_loop_position"
    }

    var currentView: View? = null
    var currentPosition = 0

    /**
     * Becomes false after the first page is marked, so later primary pages are not marked or
     * stored.
     */
    private var needSetCurrentView = true

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val itemView = SlowLiveHeaderLooperItemView(context)
        if (cityList.isNotEmpty()) {
            // With 3 cities, raw position 7 maps to index 1, so the pages repeat the list in
            // order.
            val loopPosition = position % cityList.size
            val item = cityList[loopPosition]
            itemView.setData(item)
            itemView.tag = TAG_POSITION_KEY + position
            container.addView(itemView)
        }
        // If the list is empty, the view is returned without being added to the container, and
        // getItemPosition reports it as POSITION_NONE.
        return itemView
    }

    override fun getItemPosition(obj: Any): Int {
        // Pages made while the list was empty were never added, so they are rebuilt
        return if ((obj as View).parent == null) POSITION_NONE else POSITION_UNCHANGED
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the first primary item is marked as selected and remembered as the current view
        if (needSetCurrentView && cityList.isNotEmpty()) {
            val showView = obj as View
            val ivSelected: View = showView.findViewById(R.id.ivSelected)
            ivSelected.visibility = View.VISIBLE
            currentView = showView
            needSetCurrentView = false
        }
    }

    override fun getCount(): Int {
        // Int.MAX_VALUE pages let the user keep swiping in one direction while positions wrap
        // through cityList.
        return Int.MAX_VALUE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
