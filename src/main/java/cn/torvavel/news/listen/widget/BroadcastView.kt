/*
 * Shows a paged carousel of broadcast articles that stays in step with the shared AudioPlayer
 * singleton. setData must run first. It fills articleList and picks the starting article: the one
 * the player is on if that is a type-1 item in the list, otherwise the first. It then builds the
 * adapter, moves the pager far into its position range, and only after that attaches the player
 * and page callbacks. From then on, a swipe or tap goes through pageChangeCallback, which moves
 * the highlight and plays the list from that article. playerCallbacks moves the pager and the live
 * icon when the player changes on its own.
 */
package cn.torvavel.news.listen.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.adapter.BroadcastAdapter
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.databinding.ModuleListenViewBroadcastBinding
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import kotlin.jvm.JvmOverloads

class BroadcastView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int=0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, OnItemClickListener  {

    private val binding: ModuleListenViewBroadcastBinding = ModuleListenViewBroadcastBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Link of the selected article, or null when it has none; the goDetail click opens it.
     */
    private var detailUrl: String? = null
    /**
     * Set once any article in the list has a link, so a page without one hides goDetail as
     * INVISIBLE (space kept) rather than GONE.
     */
    private var hasAnyUrl: Boolean = false

    private var adapter: BroadcastAdapter? = null

    /**
     * Assigned only in setData; every callback below reads it, so they must not fire before
     * setData.
     */
    private lateinit var articleList: List<ArticleBean>

    /**
     * Pager position, not a data index; reduce it modulo articleList.size to get the article.
     */
    private var currentIndex: Int = 0

    private val playerCallbacks = object: AbsPlayerCallbacks(){
        // The live icon turns on only when the player is playing a type-1 article whose
        // audio_play_id matches the article shown.
        override fun onPlayStateChanged(playing: Boolean) {
            val playerArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
            val offset: Int = currentIndex % articleList.size
            val isLivePlaying = playing && playerArticle != null && playerArticle.audio_player_type == 1 &&
                    playerArticle.audio_play_id == articleList[offset].audio_play_id
            updateLiveIcon(isLivePlaying)
        }

        // When the player moves to another type-1 item, the pager follows within the same block of
        // repeated positions. Example: currentIndex 42 with 4 articles (offset 2) and position 0
        // gives setCurrentItem(40).
        override fun onPlayIndexChanged(position: Int) {
            super.onPlayIndexChanged(position)
            val playingArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
            if (playingArticle != null && playingArticle.audio_player_type == 1) {
                val offset: Int = currentIndex % articleList.size
                if(offset == position) return
                else {
                   binding.moduleListenVpBroadcast.setCurrentItem(currentIndex + position - offset,false)
                }
            }
        }

        // On stop the static live icon returns and the play button is deselected, whatever article
        // was playing.
        override fun onPlayStopped() {
            GlideApp.with(binding.moduleListenIvGif)
                .load(R.mipmap.module_biz_ic_live_icon)
                .into(binding.moduleListenIvGif)
            binding.moduleListenIvPlay.setSelected(false)
        }
    }

