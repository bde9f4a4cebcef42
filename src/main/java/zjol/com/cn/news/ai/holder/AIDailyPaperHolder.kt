/*
 * Binds the AI daily paper card in a feed: a cover image, a non-scrolling inner list of ranked
 * articles, a "more" toggle, a preference entry and a one-time guide overlay. The inner adapter
 * reads the `details` list, which `applyExpanded` refills from `mData.details`, so each change to
 * that list must be followed by a notify call. Play state comes from the `AudioPlayer` singleton.
 * `playerCallbacks` is registered on bind and on attach and removed on detach, and each state
 * change recomputes every article's `isAudioPlay` flag and redraws the list. Picking preferences,
 * after a login if needed, refetches the data and collapses the list again.
 */
package zjol.com.cn.news.ai.holder

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torvavel.tts.PlayerCallbacks
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.utils.LoginHelper
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemChildClickListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.selrovel.core.db.SPHelper
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.core.utils.click.ClickTracker
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zjol.com.cn.news.R
import zjol.com.cn.news.ai.adapter.AIChannelItemAdapter
import zjol.com.cn.news.ai.dialog.AIPreferenceDialog
import zjol.com.cn.news.ai.model.AIChannelItemBean
import zjol.com.cn.news.ai.model.AIChannelItemDetailBean
import zjol.com.cn.news.ai.model.AIChannelItemType
import zjol.com.cn.news.ai.model.AIChannelListBean
import zjol.com.cn.news.ai.task.AIChannelListTask
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiDailyPaperBinding

class AIDailyPaperHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIChannelItemBean>(
        ModuleNewsLayoutAiDailyPaperBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
    ), View.OnClickListener, OnItemClickListener, OnItemChildClickListener,
    View.OnAttachStateChangeListener {

    val binding = ModuleNewsLayoutAiDailyPaperBinding.bind(itemView)
    /**
     * Rows the adapter shows, either the first five of `mData.details` or all of them. The list is
     * handed to the adapter in `bindView` and is afterwards cleared and refilled in place, never
     * replaced.
     */
    private val details = mutableListOf<AIChannelItemDetailBean>()
    private var adapter: AIChannelItemAdapter? = null
    /**
     * Pending job that hides the guide after five seconds. The guide click cancels it.
     */
    private var loadJob: Job? = null
    /**
     * Keeps repeated attach events from registering the callback again. It is reset on detach.
     */
    private var attached = false
    private val playerCallbacks: PlayerCallbacks

    init {
        // `outlineSpotShadowColor` exists only from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.shadowView.outlineSpotShadowColor =
                ContextCompat.getColor(parent.context, R.color.color_p5000000)
            binding.cardView.outlineSpotShadowColor =
                ContextCompat.getColor(parent.context, R.color.color_p5000000)
        }
        binding.rvList.addItemDecoration(ListSpaceDivider(15.0))
        // Vertical scrolling is turned off and nested scrolling is disabled, so the inner list
        // lays out all its rows and the outer feed handles scrolling.
        binding.rvList.layoutManager =
            object : LinearLayoutManager(parent.context) {
                override fun canScrollVertically() = false
            }
        binding.rvList.isNestedScrollingEnabled = false

        // The guide shows until `dismissGuide` stores true under this key. Its listener is
        // attached only while it is visible.
        val spIsReadPreferenceGuide = SPHelper.getInstance()
            .getBoolean("SP_KEY_AI_DAILY_PAPER_PREFERENCE_GUIDE", false)
        if (!spIsReadPreferenceGuide) {
            binding.clGuide.visibility = View.VISIBLE
            binding.clGuide.setOnClickListener(this)
        }
        binding.preferenceEntry.setOnClickListener(this)
        binding.clMore.setOnClickListener(this)

        itemView.addOnAttachStateChangeListener(this)

        // Any play or pause anywhere in the app recomputes the flags and redraws every row of this
        // card.
        playerCallbacks = object : AbsPlayerCallbacks() {
            override fun onPlayStateChanged(flag: Boolean) {
                refreshPlayState()
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Requires `mData.details` to be non-null. With 8 details, collapsed shows 5 rows and expanded
     * shows 8. With 3 details, `take(5)` yields all 3 either way.
     */
    private fun applyExpanded(expanded: Boolean) {
        mData.expanded = expanded
        details.clear()
        if (expanded) {
            details += mData.details!!
        } else {
            details += mData.details!!.take(5)
        }

        // The label and arrow follow the stored flag, so a rebind restores the same expanded
        // state.
        val str = if (mData.expanded == true) "收起" else "更多"
        binding.tvMore.text = str
        binding.ivArrow.setImageResource(
            if (mData.expanded == true) R.mipmap.module_news_ic_arrow_up_gray
            else R.mipmap.module_news_ic_arrow_down_gray
        )
    }

    private fun dismissGuide() {
        binding.clGuide?.visibility = View.GONE
        // Persisting the flag keeps the guide hidden for every later bind, even after restarts.
        SPHelper.getInstance().put("SP_KEY_AI_DAILY_PAPER_PREFERENCE_GUIDE", true).applyChanges()
    }

    private fun onLoginResult() {
        // Runs after the login flow returns, and opens the dialog only if the user really is
        // logged in now.
        if (UserBiz.get().isLoginUser)
            showPreferenceDialog()
    }

    private fun loadDailyPaper() {
        AIChannelListTask(object : APIExpandCallBack<AIChannelListBean>() {
            override fun onSuccess(bean: AIChannelListBean?) {
                // Fetches the whole channel list and keeps only the daily paper entry. If that
                // entry is missing or empty, the card keeps its current data.
                val item = bean?.list?.find { it.type == AIChannelItemType.AI_DAILY_PAPER.type }

                if (item == null || item.details.isNullOrEmpty()) return
                // Positions are 1-based ranks for the row holder. The prefixed `audio_play_id` is
                // the key compared with the player's current article.
                item.details?.forEachIndexed { index, it ->
                    it.position = index + 1
                    it.article?.audio_play_id =
                        "ai_channel_daily_paper_${NewsUtils.getLikeAndCollectId(it.article)}"
                }
                mData.details = item.details
                mData.pic = item.pic
                refreshHeader()
                // A reload always collapses the list back to five rows.
                applyExpanded(false)
                adapter?.notifyDataSetChanged()
            }
        }).setTag(itemView.context).exe()
    }

    private fun showPreferenceDialog() {
        // The dialog is shown only from a `FragmentActivity`. `commitAllowingStateLoss` lets the
        // add go through even after the activity state is saved. Confirming the dialog reloads the
        // card.
        if (itemView.context is FragmentActivity) {
            AIPreferenceDialog {
                loadDailyPaper()
            }.also {
                (itemView.context as FragmentActivity).supportFragmentManager.beginTransaction()
                    .add(it, AIPreferenceDialog::class.java.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * `refreshHeader` runs first because it also recomputes the play flags that the rows display.
     * A new adapter is created on every bind.
     */
    override fun bindView() {
        refreshHeader()
        applyExpanded(mData.expanded == true)
        adapter = AIChannelItemAdapter(details, mData.type).apply {
            addItemChildClickViewIds(R.id.iv_play)
            setOnItemClickListener(this@AIDailyPaperHolder)
            setOnItemChildClickListener(this@AIDailyPaperHolder)
        }
        binding.rvList.adapter = adapter
        // Removing before adding keeps one registration when a holder is bound again.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        AudioPlayer.getInstance().addCallback(playerCallbacks)

        // hide the guide automatically after five seconds
        if (binding.clGuide?.visibility == View.VISIBLE) {
            if (itemView.context is FragmentActivity) {
                // Launched in the activity's `lifecycleScope`, so the delay is cancelled if the
                // activity is destroyed first.
                loadJob = (itemView.context as FragmentActivity).lifecycleScope.launch {
                    delay(5000)
                    dismissGuide()
                }
            }
        }
    }

    /**
     * Only the article whose `audio_play_id` matches the player's current one, while it is
     * actually playing, gets true. A paused match gets false.
     */
    private fun refreshPlayState() {
        val currentArticle = AudioPlayer.getInstance().currentArticle
        val isPlaying = AudioPlayer.getInstance().isPlaying
        mData.details?.forEach {
            it.article?.isAudioPlay =
                currentArticle?.audio_play_id == it.article?.audio_play_id && isPlaying
        }
    }

    private fun refreshHeader() {
        GlideApp.with(binding.ivCover)
            .load(mData.pic)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        6f.toAdaptedPx(), 0, RoundedCornersTransformation.CornerType.TOP
                    )
                )
            ).into(binding.ivCover)

        // The toggle appears only when there are more rows than the collapsed five. For example, 6
        // details show it and 5 hide it.
        val isExpand = (mData.details?.size ?: 0) > 5
        binding.clMore.visibility = if (isExpand) View.VISIBLE else View.GONE
        refreshPlayState()
    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are ignored.
        if (ClickTracker.isFastClick()) return
        when (v) {
            binding.clMore -> {
                // A null flag counts as collapsed, so the first tap expands.
                applyExpanded(!(mData.expanded ?: false))
                adapter?.notifyDataSetChanged()
            }

            binding.preferenceEntry -> {
                if (UserBiz.get().isLoginUser)
                    showPreferenceDialog()
                else
                    LoginHelper.get().loginForResult {
                        onLoginResult()
                    }
            }

            binding.clGuide -> {
                // A manual tap cancels the pending auto-hide before hiding the guide itself.
                loadJob?.isActive.let {
                    if (it == true) {
                        loadJob?.cancel()
                        loadJob = null
                    }
                }
                dismissGuide()
            }
        }
    }

    /**
     * Play button tap. `list` is the play queue: only articles with an audio URL, in rank order.
     * `isSame` records whether the player's current article belongs to this card.
     */
    override fun onItemChildClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        val item = details[position].article
        val audioId = AudioPlayer.getInstance().currentIndex
        val currentArticle = AudioPlayer.getInstance().getArticle(audioId)
        //当前播放的是否属于该集合
        var isSame = false
        val list = mutableListOf<ArticleBean>()
        mData.details?.forEach {
            if (!it.article?.audio_url.isNullOrEmpty()) {
                list += it.article!!
            }
            if (currentArticle != null && it.article?.audio_play_id == currentArticle.audio_play_id) {
                isSame = true
            }
        }
        if (isSame) {
            //是否是同一条新闻
            if (currentArticle?.audio_play_id == item?.audio_play_id) {
                AudioPlayer.getInstance().resume()
            } else {
                AudioPlayer.getInstance().jumpToIndex(list.indexOfFirst { it.audio_play_id == item?.audio_play_id })
            }
        } else {
            // When the player holds some other content, the whole queue is handed over and
            // playback starts at the tapped article.
            if (list.isNotEmpty()) {
                AudioPlayerCompat.setPending(list, item)
                AudioPlayerCompat.play(item)
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        // Opens the article's URL and sends a click analytics event carrying the article's ids,
        // title and channel.
        details[position].article?.also {
            Nav.with(view?.context).to(it.url)

            Analytics.createWithPageTypeAndEnd("7000008", "ai频道", false)
                .setEventName("点击ai日报稿件")
                .setObjectId(it.id)
                .setMlfId(it.mlf_id)
                .setObjectTitle(it.doc_title)
                .setUrl(it.url)
                .setChannelId(it.channel_id)
                .setChannelName(it.channel_name)
                .setAccountId(it.account_id)
                .setAccountName(it.account_nick_name)
                .setPageCode("C01")
                .build()
                .sendEvent()
        }
    }

    /**
     * Playback may have changed while the card was off screen, so the flags are recomputed and the
     * rows redrawn.
     */
    override fun onViewAttachedToWindow(v: View) {
        if (attached)
            return
        attached = true
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        AudioPlayer.getInstance().addCallback(playerCallbacks)
        refreshPlayState()
        adapter?.notifyDataSetChanged()
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        // Unregistering stops the singleton from updating a card that is off screen.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
    }
}
