/*
 * Renders a recommendation block whose commons list is split into pages of ten and shown in a
 * paged banner with an optional indicator. The banner auto-plays only while data conditions and
 * three flags all hold. The flags are userVisible, attached and resumed, fed by
 * setUserVisibleHint, the view's attach and detach callbacks and the host lifecycle's onResume and
 * onPause. Each callback updates its flag and then either calls controlCarousel with canAutoPlay
 * or stops the banner outright. bindView builds the pages and adapter, decides whether the holder
 * observes the lifecycle, and aligns resumed with the host's current state.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.view.banner.BannerIndicatorLayout
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendCommonDoubleAdapter
import zjol.com.cn.list.databinding.ModuleListRecommendCommonDoubleHolderBinding

class RecommendCommonDoubleHolder(val parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(ModuleListRecommendCommonDoubleHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root), DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    private var fragment: Fragment? = null
    /**
     * Taken from the Fragment holding the list when one is found, otherwise from the host
     * activity. If neither exists it stays null, and lifecycle-driven control is skipped.
     */
    private var lifecycle: Lifecycle? = null
    private var adapter: RecommendCommonDoubleAdapter? = null
    private var columnWidth = 0f
    var binding: ModuleListRecommendCommonDoubleHolderBinding =
        ModuleListRecommendCommonDoubleHolderBinding.bind(itemView)

    // 活动状态
    private var resumed = false

    // 加载状态
    private var attached = false

    // 显示状态
    private var userVisible = false

    init {
        fragment = BaseFragment.findAttachFragmentByView(parent)
        if (fragment != null) {
            // 优先使用Fragment中的Lifecycle
            lifecycle = fragment?.lifecycle
        } else if (parent.context is FragmentActivity) {
            lifecycle = (parent.context as FragmentActivity).lifecycle
        }

        // Registered once per holder, so attach and detach keep the attached flag and the banner
        // in step across recycling.
        binding.root.addOnAttachStateChangeListener(this)

        // 列间距：屏宽减去30和5个66后均分为4份
        columnWidth = ((UIUtils.getActivityWidth(parent.context as FragmentActivity)
                - UIUtils.dp2px(30f) - UIUtils.dp2px(66f) * 5) / 4).toFloat()
    }

    private fun observeLifecycle() {
        // Removing the observer first keeps repeated binds from registering it twice.
        unobserveLifecycle()
        if (lifecycle != null) {
            lifecycle?.addObserver(this)
        }
    }

    private fun canAutoPlay(): Boolean {
        // More than 10 items means at least two pages, so a single page never auto-scrolls.
        return (mData != null && mData.commons != null
                && mData.commons.size > 10
                && mData.isRound_carousel /* 需要圆形滚动*/
                && userVisible /* 用户可见*/
                && attached /* Attached*/
                && resumed) /* Resumed*/
    }

    private fun unobserveLifecycle() {
        if (lifecycle != null) {
            lifecycle?.removeObserver(this)
        }
    }

    private fun controlCarousel(play: Boolean) {
        if (play) {
            binding.bannerList.startAutoPlay()
        } else {
            binding.bannerList.stopAutoPlay()
        }
    }


    override fun bindView() {
        if (mData == null) return

        binding.recommendTitle.setData(mData)

        // 提前执行标志
        userVisible = true
        attached = true
        resumed = true

        val bannerList = binding.bannerList
        // More than five items get a height of 160, otherwise 80, both scaled through toAdaptedPx.
        bannerList.layoutParams.height = (if (mData.commons.size > 5) 160f else 80f).toAdaptedPx()
        bannerList.requestLayout()

        // 每10项数据为一页
        val pages = mData.commons.chunked(10)
        adapter = RecommendCommonDoubleAdapter(pages, columnWidth, fragment, mData)

        bannerList.adapter = adapter

        val bannerIndicator: View = binding.bannerIndicator
        val needIndicator = pages.size > 1
        if (needIndicator) {
            binding.bannerIndicator.setAdapter(BannerIndicatorAdapter())
        }
        bannerIndicator.visibility = if (needIndicator) View.VISIBLE else View.GONE
        // This runs even with a single page, in which case the indicator is only hidden.
        binding.bannerIndicator.setupWithBanner(bannerList)

        if (canAutoPlay()) {
            // The lifecycle is observed only when auto-play is possible, so for other data onPause
            // and onResume never reach this holder.
            bannerList.setAuto(true)
            observeLifecycle()
        } else {
            bannerList.setAuto(false)
            unobserveLifecycle()
        }
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
            resumed = false
            controlCarousel(false)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        // Pausing always stops the banner, whatever the other flags are.
        controlCarousel(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        controlCarousel(canAutoPlay())
    }

    override fun onViewAttachedToWindow(v: View) {
        attached = true
        controlCarousel(canAutoPlay())
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        controlCarousel(false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        userVisible = isVisibleToUser
        controlCarousel(canAutoPlay())
    }

    inner class BannerIndicatorAdapter : BannerIndicatorLayout.IndicatorAdapter {
        override fun onPageScrolled(
            position: Int,
            view: View?,
            positionOffset: Float,
            position2: Int,
            view2: View?,
            nxtPositionOffset: Float
        ) {
            // 在position = 0 到 1的过程当中, 对position 和position2之间item进行切换.
            if (positionOffset == 0f && nxtPositionOffset == 1f) {
                view?.isSelected = true
                view2?.isSelected = false
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new dot view is inflated on each call; convertView is never reused.
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.module_list_circles_recommend_banner_item_indicator,
                parent, false
            )
            return view
        }
    }
}
