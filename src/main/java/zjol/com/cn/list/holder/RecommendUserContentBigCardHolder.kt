package zjol.com.cn.list.holder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendUserContentBigCardAdapter
import zjol.com.cn.list.utils.getChannelInfo
import zjol.com.cn.list.widget.RecommendTitleView

/**
 * Shows a titled card holding a horizontal two-row grid of articles that auto-scrolls only while
 * canAutoCarousel agrees. Four flags feed that check. bindView sets userVisible, attached and
 * resumed to true and measures fitsScreen. After that, the host lifecycle, window attach and
 * detach, and setUserVisibleHint each update one flag and re-apply the carousel state. bindView
 * also pads the list, builds the adapter, and observes the host lifecycle only when the carousel
 * is on. Item taps send an analytics event, then open either a full-screen video list or the
 * article. Taps on the title bar follow jump_model_url.
 */
class RecommendUserContentBigCardHolder(var parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        parent, R.layout.module_list_recommend_user_content_big_card_holder
    ), DefaultLifecycleObserver, View.OnAttachStateChangeListener, View.OnClickListener {

    /**
     *  HOLDER 是否已被切入
     */
    private var userVisible: Boolean = false

    /**
     * HOLDER 是否加入层级
     */
    private var attached = false

    /**
     * fragment 是否 onResume
     */
    private var resumed = false

    /**
     * 数据总宽度是否未超出屏幕宽度
     */
    private var fitsScreen = false

    private val titleView = itemView.findViewById<RecommendTitleView>(R.id.recommendTitle)
    private val moreView = itemView.findViewById<TextView>(R.id.tvMore)
    private val titleLayout = itemView.findViewById<ViewGroup>(R.id.clRecommendTitle)
    private val recyclerView = itemView.findViewById<AutoScrollRecyclerView>(R.id.rvList)
    /**
     * Both are found once in init. The fragment is the one holding the parent; failing that, the
     * lifecycle comes from the FragmentActivity. When neither is found, both stay null and no
     * observer is added.
     */
    private var fragment: Fragment? = null
    private var lifecycle: Lifecycle? = null
    /**
     * Removing first makes addObserver treat this holder as new, so a host that is already resumed
     * replays onResume to it straight away.
     */
    private fun registerLifecycle() {
        unregisterLifecycle()
        if (lifecycle != null) {
            lifecycle!!.addObserver(this)
        }
    }

    /**
     * 当前是否符合滚动条件
     */
    private fun canAutoCarousel(): Boolean {
        return mData != null && mData.articles != null && !fitsScreen
                && mData.isRound_carousel && userVisible && attached && resumed
    }

    private fun unregisterLifecycle() {
        if (lifecycle != null) {
            lifecycle!!.removeObserver(this)
        }
    }

    /**
     * Counts grid columns. Each run of three articles is one large card spanning both rows plus
     * two small cards stacked in one column. With 6 articles, shortCount is 2 and longCount is 2,
     * so the width is 2*194 + 2*94 + 3*6 + 15 = 609 units before toAdaptedPx scaling. That total
     * is compared with the activity's width.
     */
    private fun isWidthEnough(): Boolean {
        val itemCount = data.articles.size
        val shortCount = itemCount / 3
        val longCount = itemCount - shortCount * 2
        return (longCount * 194f.toAdaptedPx() // 大卡个数*宽度
                + shortCount * 94f.toAdaptedPx()  // 小卡个数*宽度
                + 6f.toAdaptedPx() * (shortCount + longCount - 1)/* 间距 */ + 15f.toAdaptedPx()) <= // 右侧漏出
                UIUtils.getActivityWidth(
            ContextUtils.getActivity(
                parent.getContext()
            )
        )
    }

    override fun bindView() {
        if (mData == null) return

        // 绑定时默认各状态均已满足
        userVisible = true
        attached = true
        resumed = true
        titleView.setData(mData)
        moreView.visibility = if ((titleView.getVisibility() == View.VISIBLE)
            && !data.jump_model_url.isNullOrEmpty()
        ) View.VISIBLE else View.GONE
        titleLayout.visibility = if (titleView.getVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        // 填充至3的倍数
        if ((data.articles.size + 1) % 3 == 0) {
            data.articles.add(ArticleBean())
        }

        // 数据总宽度是否未超出屏幕宽度
        fitsScreen = isWidthEnough()
        // The same answer picks the adapter mode and decides whether the lifecycle observer is
        // kept.
        val canCarousel = canAutoCarousel()
        val adapter = RecommendUserContentBigCardAdapter(canCarousel, data.articles)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (ClickTracker.isFastClick()) return
                val firstFragment = getChannelInfo(fragment)
                val data = adapter.data
                // Positions are reduced modulo the list size, the same way the span lookup does.
                val clickBean = data[position % data.size]
                // 埋点
                Analytics.createWithPageTypeAndEnd("E0002", "", false)
                    .setLoc("运营位点击")
                    .setStyle(clickBean.uuid)
                    .setId(mData.scheme_url)
                    .setDataSource(firstFragment.second)
                    .setDate(firstFragment.first)
                    .setExposureIds(
                        Analytics.AnalyticsExtBuilder()
                            .setOpId(mData.id)
                            .setOpType(mData.ref_type)
                            .setOpTitle(mData.title)
                            .toJsonString()
                    )
                    .build().sendEvent()


                // 视频类型新闻
                if (clickBean.doc_type == DocType.SHORT_VIDEO ||
                    clickBean.doc_type == DocType.VIDEO
                ) {

                    // 视频全屏播放
                    val videoDatas = ArrayList<ArticleBean>()
                    // Collects every video item in list order and marks each one as coming from a
                    // recommendation. The player gets this filtered list and the clicked item's
                    // index in it. For example, articles [news, videoA, news, videoB] with videoB
                    // tapped give [videoA, videoB] and position 1.
                    for (item in data) {
                        if (item.doc_type == DocType.SHORT_VIDEO ||
                            item.doc_type == DocType.VIDEO
                        ) {
                            item.isFromRecommend = true
                            item.setQueryRecommendVideo(false)
                            videoDatas.add(item)
                        }
                    }
                    val mBundle = Bundle()
                    mBundle.putBinder("data", BigDataWrapper(videoDatas))
                    mBundle.putInt("position", videoDatas.indexOf(clickBean))
                    Nav.with(
                        itemView.context
                    ).setExtras(mBundle)
                        .to(UIUtils.getStringById(R.string.router_path_player_full_screen_local_vertical))
                } else if (fragment == null) {
                    NewsUtils.itemClick(view.context, clickBean)
                } else {
                    NewsUtils.itemClick(fragment, clickBean)
                }
            }
        })
        recyclerView.adapter = adapter
        if (canCarousel) {
            recyclerView.setAutoCarouselEnable(true)
            registerLifecycle()
        } else {
            recyclerView.setAutoCarouselEnable(false)
            unregisterLifecycle()
        }
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
            resumed = false
            recyclerView.setAutoCarouselEnable(false)
        }
    }

    init {
        recyclerView.addItemDecoration(
            GridSpaceDivider(
                6f
            )
        )
        val layoutManager = GridLayoutManager(itemView.context, 2, GridLayoutManager.HORIZONTAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A position whose index within the article list is a multiple of 3 takes both
                // rows. With 6 articles, positions 0 and 3 are large cards and the rest pair up as
                // small cards.
                return if (position % data.articles.size % 3 == 0) {
                    2
                } else {
                    1
                }
            }
        }
        recyclerView.layoutManager = layoutManager
        fragment = BaseFragment.findAttachFragmentByView(parent)
        if (fragment != null) {
            lifecycle = fragment!!.lifecycle
        } else if (parent.context is FragmentActivity) {
            lifecycle = (parent.context as FragmentActivity).lifecycle
        }

        moreView.text = if(ContextUtils.isEnglishView(parent)) "More" else "更多"
        // Attach listening is set up once here, not on each bind.
        itemView.addOnAttachStateChangeListener(this)
        titleLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) {
            return
        }

        if (data.jump_model_url.isNullOrEmpty()) {
            return
        }
        Nav.with(itemView.context).to(data.jump_model_url)
    }

    /**
     * Pausing stops scrolling outright, while onResume re-checks every flag before starting it
     * again.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        recyclerView.setAutoCarouselEnable(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        recyclerView.setAutoCarouselEnable(canAutoCarousel())
    }

    override fun onViewAttachedToWindow(v: View) {
        attached = true
        recyclerView.setAutoCarouselEnable(canAutoCarousel())
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        recyclerView.setAutoCarouselEnable(false)
    }

    /**
     * Leaving the page turns scrolling off. Becoming visible turns it on only if the other flags
     * allow it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        recyclerView.setAutoCarouselEnable(canAutoCarousel())
    }
}
