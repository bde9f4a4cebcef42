/*
 * Binds a recommended-circles card made of an optional title row, a banner of at most four
 * circles, a page indicator, and a "more" link that opens the circle-list route. Auto-scroll runs
 * only while the data has more than four circles with isRound_carousel set, the user hint is
 * visible, the view is attached and the host lifecycle is resumed. Each condition has its own
 * flag, changed by bindView, the lifecycle and attach-state callbacks or setUserVisibleHint, and
 * each change re-evaluates isAutoPlay. The lifecycle is taken from the fragment found for the
 * parent view, else from a FragmentActivity context.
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
import cn.com.jalvimex.biz.core.nav.Nav

import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.view.banner.BannerIndicatorLayout
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx

import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendCirclesBannerAdapter
import zjol.com.cn.list.databinding.ModuleListCirclesRecommendHolderBinding

class RecommendCirclesHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListCirclesRecommendHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
    ), DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    val parent: ViewGroup
    var binding: ModuleListCirclesRecommendHolderBinding
    private var userVisible = false
    private var attached = false
    private var resumed: Boolean = false
    private var fragment: Fragment? = null
    private var lifecycle: Lifecycle? = null
    private var position = 0
    /**
     * Rebuilt on every bind from the current data.
     */
    private var bannerAdapter: RecommendCirclesBannerAdapter? = null



    init {
        this.parent = parent
        binding = ModuleListCirclesRecommendHolderBinding.bind(itemView)
        // The same fragment is also passed to the banner adapter in bindView, so the adapter gets
        // null when the host is found through the activity.
        fragment = BaseFragment.findAttachFragmentByView(parent)
        if (fragment != null) {
            lifecycle = fragment!!.lifecycle
        } else if (parent.context is FragmentActivity) {
            lifecycle = (parent.context as FragmentActivity).lifecycle
        }
        binding.root.addOnAttachStateChangeListener(this)
        // Rapid repeated taps are ignored, and the target route is read from a string resource.
        binding.tvMore.setOnClickListener{v->
            if (ClickTracker.isFastClick()) return@setOnClickListener
             Nav.with(itemView.context).to(itemView.context.getString(R.string.router_path_circle_list))
        }

    }


    private fun addLifecycleObserver() {
        // Removing first leaves at most one registration after repeated binds.
        removeLifecycleObserver()
        if (lifecycle != null) {
            lifecycle!!.addObserver(this)
        }
    }

    private val isAutoPlay: Boolean
        //是否应该自动播放
        get() = mData != null && mData.circles != null && mData.circles.size > 4
                && mData.isRound_carousel
                && userVisible
                && attached
                && resumed

    private fun removeLifecycleObserver() {
        if (lifecycle != null) {
            lifecycle!!.removeObserver(this)
        }
    }

    private fun setAutoPlay(isFlipping: Boolean) {
        if (isFlipping) {
            binding.bannerCircles.startAutoScroll()
        } else {
            binding.bannerCircles.stopAutoScroll()
        }
    }

    override fun bindView() {
        if (mData == null) return
        // The flags are taken as true on bind; onPause, detach or a hint change clear them later.
        userVisible = true
        attached = true
        resumed = true
        if (mData.title.isNullOrEmpty()){
            binding.ivCirclesLogo.visibility = View.GONE
            binding.tvCircleTitle.visibility = View.GONE
        }else{
            binding.ivCirclesLogo.visibility = View.VISIBLE
            binding.tvCircleTitle.visibility = View.VISIBLE
            binding.tvCircleTitle.text = mData.title
        }
        val bannerView = binding.bannerCircles

        //最多取4个展示
        val maxBanner = if (mData.circles.size>2) 2 else 1
        if (maxBanner > 1) {
            bannerView.layoutParams.height = 91f.toAdaptedPx()
        }else{
            bannerView.layoutParams.height = 45f.toAdaptedPx()
        }
        // Needed because layoutParams.height was changed in place, and that alone does not trigger
        // a new layout.
        bannerView.requestLayout()
        val list = mData.circles.take(maxBanner * 2)
        // The taken circles are wrapped as the single element of an outer list and passed together
        // with the whole bean and the host fragment.
        bannerAdapter = RecommendCirclesBannerAdapter(listOf(list),mData,fragment)
        bannerView.setAdapter(bannerAdapter)

        //广告栏设置指示器
        binding.bannerIndicator.visibility = if (list.size>1) View.VISIBLE else View.GONE
        if (list.size>1){
            binding.bannerIndicator.setAdapter(BannerIndicatorAdapter())
        }
        binding.bannerIndicator.setupWithBanner(bannerView)
        // setAuto fixes the banner's auto mode at bind time; after that, the callbacks switch
        // scrolling on and off through setAutoPlay.
        if (isAutoPlay) {
            bannerView.setAuto(true)
            addLifecycleObserver()
        } else {
            bannerView.setAuto(false)
            removeLifecycleObserver()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Stops scrolling but keeps the other flags, so onResume can restart it if they still
        // hold.
        super<DefaultLifecycleObserver>.onPause(owner)
        resumed = false
        setAutoPlay(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        resumed = true
        setAutoPlay(isAutoPlay)
    }

    override fun onViewAttachedToWindow(v: View) {
        attached = true
        setAutoPlay(isAutoPlay)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Detaching always stops scrolling; re-attaching restarts it only if isAutoPlay still
        // holds.
        attached = false
        setAutoPlay(false)
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        setAutoPlay(isAutoPlay)
    }

    //广告指示器适配器
    inner class BannerIndicatorAdapter : BannerIndicatorLayout.IndicatorAdapter {
        /**
         * Inflates a fresh indicator view from the same layout for every position, ignoring
         * convertView; the selected state marks the current page.
         */
        override fun getView(currentPosition: Int, convertView: View?, parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.module_list_circles_recommend_banner_item_indicator,
                parent,
                false
            )
        }

        override fun onPageScrolled(
            position: Int,
            positionView: View?,
            positionOffset: Float,
            nextPosition: Int,
            nextPositionView: View?,
            nextPositionOffset: Float
        ) {
            // Selection changes only in the settled state, with offset 0 for the current view and
            // 1 for the next: the current view becomes selected and the next one is cleared.
            if (positionOffset == 0f && nextPositionOffset == 1f){
                positionView?.isSelected = true
                nextPositionView?.isSelected = false
            }
        }

    }
}
