/*
 * Renders an AI audio card with a logo, a subtitle, a horizontal list of article audio items and
 * an entry button to the audio square. Play indicators follow the shared AudioPlayer singleton.
 * While the card is bound or attached, a callback recomputes each article's isAudioPlay flag and
 * redraws the list. The attached flag and the remove-then-add pattern keep at most one callback
 * registered, and detaching removes it. Clicking an item resumes, jumps within, or replaces the
 * player's queue, and then opens the article.
 */
package zjol.com.cn.news.ai.holder

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torvavel.tts.PlayerCallbacks
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.torvavel.news.listen.adapter.ArticleAudioAdapter
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import cn.torvavel.news.listen.utils.AudioUtils
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.news.R
import zjol.com.cn.news.ai.model.AIChannelItemBean
import zjol.com.cn.news.databinding.ModuleNewsLayoutAiAudioHolderBinding

class AIAudioHolder(parent: ViewGroup) : BaseRecyclerViewHolder<AIChannelItemBean>(
    ModuleNewsLayoutAiAudioHolderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).root
), OnItemClickListener, View.OnAttachStateChangeListener, View.OnClickListener {

    val binding: ModuleNewsLayoutAiAudioHolderBinding
    private var audioAdapter: ArticleAudioAdapter? = null
    /**
     * Set to true by bindView and onViewAttachedToWindow and to false on detach, so an attach that
     * follows a bind does not register the callback a second time.
     */
    private var attached = false

    init {
        binding = ModuleNewsLayoutAiAudioHolderBinding.bind(itemView)
        //设置阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.card.outlineSpotShadowColor =
                ContextCompat.getColor(parent.context, R.color.color_p5000000)
        }
        val list = binding.content
        list.addItemDecoration(ListSpaceDivider(3.0))
        list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        // 禁止RecyclerView内部滚动
        list.isNestedScrollingEnabled = false
        // Attach-state events register and unregister the player callback as the card enters and
        // leaves the window.
        itemView.addOnAttachStateChangeListener(this)
        binding.audioEntry.setOnClickListener(this)
    }

    override fun bindView() {
        // bindView registers the callback itself below, so the flag tells the attach handler that
        // registration is already done.
        attached = true

        // 动态设置样式
        val ratio = NewsUtils.getPictureSize(mData.pic);
        if (ratio[0] > 0 && ratio[1] > 0) {
            // Same aspect-ratio sizing as the assistant card: the base height is scaled by
            // ratio[0] / ratio[1], and this is skipped when either value is zero or negative.
            binding.logo.layoutParams.width =
                20f.toAdaptedPx() * ratio[0] / ratio[1]
            binding.logo.requestLayout();
        }
        binding.logo.post { loadPicture(this) }

        // 设置订阅名称
        if (mData.sub_title.isNullOrEmpty()) {
            binding.subtitle.visibility = View.GONE
        } else {
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = mData.sub_title
        }
        // 设置音频播放状态
        updateAudioPlayState()

        // 设置条目列表数据
        val articleList =
            mData.details?.map { t -> t.article }
        // The list holds the same article objects whose isAudioPlay flags were just updated, so
        // the new adapter draws the correct play state; null details give the adapter a null list.
        audioAdapter = ArticleAudioAdapter(articleList)
        audioAdapter?.setOnItemClickListener(this)
        binding.content.adapter = audioAdapter

        // 重置音频回调
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        // Removing before adding leaves exactly one registration even if bindView runs again on
        // the same holder.
        AudioPlayer.getInstance().addCallback(playerCallbacks)
    }

    private val playerCallbacks: PlayerCallbacks = object : AbsPlayerCallbacks() {
        // Any play or pause change recomputes every flag and redraws the whole list, because both
        // the old and the new current article may have changed.
        override fun onPlayStateChanged(playing: Boolean) {
            updateAudioPlayState()
            audioAdapter?.notifyDataSetChanged()
        }
    }

    private companion object {
        private fun loadPicture(holder: AIAudioHolder) {
            // Guards against loading into a finishing or destroyed Activity, since this runs from
            // a posted runnable.
            if (holder.binding.logo.context is Activity && !(holder.binding.logo.context as Activity).isFinishing && !(holder.binding.logo.context as Activity).isDestroyed) {
                GlideApp.with(holder.binding.logo)
                    .load(holder.mData.pic)
                    .into(holder.binding.logo)
            }
        }
    }

    override fun onClick(v: View?) {
        //防止快速点击
        if (ClickTracker.isFastClick()) return

        // The audio entry ignores the bound data and always opens the audio square route from
        // resources.
        Nav.with(itemView.context).to(itemView.context.getString(R.string.router_path_audio_square))
    }

    override fun onItemClick(itemView: View, position: Int) {
        //防止快速点击
        if (ClickTracker.isFastClick()) return

        val article = audioAdapter!!.data[position]
        // playArticle is the article at the player's current index in the player's queue, not in
        // this list.
        val playArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
        // If this list's item at the player's index is the current article, the click resumes it
        // when it is the same paused article, or jumps to position when the player's queue has the
        // clicked article there; otherwise the list is queued as below.
        if (playArticle != null && audioAdapter?.data?.getOrNull(AudioPlayer.getInstance().currentIndex)?.takeIf { articleBean -> articleBean.audio_play_id == playArticle.audio_play_id } != null) {
            // For example, if the player is at index 2 on article A and this list's item 2 is also
            // A, clicking A resumes it if it is paused. Clicking item 4 jumps there only if the
            // player's queue also holds that article at index 4.
            if (playArticle.audio_play_id == article.audio_play_id) {
                if (!AudioPlayer.getInstance().isPlaying) {
                    AudioPlayer.getInstance().resume()
                }
            } else if (AudioPlayer.getInstance().getArticle(position)?.audio_play_id == article.audio_play_id) {
                AudioPlayer.getInstance().jumpToIndex(position)
            } else {
                // The queue does not match at the clicked position, so this list is made the
                // pending queue and playback restarts from the clicked article.
                AudioPlayerCompat.setPending(audioAdapter!!.data, article)
                AudioPlayerCompat.play(article)
            }
        } else {
            AudioPlayerCompat.setPending(audioAdapter!!.data, article)
            AudioPlayerCompat.play(article)
        }
        // The article opens in every branch, including when the click only resumed playback.
        AudioUtils.openArticle(itemView.context, article)
    }

    override fun onViewAttachedToWindow(v: View) {
        // Skips work when bindView has already registered the callback for this attach.
        if (attached) {
            return
        }
        attached = true
        // After an earlier detach the callback is registered again, and the flags are refreshed
        // because playback may have changed while the card was off screen.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        AudioPlayer.getInstance().addCallback(playerCallbacks)
        updateAudioPlayState()
        audioAdapter?.notifyDataSetChanged()
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Clearing the flag lets the next attach register again, and removing the callback stops
        // the singleton from updating an off-screen holder.
        attached = false
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
    }

    /**
     * 检测列表子项音频状态
     */
    private fun updateAudioPlayState() {
        val playArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
        val playing = AudioPlayer.getInstance().isPlaying
        // An article is marked only when its audio_play_id matches the current article and the
        // player is playing; every other article is cleared, so one stale flag cannot remain.
        mData.details?.forEach {
            it.article?.isAudioPlay = (playArticle?.audio_play_id == it.article?.audio_play_id) && playing
        }
    }
}
