/*
 * Shows a one-at-a-time carousel of banner articles in a list row, with a two-digit day countdown
 * and decorative images, and advances it every five seconds. The timer may run only when there is
 * more than one element and the userVisible, attached and resumed flags are all true. Host
 * lifecycle callbacks, window attach and detach, the visibility hint and user drags each set their
 * flag and then start or stop the single timer. bindView resets the flags, fills the views and
 * registers on the lifecycle found at construction. Tapping the centred item opens the article and
 * sends an analytics event.
 */
package zjol.com.cn.list.holder.asiangames

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.ui.carousel.CarouselLayoutManager
import cn.com.jalvimex.biz.core.ui.carousel.CarouselZoomPostLayoutListener
import cn.com.jalvimex.biz.core.ui.carousel.CenterScrollListener
import cn.com.jalvimex.biz.core.ui.carousel.DefaultChildSelectionListener
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendAsianGamesBannerAdapter
import zjol.com.cn.list.bean.RecommendAsianGamesBannerBean
import zjol.com.cn.list.databinding.ModuleListRecommendAsianGamesBannerHolderBinding
import zjol.com.cn.list.utils.getChannelInfo

/**
 * 亚运推荐-banner
 */
class AsianGamesRecommendBannerHolder(mParent: ViewGroup) :
        BaseRecyclerViewHolder<RecommendAsianGamesBannerBean>(
                ModuleListRecommendAsianGamesBannerHolderBinding.inflate(LayoutInflater.from(mParent.context), mParent, false).root),
        DefaultLifecycleObserver,
        View.OnAttachStateChangeListener {

    private var binding: ModuleListRecommendAsianGamesBannerHolderBinding =
            ModuleListRecommendAsianGamesBannerHolderBinding.bind(itemView)
    /**
     * Written by the item selection listener and reset to 0 by bindView; each timer tick advances
     * from this value.
     */
    private var currentPosition: Int = 0
    /**
     * True only between a user drag and the next idle state, so idle events from timer-driven
     * smooth scrolls do not restart the timer a second time.
     */
    private var scrolling = false
    /**
     * At most one pending timer: every start disposes the previous one first.
     */
    private var autoCarouselTimer: Disposable? = null
    val parentView: ViewGroup = mParent
    private var fragment: Fragment? = null
    /**
     * Null when the parent is in neither a fragment nor a FragmentActivity; registration is then a
     * no-op, and only bindView sets resumed.
     */
    private var lifecycle: Lifecycle? = null
    /**
     * attached, userVisible and resumed are the gates read by shouldAutoCarousel; bindView forces
     * all three to true.
     */
    private var attached = false
    private var userVisible = false
    private var resumed = false

    init {
        // A fragment's lifecycle is preferred over the activity's, so pausing the fragment alone
        // is enough to stop the carousel.
        fragment = BaseFragment.findAttachFragmentByView(mParent)
        if (fragment != null) {
            lifecycle = fragment?.lifecycle
        } else if (mParent.context is FragmentActivity) {
            lifecycle = (mParent.context as FragmentActivity).lifecycle
        }
        // Height comes from the parent's width at construction: padding, two 25 and two 33
        // adapted-pixel insets are removed, the rest is scaled by 292/260, and 20 is subtracted;
        // with 964 left after the subtractions, 964 × 292 / 260 is about 1082, giving about 1062.
        binding.bannerRecyclerView.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).height =
                    ((mParent.width - mParent.paddingStart - mParent.paddingEnd - 25f.toAdaptedPx() * 2 - 33f.toAdaptedPx() * 2) * 292 / 260) - 20f.toAdaptedPx()
        }
        binding.bannerRecyclerView.requestLayout()

        // Snaps the nearest item to the centre when a fling or drag ends.
        val glideSnapHelper = GravitySnapHelper(Gravity.CENTER)
        glideSnapHelper.attachToRecyclerView(binding.bannerRecyclerView)
        val layoutManager = CarouselLayoutManager(RecyclerView.HORIZONTAL, true)
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
        layoutManager.setMaxVisibleItems(1)
        binding.bannerRecyclerView.layoutManager = layoutManager
        binding.bannerRecyclerView.addOnScrollListener(object : CenterScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A drag cancels the pending tick so it cannot fight the user; the idle state
                // after the drag starts a fresh five-second wait.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    scrolling = true
                    stopAutoCarousel()
                } else if (scrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                    startAutoCarousel()
                }
            }
        })
        // Keeps the indicator in step with whichever item the layout manager selects, whether the
        // user or the timer moved it.
        layoutManager.addOnItemSelectionListener { currentItem: Int ->
            currentPosition = currentItem
            binding.indicator.setCurrentIndex(currentPosition)
        }
        DefaultChildSelectionListener.initCenterItemListener(
                DefaultChildSelectionListener.OnCenterItemClickListener { recyclerView: RecyclerView?, carouselLayoutManager: CarouselLayoutManager, v: View? ->
                    if (ClickTracker.isFastClick()) {
                        //防重复点击
                        return@OnCenterItemClickListener
                    }
                    // The tapped child's layout position indexes mData.elements directly, so
                    // adapter positions must match list order.
                    val child = recyclerView!!.getChildLayoutPosition(v!!)
                    val bean = mData.elements[child]
                    // Navigation goes through the fragment when one was found, otherwise through
                    // the view's context.
                    if (fragment != null) {
                        NewsUtils.itemClick(fragment, bean)
                    } else {
                        NewsUtils.itemClick(itemView.context, bean)
                    }
                    // first is the channel name and second the channel id.
                    val pair = getChannelInfo(fragment)
                    Analytics.createWithPageTypeAndEnd("550008", "首页", false)
                            .setEventName("亚运焦点图点击")
                            .setObjectId(bean.id)
                            .setMlfId(bean.mlf_id)
                            .setDocTitle(bean.doc_title)
                            .setUrl(bean.url)
                            .setChannelName(pair.first)
                            .setChannelId(pair.second)
                            .setAccountName(bean.account_nick_name)
                            .setAccountId(bean.account_id)
                            .build()
                            .reset()
                },
                binding.bannerRecyclerView,
                layoutManager)
        // Drives the attached flag, so a row scrolled off screen stops its timer.
        itemView.addOnAttachStateChangeListener(this)

    }

    private fun registerLifecycleObserver() {
        // Removing first makes the add count as new, so the registry replays events up to the
        // host's current state, including onResume when it is resumed.
        unregisterLifecycleObserver()
        lifecycle?.addObserver(this)
    }

    /**
     * Example: two elements with all three flags true gives true; one element gives false whatever
     * the flags.
     */
    private fun shouldAutoCarousel(): Boolean {
        return !(mData == null
                || (mData.elements == null
                || mData.elements.size <= 1)) && userVisible && attached && resumed
    }

    private fun unregisterLifecycleObserver() {
        lifecycle?.removeObserver(this)
    }

    private fun startAutoCarousel() {
        // Cancelling first keeps repeated starts from stacking timers.
        stopAutoCarousel()
        if (!shouldAutoCarousel()) {
            return
        }
        // One-shot timer delivered on the main thread; each tick scrolls and then schedules the
        // next one. With four elements, position 2 goes to 3 and position 3 wraps to 0.
        autoCarouselTimer = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { aLong: Long? ->
                    if (itemView.context !is Activity || (itemView.context as Activity).isFinishing) {
                        return@Consumer
                    }
                    if ((itemView.context as Activity).isDestroyed) {
                        return@Consumer
                    }
                    val position = if (currentPosition < mData.elements.size - 1) {
                        currentPosition + 1
                    } else {
                        0
                    }
                    binding.bannerRecyclerView.smoothScrollToPosition(position)
                    // currentPosition is not changed here; the selection listener updates it once
                    // the smooth scroll lands.
                    startAutoCarousel()
                })
    }

    private fun stopAutoCarousel() {
        if (null != autoCarouselTimer) {
            if (!autoCarouselTimer!!.isDisposed) {
                autoCarouselTimer!!.dispose()
            }
            autoCarouselTimer = null
        }
    }

    override fun bindView() {
        if (mData == null) {
            return
        }
        // Forced true for the new data; the lifecycle check below corrects resumed when the host
        // is not resumed.
        userVisible = true
        attached = true
        resumed = true
        scrolling = false
        currentPosition = 0

        // Captured before rebinding so updateBackground can tell whether the background's size
        // changed.
        val oldHeight = binding.bgImage.height
        itemView.background = null
        // The count is split into two digit views: 23 shows "2" and "3"; a negative value hides
        // the countdown.
        if (mData.recommend_yayun_days >= 0) {
            binding.leftDayLayout.visibility = View.VISIBLE
            binding.leftDayFirstText.text = "${(mData.recommend_yayun_days / 10)}"
            binding.leftDaySecondText.text = "${(mData.recommend_yayun_days % 10)}"
            // Each decorative image falls back to a bundled drawable when its URL is null or
            // empty.
            GlideApp.with(binding.asianGamesTopImage)
                    .load(if (mData.recommend_yayun_right_up_pic.isNullOrEmpty()) R.mipmap.module_list_ic_asian_games_top else mData.recommend_yayun_right_up_pic)
                    .into(binding.asianGamesTopImage)
        } else {
            binding.leftDayLayout.visibility = View.GONE
        }
        GlideApp.with(binding.asianGamesLeftImage)
                .load(if (mData.recommend_yayun_left_pic.isNullOrEmpty()) R.mipmap.module_list_ic_asian_games_left else mData.recommend_yayun_left_pic)
                .into(binding.asianGamesLeftImage)
        GlideApp.with(binding.asianGamesRightImage)
                .load(if (mData.recommend_yayun_right_pic.isNullOrEmpty()) R.mipmap.module_list_ic_asian_games_right else mData.recommend_yayun_right_pic)
                .into(binding.asianGamesRightImage)
    
        // The lifecycle observer is kept only while auto-advance is possible, so a row with one
        // element gets no callbacks.
        if (shouldAutoCarousel()) {
            startAutoCarousel()
            registerLifecycleObserver()
        } else {
            stopAutoCarousel()
            unregisterLifecycleObserver()
        }
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
            resumed = false
            stopAutoCarousel()
        }

        // A new adapter is built on every bind, and the list is scrolled back to its first item to
        // match currentPosition 0.
        val adapter = RecommendAsianGamesBannerAdapter(
                mData.elements,
                parentView
        )
        binding.bannerRecyclerView.adapter = adapter
        binding.bannerRecyclerView.scrollToPosition(0)
        binding.indicator.setItemCount(mData.elements.size)
        // Posted so the height is read after the new content has been laid out.
        binding.bgImage.post { updateBackground(this, oldHeight) }
    }

    /**
     * onPause and onResume only flip the resumed gate; startAutoCarousel still checks the other
     * gates.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        stopAutoCarousel()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        startAutoCarousel()
    }

    override fun onViewAttachedToWindow(v: View?) {
        attached = true
        startAutoCarousel()
    }

    override fun onViewDetachedFromWindow(v: View?) {
        attached = false
        stopAutoCarousel()
    }

    /**
     * Lets the owning page report visibility changes, for example switching tabs.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            startAutoCarousel()
        } else {
            stopAutoCarousel()
        }
    }

    companion object {
        /**
         * When both heights are positive and differ, the memory cache is skipped so the top or
         * bottom crop is recomputed for the new size; an old height of 0 means the first layout,
         * so the cache is used.
         */
        private fun updateBackground(holder: AsianGamesRecommendBannerHolder, oldHeight: Int) {
            val newHeight = holder.binding.bgImage.height
            val options = if (oldHeight != newHeight && oldHeight > 0 && newHeight > 0) {
                AppGlideOptions.topOrBottomCrop(1, false).skipMemoryCache(true)
            } else {
                AppGlideOptions.topOrBottomCrop(1, false)
            }
            // Falls back to a bundled background when there is no data or the URL is null or
            // empty.
            if (holder.mData != null && !holder.mData.bg_down_image_url.isNullOrEmpty()) {
                GlideApp.with(holder.binding.bgImage.context)
                        .load(holder.mData.bg_down_image_url)
                        .apply(options)
                        .into(holder.binding.bgImage)
            } else {
                GlideApp.with(holder.binding.bgImage.context)
                        .load(R.mipmap.module_list_bg_header_bottom)
                        .apply(options)
                        .into(holder.binding.bgImage)
            }
        }
    }

}
