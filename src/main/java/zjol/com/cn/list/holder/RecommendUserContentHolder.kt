/*
 * Shows a recommendation block made of a title row with an optional "more" link above a horizontal
 * list of article cards that can scroll itself as a carousel. Auto-scrolling depends on four
 * flags: user visibility, window attachment, the host being resumed, and whether the cards already
 * fit the screen width. bindView sets these flags first, and the lifecycle, attach-state and
 * visibility callbacks later flip one flag each and ask canAutoCarousel again before turning the
 * carousel on. The holder observes the owning fragment's lifecycle, or the activity's when no
 * fragment is found, only while a carousel is possible. Card taps go through a companion function
 * that sends an analytics event and then opens either a vertical video player over every video
 * card or the tapped article.
 */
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.widget.AutoScrollRecyclerView
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendUserContentAdapter
import zjol.com.cn.list.utils.getChannelInfo
import zjol.com.cn.list.widget.RecommendTitleView

class RecommendUserContentHolder(var parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        parent,
        R.layout.module_list_recommend_user_content_holder
    ),
    DefaultLifecycleObserver, View.OnAttachStateChangeListener, View.OnClickListener {
    private val titleView: RecommendTitleView
    private val moreText: TextView
    private val titleContainer: ViewGroup
    private val recyclerView: AutoScrollRecyclerView
    /**
     * Found once from the parent at construction. Its lifecycle is preferred over the activity's,
     * and it supplies channel info for click analytics.
     */
    private var attachFragment: Fragment? = null


    //是否能滚动
    private var userVisible = false
    /**
     * Kept in step by bindView and the attach/detach callbacks, and read only through
     * canAutoCarousel.
     */
    private var attached = false
    private var resumed = false
    /**
     * True when every card fits in the window width, in which case the carousel stays off.
     */
    private var fitsScreen = false
    override fun bindView() {
        val data = mData ?: return
        // 数据初始化
        attached = true
        // bindView assumes visible, attached and resumed so that canAutoCarousel can pass on first
        // bind. The resumed flag is corrected at the end of the method when the host is not
        // resumed.
        resumed = true
        userVisible = true
        titleView.setData(data)
        // titleView.setData decides the title's visibility, so "more" needs both a visible title
        // and a jump URL, and the container follows the title.
        val showMore = titleView.visibility == View.VISIBLE && !data.jump_model_url.isNullOrEmpty()
        moreText.visibility = if (showMore) View.VISIBLE else View.GONE
        titleContainer.visibility = if (titleView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Must run before canAutoCarousel, which reads fitsScreen.
        fitsScreen = fitsScreenWidth()
        val canAutoCarousel = canAutoCarousel()
        // 刷新UI
        val adapter = RecommendUserContentAdapter(canAutoCarousel, data.articles)


        // In carousel mode the position may exceed the list size, which onItemClick folds back
        // with a modulo.
        adapter.setOnItemClickListener { v, position ->  // 点击 统计
            onItemClick(this@RecommendUserContentHolder, adapter, v, position)
        }
        recyclerView.adapter = adapter
        // The observer is registered only while a carousel is possible. Otherwise it is removed,
        // so a rebound holder stops reacting to pause and resume.
        if (canAutoCarousel) {
            recyclerView.setAutoCarouselEnable(true)
            observeLifecycle()
        } else {
            recyclerView.setAutoCarouselEnable(false)
            unobserveLifecycle()
        }
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
            resumed = false
            recyclerView.setAutoCarouselEnable(false)
        }
    }

    /**
     * Card width 278, gaps of 10 and a 15 margin, all converted with toAdaptedPx. For 2 articles
     * the content is 278·2 + 10 + 15 = 581 adapted units, compared against the activity width in
     * px.
     */
    private fun fitsScreenWidth(): Boolean {
        val data = this.data
        val size = data.articles.size
        val minWidth = 278f.toAdaptedPx() * size + 10f.toAdaptedPx() * (size - 1) + 15f.toAdaptedPx()
        val windowWidth: Int = UIUtils.getActivityWidth(ContextUtils.getActivity(parent.context))
        return minWidth <= windowWidth
    }

    /**
     * Evaluated on each access. If it is null, observe and unobserve do nothing and the resumed
     * check in bindView is skipped, because null == false is false.
     */
    private val lifecycle: Lifecycle?
        get() {
            return attachFragment?.lifecycle
                ?: parent.context.let {// 没有所属 fragment 时使用 activity 的生命周期
                    (it as? FragmentActivity)?.lifecycle
                }

        }

    /**
     * Handles taps on the title container. Rapid repeat taps are dropped, and nothing happens
     * without a jump URL.
     */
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
     * The carousel runs only if all conditions hold at once, so any single callback can stop it
     * but must re-check the rest before restarting it.
     */
    private fun canAutoCarousel(): Boolean {
        val data = mData
        return data != null && data.articles != null && !fitsScreen
                && data.isRound_carousel
                && userVisible && attached
                && resumed
    }

    /**
     * Goes through the lifecycle getter, so the target is the fragment when one was found and the
     * activity otherwise.
     */
    private fun observeLifecycle() {
        unobserveLifecycle()// 先保证不重复添加
        //监听生命周期
        lifecycle?.addObserver(this)
    }

    private fun unobserveLifecycle() {
        lifecycle?.removeObserver(this)
    }

    /**
     * Pausing stops the carousel unconditionally, and onResume re-checks the other flags instead
     * of simply turning it back on.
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

    /**
     * Called because init registers the holder on itemView. Attaching restarts scrolling only if
     * the other flags allow it.
     */
    override fun onViewAttachedToWindow(v: View) {
        attached = true
        recyclerView.setAutoCarouselEnable(canAutoCarousel())
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        recyclerView.setAutoCarouselEnable(false)
    }

    /**
     * Tracks visibility pushed from outside and re-evaluates the carousel right away.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        recyclerView.setAutoCarouselEnable(canAutoCarousel())
    }

    init {
        // 初始化
        titleView = itemView.findViewById(R.id.recommendTitle)
        moreText = itemView.findViewById(R.id.tvMore)
        titleContainer = itemView.findViewById(R.id.clRecommendTitle)
        recyclerView = itemView.findViewById(R.id.rvList)
        recyclerView.addItemDecoration(ListSpaceDivider(10.0, false))
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Looked up only here, not on each bind.
        attachFragment = BaseFragment.findAttachFragmentByView(parent)

        // The label text is picked from the view's language setting rather than from a string
        // resource.
        moreText.text = if (ContextUtils.isEnglishView(parent)) {
            "More"
        } else {
            "更多"
        }
        // Registered for the holder's whole life, so attach and detach keep the attached flag
        // current across rebinds.
        itemView.addOnAttachStateChangeListener(this)
        titleContainer.setOnClickListener(this)
    }

    companion object {
        /**
         * Static so the adapter's listener holds only the explicit holder. Fast repeat clicks are
         * dropped before anything is sent.
         */
        private fun onItemClick(holder:RecommendUserContentHolder, adapter: RecommendUserContentAdapter, view: View, position: Int) {
            if (ClickTracker.isFastClick()) {
                return
            }
            val pair = getChannelInfo(holder.attachFragment)
            //操作对象
            val data = adapter.getData()
            // Folds carousel positions into range: with 3 items, position 7 maps to 7 % 3 = 1.
            val index = if (position >= data.size) position % data.size else position
            val bean = data[index]
            //运营

            val from = Analytics.AnalyticsExtBuilder()
                    .setOpId(holder.getData().id)
                    .setOpType(holder.getData().ref_type)
                    .setOpTitle(holder.getData().title)
                    .toJsonString()
            // The analytics event carries the tapped card's uuid and the block's scheme URL, with
            // the block's id, type and title packed into the extra JSON.
            val pvBean = Analytics.createWithPageTypeAndEnd("E0002", "", false)
                    .setActionName("运营位点击")
                    .setObjectID(bean.uuid)
                    .setUrl(holder.getData().scheme_url)
                    .setClassifyName(pair.second)
                    .setClassifyID(pair.first)
                    .setExtraJson(from)
                    .build()
            pvBean.sendEvent()

            // Looked up from itemView, separately from attachFragment, to choose how a non-video
            // article is opened.
            val fragment: Fragment? = BaseFragment.findAttachFragmentByView(holder.itemView)
            //点击
            if (bean.doc_type == DocType.SHORT_VIDEO || bean.doc_type == DocType.VIDEO) {
                val videoList: MutableList<ArticleBean> = ArrayList()
                for (bean in data) {
                    if (bean.doc_type == DocType.SHORT_VIDEO || bean.doc_type == DocType.VIDEO) {
                        bean.isFromRecommend =true
                        bean.isQueryRecommendVideo =false
                        videoList.add(bean)
                    }
                }
                // Index within the video-only list: for cards [article, video, video], tapping the
                // third gives index 1.
                val index2 = videoList.indexOf(bean)
                val bundle = Bundle()
                // The list goes in as a binder wrapper instead of a serialized extra.
                bundle.putBinder("data",BigDataWrapper(videoList) )
                bundle.putInt("position", index2)
                Nav.with(holder.itemView.context)
                    .setExtras(bundle)
                    .to(UIUtils.getStringById(R.string.router_path_player_full_screen_local_vertical))
            } else if (fragment == null) {
                NewsUtils.itemClick(view.context, bean)
            } else {
                NewsUtils.itemClick(fragment, bean)
            }
        }
    }




}
