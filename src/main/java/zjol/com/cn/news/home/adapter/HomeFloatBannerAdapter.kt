/*
 * Banner adapter for floating-window images. Each page inflates an item layout and loads the
 * bean's image_url into its icon with Glide. The adapter keeps the caller's list object itself,
 * and the flag passed to BannerPagerAdapter is fixed once from whether that list holds more than
 * one entry at construction.
 */
package zjol.com.cn.news.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.obribex.view.banner.BannerPagerAdapter
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils

import zjol.com.cn.news.R
import zjol.com.cn.news.home.bean.FloatWindowBean

class HomeFloatBannerAdapter(list: MutableList<FloatWindowBean>) : BannerPagerAdapter(list.size > 1) {
    private val mList: MutableList<FloatWindowBean> = list

    /**
     * Positions outside the list return null, so createView returns an inflated page without
     * loading an image instead of throwing.
     */
    fun getItem(position: Int): FloatWindowBean? {
        return if (position >= 0 && position < mList.size) {
            mList[position]
        } else null
    }

    fun replaceItems(list: MutableList<FloatWindowBean>?) {
        // A null or empty list is ignored and the current images stay; otherwise the contents are
        // swapped in place and the banner is told to refresh.
        if (list != null && !list.isEmpty()) {
            mList.clear()
            mList.addAll(list)
            notifyDataChanged()
        }
    }

    override fun createView(container: ViewGroup?, layoutPosition: Int): View {
        val itemView: View = UIUtils.inflateViewInGroup(R.layout.module_news_home_float_item_layout, container, false)
        val icon: ImageView = itemView.findViewById<View>(R.id.ivIcon) as ImageView
        val bean = getItem(layoutPosition)
        if (bean != null) {
            GlideApp.with(itemView)
                    .load(bean.image_url)
                    .apply(AppGlideOptions.centerCropNoTransitionPlaceholder())
                    .into(icon)
        }
        return itemView
    }

    override fun getRealCount(): Int {
        return mList.size
    }
}
