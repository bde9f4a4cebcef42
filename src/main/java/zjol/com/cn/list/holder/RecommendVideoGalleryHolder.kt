/*
 * Shows a recommendation card made of a header and a horizontal, zooming carousel of articles that
 * can move to the next card every three seconds. The init block sizes and wires the carousel once,
 * and bindView installs a new adapter for each bound bean. Three flags (bound, attachedToWindow,
 * resumed), the article count and isRound_carousel decide through canAutoCarousel whether the
 * timer may run. Lifecycle, attach, visibility and scroll callbacks each flip a flag and then
 * restart or cancel the single timer held in carouselDisposable. A tap on the centered card opens
 * a player or detail page and sends an analytics event.
 */
package zjol.com.cn.list.holder

import android.app.Activity
import android.os.Bundle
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
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.carousel.CarouselLayoutManager
import cn.com.jalvimex.biz.core.ui.carousel.CarouselZoomPostLayoutListener
import cn.com.jalvimex.biz.core.ui.carousel.CenterScrollListener
import cn.com.jalvimex.biz.core.ui.carousel.DefaultChildSelectionListener
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemChildClickListener
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendVideoGalleryAdapter
import zjol.com.cn.list.databinding.ModuleListRecommendVideoGalleryHolderBinding
import zjol.com.cn.list.utils.getChannelInfo