    private var screenWidth: Int = UIUtils.getActivityWidth(ContextUtils.getActivity(context))
    /**
     * Width of one page, roughly a fifth of the usable width after margins and four 10-unit gaps.
     * Example, if one adapted unit were 3 px on a 1080 px screen: (1080 + 18 - 90 - 120) / 5 =
     * 177.
     */
    private var itemWidth: Int = ((screenWidth + 3.0f.toAdaptedPx() * 2 - 15.0f.toAdaptedPx() * 2) - 10.0f.toAdaptedPx() * 4) / 5
    init {
        with(binding.moduleListenVpBroadcast) {
            (getChildAt(0) as RecyclerView).run {
                // Equal side padding centres one page and leaves neighbours peeking in. Continuing
                // the example: (1080 - 90 - 177) / 2 = 406.
                val padding = ((screenWidth - 15.0f.toAdaptedPx() * 2 - itemWidth) / 2f).toInt()
                setPadding(padding, 0, padding, 0)
                // Without this, the neighbouring pages drawn in the padding area would be clipped.
                clipToPadding = false
                isNestedScrollingEnabled = false
            }
            setPageTransformer(MarginPageTransformer(10f.toAdaptedPx()))
        }
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) binding.moduleListenCvBroadcast.outlineSpotShadowColor = ContextCompat.getColor(context, R.color.color_p4000000)
        binding.moduleListenIvPlay.setOnClickListener(this)
    }

    /**
     * Sends one analytics event carrying the article's list title and audio URL.
     */
    private fun trackPlay(article: ArticleBean){
            Analytics.createWithPageTypeAndEnd("A0041", "", false)
                .setEventName("音频播放事件")
                .setColumnName("广播")
                .setObjectName(article.list_title)
                .setUrl(article.audio_url)
                .build()
                .sendEvent()
    }

    /**
     * The play button state always follows playing, but the GIF is reloaded only while the view's
     * context is an Activity that is not finishing.
     */
    private fun updateLiveIcon(playing: Boolean) {
        binding.moduleListenIvPlay.setSelected(playing)
        val context = binding.moduleListenIvGif.context
        if (context is Activity)
            if (!context.isFinishing)
                GlideApp.with(binding.moduleListenIvGif)
                    .load(if (playing) R.mipmap.module_biz_ic_living else R.mipmap.module_biz_ic_live_icon)
                    .into(binding.moduleListenIvGif)
    }

    /**
     * Handles every page selection: swipes, item taps, and the jumps made by onPlayIndexChanged.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val offset: Int = position % articleList.size
            val articleBean = articleList[offset]
            binding.moduleListenAudioArticleTitle.text = articleBean.list_title

            // Same link and visibility rule as in setData, applied to the newly selected article.
            if(!articleBean.url.isNullOrEmpty()) {
                detailUrl = articleBean.url
                binding.goDetail.visibility = View.VISIBLE
            }else {
                detailUrl = null
                if(hasAnyUrl) {
                    binding.goDetail.visibility = View.INVISIBLE
                }else {
                    binding.goDetail.visibility = View.GONE
                }
            }


            // Re-selecting the current position changes nothing about playback or highlight.
            if(currentIndex == position) return
            // Moves the isAudioPlay flag from the old article to the new one and redraws both
            // pager positions.
            articleList[currentIndex % articleList.size].isAudioPlay = false
            adapter?.notifyItemChanged(currentIndex)
            articleList[offset].isAudioPlay = true
            adapter?.notifyItemChanged(position)

            currentIndex = position

            val playerArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
            // Starts playback only if the player is not already on this data index with the same
            // audio_play_id, so a pager move caused by the player itself does not restart it.
            if(offset != AudioPlayer.getInstance().currentIndex || playerArticle?.audio_play_id != articleList[offset].audio_play_id) {
                AudioPlayerCompat.playListAt(articleList.toMutableList(), offset)
                trackPlay(articleList[offset])
            }
        }
    }

    /**
     * Detaches this view from the player singleton and the pager; callers do this when the view is
     * no longer used.
     */
    fun unregisterCallbacks() {
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        binding.moduleListenVpBroadcast.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Fast repeated clicks are ignored.
     */
    override fun onClick(v: View) {
        if(ClickTracker.isFastClick()) return
        if(v == binding.moduleListenIvPlay) {
            val playingArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
            val offset: Int = currentIndex % articleList.size
            // Tapping play pauses only when the player is playing a type-1 or type-4 item with the
            // shown article's audio_play_id; otherwise it plays the list from the shown article.
            if(AudioPlayer.getInstance().isPlaying && playingArticle != null &&
                (playingArticle.audio_player_type == 1 || playingArticle.audio_player_type == 4) &&
                offset >= 0 && playingArticle.audio_play_id == articleList[offset].audio_play_id) {
                AudioPlayer.getInstance().pauseWithFloat()
            }else {
                AudioPlayerCompat.playListAt(articleList.toMutableList(), offset)
                trackPlay(articleList[offset])
            }
        } else if(v == binding.goDetail) {
            if(!detailUrl.isNullOrEmpty()) {
                Nav.with(context).to(detailUrl)
            }
        }
    }

    /**
     * Only moves the pager; pageChangeCallback then updates highlight and playback.
     */
    override fun onItemClick(itemView: View, position: Int) {
        if(ClickTracker.isFastClick()) return
        if(currentIndex == position) return
        binding.moduleListenVpBroadcast.setCurrentItem(position, false)
    }

    /**
     * Expects a non-empty list, since data[0] is read when no playing article is found.
     */
    fun setData(data: List<ArticleBean>) {
        articleList = data
        // Only ever sets hasAnyUrl to true; it is never cleared here.
        data.forEach {
            if(!it.url.isNullOrEmpty()) {
                hasAnyUrl = true
                return@forEach
            }
        }

        binding.moduleListenClBroadcast.layoutParams.height = itemWidth
        binding.moduleListenClBroadcast.requestLayout()
        // The page callback stays detached until after the initial setCurrentItem, so building the
        // view does not start playback.
        binding.moduleListenVpBroadcast.unregisterOnPageChangeCallback(pageChangeCallback)
        var initPlaying = false
        val currentArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
        var playingIndex = -1
        // For a type-1 current article found in data, return@run skips the reset below, so
        // initPlaying keeps the player's playing state; in every other case it ends false.
        currentArticle?.run {
            if(audio_player_type == 1) {
                initPlaying = AudioPlayer.getInstance().isPlaying
                data.forEachIndexed{ index, articleBean ->
                    if(currentArticle.audio_play_id == articleBean.audio_play_id) {
                        articleBean.isAudioPlay = true
                        playingIndex = index
                        return@run
                    }
                }
            }
            initPlaying = false
        }
        // If nothing matched, the first article becomes the selected one.
        if(playingIndex < 0) {
            data[0].isAudioPlay = true
            playingIndex = 0
        }

        if(!data[playingIndex].url.isNullOrEmpty()) {
            detailUrl = data[playingIndex].url
            binding.goDetail.visibility = View.VISIBLE
        }else {
            detailUrl = null
            if(hasAnyUrl) {
                binding.goDetail.visibility = View.INVISIBLE
            }else {
                binding.goDetail.visibility = View.GONE
            }
        }

        adapter = BroadcastAdapter(articleList)
        adapter?.run {
            setOnItemClickListener(this@BroadcastView)
        }
        binding.moduleListenVpBroadcast.adapter = adapter
        // Pager positions repeat the list; the data index is position % size
        binding.moduleListenVpBroadcast.setCurrentItem(articleList.size * 10 + playingIndex,false)
        // Starts ten list lengths in, leaving room to swipe backwards. Example: 4 articles and
        // playingIndex 2 give position 42.
        currentIndex = articleList.size * 10 + playingIndex

        binding.moduleListenAudioArticleTitle.text = articleList[playingIndex].list_title
        updateLiveIcon(initPlaying)

        // Attached last, once articleList, currentIndex and the adapter are all in place.
        AudioPlayer.getInstance().addCallback(playerCallbacks)
        binding.moduleListenVpBroadcast.registerOnPageChangeCallback(pageChangeCallback)

        binding.goDetail.setOnClickListener(this)
    }
}
