/*
 * Shows a horizontal, snapping strip of recommended activities that can advance by itself every
 * three seconds. Auto-scroll runs only while all of these hold: the bean has activities and asks
 * for rotation, the items overflow the screen width, and the row is attached, visible to the user
 * and in a resumed host. Attach, lifecycle and visibility callbacks each update one of these flags
 * and then call startAutoCarousel or cancelAutoCarousel, and those two calls recheck every
 * condition. bindView must run first, because it builds the adapter, measures the width and
 * decides whether to observe the host lifecycle. A click on the title opens the activity centre
 * route, and a click on an item opens its link and sends an analytics event.
 */
package zjol.com.cn.list.holder

import android.view.Gravity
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

import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.model.RecommendActivityBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendActivityAdapter
import zjol.com.cn.list.databinding.ModuleListLayoutRecommendActivityHolderBinding
import zjol.com.cn.list.utils.getChannelInfo

class RecommendActivityHolder(
    parent: ViewGroup
) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListLayoutRecommendActivityHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
    ), View.OnClickListener, OnItemClickListener, DefaultLifecycleObserver,
    View.OnAttachStateChangeListener {


    private lateinit var adapter: RecommendActivityAdapter
    val binding = ModuleListLayoutRecommendActivityHolderBinding.bind(itemView)
    val parent=parent
    /**
     * This is the fragment that hosts the parent. It supplies the lifecycle and also the channel
     * info for click analytics, and it stays null when the parent is not inside a fragment.
     */
    private var fragment: Fragment? = null;
    /**
     * The host lifecycle comes from the fragment when one is found, and otherwise from a
     * FragmentActivity context. If neither exists it stays null and the holder never observes a
     * lifecycle.
     */
    private var lifecycle: Lifecycle? = null;

    private var resumed = false
    private var attached = false
    private var userVisible = false

    private var carouselDisposable: Disposable? = null

    /**
     * This is set only when a user drag starts. Reaching idle then restarts the carousel after a
     * manual swipe, but the carousel's own smooth scrolls, which never enter the dragging state,
     * do not restart it.
     */
    private var scrolling = false

    private var snapHelper: GravitySnapHelper? = null

    /**
     * 是否可显示所有元素
     */
    private var fitsWidth = false

    init {
        fragment = BaseFragment.findAttachFragmentByView(parent)
        if (fragment != null) {
            lifecycle = fragment!!.lifecycle
        } else if (parent.context is FragmentActivity) {
            lifecycle = (parent.context as FragmentActivity).lifecycle
        }
        // Snapping to the start edge, with padding respected, makes each tick land the next item
        // at the leading edge.
        snapHelper = GravitySnapHelper(Gravity.START)
        snapHelper!!.setScrollMsPerInch(50f)
        snapHelper!!.setSnapToPadding(true)
        snapHelper!!.attachToRecyclerView(binding.list)
        binding.list.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.list.addItemDecoration(ListSpaceDivider(12.0, 0, 0f, 0f, false, false, false))
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when(newState){
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if(scrolling) {
                            scrolling = false
                            startAutoCarousel()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        scrolling = true
                        cancelAutoCarousel()
                    }
                }
            }
        })
        // The attach listener is registered once for the holder's whole life, so the attached flag
        // follows the window independently of binding.
        itemView.addOnAttachStateChangeListener(this)
    }

    private fun registerLifecycle() {
        // Each register removes and then re-adds the observer. The lifecycle then replays its
        // current state, which calls onResume when the host is already resumed.
        unregisterLifecycle()
        lifecycle?.addObserver(this)
    }

    /**
     * With everything fitting there is nothing to rotate to, so a true fitsWidth disables the
     * carousel whatever the other flags say.
     */
    private fun canAutoCarousel() =
        mData != null && mData.activities != null && !fitsWidth && mData.isRound_carousel() && userVisible && attached && resumed

    private fun unregisterLifecycle() {
        lifecycle?.removeObserver(this)
    }

    private fun activitiesFitWidth(): Boolean {
        // Three activities need 136·3 + 12·2 + 15 = 447 dp, converted to pixels term by term and
        // compared with the activity width. With no activities the sum is 15 − 12 = 3 dp, which
        // fits, so an empty list never rotates.
        val size = mData.activities?.size ?: 0
        //宽度：136 * n + 间距12 * (n - 1) + 边距15
        val dp140 = UIUtils.dp2px(136f) * size + UIUtils.dp2px(12f) * (size - 1) + UIUtils.dp2px(15f)
        val width = UIUtils.getActivityWidth(ContextUtils.getActivity(itemView.context))
        return dp140 <= width
    }

    private fun startAutoCarousel() {
        cancelAutoCarousel()
        if (canAutoCarousel().not()) return
        // The first tick comes three seconds after subscribing, and later ticks come every three
        // seconds. They arrive on the main thread, where the RecyclerView can be scrolled.
        var observable = Observable.interval(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        carouselDisposable = observable.subscribe {
            // A negative snapped position is clamped to 0, so that tick scrolls to index 1.
            var currentSnappedPosition = snapHelper!!.getCurrentSnappedPosition()
            if (currentSnappedPosition < 0) {
                currentSnappedPosition = 0
            }
            snapHelper!!.smoothScrollToPosition(currentSnappedPosition + 1)
        }
    }

    /**
     * This does nothing when there is no subscription. It clears the field so that every start
     * begins from null, which leaves at most one timer running.
     */
    private fun cancelAutoCarousel() {
        if (carouselDisposable != null) {
            if (carouselDisposable!!.isDisposed.not()) {
                carouselDisposable!!.dispose()
            }
            carouselDisposable = null
        }
    }

    override fun bindView() {
        if (mData == null) return
        // These flags are forced true so that roundCarousel reflects only the data and width
        // conditions. Afterwards resumed is replaced with the host's real state, while attached
        // and userVisible stay true.
        userVisible = true
        attached = true
        resumed = true

        binding.recommendTitle.setData(mData)
        if (binding.recommendTitle.visibility == View.VISIBLE) {
            binding.titleContainer.visibility = View.VISIBLE
            binding.titleContainer.setOnClickListener(this)
        }else{
            binding.titleContainer.visibility = View.GONE
        }
        // The width check must come before canAutoCarousel, which reads fitsWidth.
        fitsWidth = activitiesFitWidth()
        val roundCarousel = canAutoCarousel()
        // The host may not be resumed now; registering replays onResume only when it is.
        resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        // A new adapter is built on every bind. onItemClick reads from this field, so the field
        // must be set before any item can be clicked.
        adapter = RecommendActivityAdapter(
            mData.activities, roundCarousel)
            .also { it.setOnItemClickListener(this) }
        binding.list.adapter = adapter

        // When rotating, registerLifecycle may replay onResume, which starts the carousel again,
        // and because each start cancels first only one timer remains. When not rotating, any
        // timer and observer left over from the row's previous data are removed.
        if (roundCarousel) {
            startAutoCarousel()
            registerLifecycle()
        } else {
            cancelAutoCarousel()
            unregisterLifecycle()
        }
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) {
            return
        }
        Nav.with(itemView.context).to(itemView.context.getString(R.string.router_path_my_activity_center))
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // The position is reduced modulo dataSize, so a position past the end of the data maps
        // back onto a real item. With dataSize 4, position 9 reads item 1.
        val bean = adapter.data[position % adapter.dataSize] as RecommendActivityBean
        if (!bean.link.isNullOrEmpty()) {
            Nav.with(itemView.context).to(bean.link)
            // Analytics is sent only for a non-empty link, after navigation. It describes the
            // parent bean's id, type and title, and it uses the clicked activity only for the URL.
            val channel = getChannelInfo(fragment)
            val extJson = Analytics.AnalyticsExtBuilder()
                .setOpId(mData.id)
                .setOpType(mData.ref_type)
                .setOpTitle(mData.title)
                .toJsonString()
            Analytics.createWithPageTypeAndEnd("E0002", "", false)
                .setEventName("运营位点击")
                .setUrl(bean.link)
                .setChannelName(channel.first)
                .setChannelId(channel.second)
                .setExtInfo(extJson)
                .build().sendEvent()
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
        startAutoCarousel()
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        cancelAutoCarousel()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            startAutoCarousel()
        } else {
            cancelAutoCarousel()
        }
    }
}