class RecommendVideoGalleryHolder(var mParent: ViewGroup) : BaseRecyclerViewHolder<ProposalRecommendBean>(ModuleListRecommendVideoGalleryHolderBinding.inflate(LayoutInflater.from(mParent.context), mParent, false).root), OnItemChildClickListener, DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    private val binding: ModuleListRecommendVideoGalleryHolderBinding
    /**
     * Set true by bindView and never reset in this class; canAutoCarousel requires it.
     */
    private var bound = false
    private var attachedToWindow = false
    private var resumed = false
    /**
     * Lifecycle of the enclosing fragment, or of the hosting FragmentActivity when no fragment is
     * found; it stays null otherwise, and then no pause or resume events arrive.
     */
    private var lifecycle: Lifecycle? = null
    /**
     * Index of the centered card, kept current by the center-item selection listener and read when
     * picking the next auto-scroll target.
     */
    private var currentPosition = 0
    private lateinit var mAdapter: RecommendVideoGalleryAdapter
    /**
     * True only from the start of a user drag until the next idle state, so the end of a user drag
     * restarts the timer but the end of an automatic smooth scroll does not.
     */
    private var scrolling = false
    /**
     * Holds at most one pending timer, because every start path cancels the previous one first.
     */
    private var carouselDisposable: Disposable? = null
    private var fragment: Fragment? = null

    init {
        binding = ModuleListRecommendVideoGalleryHolderBinding.bind(itemView)
        fragment = BaseFragment.findAttachFragmentByView(mParent)
        if (fragment != null) {
            lifecycle = (fragment as Fragment).lifecycle
        } else if (mParent.context is FragmentActivity) {
            lifecycle = (mParent.context as FragmentActivity).lifecycle
        }

        // 动态计算图片高度
        val layoutParams: ViewGroup.MarginLayoutParams = binding.recyclerView.getLayoutParams() as ViewGroup.MarginLayoutParams
        // The height is 4/3 of the width left after the parent's padding, two 15-unit margins and
        // two 89-unit side peeks. For example, with a 1080 px parent, no padding and adapted sizes
        // of 45 px and 267 px, the width left is 1080 - 90 - 534 = 456 and the height is 608.
        layoutParams.height = (mParent.width - mParent.paddingStart - mParent.paddingEnd - 15f.toAdaptedPx() * 2 - 89f.toAdaptedPx() * 2) * 4 / 3
        binding.recyclerView.requestLayout()

        //limit the scrolling range to just 1 item
        GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(binding.recyclerView)
        val layoutManager = CarouselLayoutManager(RecyclerView.HORIZONTAL, true)
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener(0.04f, R.id.module_list_view_foreground, 0.45f))
        // 设置显示的item数量
        layoutManager.setMaxVisibleItems(2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(object : CenterScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A drag stops auto-scrolling so the timer cannot move the list under the user's
                // finger.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    scrolling = true
                    cancelAutoCarousel()
                } else if (scrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                    startAutoCarousel()
                }
            }
        })
        layoutManager.addOnItemSelectionListener(CarouselLayoutManager.OnCenterItemSelectionListener { position -> currentPosition = position })
        DefaultChildSelectionListener.initCenterItemListener({ recyclerView, _, v ->
            if (ClickTracker.isFastClick()) return@initCenterItemListener
            val items: List<ArticleBean> = mAdapter.data
            var clickedPosition = recyclerView.getChildLayoutPosition(v)
            val item = items.get(clickedPosition)
            // Video items open the full-screen vertical player with a playlist of only the
            // gallery's video items, each flagged as coming from a recommendation. Other types go
            // through NewsUtils.itemClick.
            if (item.doc_type == DocType.SHORT_VIDEO || item.doc_type == DocType.VIDEO) {
                val list: MutableList<ArticleBean> = ArrayList<ArticleBean>()
                for (articleBean in items) {
                    if (articleBean.doc_type == DocType.SHORT_VIDEO || articleBean.doc_type == DocType.VIDEO) {
                        articleBean.isFromRecommend = true
                        articleBean.isQueryRecommendVideo = false
                        list.add(articleBean)
                    }
                }
                val router = Nav.with(itemView.context)
                val bigDataWrapper = BigDataWrapper(list)
                val bundle = Bundle()
                bundle.putBinder("data", bigDataWrapper)
                // The position is remapped into the filtered list. With items [article, video,
                // video] and a tap on index 2, the list holds two videos and the player gets
                // position 1.
                clickedPosition = list.indexOf(item)
                bundle.putInt("position", clickedPosition)
                router.setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_player_full_screen_local_vertical))
            } else {
                // Routes the click through the fragment that owns this item view when there is
                // one, and falls back to the plain context otherwise.
                val activityFragment: Fragment? = BaseFragment.findAttachFragmentByView(itemView)
                if (activityFragment == null) {
                    NewsUtils.itemClick(itemView.context, item)
                } else {
                    NewsUtils.itemClick(activityFragment, item)
                }
            }

            // 数据埋点
            val channelInfo = getChannelInfo(fragment)
            val extId = item.id
            // Short news and short video are reported by uuid, every other type by id.
            val styleId = if (item.doc_type == DocType.SHORT_NEWS || item.doc_type == DocType.SHORT_VIDEO) item.uuid else extId
            // Describes the whole card through the bound bean, while the other event fields
            // describe the tapped article.
            val exposureIds: String = Analytics.AnalyticsExtBuilder().setOpId(mData.id).setOpType(mData.ref_type).setOpTitle(mData.title).toJsonString()
            Analytics.createWithPageTypeAndEnd("E0002", "", false)
                    .setLoc("运营位点击")
                    .setNavDown(item.mlf_id)
                    .setStyle(styleId)
                    .setNavUp(item.doc_title)
                    .setId(item.url)
                    .setDataSource(channelInfo.second)
                    .setDate(channelInfo.first)
                    .setExposureIds(exposureIds).build().sendEvent()
        }, binding.recyclerView, layoutManager)
        // Attach and detach callbacks keep attachedToWindow current, so a card that leaves the
        // window stops its timer.
        binding.getRoot().addOnAttachStateChangeListener(this)
    }

    private fun registerLifecycleObserver() {
        // Removing first keeps a single registration. Re-adding makes the registry replay events
        // up to the current state, so a resumed host calls onResume again right away.
        unregisterLifecycleObserver()
        lifecycle?.addObserver(this)
    }

    private fun canAutoCarousel(): Boolean {
        // The timer may run only for a round-carousel bean with more than four articles while
        // bound, attached and resumed; with exactly 4 articles nothing auto-scrolls.
        return mData != null && mData.articles != null && mData.articles.size > 4
                && mData.isRound_carousel && bound && attachedToWindow && resumed
    }

    private fun unregisterLifecycleObserver() {
        if (null != lifecycle) lifecycle!!.removeObserver(this)
    }

    private fun startAutoCarousel() {
        // Cancelling first keeps at most one pending timer, whichever callback calls this.
        cancelAutoCarousel()
        if (!canAutoCarousel()) return
        // One-shot 3-second timer delivered on the main thread. Each tick schedules the next one,
        // which forms the repeating loop.
        val observable = Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        carouselDisposable = observable.subscribe {
            val context = itemView.context
            // Without a live Activity context the tick neither scrolls nor reschedules, so the
            // loop ends.
            if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                var nextItem = 0
                // Wraps around: with 5 articles and currentPosition 4 the target is 0, otherwise
                // it is currentPosition + 1.
                if (currentPosition < mData.articles.size - 1) {
                    nextItem = currentPosition + 1
                }
                binding.recyclerView.smoothScrollToPosition(nextItem)
                startAutoCarousel()
            }
        }
    }

    private fun cancelAutoCarousel() {
        if (carouselDisposable != null) {
            if (!carouselDisposable!!.isDisposed) {
                carouselDisposable!!.dispose()
            }
            // Cleared so that the null check means no timer is pending.
            carouselDisposable = null
        }
    }

    override fun bindView() {
        if (mData == null) {
            return
        }
        binding.header.setData(mData)
        bound = true
        // Binding assumes the view is attached and the host is resumed; the lifecycle check below
        // corrects resumed, and the detach callback corrects attachedToWindow.
        attachedToWindow = true
        resumed = true
        currentPosition = 0
        val articles: MutableList<ArticleBean> = mData.articles
        mAdapter = RecommendVideoGalleryAdapter(articles, mParent)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.scrollToPosition(0)
        mAdapter.addItemChildClickViewIds(R.id.module_list_iv_business_ad_close, R.id.iv_avatar, R.id.tv_user_name)
        mAdapter.setOnItemChildClickListener(this)
        // Only cards that can auto-scroll observe the host lifecycle; other cards drop any
        // registration left over from a previously bound bean.
        if (canAutoCarousel()) {
            startAutoCarousel()
            registerLifecycleObserver()
        } else {
            cancelAutoCarousel()
            unregisterLifecycleObserver()
        }
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
            resumed = false
            cancelAutoCarousel()
        }
    }

    override fun onItemChildClick(childView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        val childViewId = childView.id
        if (childViewId == R.id.module_list_iv_business_ad_close) {
            cancelAutoCarousel()
            mAdapter.data.removeAt(position)
            mAdapter.notifyItemRemoved(position)
            // Rebinds the items after the removed one so their positions stay right. With 6 items
            // and position 2, positions 2 to 4 of the remaining 5 are refreshed.
            mAdapter.notifyItemRangeChanged(position, mAdapter.data.size - position)
            // Restarts the timer, which is again subject to canAutoCarousel.
            startAutoCarousel()
        } else if (childViewId == R.id.iv_avatar || childViewId == R.id.tv_user_name) {
            val router = Nav.with(childView.context)
            // Opens the author page of the tapped item.
            router.to((mAdapter.data.get(position) as ArticleBean).author_url)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pausing the host stops the timer; onResume sets the flag back and restarts the timer if
        // the other conditions still hold.
        resumed = false
        cancelAutoCarousel()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        startAutoCarousel()
    }

    override fun onViewAttachedToWindow(v: View) {
        attachedToWindow = true
        startAutoCarousel()
    }

    override fun onViewDetachedFromWindow(v: View) {
        attachedToWindow = false
        cancelAutoCarousel()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A visibility change starts or stops the timer, and starting is still subject to
        // canAutoCarousel.
        if (isVisibleToUser) startAutoCarousel() else cancelAutoCarousel()
    }
}
