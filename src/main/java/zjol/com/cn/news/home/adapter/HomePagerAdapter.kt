/*
 * State pager adapter for the home tabs. It picks a fragment by tab name and identifies tabs by id
 * for item ids and by name for keys. A tab counts as changed only when its name differs. Returning
 * POSITION_NONE makes the pager drop and rebuild pages on every data change.
 */
package zjol.com.cn.news.home.adapter

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

import com.selrovel.core.model.TabBean

import zjol.com.cn.fashion.adapter.TabStatePagerAdapter
import zjol.com.cn.news.home.fragment.HomWalletFragment
import zjol.com.cn.news.home.fragment.HomeNewsFragment
import zjol.com.cn.news.home.fragment.HomeServiceFragment

/**
 * 描述： 首页
 */
class HomePagerAdapter(fm: FragmentManager, channels: List<TabBean>) : TabStatePagerAdapter<TabBean>(fm, channels) {

    override fun getItemId(data: TabBean): Long {
        return data.id.toLong()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].name
    }

    override fun isItemChanged(newVal: TabBean, oldVal: TabBean): Boolean {
        return !TextUtils.equals(newVal.name, oldVal.name)
    }

    override fun createFragment(channel: TabBean): Fragment {
        val type = channel.name
        // Names must match exactly: "服务" gives the service fragment, "新闻" gives the news fragment,
        // and any other name falls through to HomWalletFragment.
        return when (type) {
            "服务" -> HomeServiceFragment()
            "新闻" -> HomeNewsFragment()
            else -> HomWalletFragment()
        }
    }

    override fun getKey(channel: TabBean): String {
        // The key is the name only, so two tabs with the same name share one key.
        return channel.name
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
