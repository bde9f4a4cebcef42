/*
 * Binds a top-of-card block made of an HTML header in a web view, a background image and a
 * horizontal carousel of elements that auto-advances every five seconds. The constructor sets up
 * the carousel, the tap handling and the attach listener once; bindView then loads the data,
 * resets the state and decides whether to auto-play. Auto-play runs only while the user-visible,
 * attached and resumed flags all hold and there are at least two elements. Host lifecycle
 * callbacks, window attach and detach, user drags and visibility hints each flip one of these
 * flags and then start or stop the timer.
 */
package zjol.com.cn.list.holder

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
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.core.utils.click.ClickTracker

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendAsianGamesBannerAdapter
import zjol.com.cn.list.bean.RecommendEventFocusBean
import zjol.com.cn.list.databinding.ModuleListRecommendEventFocusHolderBinding
import zjol.com.cn.list.utils.getChannelInfo

/** 首页卡片-顶部背景-亚运会焦点图 */
class RecommendEventFocusHolder(val mParent: ViewGroup) :
    BaseRecyclerViewHolder<RecommendEventFocusBean>(
        ModuleListRecommendEventFocusHolderBinding.inflate(
            LayoutInflater.from(mParent.context), mParent, false
        ).root
    ), DefaultLifecycleObserver,
    View.OnAttachStateChangeListener {

    private val binding = ModuleListRecommendEventFocusHolderBinding.bind(itemView)
    /**
     * Host fragment found from the parent view; when it is null, taps open items through the item
     * view's context instead.
     */
    private var fragment: Fragment? = null
    /**
     * Lifecycle of the fragment, or of the activity when there is no fragment; it stays null when
     * neither is found, and then the lifecycle observer calls do nothing.
     */
    private var lifecycle: Lifecycle? = null

    /**
     * Together with attached and resumed, these gates are read by canAutoCarousel; any one being
     * false keeps the timer stopped.
     */
    private var userVisible = false
    private var attached = false
    private var resumed = false

    /**
     * Position last reported by the layout manager's selection listener; the timer advances from
     * it.
     */
    private var currentIndex = 0
    /**
     * True only between a user drag and the next idle state, so only the end of a drag restarts
     * the timer.
     */
    private var scrolling = false
    /**
     * Handle for the single pending five-second timer; it is null when none is pending.
     */
    private var autoCarouselDisposable: Disposable? = null

    init {
        fragment = BaseFragment.findAttachFragmentByView(mParent)
        lifecycle = if (fragment != null) fragment?.lifecycle
        else if (mParent.context is FragmentActivity) {
            (mParent.context as FragmentActivity).lifecycle
        } else null

        binding.webView.apply {
            setBackgroundColor(0)
            setEnableScroll(false)
        }

        //按父容器宽度计算轮播高度
        (binding.bannerList.layoutParams as ViewGroup.MarginLayoutParams).let {
            // Uses integer math. For example, with a 1080 px parent, no padding and the adapted
            // sizes equal to 25, 33 and 20, the result is (1080 - 50 - 66) * 292 / 260 - 20 = 964
            // * 292 / 260 - 20 = 1082 - 20 = 1062 px.
            it.height =
                (mParent.width - mParent.paddingStart - mParent.paddingEnd - 25f.toAdaptedPx() * 2 - 33f.toAdaptedPx() * 2) * 292 / 260 - 20f.toAdaptedPx()
            binding.bannerList.requestLayout()
        }

        GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(binding.bannerList)
        val layoutManager = CarouselLayoutManager(RecyclerView.HORIZONTAL, true)
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())
        layoutManager.setMaxVisibleItems(1)
        binding.bannerList.layoutManager = layoutManager
        // A drag cancels the pending auto-advance, and the timer restarts once the drag settles.
        binding.bannerList.addOnScrollListener(object : CenterScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    scrolling = true
                    stopAutoCarousel()
                } else if (scrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                    startAutoCarousel()
                }
            }
        })

        // Keeps the page indicator and the timer's starting index in step with the centred item.
        layoutManager.addOnItemSelectionListener { currentPosition ->
            currentIndex = currentPosition
            binding.indicatorView.setCurrentIndex(currentPosition)
        }
        DefaultChildSelectionListener.initCenterItemListener({ recyclerView, _, v ->
            if (ClickTracker.isFastClick()) {
                return@initCenterItemListener
            }
            // The layout position of the tapped child is used as the index into the bound
            // elements.
            val itemPosition = recyclerView.getChildLayoutPosition(v)
            val data = mData.elements?.get(itemPosition)!!

            if (fragment != null) {
                NewsUtils.itemClick(fragment, data)
            } else {
                NewsUtils.itemClick(itemView.context, data)
            }

            val channelInfo = getChannelInfo(fragment)
            //埋点上报
            Analytics.createWithPageTypeAndEnd(
                "550008", "首页", false
            )
                .setEventName("亚运焦点图点击")//标题即可
                .setObjectId(data.id)
                .setMlfId(data.mlf_id)
                .setDocTitle(data.doc_title)
                .setUrl(data.url)
                .setChannelName(channelInfo.first)
                .setChannelId(channelInfo.second)
                .setAccountNickName(data.account_nick_name)
                .setAccountId(data.account_id)
                .build().sendEvent()
        }, binding.bannerList, layoutManager)

        binding.root.addOnAttachStateChangeListener(this)
    }

    private fun loadBackgroundImage(layoutHeight: Int) {
        // The image loads only when the view's context is an activity that is neither finishing
        // nor destroyed.
        if ((binding.bgImage.context is Activity && !(binding.bgImage.context as Activity).isFinishing)
            && ((binding.bgImage.context is Activity && !(binding.bgImage.context as Activity).isDestroyed))
        ) {
            // layoutHeight is the background height measured before this bind's layout pass. If
            // both heights are positive and differ, the memory cache is skipped so the crop is
            // redone at the new size.
            val options = if (layoutHeight != binding.bgImage.height && layoutHeight > 0 && binding.bgImage.height > 0)
                AppGlideOptions.topOrBottomCrop(1, false).skipMemoryCache(true)
            else
                AppGlideOptions.topOrBottomCrop(1, false)

            val url: String? = mData?.bg_down_image_url ?: ""
            // An empty or missing URL falls back to the bundled header-bottom image.
            if (!url.isNullOrEmpty()) {
                GlideApp.with(binding.bgImage.context).load(url).apply(options).into(binding.bgImage)
            } else {
                GlideApp.with(binding.bgImage.context)
                    .load(R.mipmap.module_list_bg_header_bottom)
                    .apply(options)
                    .into(binding.bgImage)
            }
        }
    }

    override fun bindView() {
        mData ?: return
        // A fresh bind assumes that the item is visible, attached and resumed, and that it starts
        // at index 0; the resumed flag is corrected from the lifecycle below.
        userVisible = true
        attached = true
        resumed = true
        scrolling = false
        currentIndex = 0

        val layoutHeight = binding.bgImage.height
        itemView.background = null

        // When nav_html_height is null, the web view's height is set to 0.
        val height = mData.nav_html_height?.toFloat()?.toAdaptedPx() ?: 0
        binding.webView.layoutParams.let {
            if (it.height != height) {
                it.height = height
                binding.webView.requestLayout()
            }
        }
        // The web view remembers the last HTML it loaded, so rebinding the same content skips the
        // reload.
        if (!mData.nav_html_content.equals(binding.webView.getFirstUrl())) {
            binding.webView.loadDataWithBaseURL(
                null, mData.nav_html_content.orEmpty(),
                "text/html", "utf-8", null
            )
            binding.webView.setFirstUrl(mData.nav_html_content)
        }

        if (canAutoCarousel()) {
            // The host may not be resumed now; registering replays onResume only when it is.
            resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
            // Starting before registering means the replay of onResume from the observer only
            // restarts the timer, because startAutoCarousel first disposes any pending one.
            startAutoCarousel()
            registerLifecycleObserver()
        } else {
            stopAutoCarousel()
            unregisterLifecycleObserver()
        }

        // A new adapter is built on every bind, and the list jumps back to the first item to match
        // currentIndex = 0.
        val bannerAdapter = RecommendAsianGamesBannerAdapter(mData.elements.orEmpty().toMutableList(), mParent)
        binding.bannerList.adapter = bannerAdapter
        binding.bannerList.scrollToPosition(0)
        binding.indicatorView.setItemCount(mData.elements?.size ?: 0)

        // Posting defers the load until after layout, so the new height can be compared with
        // layoutHeight.
        binding.bgImage.post {
            loadBackgroundImage(layoutHeight)
        }
    }

    private fun canAutoCarousel(): Boolean {
        // A carousel with zero or one element never auto-plays.
        return mData != null && data?.elements != null && data?.elements!!.size > 1 && userVisible && attached && resumed
    }

    private fun startAutoCarousel() {
        // Disposing first keeps at most one timer pending.
        stopAutoCarousel()
        if (!canAutoCarousel()) return

        // Each tick moves to the next item and schedules the next tick by calling this method
        // again. With three elements the index goes 0, 1, 2, 0 and so on.
        autoCarouselDisposable = Observable
            .timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (itemView.context is Activity && !(itemView.context as Activity).isFinishing
                    && ((itemView.context is Activity && !(itemView.context as Activity).isDestroyed))
                ) {
                    // Wraps back to the first item after the last one.
                    val nextIndex: Int = if (currentIndex < mData!!.elements!!.size - 1) {
                        currentIndex + 1
                    } else {
                        0
                    }
                    binding.bannerList.smoothScrollToPosition(nextIndex)
                    startAutoCarousel()
                }
            }
    }

    private fun stopAutoCarousel() {
        autoCarouselDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        autoCarouselDisposable = null
    }

    private fun registerLifecycleObserver() {
        // Removing before adding keeps a single registration across repeated binds and attaches.
        unregisterLifecycleObserver()
        lifecycle?.addObserver(this)
    }

    private fun unregisterLifecycleObserver() {
        lifecycle?.removeObserver(this)
    }

    /**
     * Pausing the host stops the carousel until it resumes.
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

    override fun onViewAttachedToWindow(v: View) {
        attached = true
        // When the view is attached, resumed is read from the host's current state, and it keeps
        // its old value when there is no lifecycle.
        lifecycle?.let { resumed = it.currentState.isAtLeast(Lifecycle.State.RESUMED) }
        registerLifecycleObserver()
        startAutoCarousel()
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Detaching both stops the timer and drops the lifecycle observer, so off-screen items get
        // no callbacks.
        attached = false
        stopAutoCarousel()
        unregisterLifecycleObserver()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This hint is the only thing that sets userVisible to false; bindView sets it back to
        // true.
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            startAutoCarousel()
        } else {
            stopAutoCarousel()
        }
    }
}
