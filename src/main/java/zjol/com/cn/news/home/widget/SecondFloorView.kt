/*
 * Second-floor screen that loads a SecondFloorBean through SecondFloorTask and lists its non-empty
 * web link and activity lists with SecondFloorAdapter, a pull-to-refresh header and an empty page.
 * The first load starts only when setOnBackListener is called. Pull refresh reloads through
 * onRefresh without scrolling. onStateChanged, fed with the outer refresh layout's states, resets
 * to the top and sends an analytics event on entry. On leaving, it hides backText and scrolls to
 * the end. It also keeps isTwoLevel, which stops automatic scrolling to the end while the second
 * floor is open.
 */
package zjol.com.cn.news.home.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.HeaderRefresh
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsLayoutSecondFloorBinding
import zjol.com.cn.news.home.adapter.SecondFloorAdapter
import zjol.com.cn.news.home.bean.SecondFloorBean
import zjol.com.cn.news.home.task.SecondFloorTask

class SecondFloorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), View.OnClickListener, HeaderRefresh.OnRefreshListener {
    private val binding = ModuleNewsLayoutSecondFloorBinding.inflate(LayoutInflater.from(context), this)
    private var adapter: SecondFloorAdapter? = null
    private var refreshHeader: HeaderRefresh? = null
    private val layoutManager = LinearLayoutManager(context)
    /**
     * This flag is true only when the last newState passed to onStateChanged was TwoLevel.
     */
    private var isTwoLevel = false
    private var onBackListener: (() -> Unit)? = null

    init {
        binding.contentList.layoutManager = layoutManager

        binding.backIcon.setOnClickListener(this)

        // The cast throws if backIcon's layout params are not margin params. The top margin pushes
        // the icon below the status bar.
        val params = binding.backIcon.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = UIUtils.getStatusBarHeight()

        val gradientDrawable = GradientDrawable()
        // The gradient is radial and centered on the top-left corner, with a radius of half the
        // activity width; a width of 1080 px gives a 540 px radius.
        gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        gradientDrawable.setGradientCenter(0f, 0f)
        gradientDrawable.colors = intArrayOf(
            ContextCompat.getColor(context, R.color.color_c2ecff),
            ContextCompat.getColor(context, R.color.color_6ca2ff)
        )
        gradientDrawable.gradientRadius =
            UIUtils.getActivityWidth(ContextUtils.getActivity(context)) * 1f / 2
        val topCorner = 12f.toAdaptedPx().toFloat()
        // The array holds four x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the top corners are rounded.
        gradientDrawable.cornerRadii = floatArrayOf(topCorner, topCorner, topCorner, topCorner, 0f, 0f, 0f, 0f)
        binding.backText.background = gradientDrawable
    }

    /**
     * Each non-empty list becomes one section, web links first, so the list holds zero to two
     * entries. A null bean gives an empty list, and the empty view shows. The adapter, header and
     * empty view are created on the first call only; later calls just update the items.
     */
    private fun bindData(bean: SecondFloorBean?, scrollEnd: Boolean) {
        val list = mutableListOf<MutableList<*>>()
        bean?.web_link_list?.takeIf { it.isNotEmpty() }?.apply {
            list.add(this)
        }
        bean?.activity_list?.takeIf { it.isNotEmpty() }?.apply {
            list.add(this)
        }

        adapter?.apply {
            updateItems(list, bean?.zlb_page_name)
        } ?: run {
            adapter = SecondFloorAdapter(list, bean?.zlb_page_name).apply {
                // The header is created once along with the adapter. Its itemView becomes the
                // adapter's refresh header, and its refresh events come back to onRefresh.
                refreshHeader = HeaderRefresh(binding.contentList).apply {
                    setOnRefreshListener(this@SecondFloorView)
                    setHeaderRefresh(itemView)
                }

                setEmptyView(
                    EmptyPageHolder(
                        binding.contentList,
                        EmptyPageHolder.ArgsBuilder.create()
                            .setIconRes(R.mipmap.module_news_ic_second_floor_empty)
                            .setIconHeight(152f.toAdaptedPx())
                            .setContentText("敬请期待")
                            .setContentTextSize(14f)
                            .setContentColor(ContextCompat.getColor(context, R.color.color_151515))
                            .setContentTopMargin(20f.toAdaptedPx())
                    ).itemView
                )
            }
            binding.contentList.adapter = adapter
        }

        // Posting waits for the list to lay out the new items before scrolling. While the second
        // floor is open the list is not moved.
        if (scrollEnd && !isTwoLevel) {
            binding.contentList.post {
                scrollToEnd()
            }
        }
    }

    /**
     * With scrollEnd true (the first load), a LoadViewHolder covers the list and the list scrolls
     * to the end after binding. With false (pull refresh), neither happens. onAfter turns off the
     * header's refreshing state if it is on.
     */
    private fun loadData(scrollEnd: Boolean) {
        SecondFloorTask(object : APIExpandCallBack<SecondFloorBean>() {
            override fun onSuccess(data: SecondFloorBean?) {
                bindData(data, scrollEnd)
            }

            override fun onAfter() {
                super.onAfter()
                refreshHeader?.run {
                    if (isRefreshing()) {
                        setRefreshing(false)
                    }
                }
            }
        }).bindLoadViewHolder(
            if (scrollEnd) LoadViewHolder(binding.contentList) else null
        ).setTag(context).exe()
    }

    private fun scrollToEnd() {
        val count = adapter?.itemCount ?: 0
        if (count <= 0) {
            return
        }
        // The large negative offset asks for the last item's top to sit far above the start edge,
        // so the list settles at the bottom of that item instead of its top.
        layoutManager.scrollToPositionWithOffset(count - 1, -999999)
    }

    /**
     * Setting the listener also starts the first load, so each call loads again.
     */
    fun setOnBackListener(listener: () -> Unit) {
        onBackListener = listener
        loadData(true)
    }

    fun resetToTop() {
        binding.backText.visibility = View.VISIBLE
        binding.contentList.scrollToPosition(0)
    }

    fun onStateChanged(oldState: RefreshState, newState: RefreshState) {
        // Two transitions count as entering: a release from ReleaseToTwoLevel into
        // TwoLevelReleased, and a direct jump from None to TwoLevel.
        if (oldState == RefreshState.ReleaseToTwoLevel && newState == RefreshState.TwoLevelReleased
            || oldState == RefreshState.None && newState == RefreshState.TwoLevel
        ) {
            resetToTop()
            Analytics.createWithPageType("7100003", "二楼")
                .setEventName("进入二楼").build()
                .sendEvent()
        } else if (oldState == RefreshState.TwoLevel && newState == RefreshState.TwoLevelFinish) {
            // On leaving, backText is hidden and the list laid out again. The scroll to the end is
            // delayed by 300 ms.
            binding.backText.visibility = View.GONE
            binding.contentList.requestLayout()
            binding.contentList.postDelayed({
                scrollToEnd()
            }, 300)
        }

        // This flag is assigned after the checks above, so any new state other than TwoLevel
        // clears it.
        isTwoLevel = newState == RefreshState.TwoLevel
    }

    override fun onClick(v: View?) {
        // Clicks that ClickTracker reports as too fast are dropped before the back listener runs.
        if (ClickTracker.isFastClick()) {
            return
        }

        if (v == binding.backIcon) {
            onBackListener?.invoke()
        }
    }

    /**
     * Header pull refresh reloads without the load view and without scrolling to the end.
     */
    override fun onRefresh() {
        loadData(false)
    }
}
