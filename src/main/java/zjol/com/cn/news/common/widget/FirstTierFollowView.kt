/*
 * Shows a carousel of featured pictures: one large image with a title and an "n/total" counter,
 * above a vertical list of thumbnails built from the same FirstTierTopBean.focus list. setData
 * binds the data and shows item 0. When the carousel conditions hold, it starts a 3-second timer
 * that moves the shared position field forward on the main thread. That field decides which
 * thumbnail is marked selected, what the counter shows and which item a tap on the large image
 * opens. The timer is stopped and restarted by window attach/detach, host resume/pause, visibility
 * changes and user drags on the list. Host lifecycle events only arrive if setFragment is called
 * before setData.
 */
package zjol.com.cn.news.common.widget

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.ListSpaceDivider
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.zenbefen.android.app.hdd.behavior.CustomAppBarBehavior
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.glide.PH
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.isNotBlank

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.jvm.JvmOverloads

import zjol.com.cn.list.R
import zjol.com.cn.news.databinding.ModuleNewsFirstTierFollowBinding
import zjol.com.cn.news.reporterhelp.bean.FirstTierFollowBean
import zjol.com.cn.news.reporterhelp.bean.FirstTierTopBean

/**
 * 一线追新
 */
class FirstTierFollowView @JvmOverloads constructor(
    context: Context, set: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr), DefaultLifecycleObserver {

    private lateinit var binding: ModuleNewsFirstTierFollowBinding
    /**
     * Set only when the user starts dragging the list, so that only an idle state that follows a
     * real drag restarts the timer.
     */
    private var scrolling = false
    /**
     * Index into topBean.focus of the item shown in the large image; the view holders, the counter
     * and onClickFocus all read it.
     */
    private var position = 0
    /**
     * Null whenever no timer is running; stopAutoCarousel disposes it and clears it.
     */
    private var carouselDisposable: Disposable? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Supplied only by setFragment; while it is null, no lifecycle observer is added and setData
     * keeps resumed as true.
     */
    private var lifecycle: Lifecycle? = null
    private var fragment: Fragment? = null
    /**
     * Found on each attach; it stays null when no CustomAppBarBehavior sits on a CoordinatorLayout
     * ancestor.
     */
    private var appBarBehavior: CustomAppBarBehavior? = null

    /**
     * Two of the four conditions checked by canAutoCarousel; setData sets both to true, and
     * visibility and lifecycle callbacks update them.
     */
    private var visible: Boolean = false
    private var resumed: Boolean = false

    private var topBean: FirstTierTopBean? = null

    init {
        binding = ModuleNewsFirstTierFollowBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Added once here rather than in setData, so calling setData again does not stack spacing
        // decorations.
        binding.rvList.addItemDecoration(ListSpaceDivider(9.0))
    }

    /**
     * lifecycle 注册。生命周期变化会调到 onPause onResume
     */
    private fun registerLifecycle() {
        // Removing and then re-adding makes the LifecycleRegistry replay events up to the current
        // state, so onResume runs again when the host is already resumed.
        unregisterLifecycle()
        lifecycle?.addObserver(this)
    }

    /**
     * 注册滚动监听和生命周期监听
     */
    private fun attachScrollListener() {
        registerLifecycle()
        // The listener is created only once; later calls only register the lifecycle observer
        // again.
        if (scrollListener == null) {
            val scrollListener2 = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // A drag stops the timer, so scrollToPosition from a tick does not move
                        // the list while the user is dragging it.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            scrolling = true
                            stopAutoCarousel()
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (scrolling) {
                                scrolling = false
                                // Restarting gives a fresh 3-second wait after the drag, before
                                // setRecyclerTarget(false) is passed to the app bar behavior.
                                restartAutoCarousel()
                                appBarBehavior?.setRecyclerTarget(false)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            scrollListener = scrollListener2
            binding.rvList.addOnScrollListener(scrollListener2)
        }
    }

    /**
     * 满足以下条件，条件之间是且的关系
     * 1、数据多于一条
     * 2、滚动模式为轮播
     * 3、当前cell控件可见
     * 4、宿主生命周期 onResume
     */
    private fun canAutoCarousel(): Boolean {
        // A null topBean gives false, and a null focus counts as size 0. Example: 3 items,
        // round_carousel true, visible true, resumed false gives false, so no timer starts.
        return topBean?.run {
            focus?.size ?: 0 > 1 && round_carousel && visible && resumed
        } ?: false
    }

    /**
     * Walks up the ViewParent chain and returns the nearest AppBarLayout ancestor, or null at the
     * root.
     */
    private fun findAppBarLayout(): AppBarLayout? {
        var parent = this.parent
        while (parent != null) {
            if (parent is AppBarLayout) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }


    /**
     * Must only run after setData has installed a PicListAdapter, and pos must be a valid index.
     * It updates the image, title, thumbnail selection, counter and list scroll for that item.
     */
    private fun showItem(pos: Int) {
        val adapter = binding.rvList.adapter as PicListAdapter
        // The old index is kept so its thumbnail can be bound again and lose its selected state.
        val lastPos = position
        position = pos
        val pic_url = adapter.getData(pos).pic_url
        // A blank URL keeps the previous picture, but the title, selection and counter still
        // change.
        if (pic_url.isNotBlank()) {

            // If a picture is already shown, it becomes the placeholder, so a switch keeps the old
            // image until the new one loads instead of flashing the default placeholder.
            val requestOptions: RequestOptions = if (binding.ivImg.drawable != null) {
                RequestOptions().optionalTransform(
                    WebpDrawable::class.java, WebpDrawableTransformation(
                        CenterCrop()
                    )
                ).transform(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        UIUtils.dp2px(6.0f),
                        0,
                        RoundedCornersTransformation.CornerType.LEFT
                    )
                ).placeholder(
                    binding.ivImg.drawable
                ).error(
                    PH.defaultPlaceholder()
                )
            } else {
                RequestOptions().optionalTransform(
                    WebpDrawable::class.java, WebpDrawableTransformation(
                        CenterCrop()
                    )
                ).transform(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        UIUtils.dp2px(6.0f),
                        0,
                        RoundedCornersTransformation.CornerType.LEFT
                    )
                ).placeholder(
                    PH.defaultPlaceholder()
                ).error(
                    PH.defaultPlaceholder()
                )
            }
            GlideApp
                .with(binding.ivImg)
                .load(
                    pic_url
                )
                .apply(
                    requestOptions
                )
                .into(
                    binding.ivImg
                )
        }


        // Reads through position, which equals pos at this point.
        var title = adapter.getData(position).title
        if (title != null && title.length > 0) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.titleBg.visibility = View.VISIBLE
            binding.tvTitle.text = adapter.getData(position).title
        } else {
            binding.tvTitle.visibility = View.GONE
            binding.titleBg.visibility = View.GONE
        }

        //刷新底部选中的状态
        adapter.notifyItemChanged(lastPos)
        // Binds both holders again so bindView can compare them with the new position. When
        // lastPos equals pos, both calls hit the same item.
        adapter.notifyItemChanged(pos)
        //更新页码指示
        updateIndicator()
        //让下边轮播选中项位于屏幕以内
        binding.rvList.scrollToPosition(pos)
        appBarBehavior?.setRecyclerTarget(false)
    }

    /**
     * 注销生命周期监听
     */
    private fun unregisterLifecycle() {
        lifecycle?.removeObserver(this)
    }

    /**
     * 注销滚动监听
     */
    private fun detachScrollListener() {
        unregisterLifecycle()
        if (scrollListener != null) {
            binding.rvList.removeOnScrollListener(scrollListener!!)
            scrollListener = null
        }
    }

    private fun onItemClick(v: View, dataPos: Int) {
        // A fast repeat tap is ignored, and so is a tap on the item already shown, which therefore
        // does not reset the timer.
        if (ClickTracker.isFastClick()) { // 防止快速重复点击
            return
        }
        if (dataPos == position) {
            return
        }
        showItem(dataPos)
        // A manual pick restarts the countdown, so the next automatic step comes 3 seconds after
        // the tap.
        restartAutoCarousel()
    }

    /**
     * 重启计时器
     */
    private fun restartAutoCarousel() {
        // Stopping first makes sure at most one interval is ever running.
        stopAutoCarousel()
        if (!canAutoCarousel()) {
            return
        }
        // The interval first fires after 3 seconds, then every 3 seconds. Example with 4 items:
        // position 3 goes to showItem(0), and position 1 goes to showItem(2). A tick only advances
        // when the context is an Activity that is neither finishing nor destroyed.
        carouselDisposable = Observable.interval(3L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { _: Long? ->
                val ctx = context
                if (ctx is Activity && !ctx.isFinishing && !ctx.isDestroyed) {
                    //切换到下一项，继续计时器
                    if (position == topBean!!.focus!!.size - 1) {
                        showItem(0)
                    } else {
                        showItem(position + 1)
                    }
                }
            }
    }

    /**
     * 停止计时器
     */
    private fun stopAutoCarousel() {
        // The reference is cleared even if the disposable was already disposed.
        carouselDisposable?.run {
            if (!isDisposed) {
                this.dispose()
            }
            carouselDisposable = null
        }
    }

    private fun updateIndicator() {
        val adapter = binding.rvList.adapter as PicListAdapter
        // Example: position 2 of 5 gives "3/5", and only "3" gets color_main. Position 9 of 12
        // gives "10/12", and the span covers two characters.
        val str = SpannableString((position + 1).toString() + "/" + adapter.dataSize)
        str.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_main)),
            0,
            (position + 1).toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvNum.text = str
    }

    /**
     * Uses the item at the current position when the tap is handled. If isNotBlank rejects the
     * url, nothing happens. Otherwise it navigates with Nav and sends one analytics event, with
     * the url as the id and the title as the nav-up value.
     */
    private fun onClickFocus(data: FirstTierTopBean, v: View?) {
        if (ClickTracker.isFastClick()) {
            return
        }
        val url = data.focus?.get(position)?.url
        val title = data.focus?.get(position)?.title
        if (!url.isNotBlank()) {
            return
        }
        Nav
            .with(context)
            .to(
                url
            )
        val builder = Analytics.AnalyticsExtBuilder()
        builder.setOpTitle("一线轮播图")
        Analytics.createWithPageTypeAndEnd(
            "E0002",
            "",
            false
        ).setLoc("运营位点击")
            .setId(url)
            .setNavUp(title)
            .setExposureIds(
                builder.toJsonString()
            ).build().sendEvent()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looked up here because the parent chain only exists while the view is attached.
        appBarBehavior = (findAppBarLayout()?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? CustomAppBarBehavior
        // This does nothing unless canAutoCarousel passes.
        restartAutoCarousel()
    }

    override fun onDetachedFromWindow() {
        // Stops the timer before super so no tick calls showItem on a detached view.
        stopAutoCarousel()
        super.onDetachedFromWindow()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Called when the lifecycle observer sees the host resume; it sets the flag and lets the
        // timer start again.
        resumed = true
        restartAutoCarousel()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pausing clears the flag and stops the timer, so no ticks run while the host is paused.
        resumed = false
        stopAutoCarousel()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The value belongs to changedView, which may be an ancestor; any value other than VISIBLE
        // stops the timer.
        visible = (visibility == View.VISIBLE)
        if (visible) {
            restartAutoCarousel()
        } else {
            stopAutoCarousel()
        }
    }

    /**
     * 一线轮播图的配置和数据对象 同[FirstTierTopBean]
     */
    fun setData(data: FirstTierTopBean) {
        // Both flags are set to true so the conditions can pass before any visibility or lifecycle
        // callback has arrived.
        topBean = data
        visible = true
        resumed = true
        // 背景图
        GlideApp.with(binding.ivBlur)
            .load(
                R.mipmap.module_list_bg_asian_games_pic
            ).apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        UIUtils.dp2px(6.0f),
                        0,
                        RoundedCornersTransformation.CornerType.RIGHT
                    )
                )
            )
            .into(binding.ivBlur)

        // The handler captures this data, and each setData call replaces it.
        binding.ivImg.setOnClickListener { view ->
            onClickFocus(
                data,
                view
            )
        }
        // 图片RecyclerView
        binding.rvList.run {
            isNestedScrollingEnabled = true
            // A new adapter is made on every call, and the focus list itself becomes the adapter
            // data.
            val picAdapter = PicListAdapter(data.focus)
            adapter = picAdapter
            layoutManager = LinearLayoutManager(context)
            picAdapter.setOnItemClickListener { v: View, dataPos: Int ->
                onItemClick(
                    v,
                    dataPos
                )
            }
            picAdapter.notifyItemRangeChanged(0, data.focus?.size ?: 0)
            //显示第一条数据
            showItem(0)
            // Starts the timer and listeners only when there is more than one item and
            // round_carousel is set.
            if (canAutoCarousel()) {
                // The host may not be resumed now; registering replays onResume only when it is.
                resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
                // 达成自动轮播条件
                restartAutoCarousel()
                // Also registers the lifecycle observer, which replays onResume if the host is
                // already resumed.
                attachScrollListener()
            } else {
                // Otherwise removes the timer, the scroll listener and the lifecycle observer, so
                // a single-item or non-carousel bind stays still.
                stopAutoCarousel()
                detachScrollListener()
            }
        }
    }

    /**
     * Must be called before setData; the Lifecycle stored here is what registerLifecycle observes.
     */
    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
        this.lifecycle = fragment.lifecycle
    }

    /**
     * 下方图片列表的 Adapter
     */
    inner class PicListAdapter(list: List<FirstTierFollowBean>?) :
        BaseRecyclerAdapter<FirstTierFollowBean>(list) {
        override fun onAbsCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseRecyclerViewHolder<FirstTierFollowBean> {
            // Every row uses the same holder type, whatever the viewType.
            return PicListViewHolder(parent)
        }
    }

    inner class PicListViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<FirstTierFollowBean>(
        parent,
        R.layout.module_list_layout_item_pic_recommend_big_image_right
    ) {
        override fun bindView() {
            // Holders with no data are left untouched.
            if (mData != null) {
                val ivPic = itemView.findViewById<ImageView>(R.id.ivPic)
                // Marks the thumbnail as selected only when its adapter position matches the outer
                // view's position; notifyItemChanged in showItem keeps this in step.
                ivPic.isSelected = absoluteAdapterPosition == this@FirstTierFollowView.position
                val url = mData!!.pic_url
                GlideApp.with(itemView).load(url)
                    .apply(AppGlideOptions.centerCropRoundedDefault(4f))
                    .into(ivPic)
            }
        }
    }
}
