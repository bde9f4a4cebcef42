/*
 * Shows a large recommended picture above a horizontal strip of thumbnails, with a colored
 * "n/total" page indicator and an optional title row that opens a more page. bindView builds a
 * fresh thumbnail adapter, shows page 0 and starts a 3-second auto carousel only when the data
 * allows it and the visible, attached and resumed flags are all true. Lifecycle events, window
 * attach and detach, the user-visible hint and thumbnail-strip drags update those flags and start
 * or stop the single interval subscription. showPage is the one path that moves currentPosition,
 * and the inner thumbnail holders read that field to mark the selected thumbnail.
 */
package zjol.com.cn.list.holder

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.model.PictureRecommendData
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.utils.ThemeManager
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.ListSpaceDivider
import com.bumptech.glide.request.RequestOptions
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.glide.PH
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.isNotBlank
import com.selrovel.core.utils.click.ClickTracker

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListRecommendPicBigImageHolderBinding
import zjol.com.cn.list.utils.getChannelInfo

/**
 * The holder is itself the lifecycle observer, the root view's attach listener and the title row's
 * click listener, so one instance is registered with each.
 */
class RecommendPicBigImageHolder(val parentView: ViewGroup) : BaseRecyclerViewHolder<ProposalRecommendBean>(ModuleListRecommendPicBigImageHolderBinding.inflate(LayoutInflater.from(parentView.context), parentView, false).root), DefaultLifecycleObserver, View.OnAttachStateChangeListener, View.OnClickListener {

    val binding: ModuleListRecommendPicBigImageHolderBinding = ModuleListRecommendPicBigImageHolderBinding.bind(itemView)


    /**
     * Index into mData.pics of the page in the big image; thumbnail holders compare their position
     * against it.
     */
    var currentPosition: Int = 0
    /**
     * Int.MIN_VALUE means no theme color was parsed, so updateIndicator falls back to
     * R.color.color_5d97fe.
     */
    private var mainColor = Int.MIN_VALUE


    /**
     * At most one carousel subscription is kept here; stopAutoCarousel disposes it and sets it
     * back to null.
     */
    private var carouselDisposable: Disposable? = null

    /**
     * Comes from the enclosing fragment, or else from a FragmentActivity context; if it stays
     * null, onPause and onResume never arrive.
     */
    private var lifecycle: Lifecycle? = null
    private var fragment: Fragment? = null
    private var resumed: Boolean = false
    private var attached: Boolean = false
    private var userVisible = false
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Set only when the user starts a drag, so an idle state without a preceding drag does not
     * restart the carousel.
     */
    private var dragging = false

