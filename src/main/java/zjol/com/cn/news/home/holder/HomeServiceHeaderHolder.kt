/*
 * Binds the header of the home service page. The header has a banner image above a fixed grid of
 * key services. bindView sets the banner's aspect ratio and click handling, depending on whether
 * an activity is present. It then defers the image load with post and installs a fresh
 * KeyServiceAdapter. Both the banner click and the grid item click go through a fast-click filter,
 * and each opens a service URL only when that URL is non-empty.
 */
package zjol.com.cn.news.home.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.nav.Nav
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.R
import zjol.com.cn.news.common.utils.ServiceScoreUtil
import zjol.com.cn.news.databinding.ModuleNewsHomeServiceHeaderBinding
import zjol.com.cn.news.home.adapter.KeyServiceAdapter
import zjol.com.cn.news.home.bean.HomeServiceBean
import zjol.com.cn.news.home.bean.ServiceBean

class HomeServiceHeaderHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<HomeServiceBean.HeaderBean>(
        ModuleNewsHomeServiceHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).container
    ), OnItemClickListener, View.OnClickListener {

    val mBinding: ModuleNewsHomeServiceHeaderBinding = ModuleNewsHomeServiceHeaderBinding.bind(itemView)

    private var keyServiceAdapter: KeyServiceAdapter? = null

    override fun bindView() {
        // With no data, nothing is bound, and the views keep whatever they showed before.
        mData?.let { mData ->
            if (mData.activity != null) {
                mBinding.apply {
                    // When an activity is present, the banner is taller and clickable. In the else
                    // branch, the banner is shorter and shows a bundled image, and the listener is
                    // removed so that a recycled holder never opens an old activity link.
                    applyAspectRatio(container, activityPic, "375:190")
                    // post defers the load to a later run of the main thread's queue, after the
                    // new ratio has been set on the constraints.
                    activityPic.post { loadActivityPic(this@HomeServiceHeaderHolder) }
                    activityPic.setOnClickListener(this@HomeServiceHeaderHolder)
                }
            } else {
                mBinding.apply {
                    applyAspectRatio(container, activityPic, "375:100")
                    activityPic.post { loadDefaultPic(this@HomeServiceHeaderHolder) }
                    activityPic.setOnClickListener(null)
                }
            }
            // A new adapter is created on every bind, so onItemClick always reads from the list of
            // the item that was bound most recently.
            keyServiceAdapter = KeyServiceAdapter(mData.key_services)
            mBinding.keyServices.let {
                it.isNestedScrollingEnabled = false
                if (it.itemDecorationCount > 0) {
                    it.removeItemDecorationAt(0)
                }
                it.adapter = keyServiceAdapter
                // Four columns, with vertical scrolling and nested scrolling turned off. The grid
                // shows all of its items in place, and the outer list does the scrolling.
                it.layoutManager =
                    object : GridLayoutManager(itemView.context, 4) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                keyServiceAdapter!!.setOnItemClickListener(this)
            }
        } ?: return
    }

    companion object {
        /**
         * These loaders live in the companion and receive the holder, so the deferred runnable
         * reads mBinding and mData at the moment it runs.
         */
        private fun loadActivityPic(holder: HomeServiceHeaderHolder) {
            holder.mBinding.activityPic.apply {
                // The load is skipped when the view's context is a finishing or destroyed
                // Activity. It is also skipped when the context is not an Activity at all.
                if (context is Activity && !(context as Activity).isFinishing && !(context as Activity).isDestroyed) {
                    GlideApp.requestsForView(this@apply)
                        .load(holder.mData.activity.pic_url)
                        .apply(AppGlideOptions.topOrBottomCropDefault(0))
                        .into(this@apply)
                }
            }
        }

        private fun loadDefaultPic(holder: HomeServiceHeaderHolder) {
            holder.mBinding.activityPic.apply {
                if (context is Activity && !(context as Activity).isFinishing && !(context as Activity).isDestroyed) {
                    GlideApp.requestsForView(this@apply)
                        .load(R.mipmap.module_news_bg_home_service_header)
                        .into(this)
                }
            }
        }
    }

    /**
     * Clones the layout's current constraints, changes only the image's dimension ratio, and
     * applies the result back. Any exception is printed and swallowed, which leaves the previous
     * ratio in place.
     */
    fun applyAspectRatio(layout: ConstraintLayout?, imageView: View, ratio: String?) {
        try {
            // The "h," prefix makes the height follow the width. For example, "375:190" on a
            // 1080px-wide image gives a height of about 547px, while "375:100" gives 288px.
            val dimensionRatio = String.format("h,%s", ratio)
            val set = ConstraintSet()
            set.clone(layout)
            set.setDimensionRatio(imageView.id, dimensionRatio)
            set.applyTo(layout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
        if (ClickTracker.isFastClick()) return
        // A missing or empty service_url makes the click do nothing.
        if (data.activity.service_url?.isNotEmpty() == true) {
            Nav.with(itemView.context).to(data.activity.service_url)
        }

    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        (keyServiceAdapter!!.getData(position) as ServiceBean).let {
            if (it.service_url?.isNotEmpty() == true) {
                Nav.with(itemView.context).to(it.service_url)
                // The service id is passed to ServiceScoreUtil only after navigation has been
                // started. A service without a URL is neither opened nor reported.
                ServiceScoreUtil.getServiceScore(it.id)
            }
        }
    }

}
