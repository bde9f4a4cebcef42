/*
 * Binds a horizontal row of recommended pictures and runs an auto-carousel on it only while the
 * row is wider than the screen and the host is visible, attached and resumed. The constructor
 * picks the host lifecycle and sets up the list. bindView builds a new RecommendPicAdapter on each
 * bind, decides carousel mode once, and registers as a lifecycle observer only in that mode.
 * setUserVisibleHint, the window attach callbacks and the lifecycle callbacks then flip the three
 * state flags, and each one re-checks canAutoCarousel to switch the list's carousel on or off.
 * Title taps and picture taps open their URLs, and picture taps also send an analytics event.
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
import cn.com.jalvimex.biz.core.model.PictureRecommendData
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
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.list.adapter.RecommendPicAdapter
import zjol.com.cn.list.databinding.ModuleListRecommendPicHolderBinding
import zjol.com.cn.list.utils.getChannelInfo

/**
 * style sets the item size and spacing; the same three cases come up in the divider and in
 * checkFitsWidth.
 */
class RecommendPicHolder(mParent: ViewGroup, private var style: Int) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListRecommendPicHolderBinding.inflate(
            LayoutInflater.from(
                mParent.context
            ), mParent, false
        ).root
    ), OnItemClickListener, DefaultLifecycleObserver,
    View.OnAttachStateChangeListener, View.OnClickListener {

    private val parent: ViewGroup = mParent
    private val binding = ModuleListRecommendPicHolderBinding.bind(itemView)
    /**
     * Replaced on each bind; onItemClick looks up taps in it.
     */
    private var adapter: RecommendPicAdapter? = null
    private var fragment: Fragment? = null
    /**
     * Lifecycle of the attached fragment, else of a FragmentActivity context, else null. With
     * null, no observer is ever added and bindView treats the host as resumed.
     */
    private var lifecycle: Lifecycle? = null

    /**
     * 是否对用户可见
     */
    private var mUserVisible = false

    /***
     * 是否已挂载到window
     */
    private var mAttached = false

    /**
     * 是否在前台
     */
    private var mIsResume = false

    /**
     * 是否满屏显示
     */
    private var isFitsWidth = false

    init {
        binding.list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        binding.list.addItemDecoration(
            ListSpaceDivider(
                when (style) {
                    // The gap matches the one checkFitsWidth adds between pictures: 10 for the
                    // third and forth styles, 6 otherwise.
                    RecommendStyle.STYLE_PIC_THIRD, RecommendStyle.STYLE_PIC_FORTH -> 10.0
                    else -> 6.0
                }, false
            )
        )
        // The fragment lookup comes first, so a fragment's own lifecycle wins over the activity's.
        fragment = BaseFragment.findAttachFragmentByView(parent)
        if (fragment != null) {
            lifecycle = fragment!!.lifecycle
        } else if (parent.context is FragmentActivity) {
            lifecycle = (parent.context as FragmentActivity).lifecycle
        }
        binding.moreText.text = if (ContextUtils.isEnglishView(parent)) "More" else "更多"
        binding.recommendTitleLayout.setOnClickListener(this)
        // The attach listener drives mAttached, so the carousel stops while the row is detached
        // from the window.
        binding.root.addOnAttachStateChangeListener(this)
    }

    /**
     * 注册屏幕开关监听
     */
    private fun registerObserver() {
        //先解除已注册的监听，防止重复注册
        unregisterObserver()
        if (lifecycle != null) {
            lifecycle!!.addObserver(this)
        }
    }

    /**
     * 是否自动轮播
     */
    private fun canAutoCarousel(): Boolean {
        // Every condition must hold. Missing pics, or a row that fits on screen, rules the
        // carousel out whatever the three state flags say.
        return mData != null && mData.pics != null && !isFitsWidth &&
                mData.isRound_carousel && mUserVisible && mAttached && mIsResume
    }

    /**
     * 解除监听
     */
    private fun unregisterObserver() {
        if (lifecycle != null) {
            lifecycle!!.removeObserver(this)
        }
    }

    /**
     * 是否满屏显示
     */
    private fun checkFitsWidth(): Boolean {
        val data = data
        // A missing picture list counts as fitting, which keeps the carousel off.
        val pics = data.pics ?: return true
        var contentWidth = 0
        // Width = picture width × count + gap × (count − 1) + 15 of padding, each term in adapted
        // px. For example, the third style with 3 pictures gives 105·3 + 10·2 + 15 = 350 units
        // before adaptation; if that is within the activity width, the row fits and does not
        // carousel.
        when (style) {
            RecommendStyle.STYLE_PIC_THIRD -> {
                contentWidth =
                    105f.toAdaptedPx() * pics.size + 10f.toAdaptedPx() * (pics.size - 1) + 15f.toAdaptedPx()
            }
            RecommendStyle.STYLE_PIC_FORTH -> {
                contentWidth =
                    150f.toAdaptedPx() * pics.size + 10f.toAdaptedPx() * (pics.size - 1) + 15f.toAdaptedPx()
            }
            else -> {
                contentWidth =
                    144f.toAdaptedPx() * pics.size + 6f.toAdaptedPx() * (pics.size - 1) + 15f.toAdaptedPx()
            }
        }


        return contentWidth <= UIUtils.getActivityWidth(
            ContextUtils.getActivity(parent.context)
        )
    }

    override fun bindView() {
        val data = mData ?: return
        // The flags are forced true so the carousel decision below depends only on the data and
        // the width; mIsResume is corrected right after.
        mUserVisible = true
        mAttached = true
        mIsResume = true
        binding.recommendTitle.setData(data)
        // "More" needs both a visible title and a jump URL, because the title tap opens that URL.
        val hasTitle = (binding.recommendTitle.visibility == View.VISIBLE
                && !data.jump_model_url.isNullOrEmpty())
        binding.moreText.visibility =
            if (hasTitle) View.VISIBLE else View.GONE
        binding.recommendTitleLayout.visibility = if (binding.recommendTitle.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        isFitsWidth = checkFitsWidth()
        val autoCarousel = canAutoCarousel()
        // The host may not be resumed now; registering replays onResume only when it is.
        mIsResume = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        adapter = RecommendPicAdapter(style, data.pics, autoCarousel)
        adapter!!.setOnItemClickListener(this)
        binding.list.adapter = adapter
        // In carousel mode the flag is re-checked with the real resume state, so a paused host
        // does not start scrolling until onResume. Otherwise observing is dropped, so a recycled
        // holder stops reacting to the host lifecycle.
        if (autoCarousel) {
            binding.list.setAutoCarouselEnable(canAutoCarousel())
            registerObserver()
        } else {
            binding.list.setAutoCarouselEnable(false)
            unregisterObserver()
        }
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) return
        // Without a jump URL the title tap does nothing.
        if (data.jump_model_url.isNullOrEmpty()) return
        Nav.with(itemView.context).to(data.jump_model_url)
    }

    override fun onItemClick(v: View, position: Int) {
        if (ClickTracker.isFastClick()) return

        // The modulo maps any adapter position back into the picture list; with 4 pictures,
        // position 9 reads index 1.
        val picData =
            adapter!!.getData(position % adapter!!.dataSize) as PictureRecommendData?
        if (picData == null || picData.url.isNullOrEmpty()) return
        Nav.with(v.context).to(picData.url)
        // The pair's first value goes to setDate and its second to setDataSource.
        val info = getChannelInfo(fragment)

        //埋点
        val ext: String =
            Analytics.AnalyticsExtBuilder().setOpId(mData.id).setOpType(mData.ref_type).setOpTitle(mData.title)
                .toJsonString()
        val event = Analytics.createWithPageTypeAndEnd(
            "E0002",
            "",
            false
        )
            .setLoc("运营位点击")
            .setId(picData.url)
            .setDataSource(
                info.second
            )
            .setDate(info.first)
            .setExposureIds(ext)
        event.build().sendEvent()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mIsResume = false
        // Stops without condition; onResume re-checks every gate before restarting.
        binding.list.setAutoCarouselEnable(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        mIsResume = true
        binding.list.setAutoCarouselEnable(canAutoCarousel())
    }

    override fun onViewAttachedToWindow(v: View) {
        mAttached = true
        // Re-attaching restarts only if visibility, resume state and data still allow it.
        binding.list.setAutoCarouselEnable(canAutoCarousel())
    }

    override fun onViewDetachedFromWindow(v: View) {
        mAttached = false
        binding.list.setAutoCarouselEnable(false)
    }

    /***
     * 设置true 继续轮播，否则停止轮播
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        mUserVisible = visible
        binding.list.setAutoCarouselEnable(canAutoCarousel())
    }
}