    init {
        mainColor = Int.MIN_VALUE
        // Added once here rather than in bindView, because each addItemDecoration call adds
        // another decoration to the list.
        binding.list.addItemDecoration(ListSpaceDivider(9.0, 0, false))
        fragment = BaseFragment.findAttachFragmentByView(parentView)
        if (fragment != null) {
            lifecycle = fragment!!.lifecycle
        } else if (parentView.context is FragmentActivity) {
            lifecycle = (parentView.context as FragmentActivity).lifecycle
        }

        // The theme color is used only when the context implements MainActivityInterface; if
        // parsing fails, the trace is printed and the sentinel is kept.
        if (parentView.context is MainActivityInterface) {
            val themeManager = ThemeManager.instance
            val themeBean = themeManager.themeBean
            if (themeBean?.global_config != null && !TextUtils.isEmpty(themeBean.global_config?.main_color)) {
                try {
                    mainColor = Color.parseColor(themeBean.global_config!!.main_color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        binding.moreText.text = if (ContextUtils.isEnglishView(parentView)) {
            "More"
        }else{
            "更多"
        }

        binding.recommendTitleLayout.setOnClickListener(this)
        // Registered once for the holder's lifetime, so it stays in effect across rebinds.
        binding.root.addOnAttachStateChangeListener(this)
    }

    /**
     * Stopping first means repeated calls from the lifecycle, attach, visibility and scroll
     * callbacks leave at most one interval running.
     */
    private fun startAutoCarousel() {
        stopAutoCarousel()
        if (!shouldAutoCarousel()) {
            return
        }
        // The first tick comes 3 seconds after the subscription starts. Each tick advances one
        // page and wraps at the end, so with 3 pics the positions go 1, 2, 0. Ticks are skipped
        // when the context is not an Activity or is finishing or destroyed.
        carouselDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val context = itemView.context
                    if (context is Activity) {
                        if (!context.isFinishing && !context.isDestroyed()) {
                            //不是最后一张   进行滚动
                            if (currentPosition != mData.pics.size - 1) {
                                showPage(currentPosition + 1)
                            } else {
                                //是最后一张   返回滚动到第一张
                                showPage(0)
                            }
                        }
                    }
                }
    }

    private fun stopAutoCarousel() {
        if (carouselDisposable != null) {
            if (!carouselDisposable!!.isDisposed) {
                carouselDisposable!!.dispose()
            }
            carouselDisposable = null
        }
    }

    /**
     * Only the current page number is colored. For example, position 9 of 12 gives "10/12" with a
     * span over the first 2 characters.
     */
    private fun updateIndicator() {
        val adapter = binding.list.adapter as PicRecommendListAdapter
        val currentPageNumber = currentPosition + 1

        val indicator = SpannableString("" + currentPageNumber + "/" + adapter.dataSize)
        indicator.setSpan(ForegroundColorSpan(if (mainColor == Int.MIN_VALUE) ContextCompat.getColor(itemView.context, R.color.color_5d97fe) else mainColor), 0, currentPageNumber.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.numText.text = indicator
    }

    /**
     * Both addLifecycleObserver and the following lines add this holder to the same lifecycle.
     */
    private fun bindLifecycle() {
        //绑定新的生命周期
        addLifecycleObserver()
        if (lifecycle != null) {
            lifecycle!!.addObserver(this)
        }
    }

    /**
     * The scroll listener is created only once; later calls only re-register the lifecycle
     * observer.
     */
    private fun attachScrollListener() {
        //重新绑定生命周期
        bindLifecycle()
        //判断滚动监听是否为空
        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 拖动中
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dragging = true
                        stopAutoCarousel()
                    } else if (dragging && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        dragging = false
                        startAutoCarousel()
                    }
                }
            }
            binding.list.addOnScrollListener(scrollListener!!)
        }
    }

    /**
     * The click event is sent before the URL check, so a blank picture URL still records the event
     * but does not navigate.
     */
    private fun onImageClick(v: View) {
        if (ClickTracker.isFastClick())
            return
        //产品数据"点击"埋点
        val url = mData.pics[currentPosition].url
        val channelInfo = getChannelInfo(fragment)
        val extJson = Analytics.AnalyticsExtBuilder()
                .setOpId(mData.id)
                .setOpType(mData.ref_type)
                .setOpTitle(mData.title)
                .toJsonString()
        // The event URL comes from the bean itself, not from the current picture.
        Analytics.createWithPageTypeAndEnd("E0002", "", false).setEventName("运营位点击").setUrl(data.url).setChannelName(channelInfo.first)
                .setChannelId(channelInfo.second).setExtraJson(extJson).build().sendEvent()//跳转
        if (!url.isNotBlank())
            return
        Nav.with(itemView.context).to(url)
    }

    /**
     * Tapping the thumbnail that is already shown does nothing. Tapping another one restarts the
     * carousel, so the next automatic advance comes 3 seconds after the tap.
     */
    private fun onItemClick(v: View, position: Int) {
        if (ClickTracker.isFastClick())
            return
        if (position == currentPosition)
            return
        showPage(position)
        startAutoCarousel()
    }

    /**
     * A null pics list makes the run block yield null, and comparing null with true gives false. A
     * single picture also gives false.
     */
    private fun shouldAutoCarousel(): Boolean {
        return mData != null && mData.pics?.run { size>1 } == true && mData.isRound_carousel && userVisible && attached && resumed
    }

    /**
     * This is the only place currentPosition changes. The two notifyItemChanged calls rebind the
     * old and new thumbnails so their selected state is updated.
     */
    private fun showPage(position: Int) {
        val adapter = (binding.list.adapter as PicRecommendListAdapter?)!!
        val oldPositon = currentPosition
        currentPosition = position
        val picData = adapter.getData(position)

        if (picData.pic_url.isNotBlank()) {
            val drawable = binding.image.drawable
            // The current drawable is reused as the placeholder so the old picture stays visible
            // while the next one loads. After bindView clears the image, the generic placeholder
            // is used instead.
            val loadOptions = if (drawable != null) {
                RequestOptions().centerCrop().placeholder(drawable).error(PH.placeholder())
            } else {
                RequestOptions().centerCrop().placeholder(PH.placeholder()).error(PH.placeholder())
            }
            GlideApp.with(itemView).load(picData.pic_url).apply(RequestOptions().apply(loadOptions).error(PH.placeholder())).into(binding.image)
        }
        adapter.notifyItemChanged(oldPositon)
        adapter.notifyItemChanged(currentPosition)

        updateIndicator()

        // Keeps the selected thumbnail visible in the strip.
        binding.list.scrollToPosition(currentPosition)
    }

