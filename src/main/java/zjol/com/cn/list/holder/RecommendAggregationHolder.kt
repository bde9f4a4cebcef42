/*
 * Shows a recommendation module as a pager of groups with a matching horizontal tab strip, and
 * advances the pager to the next group every five seconds. Auto-advance runs only while
 * canAutoCarousel holds. That check needs more than one group, the round_carousel flag, and the
 * holder being visible, attached and resumed. Bind, lifecycle, attach and visibility callbacks
 * each update their flag and then start or cancel the timer. A drag on the pager or the tabs
 * cancels the timer until scrolling goes idle. Tab highlight state lives in each group bean's
 * selected field, which selectGroup and onPageSelected keep in step with the current page.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.click.ClickTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import zjol.com.cn.list.adapter.RecommendAggregationPagerAdapter
import zjol.com.cn.list.adapter.RecommendAggregationTabAdapter
import zjol.com.cn.list.databinding.ModuleListRecommendAggregationHolderBinding

/**
 * 推荐模块-聚合类轮播ViewHolder
 */
class RecommendAggregationHolder(parent: ViewGroup)
    : BaseRecyclerViewHolder<ProposalRecommendBean>(ModuleListRecommendAggregationHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root), DefaultLifecycleObserver, ViewPager.OnPageChangeListener, OnItemClickListener, View.OnAttachStateChangeListener {

    /**
     * 轮播定时器、是否可见等
     */
    private var carouselDisposable: Disposable? = null
    /**
     * Set by setUserVisibleHint; bindView resets it to true.
     */
    private var userVisible = false//是否可见
    /**
     * Page index used by the timer to pick the next page; updated only in onPageSelected and reset
     * to 0 on bind.
     */
    private var selectedPosition = 0//当前选中位置
    private var attached = false//是否已附加到窗口

    //监听Tabs滚动状态
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Shared by the pager and the tab-list scroll callbacks, so a drag on either one holds the
     * carousel until that same view goes idle.
     */
    private var userScrolling = false

    /**
     * Mirrors the host lifecycle; onPause and onResume keep it current after bind or attach has
     * read the state.
     */
    private var resumed = false
    private var fragment: Fragment? = null
    private var lifecycle: Lifecycle? = null

    var binding: ModuleListRecommendAggregationHolderBinding = ModuleListRecommendAggregationHolderBinding.bind(itemView)

    /**
     * Prefers the lifecycle of the fragment that hosts the parent and falls back to the
     * activity's; if neither is found, lifecycle stays null and resumed is treated as true.
     */
    init {
        fragment = BaseFragment.findAttachFragmentByView(parent)
        if (fragment != null) {
            lifecycle = fragment!!.lifecycle
        } else {
            if (parent.context is FragmentActivity) {
                lifecycle = (parent.context as FragmentActivity).lifecycle
            }
        }
        binding.root.addOnAttachStateChangeListener(this)
    }


    /**
     * stop停止自动轮播
     */
    private fun cancelAutoCarousel() {
        if (carouselDisposable != null) {
            if (!carouselDisposable!!.isDisposed) {
                carouselDisposable!!.dispose()
            }
            carouselDisposable = null
        }
    }

    /**
     * 注册监听器
     */
    private fun registerListeners() {
        // Clearing first means a rebind never leaves the holder registered twice as page listener
        // or lifecycle observer.
        unregisterListeners()
        if (hasMultipleGroups() && data.isRound_carousel) {
            // The observer is added whenever the carousel can run at all, also while paused, so
            // that the next resume starts it.
            lifecycle?.addObserver(this)
        }

        if (hasMultipleGroups()) {
            binding.viewPager.addOnPageChangeListener(this)
            // unregisterListeners nulls scrollListener, so after the call above this check always
            // passes and a fresh listener is attached.
            if (scrollListener == null) {
                scrollListener = (object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                if (userScrolling) {
                                    userScrolling = false
                                    startAutoCarousel()
                                }
                            }
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                userScrolling = true
                                cancelAutoCarousel()
                            }
                        }
                    }
                })
                binding.tabList.addOnScrollListener(scrollListener!!)
            }
        }
    }

    /**
     * 注销监听器
     */
    private fun unregisterListeners() {
        binding.viewPager.removeOnPageChangeListener(this)
        lifecycle?.removeObserver(this)
        scrollListener?.let {
            binding.tabList.removeOnScrollListener(it)
            scrollListener = null
        }
    }

    /**
     * 显示第一页
     */
    private fun showFirstPage() {
        binding.viewPager.currentItem = 0
        startAutoCarousel()
    }

    /**
     * Tabs滚动到初始位置
     */
    private fun scrollTabsToStart() {
        binding.tabList.scrollToPosition(0)
    }

    /**
     * 是否可自动轮播
     */
    private fun canAutoCarousel(): Boolean {
        return hasMultipleGroups() && data.isRound_carousel && userVisible && attached && resumed
    }

    /**
     * 判断是否有多个分组
     */
    private fun hasMultipleGroups(): Boolean {
        // A single group gives no carousel and no listeners.
        return !data?.groups.isNullOrEmpty() && data.groups.size > 1
    }

    /**
     * 选择分组
     */
    private fun selectGroup(position: Int) {

        // Called only for a position that is not yet selected, so the clear below always touches a
        // different tab.
        val clickedGroup = mData?.groups?.get(position)
        //之前选中的数据修改为不选中，刷新列表
        run loop@{
            // Clears only the first selected bean it finds; return@loop leaves the whole run
            // block, not just the current lambda call.
            mData?.groups?.forEachIndexed { index, bean ->
                if (bean.selected == true) {
                    bean.selected = false
                    binding.tabList.adapter?.notifyItemChanged(index)
                    return@loop
                }
            }
        }

        //最新选中的数据修改，刷新列表
        clickedGroup?.selected = true
        binding.tabList.adapter?.notifyItemChanged(position)
        binding.tabList.scrollToPosition(position)
    }

    /**
     * 开始自动轮播
     */
    private fun startAutoCarousel() {
        // Cancelling first keeps at most one pending timer, however many callbacks call this in a
        // row.
        cancelAutoCarousel()
        if (!canAutoCarousel()) {
            return
        }
        carouselDisposable = Observable.timer(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (canAutoCarousel()) {
                        // Wraps at the end: with 3 groups, position 2 jumps without animation to 0
                        // and restarts the timer, while position 0 smooth-scrolls to 1, and
                        // onPageSelected restarts the timer from there.
                        if (selectedPosition == mData!!.groups.size - 1) {
                            binding.viewPager.currentItem = 0
                            startAutoCarousel()
                        } else {
                            binding.viewPager.setCurrentItem(selectedPosition + 1, true)
                        }
                    } else {
                        // Conditions can change during the five seconds, so they are checked again
                        // when the timer fires.
                        cancelAutoCarousel()
                    }
                }
    }

    override fun bindView() {
        val data = mData ?: return
        // Binding assumes the holder is visible and attached and reads resumed from the lifecycle;
        // the visibility, attach and lifecycle callbacks correct these flags later.
        userVisible = true
        attached = true
        // With no lifecycle found, the holder counts as resumed, so only visibility and attach
        // state gate the carousel.
        resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        selectedPosition = 0
        data.groups?.let {
            //显示分组
            binding.viewPager.offscreenPageLimit = it.size
            binding.viewPager.adapter = RecommendAggregationPagerAdapter(fragment,data)
            //显示第一页
            binding.viewPager.post {
                showFirstPage()
            }
            //这里设置tabs默认选中项
            it.forEachIndexed { index, bean ->
                bean.selected = index == 0
            }
            //Tabs
            binding.tabList.layoutManager = LinearLayoutManager(binding.tabList.context, LinearLayoutManager.HORIZONTAL, false)

            val adapter = RecommendAggregationTabAdapter(it)
            adapter.setOnItemClickListener(this)
            binding.tabList.adapter = adapter
            //tabs滚回至最初位置
            binding.tabList.post {
                scrollTabsToStart()
            }
        }
        // Runs after the groups and adapters are set, because its checks read the bound data.
        registerListeners()
    }

    override fun onItemClick(v: View?, position: Int) {
        //防抖
        if (ClickTracker.isFastClick()) {
            return
        }
        val clickedGroup = mData?.groups?.get(position)
        // A tap on the highlighted tab opens that group's link. A tap on any other tab only
        // switches to it; onPageSelected then finds the new tab already selected and skips
        // selectGroup.
        if (clickedGroup?.selected == true) {
            val url = clickedGroup.group_url

            if (url != null) {
                Nav.with(binding.root.context).to(url)
            }
        } else {
            selectGroup(position)
            binding.viewPager.setCurrentItem(position, true)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                // Only a page change the user dragged restarts the timer here; pages moved by code
                // restart it in onPageSelected.
                if (userScrolling) {
                    userScrolling = false
                    startAutoCarousel()
                }
            }
            ViewPager.SCROLL_STATE_DRAGGING -> {
                userScrolling = true
                cancelAutoCarousel()
            }
        }
    }

    override fun onPageSelected(position: Int) {
        selectedPosition = position
        //重新开启轮播
        startAutoCarousel()

        //页面切换埋点
        val pvs = Analytics.createWithPageTypeAndEnd("200023", "", false)
        // The reported index is 1-based, so the first group is sent as "1".
        pvs.setActionName("tab切换").setIndex((position + 1).toString())
                .setExtraJson(Analytics.AnalyticsExtBuilder().setOperationId(mData!!.id).toJsonString())
                .build().reset()
        //切换为没被选中的项目，则进行处理，点击已经选中的项目，交于onItemClick(View, Int)处理，不走这边处理
        if (!(mData?.groups?.get(selectedPosition)?.selected == true)) {
            selectGroup(selectedPosition)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        cancelAutoCarousel()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        startAutoCarousel()
    }

    override fun onViewAttachedToWindow(v: View) {
        attached = true
        // Re-reads the lifecycle state, because pause or resume events may have been missed while
        // the view was detached.
        resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        lifecycle?.addObserver(this)
        startAutoCarousel()
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        lifecycle?.removeObserver(this)
        cancelAutoCarousel()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (userVisible) {
            startAutoCarousel()
        } else {
            cancelAutoCarousel()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
