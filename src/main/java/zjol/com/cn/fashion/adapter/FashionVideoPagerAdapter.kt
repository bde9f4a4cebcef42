/*
 * Supplies one fragment per channel tab to a view pager. The fragment type is chosen by comparing
 * the tab's display name with localized strings. The base adapter tracks pages through getKey,
 * getItemId and isItemChanged. An optional Float callback is passed through to the default audio
 * page.
 */
package zjol.com.cn.fashion.adapter

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.UIUtils
import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.fragment.AudioSquareFragment
import zjol.com.cn.fashion.fragment.FashionSelectFragment
import zjol.com.cn.fashion.fragment.NativeLiveFragment

class FashionVideoPagerAdapter(
    fm: FragmentManager,
    channels: List<TabBean>,
    private var callback: ((Float) -> Unit)? = null)
    : TabStatePagerAdapter<TabBean>(fm, channels) {
    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].name
    }

    /**
     * The tab's id, widened to Long, is used as the page id.
     */
    override fun getItemId(data: TabBean): Long {
        return data.id.toLong()
    }

    /**
     * Only a name change counts as a change, so tabs that differ in other fields are treated as
     * unchanged.
     */
    override fun isItemChanged(newVal: TabBean, oldVal: TabBean): Boolean {
        return !TextUtils.equals(newVal.name, oldVal.name)
    }

    override fun createFragment(channel: TabBean): Fragment {
        var fragment: DailyFragment
        // The choice depends on the visible name. A tab whose name matches the live string gets
        // NativeLiveFragment, one matching the video string gets FashionSelectFragment, and any
        // other name falls through to AudioSquareFragment.
        if (channel.name == UIUtils.getStringById(R.string.module_fashion_live)) {
            fragment = NativeLiveFragment.newInstance(channel)
        } else if (channel.name == UIUtils.getStringById(R.string.module_fashion_video)) {
            fragment = FashionSelectFragment.newInstance(channel)
        } else {
            // Each Float the fragment reports is forwarded to the callback. If no callback was
            // given, the value is dropped.
            fragment = AudioSquareFragment(false) {
                if (callback != null) {
                    callback!!.invoke(it)
                }
            }
        }
        return fragment
    }

    override fun getKey(channel: TabBean): String {
        // The three fields are joined with no separator. For example, "p" + "News" + "2" gives
        // "pNews2", which is also what "pNew" + "s" + "2" would give.
        return channel.nav_parameter + channel.name + channel.nav_type
    }

    override fun getItemPosition(any: Any): Int {
        // Returning POSITION_NONE makes ViewPager treat every existing page as gone on
        // notifyDataSetChanged, so all pages are rebuilt after a data change.
        return PagerAdapter.POSITION_NONE
    }
}
