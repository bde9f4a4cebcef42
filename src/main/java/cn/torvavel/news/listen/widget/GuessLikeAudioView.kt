/*
 * Shows up to the first three articles of a GuessLikeBean as a vertical list, and plays a tapped
 * article through the shared AudioPlayer before opening it. setData must run first. It stores the
 * bean that playItem, updatePlayState and the player callbacks all read, sets play and highlight
 * flags on each article, and registers playerCallbacks with the player. Later player events
 * recompute or clear those flags and refresh the adapter, until removePlayerCallbacks unregisters
 * them. The "more" button opens a router path instead of playing anything.
 */
package cn.torvavel.news.listen.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.torvavel.tts.PlayerCallbacks
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.adapter.CommonAudioAdapter
import cn.torvavel.news.listen.bean.GuessLikeBean
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.databinding.ModuleListenViewGuessLikeBinding
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import cn.torvavel.news.listen.utils.AudioUtils
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.click.ClickTracker

/**
 * 猜你喜欢
 */
class GuessLikeAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, OnItemClickListener {
    /**
     * Inflated with this view as parent and attached at once, so the layout is in place before
     * init runs.
     */
    private val binding: ModuleListenViewGuessLikeBinding =
        ModuleListenViewGuessLikeBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: CommonAudioAdapter? = null
    /**
     * Read by playItem, updatePlayState and both callbacks, so using any of them before a
     * successful setData throws UninitializedPropertyAccessException.
     */
    private lateinit var data: GuessLikeBean


    init {
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        binding.guessLikeList.isNestedScrollingEnabled = false
        binding.guessLikeList.layoutManager = manager
        binding.guessLikeList.addItemDecoration(ListSpaceDivider(4.0, true))

        // Only the "more" button is routed to onClick; list taps go to onItemClick via the
        // adapter.
        binding.more.setOnClickListener(this)
    }

    private fun reportAudioPlay(bean: ArticleBean) {
        // Each report carries the id, list_title and url of the article being played.
        Analytics.createWithPageTypeAndEnd("A0041", "", false).setAction("音频播放事件").setContentType("音频（非稿件）")
            .setContentId(bean.id).setTitle(bean.list_title).setUrl(bean.url).build().sendEvent()
    }


    /**
     * Matches the current track to this list's item at the player's index, and the tapped item to the
     * queue's item at its position, by audio_play_id. On a match, the player's index is
     * compared directly with the tapped position. Otherwise the queue is replaced with this list
     * and playback starts at the item.
     */
    private fun playItem(position: Int) {
        // Index of the current track in the player's queue, used below both to read the queue and
        // to index this bean's list.
        var index = AudioPlayer.getInstance().getCurrentIndex()
        val article = AudioPlayer.getInstance().getArticle(index)
        val isAudioPlayList: Boolean
        if (article == null) {
            isAudioPlayList = false
        } else {
            val dataList = data.article_list
            // getOrNull turns an index past the end of this list into null and so a non-match,
            // e.g. index 7 against 5 articles.
            val current = dataList!!.getOrNull(index)
            // Both checks must hold; TextUtils.equals treats two null ids as equal.
            isAudioPlayList = current != null && TextUtils.equals(
                current.audio_play_id,
                article.audio_play_id
            ) && TextUtils.equals(AudioPlayer.getInstance().getArticle(position)?.audio_play_id, dataList.getOrNull(position)?.audio_play_id)
        }


        if (isAudioPlayList) {
            // Tapping the item that is already playing changes nothing and sends no report; a
            // paused one is resumed and reported.
            if (index == position) { // 当前 index 就是要播放的 index
                if (!AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().resume()
                    reportAudioPlay(data.article_list!![position])
                }
            } else {
                // Moves within the existing queue instead of rebuilding it.
                AudioPlayer.getInstance().jumpToIndex(position)
                reportAudioPlay(data.article_list!![position])
            }
        } else {
            val list = data.article_list
            // A null or empty list plays nothing and reports nothing.
            if (list != null && !list.isEmpty()) {
                val item = list[position]
                // The whole article_list is passed, not only the three rows on screen, together
                // with the tapped item.
                AudioPlayerCompat.setPending(data.article_list, item)
                AudioPlayerCompat.play(item)
                reportAudioPlay(item)
            }
        }
    }

    /**
     * isAudioPlay needs a non-empty matching audio_play_id and active playback, while the
     * highlight needs only the match; e.g. paused on item B leaves B highlighted but not marked
     * playing.
     */
    private fun updatePlayState() {
        //update play state if need
        val article = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().getCurrentIndex())
        val isPlaying = AudioPlayer.getInstance().isPlaying()

        val dataList = data.article_list
        // The adapter's list holds the same bean objects, so these flag changes show after
        // notifyDataSetChanged.
        dataList!!.forEach { item ->
            item.isAudioPlay =
                (article != null && isPlaying && !TextUtils.isEmpty(article.audio_play_id) && TextUtils.equals(article.audio_play_id, item.audio_play_id))
            item.isNeedHighLightTitle =
                (article != null && !TextUtils.isEmpty(article.audio_play_id) && TextUtils.equals(article.audio_play_id, item.audio_play_id))
        }
    }

    override fun onClick(v: View) {
        //更多
        if (ClickTracker.isFastClick()) return
        // Opens the guess-like page by its router path string resource.
        Nav.with(context).to(context.getString(R.string.router_path_audio_square_guess_like))
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // Playback is started or switched before the article page opens.
        playItem(position)
        val context = itemView.context
        // Adapter positions index the same list because the adapter shows its first three items in
        // order.
        AudioUtils.openArticle(context, data.article_list!![position])

    }

    /**
     * A null or empty article_list returns early, keeping any earlier bean and adapter.
     */
    fun setData(data: GuessLikeBean) {
        data.article_list ?: return
        if (data.article_list!!.isEmpty()) {
            return
        }
        this.data = data
        // Flags are set before the adapter is built so the first bind already shows them.
        updatePlayState()
        val list: MutableList<ArticleBean> = ArrayList()
        // With 5 articles only indices 0 to 2 are shown.
        if (data.article_list!!.size > 3) {
            list.addAll(data.article_list!!.subList(0, 3))
        } else {
            list.addAll(data.article_list!!)
        }

        adapter = CommonAudioAdapter(list)
        adapter!!.setOnItemClickListener(this)
        binding.guessLikeList.adapter = adapter

        // Each successful call registers playerCallbacks; removePlayerCallbacks is the matching
        // unregister.
        AudioPlayer.getInstance().addCallback(playerCallbacks)
    }

    /**
     * Both handlers use data and adapter, which setData assigns before registering this object.
     */
    private val playerCallbacks: PlayerCallbacks = object : AbsPlayerCallbacks() {
        override fun onPlayingChanged(playing: Boolean) {
            updatePlayState()
            adapter!!.notifyDataSetChanged()
        }

        override fun onPlaybackStopped() {
            // Clears the flags on every article in the bean, including ones not shown.
            data.article_list!!.forEach { bean ->
                bean.isAudioPlay = false
                bean.isNeedHighLightTitle = false
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    fun removePlayerCallbacks() {
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
    }
}
