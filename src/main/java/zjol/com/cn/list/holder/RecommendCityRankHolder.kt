/*
 * Shows a city ranking card with a logo that opens the ranking page and a ViewFlipper that cycles
 * through article titles, each opening its article. Construction finds the enclosing fragment's or
 * activity's lifecycle and listens for window attach and detach. bindView rebuilds the flipper
 * pages and starts flipping when canAutoFlip holds. Lifecycle pause/resume, attach/detach and
 * setUserVisibleHint then update userVisible, attached and resumed and start or stop flipping to
 * match.
 */
package zjol.com.cn.list.holder

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListLayoutRecommendCityRankHolderBinding
import zjol.com.cn.list.databinding.ModuleListLayoutRecommendCityRankItemHolderBinding

class RecommendCityRankHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListLayoutRecommendCityRankHolderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root
    ), DefaultLifecycleObserver, View.OnClickListener, View.OnAttachStateChangeListener {

    var binding: ModuleListLayoutRecommendCityRankHolderBinding

    /**
     * Null outside a fragment; article clicks then go through the context variant of
     * NewsUtils.itemClick.
     */
    private var fragment: Fragment? = null
    /**
     * Fragment lifecycle, else the FragmentActivity's; when it is null, no observer is registered
     * and resumed is never corrected.
     */
    private var lifecycle: Lifecycle? = null

    init {
        binding = ModuleListLayoutRecommendCityRankHolderBinding.bind(this.itemView)
        this.fragment = BaseFragment.findAttachFragmentByView(parent)
        fragment?.let {
            lifecycle = it.lifecycle
        } ?: run {
            if (parent.context is FragmentActivity) {
                lifecycle = (parent.context as FragmentActivity).lifecycle
            }
        }
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.cardView.outlineSpotShadowColor =
                ContextCompat.getColor(binding.root.context, R.color.color_p50d0d0d0)
        }
        // Attach and detach start and stop flipping as the card scrolls in and out.
        binding.root.addOnAttachStateChangeListener(this)
    }

    private var userVisible = false
    private var attached = false
    private var resumed = false

    private fun registerLifecycle() {
        unregisterLifecycle()
        lifecycle?.addObserver(this)
    }

    private fun unregisterLifecycle() {
        lifecycle?.removeObserver(this)
    }

    private fun canAutoFlip(): Boolean {
        // A single article is shown statically; flipping needs at least two pages and a holder
        // that is visible, attached and resumed.
        return mData != null && mData.articles != null && mData.articles.size > 1 && userVisible && attached && resumed
    }

    private fun updateFlipping(isFlipping: Boolean) {
        if (isFlipping) {
            binding.viewFlipper.startFlipping()
        } else {
            binding.viewFlipper.stopFlipping()
        }
    }

    override fun bindView() {
        if (mData == null) return
        // The flags are assumed true for the first check; resumed is corrected from the host state
        // further down.
        userVisible = true
        attached = true
        resumed = true
        // Pages from the previous binding are cleared so a recycled holder does not pile up
        // titles.
        binding.viewFlipper.removeAllViews()
        // If title_pic fails to load, the bundled city-rank icon is shown instead.
        GlideApp.with(binding.logoView)
            .load(mData.title_pic)
            .error(R.mipmap.module_list_ic_city_rank)
            .into(binding.logoView)
        if (!mData.articles.isNullOrEmpty()) {
            mData.articles.forEach {
                val itemBinding =
                    ModuleListLayoutRecommendCityRankItemHolderBinding.inflate(
                        LayoutInflater.from(
                            binding.viewFlipper.context
                        ), null, false
                    )
                itemBinding.titleView.text = it.list_title
                binding.viewFlipper.addView(itemBinding.root)
                itemBinding.root.setOnClickListener { v ->
                    if (ClickTracker.isFastClick()) return@setOnClickListener
                    // Video titles open the full-screen vertical player with only this card's
                    // video articles, so the user can swipe between them.
                    if (it.doc_type == DocType.SHORT_VIDEO || it.doc_type == DocType.VIDEO) {
                        val articles: MutableList<ArticleBean> = mutableListOf()
                        // Each video bean is marked as coming from a recommendation with no
                        // further video query before it is handed over; these flags are set on the
                        // beans held in mData.
                        mData.articles.forEach { bean ->
                            if (bean.doc_type == DocType.SHORT_VIDEO || bean.doc_type == DocType.VIDEO) {
                                bean.isFromRecommend = true
                                bean.isQueryRecommendVideo = false
                                articles.add(bean)
                            }
                        }
                        val extra = Bundle()
                        // The list travels as a binder wrapper in the Bundle, and position is the
                        // clicked article's index in the filtered list: with [text, video A, video
                        // B], clicking B gives 1.
                        extra.putBinder("data", BigDataWrapper(articles))
                        extra.putInt("position", articles.indexOf(it))
                        Nav.with(binding.root.context).setExtras(extra)
                            .to(
                                UIUtils.getStringById(
                                    R.string.router_path_player_full_screen_local_vertical))
                    } else {
                        if (fragment == null) {
                            NewsUtils.itemClick(itemView.context, it)
                        } else {
                            NewsUtils.itemClick(fragment, it)
                        }
                    }
                    // The title-click event is sent on both branches, after navigation has
                    // started.
                    Analytics.createWithPageTypeAndEnd(
                        "200007",
                        "",
                        false
                    )
                        .setEventName("点击稿件标题")
                        .setObjectId(it.mlf_id)
                        .setContentId(it.id)
                        .setObjectName(it.list_title)
                        .setUrl(it.url)
                        .setChannelId(it.channel_id)
                        .setChannelName(it.channel_name)
                        .setPositionCode("C01")
                        .setAccountName(it.account_nick_name)
                        .setExtraJson(
                            Analytics.AnalyticsExtBuilder()
                                .setOperationId(mData.id).toJsonString())
                        .build()
                        .sendEvent()
                }
            }
        }
        if (canAutoFlip()) {
            updateFlipping(true)
            // registerLifecycle removes and then re-adds the observer, which brings it to the
            // host's current state and replays onResume when the host is already resumed.
            registerLifecycle()
        } else {
            updateFlipping(false)
            unregisterLifecycle()
        }
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
            resumed = false
            updateFlipping(false)
        }
        // Taps on the card itself go to onClick, which opens the ranking link.
        this.itemView.setOnClickListener(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        updateFlipping(canAutoFlip())
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        updateFlipping(false)
    }

    override fun onViewAttachedToWindow(v: View) {
        // Attaching resumes flipping only if the other flags allow it; the observer registered in
        // bindView is not added again here.
        attached = true
        updateFlipping(canAutoFlip())
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Detaching stops flipping but leaves the observer registered.
        attached = false
        updateFlipping(false)
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) return
        // Nothing happens when scheme_url is null or empty; navigation and its analytics event are
        // sent together.
        if (mData?.scheme_url != null && !mData.scheme_url.isEmpty()) {
            Nav.with(v.context).to(mData.scheme_url)
            Analytics.createWithPageTypeAndEnd(
                "600022",
                "",
                false
            )
                .setEventName("点击图片进入榜单")
                .setExtraJson(
                    Analytics.AnalyticsExtBuilder()
                        .setOperationId(mData.id).toJsonString())
                .build()
                .sendEvent()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Page visibility from the host; hiding stops flipping, and showing re-checks every
        // condition.
        this.userVisible = isVisibleToUser
        updateFlipping(canAutoFlip())
    }
}
