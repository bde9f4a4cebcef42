/*
 * Shows a recommendation block as a horizontal list whose auto-carousel runs only while several
 * conditions hold at once. Four flags track user visibility, window attachment, host resume state
 * and whether the items fit on screen. Each lifecycle, attach or visibility callback updates its
 * flag and then asks canAutoCarousel again. bindView measures the items, builds a
 * RecommendCommonAdapter and registers with the host Lifecycle only when the carousel could run.
 * Item clicks open the clicked item's url and send an analytics event.
 */
package zjol.com.cn.list.holder

import android.text.Layout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.CommonRecommendBean
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.model.type.RecommendStyle
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendCommonAdapter
import zjol.com.cn.list.databinding.ModuleListRecommendCommonHolderBinding
import zjol.com.cn.list.utils.getChannelInfo

class RecommendCommonHolder(
    val parent: ViewGroup,
    val style: Int
) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListRecommendCommonHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
    ), OnItemClickListener, DefaultLifecycleObserver, View.OnAttachStateChangeListener {

    /**
     * Comes from the enclosing fragment, or else from a FragmentActivity context; when it stays
     * null, observing and unobserving do nothing and bindView treats the host as resumed.
     */
    private var lifecycle: Lifecycle? = null
    private lateinit var mAdapter: RecommendCommonAdapter
    var binding: ModuleListRecommendCommonHolderBinding

    private var fragment: Fragment?
    private var userVisible = false
    private var resumed = false
    private var attached = false// 是否执行了 onAttach 标识
    private var fitsScreen = false// 是否未超出屏幕宽度

    init {
        binding = ModuleListRecommendCommonHolderBinding.bind(itemView)
        binding.recyclerColumn.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // The text-image style gets 20 of spacing between items and every other style gets 10; the
        // same style split decides the measuring rule in measureItemsFit.
        val spaceSize = if (style == RecommendStyle.STYLE_COMMON_TEXT_IMAGE) 20.0 else 10.0
        binding.recyclerColumn.addItemDecoration(
            ListSpaceDivider(
                spaceSize,
                0,
                false,
                false
            )
        )
        binding.recyclerColumn.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // The fragment's lifecycle is preferred over the activity's, and the fragment is also
        // passed to getChannelInfo when a click is reported.
        fragment = BaseFragment.findAttachFragmentByView(parent)
        fragment?.let {
            lifecycle = it.lifecycle
        } ?: apply {
            if (parent.context is FragmentActivity) {
                lifecycle = (this.parent.context as FragmentActivity).lifecycle
            }
        }
        // Registered once per holder, so attach and detach events keep the attached flag current
        // across every rebind.
        binding.root.addOnAttachStateChangeListener(this)
    }

    private fun observeLifecycle() {
        // Unregistering first keeps at most one registration of this holder, however many times
        // bindView runs.
        unobserveLifecycle()
        if (lifecycle != null) {
            lifecycle!!.addObserver(this)
        }
    }

    private fun canAutoCarousel(): Boolean {
        // The carousel may run only when data and commons are present, the items overflow the
        // screen, round_carousel is set, and the holder is visible, attached and resumed; any
        // single failing condition turns it off.
        return !(mData == null || getData().commons == null || fitsScreen || !getData().isRound_carousel || !userVisible || !attached || !resumed)
    }

    private fun unobserveLifecycle() {
        if (lifecycle != null) {
            lifecycle!!.removeObserver(this)
        }
    }

    /**
     * Returns true when the items fit in the activity width, so no carousel is needed; null
     * commons count as fitting.
     */
    private fun measureItemsFit(): Boolean {
        val style = getData().style
        val commons = getData().commons ?: return true
        if (style == RecommendStyle.STYLE_COMMON_TEXT_IMAGE) {
            if (commons.size > 4) {
                return false
            }
        } else if (style == RecommendStyle.STYLE_COMMON_TEXT_ON_IMAGE) {
            // For example, 3 items need 97*3 + 10*2 + 15 = 326dp, converted to px before being
            // compared with the activity width.
            val width = UIUtils.dp2px(97f) * commons.size + UIUtils.dp2px(10f) * (commons.size - 1) + UIUtils.dp2px(15f)
            val activityWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(parent.context))
            if (width.toFloat() > activityWidth) {
                return false
            }
        } else {
            var textSize = 0f
            // A throwaway item view is inflated only to borrow its TextPaint, so the measured
            // widths use the real item's text style.
            val textView: TextView = LayoutInflater.from(itemView.context)
                .inflate(R.layout.module_list_recommend_common_text_item, null, false)
                .findViewById(R.id.module_list_tv_topic_name)
            val textPaint = textView.paint
            for (bean in commons) {
                textView.text = bean.title
                textSize += (if (!TextUtils.isEmpty(bean.title)) {
                    // Each title adds its measured width plus 28dp of padding; an empty title adds
                    // only the 28dp.
                    Layout.getDesiredWidth(bean.title, 0, bean.title!!.length, textPaint)
                } else {
                    0f
                }) + UIUtils.dp2px(28f)
            }

            val width = textSize + UIUtils.dp2px(15f) + UIUtils.dp2px(10f) * (commons.size - 1)
            val activityWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(parent.context))
            if (width > activityWidth) {
                return false
            }
        }
        return true
    }

    override fun bindView() {
        mData ?: return
        binding.recommendTitle.setData(mData)
        // Forcing these flags true makes this first check depend only on the data, the fit and
        // round_carousel; that result chooses the adapter mode and whether to observe the
        // lifecycle.
        userVisible = true
        attached = true
        resumed = true
        fitsScreen = measureItemsFit()
        val enable = canAutoCarousel()
        // The host may not be resumed now; registering replays onResume only when it is.
        resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        val commons = getData().commons
        val style = mData.style
        mAdapter = RecommendCommonAdapter(commons, style, enable)
        mAdapter.setOnItemClickListener(this)
        binding.recyclerColumn.adapter = mAdapter
        if (enable) {
            // This second check uses the real resume state, so the carousel can stay off until
            // onResume arrives.
            binding.recyclerColumn.setAutoCarouselEnable(canAutoCarousel())
            observeLifecycle()
        } else {
            binding.recyclerColumn.setAutoCarouselEnable(false)
            unobserveLifecycle()
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        // A fast repeated click is dropped before any navigation or analytics happen.
        if (ClickTracker.isFastClick()) {
            return
        }

        // Maps positions at or beyond the data size back to a real item; with dataSize 5, position
        // 12 gives item 2.
        val pos = position % mAdapter.dataSize
        val bean = mAdapter.getData(pos) as CommonRecommendBean
        Nav.with(itemView.context).to(bean.url)

        // 发送数据埋点
        val pair = getChannelInfo(fragment)
        // The extra JSON describes the whole block (id, ref_type, title), while the object name
        // and url come from the clicked item.
        val extJson = Analytics.AnalyticsExtBuilder()
            .setOpId(mData.id)
            .setOpType(mData.ref_type)
            .setOpTitle(mData.title)
            .toJsonString()
        Analytics.createWithPageTypeAndEnd("E0002", "", false)
            .setEventName("运营位点击")
            .setObjectName(bean.title)
            .setUrl(bean.url)
            .setChannelName(pair.first)
            .setChannelId(pair.second)
            .setExtraJson(extJson)
            .build()
            .sendEvent()
    }

    /**
     * Pausing always stops the carousel; only onResume can start it again, and only after the full
     * check.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        binding.recyclerColumn.setAutoCarouselEnable(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        binding.recyclerColumn.setAutoCarouselEnable(canAutoCarousel())
    }

    /**
     * Reattaching starts the carousel again only when every other condition still holds.
     */
    override fun onViewAttachedToWindow(v: View) {
        attached = true
        binding.recyclerColumn.setAutoCarouselEnable(canAutoCarousel())
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        binding.recyclerColumn.setAutoCarouselEnable(false)
    }

    /**
     * Visibility changes go through the same full check, so hiding the holder stops the carousel
     * and showing it starts it only if everything else allows.
     */
    override fun setUserVisibleHint(userVisible: Boolean) {
        super.setUserVisibleHint(userVisible)
        this.userVisible = userVisible
        binding.recyclerColumn.setAutoCarouselEnable(canAutoCarousel())
    }
}
