/*
 * Shows an operations card: a title view, an optional picture, and a flipper with one clickable
 * row per non-null article. Flipping needs more than one article, a visible hint, an attached view
 * and a resumed host; each callback sets one flag and asks canFlip again. The lifecycle observer
 * is added on bind when flipping is possible and on attach when there are at least two articles.
 * It is removed on detach, so a detached holder gets no pause or resume. A row click opens video
 * articles in a full-screen vertical player with all video articles of the card, and other
 * articles through NewsUtils. Row clicks and picture clicks both send an analytics event with
 * channel info.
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
import zjol.com.cn.list.databinding.ModuleListLayoutRecommendNewsAlertsHolderBinding
import zjol.com.cn.list.databinding.ModuleListLayoutRecommendNewsAlertsItemHolderBinding
import zjol.com.cn.list.utils.getChannelInfo

class RecommendNewsAlertsHolder(val parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListLayoutRecommendNewsAlertsHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
    ),
    View.OnClickListener, DefaultLifecycleObserver, View.OnAttachStateChangeListener {
    private val binding: ModuleListLayoutRecommendNewsAlertsHolderBinding
    private var fragment: Fragment? = null
    /**
     * Taken from the enclosing fragment, or else the activity; when it is null every observer call
     * does nothing.
     */
    private var lifecycle: Lifecycle? = null

    init {
        binding = ModuleListLayoutRecommendNewsAlertsHolderBinding.bind(itemView)
        fragment = BaseFragment.findAttachFragmentByView(parent)
        if (fragment != null) {
            lifecycle = fragment!!.lifecycle
        } else if (parent.context is FragmentActivity) {
            lifecycle = (parent.context as FragmentActivity).lifecycle
        }
        fragment = BaseFragment.findAttachFragmentByView(parent)
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default card
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.cardView.outlineSpotShadowColor = ContextCompat.getColor(
                parent.context, R.color.color_p50d1d1d1)
        }
        itemView.addOnAttachStateChangeListener(this)
        // A tap on the picture goes to onClick, which opens the card's scheme_url; row taps are
        // wired per article in bindView.
        binding.picView.setOnClickListener(this)
    }

    private fun observeLifecycle() {
        unobserveLifecycle()
        lifecycle?.addObserver(this)
    }

    /**
     * Called from bindView with holder always being this; view is not used.
     */
    private fun onItemClick(bean: ArticleBean, holder: RecommendNewsAlertsHolder, view: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // For a video, every video article of the card is collected and flagged as from a
        // recommendation; position is the tapped one's index in that filtered list. For example,
        // with [text, videoA, videoB], tapping videoB gives list [videoA, videoB] and position 1.
        if (bean.doc_type == DocType.SHORT_VIDEO || bean.doc_type == DocType.VIDEO) {
            val list = ArrayList<ArticleBean>()
            val data = holder.mData
            data.articles.forEach {
                if (it != null && (it.doc_type == DocType.SHORT_VIDEO || it.doc_type == DocType.VIDEO)) {
                    it.isFromRecommend = true
                    it.isQueryRecommendVideo = false
                    list.add(it)
                }
            }
            val bundle = Bundle()
            bundle.putBinder("data", BigDataWrapper(list))
            bundle.putInt("position", list.indexOf(bean))
            Nav.with(holder.binding.root.context).setExtras(bundle)
                .to(UIUtils.getStringById(R.string.router_path_player_full_screen_local_vertical))
        } else {
            // Other articles open through the fragment overload when a fragment was found, else
            // through the item's context.
            if (holder.fragment == null) {
                NewsUtils.itemClick(
                    holder.itemView.context, bean
                )
            } else {
                NewsUtils.itemClick(
                    holder.fragment!!, bean
                )
            }
        }
        // The event is built after navigation in both branches: article fields come from bean, and
        // operation fields come from the card data.
        val channelInfo = getChannelInfo(fragment)
        val json = Analytics.AnalyticsExtBuilder()
            .setOpId(holder.mData.id)
            .setOpType(holder.mData.ref_type)
            .setOpTitle(holder.mData.title)
            .toJsonString()
        Analytics.createWithPageTypeAndEnd(
            "E0002",
            "", false
        )
            .setEventName("运营位点击")
            .setMlfId(bean.mlf_id)
            .setArticleId(bean.id)
            .setArticleTitle(bean.doc_title)
            .setUrl(holder.mData.scheme_url)
            .setChannelName(channelInfo.first)
            .setChannelId(channelInfo.second)
            .setExtInfo(json)
            .build()
            .sendEvent()
    }

    /**
     * Every row holds one article, so two articles are already enough to flip; null data or a null
     * list count as 0.
     */
    private fun canFlip(): Boolean {
        return (if (mData != null && mData.articles != null) {
            mData.articles!!.size
        } else {
            0
        }) > 1 && userVisible && attached && resumed
    }

    private fun unobserveLifecycle() {
        lifecycle?.removeObserver(this)
    }

    private fun setFlipping(flipping: Boolean) {
        if (flipping) {
            binding.viewFlipper.startFlipping()
        } else {
            binding.viewFlipper.stopFlipping()
        }
    }

    override fun bindView() {
        // With null data the views keep whatever the last bind set.
        if (mData == null) {
            return
        }
        userVisible = true
        attached = true
        resumed = true
        binding.recommendTitleView.setData(mData)
        // Without a picture url the picture is hidden, so it takes no space and takes no taps.
        if (!mData.pic_url.isNullOrEmpty()) {
            binding.picView.visibility = View.VISIBLE
            GlideApp.with(binding.picView)
                .load(mData.pic_url!!).into(binding.picView)
        } else {
            binding.picView.visibility = View.GONE
        }
        // Rows from the previous bind are cleared because the holder is recycled.
        binding.viewFlipper.removeAllViews()
        val articles = mData.articles
        if (!articles.isNullOrEmpty()) {
            articles.forEach { bean ->
                if (bean == null) {
                    return@forEach
                }
                val innerBinding = ModuleListLayoutRecommendNewsAlertsItemHolderBinding
                    .inflate(
                        LayoutInflater.from(binding.viewFlipper.context),
                        null,
                        false
                    )
                innerBinding.textView.text = bean.list_title
                binding.viewFlipper.addView(innerBinding.root)
                // Each row's listener captures its own bean, so a tap reports the article shown in
                // that row.
                innerBinding.root.setOnClickListener {
                    onItemClick(bean, this, it)
                }
            }
        }
        // The observer is added only when flipping is possible now; otherwise it is removed, so a
        // paused or resumed host cannot restart a flipper that should stay still.
        if (canFlip()) {
            setFlipping(true)
            observeLifecycle()
        } else {
            setFlipping(false)
            unobserveLifecycle()
        }
    }

    /**
     * This handles the picture tap and does nothing when the data or its scheme_url is missing.
     */
    override fun onClick(view: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        val url = if (mData != null) {
            mData.scheme_url
        } else {
            null
        }
        if (!url.isNullOrEmpty()) {
            Nav.with(view.context).to(mData.scheme_url)
            val channelInfo = getChannelInfo(fragment)
            val json = Analytics.AnalyticsExtBuilder()
                .setOpId(mData.id)
                .setOpType(mData.ref_type)
                .setOpTitle(mData.title)
                .toJsonString()
            Analytics.createWithPageTypeAndEnd(
                "E0002",
                "", false
            )
                .setEventName("运营位点击")
                .setUrl(mData.scheme_url)
                .setChannelName(channelInfo.first)
                .setChannelId(channelInfo.second)
                .setExtInfo(json)
                .build()
                .sendEvent()
        }
    }

    private var userVisible = false
    private var attached = false
    private var resumed = false

    /**
     * Pausing the host always stops the flipper.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        setFlipping(false)
    }

    /**
     * Resuming restarts the flipper only if the other flags still allow it.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        setFlipping(canFlip())
    }

    override fun onViewAttachedToWindow(view: View) {
        attached = true
        // The host may have paused or resumed while the view was detached, so resumed is read
        // again from the current state rather than kept.
        lifecycle?.let { resumed = it.currentState.isAtLeast(Lifecycle.State.RESUMED) }
        // Re-registering here makes pause and resume drive the flipper again after the unregister
        // done on detach.
        if ((mData?.articles?.size ?: 0) > 1) {
            observeLifecycle()
        }
        setFlipping(canFlip())
    }

    /**
     * The observer is removed too, so a holder off screen ignores host pause and resume until it
     * is attached again.
     */
    override fun onViewDetachedFromWindow(view: View) {
        attached = false
        setFlipping(false)
        unobserveLifecycle()
    }

    /**
     * A hidden page stops flipping; becoming visible restarts it only if canFlip allows.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        setFlipping(canFlip())
    }

}