    private fun addLifecycleObserver() {
        if (lifecycle != null) {
            lifecycle!!.addObserver(this)
        }
    }

    /**
     * This also unregisters the lifecycle observer, so pause and resume no longer affect the
     * carousel until attachScrollListener runs again.
     */
    private fun removeScrollListener() {
        lifecycle?.removeObserver(this)
        if (scrollListener != null) {
            binding.list.removeOnScrollListener(scrollListener!!)
            scrollListener = null
        }
    }

    /**
     * Each bind sets all three state flags to true and resets to page 0 with a new adapter. The
     * lifecycle check at the end then corrects resumed.
     */
    override fun bindView() {
        if (mData == null) return
        binding.image.setImageDrawable(null)
        userVisible = true
        attached = true
        resumed = true


        binding.recommendTitle.setData(data)
        // The "more" label appears only when the title is shown and a jump URL exists; the whole
        // title row is hidden with the title.
        if (binding.recommendTitle.visibility == View.VISIBLE) {
            val jump_model_url = mData.jump_model_url
            binding.moreText.visibility = if (jump_model_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        }else{
            binding.moreText.visibility = View.GONE
        }

        binding.recommendTitleLayout.visibility = if (binding.recommendTitle.visibility == View.VISIBLE) View.VISIBLE else View.GONE


        binding.image.setOnClickListener { v -> onImageClick(v) }

        val pics: List<PictureRecommendData> = mData.pics as List<PictureRecommendData>

        val adapter = PicRecommendListAdapter(pics)

        binding.list.adapter = adapter
        adapter.setOnItemClickListener { v, position -> onItemClick(v, position) }
        adapter.notifyItemRangeChanged(0, pics.size)

        showPage(0)

        //判断是否是轮播：是则开启轮播并添加滚动监听，否则停止轮播并移除滚动监听
        if (shouldAutoCarousel()) {
            //开启轮播
            startAutoCarousel()
            attachScrollListener()
        } else {
            //停止轮播
            stopAutoCarousel()
            //移除滚动监听
            removeScrollListener()
        }
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
            resumed = false
            stopAutoCarousel()
        }
    }

    /**
     * Handles taps on the title row and opens jump_model_url when it is present.
     */
    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) return

        if (data.jump_model_url.isNullOrEmpty())
            return
        Nav.with(itemView.context).to(data.jump_model_url)
    }

    /**
     * Clearing resumed also stops later start attempts from attach or visibility changes while the
     * host is paused.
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

    /**
     * When the view is attached again after scrolling back, the carousel restarts if the other
     * flags still allow it.
     */
    override fun onViewAttachedToWindow(v: View) {
        attached = true
        startAutoCarousel()
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        stopAutoCarousel()
    }

    /**
     * Tracks the host's visibility hint, which is one of the three flags required by
     * shouldAutoCarousel.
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

    /**
     * Thumbnail holders are inner classes so they can read the outer holder's currentPosition.
     */
    inner class PicRecommendListAdapter(list: List<PictureRecommendData>) : BaseRecyclerAdapter<PictureRecommendData>(list) {

        override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<PictureRecommendData> {
            return PicRecommendListViewHolder(parent)
        }
    }

    inner class PicRecommendListViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<PictureRecommendData>(parent, R.layout.module_list_layout_item_pic_recommend_big_image_right) {

        override fun bindView() {
            if (mData != null) {
                val ivPic = itemView.findViewById<ImageView>(R.id.ivPic)
                // The selected state is true only for the thumbnail whose adapter position matches
                // the page shown in the big image.
                ivPic.isSelected = absoluteAdapterPosition == currentPosition

                // Thumbnails are center-cropped with 4f rounded corners, while the big image uses
                // plain centerCrop.
                GlideApp.with(itemView).load(mData.pic_url).apply(AppGlideOptions.centerCropRoundedDefault(4f)).into(ivPic)
            }
        }
    }
}
