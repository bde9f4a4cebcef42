/*
 * Shows a recommended-circles block as a horizontal list that can scroll by itself, with an
 * optional title and a "more" link to the circle list. Construction applies the theme's title
 * color, icon and background, finds the lifecycle of the enclosing fragment (or else the
 * activity), and listens for the item view's window attach and detach. Each bindView builds a new
 * adapter and decides whether the carousel runs. After that, the lifecycle callbacks,
 * attach/detach and setUserVisibleHint keep it running only while the data allows looping and
 * userVisible, attached and resumed are all true.
 */
package zjol.com.cn.list.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.ThemeManager
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.isNotBlank
import java.io.File
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendCirclesAdapter
import zjol.com.cn.list.databinding.ModuleListCirclesRecommendStyleTwoHolderBinding
import zjol.com.cn.list.utils.getChannelInfo

class RecommendCirclesStyleTwoHolder(val parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListCirclesRecommendStyleTwoHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
    ), DefaultLifecycleObserver, View.OnAttachStateChangeListener {

    var binding: ModuleListCirclesRecommendStyleTwoHolderBinding

    /**
     * Null when the view is not inside a fragment; the item click handler passes it to
     * getChannelInfo to get channel data for analytics.
     */
    private var fragment: Fragment? = null
    /**
     * Lifecycle of the enclosing fragment, or of the FragmentActivity when no fragment is found;
     * when it stays null, every registration and state check below is skipped.
     */
    private var lifecycle: Lifecycle? = null
    private lateinit var adapter: RecommendCirclesAdapter

    /**
     * Parsed theme color; it stays 0 when the theme has no color or the color cannot be parsed.
     */
    private var mainColor: Int = 0

    init {
        binding =
            ModuleListCirclesRecommendStyleTwoHolderBinding.bind(itemView)
        // The theme is applied only when the host context implements MainActivityInterface;
        // elsewhere the layout's own colors and images stay.
        if (parent.context is MainActivityInterface) {
            val themeBean = ThemeManager.instance.themeBean
            themeBean?.let {
                if (!it.global_config?.main_color.isNullOrEmpty()) {
                    // Color.parseColor throws on an unrecognized string, so a bad theme value
                    // leaves the default title color instead of failing construction.
                    try {
                        val themeColor = it.global_config!!.main_color
                        mainColor = Color.parseColor(themeColor)
                        binding.tvCircleTitle.setTextColor(mainColor)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!themeBean.recommend_circles_icon_image_path.isNullOrEmpty()) {
                    // Images load only from local files that exist; a missing file keeps the
                    // layout's default drawable.
                    if (File(themeBean.recommend_circles_icon_image_path!!).exists()) {
                        GlideApp.with(binding.ivCirclesLogo)
                            .load(themeBean.recommend_circles_icon_image_path)
                            .into(binding.ivCirclesLogo)
                    }
                }
                if (!themeBean.recommend_circles_bg_image_path.isNullOrEmpty()) {
                    if (File(themeBean.recommend_circles_bg_image_path!!).exists()) {
                        GlideApp.with(binding.ivCirclesBg)
                            .load(themeBean.recommend_circles_bg_image_path)
                            .into(binding.ivCirclesBg)
                    }
                }
            }
        }

        this.fragment = BaseFragment.findAttachFragmentByView(parent)
        fragment?.let {
            lifecycle = it.lifecycle
        } ?: run {
            if (parent.context is FragmentActivity) {
                lifecycle = (parent.context as FragmentActivity).lifecycle
            }
        }
        binding.rvCircles.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Attach and detach callbacks start and stop the carousel as the row scrolls into and out
        // of the list.
        binding.root.addOnAttachStateChangeListener(this)

        binding.tvMore.setOnClickListener {
            // Rapid repeat taps are dropped, so one burst of taps opens the list once.
            if (ClickTracker.isFastClick()) return@setOnClickListener
            Nav.with(this.itemView.context)
                .to(this.itemView.context.getString(R.string.router_path_circle_list))
        }
    }

    /**
     * These flags gate canAutoCarousel, and each one is switched by its own callback.
     */
    private var resumed = false
    private var attached = false
    private var userVisible = false
    /**
     * Cached result of circlesFitScreen, set in bindView and read again by the attach callback.
     */
    private var circlesFitScreen = false

    private fun registerLifecycle() {
        // Removing first means the re-added observer starts fresh and is brought up to the
        // lifecycle's current state, so a resumed host replays onResume.
        unregisterLifecycle()
        lifecycle?.addObserver(this)
    }

    private fun unregisterLifecycle() {
        lifecycle?.removeObserver(this)
    }

    private fun canAutoCarousel(): Boolean {
        // The carousel needs circles that overflow the screen and the round-carousel option, and
        // the holder must also be visible, attached and resumed.
        return mData != null
                && mData.circles != null
                && !circlesFitScreen
                && mData.isRound_carousel && userVisible && attached && resumed
    }

    private fun circlesFitScreen(): Boolean {
        // Each item counts as 72dp plus one 7.5dp margin; for example, 5 circles give 360dp +
        // 7.5dp = 367.5dp in pixels. If that is at most the activity width, every circle is
        // already visible and looping is not needed.
        val size = mData.circles?.size ?: 0
        //item 宽度 72 外边距 5 * 1.5
        val circlesWith = UIUtils.dp2px(72f) * size + UIUtils.dp2px(5 * 1.5f)
        return circlesWith <= UIUtils.getActivityWidth(ContextUtils.getActivity(parent.context))
    }

    override fun bindView() {
        if (mData == null) return
        // Binding assumes the row is visible, attached and resumed, so the first canAutoCarousel
        // check depends only on the data; resumed is corrected right after it.
        userVisible = true
        attached = true
        resumed = true
        if (mData.title.isNullOrEmpty()) {
            binding.ivCirclesLogo.visibility = View.GONE
            binding.tvCircleTitle.visibility = View.GONE
        } else {
            binding.ivCirclesLogo.visibility = View.VISIBLE
            binding.tvCircleTitle.visibility = View.VISIBLE
            binding.tvCircleTitle.text = mData.title
        }

        circlesFitScreen = circlesFitScreen()

        // This is evaluated before resumed is corrected, so it reflects only the data and is
        // handed to the adapter as its looping mode.
        val canAutoCarousel = canAutoCarousel()
        // The host may not be resumed now; registering replays onResume only when it is.
        resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        adapter =
            RecommendCirclesAdapter(mData.circles, canAutoCarousel)
        adapter.setOnItemClickListener { view, i ->
            if (ClickTracker.isFastClick()) return@setOnItemClickListener
            // The adapter may report positions past its data size when looping, so the position is
            // wrapped: position 7 with 5 circles reads item 2.
            val index: Int = i % adapter.dataSize
            val data = adapter.getData(index)
            // Items without a URL do nothing, with no analytics event and no navigation.
            if (data == null || !data.url.isNotBlank()) return@setOnItemClickListener
            val pair = getChannelInfo(fragment)

            val builderJson =
                Analytics.AnalyticsExtBuilder().setOpId(mData.id).setOpType(mData.ref_type)
                    .setOpTitle(mData.title).toJsonString()
            Analytics.createWithPageTypeAndEnd(
                "E0002",
                "",
                false
            )
                .setEventName("运营位点击")
                .setUrl(data.url)
                .setChannelId(pair.second)
                .setChannelName(pair.first)
                .setExtraJson(builderJson)
                .build()
                .sendEvent()
            Nav.with(view.context).to(data.url)
        }

        binding.rvCircles.adapter = adapter
        if (canAutoCarousel) {
            // Re-checked with the real resumed state, so a paused host gets a looping adapter but
            // no auto scroll until onResume.
            binding.rvCircles.setAutoCarouselEnable(canAutoCarousel())
            registerLifecycle()
        } else {
            binding.rvCircles.setAutoCarouselEnable(false)
            // Without a carousel the observer is removed, so lifecycle events no longer toggle
            // scrolling for this row.
            unregisterLifecycle()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        binding.rvCircles.setAutoCarouselEnable(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        binding.rvCircles.setAutoCarouselEnable(canAutoCarousel())
    }

    override fun onViewAttachedToWindow(v: View) {
        attached = true
        // The host may have paused or resumed while this view was detached and unregistered, so
        // its state is read directly.
        lifecycle?.let { resumed = it.currentState.isAtLeast(Lifecycle.State.RESUMED) }
        // Registration depends only on the data; the visibility flags are left to canAutoCarousel
        // on the next line.
        if (mData != null && mData.circles != null && !circlesFitScreen && mData.isRound_carousel) {
            registerLifecycle()
        }
        binding.rvCircles.setAutoCarouselEnable(canAutoCarousel())
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        binding.rvCircles.setAutoCarouselEnable(false)
        unregisterLifecycle()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hosting page reports visibility here; hiding stops the carousel, and showing
        // re-checks every condition.
        userVisible = isVisibleToUser
        binding.rvCircles.setAutoCarouselEnable(canAutoCarousel())
    }
}
