/*
 * Lists topic labels as columns in a RecyclerView, flags the column whose articles contain the
 * audio now playing, and starts column playback from each row's play button. bindData registers
 * playerCallbacks with the AudioPlayer singleton, and onDestroy removes it. Each play-state change
 * recomputes every label's flag and redraws the list. A play tap either resumes the current
 * article or queues the column's playable articles, and loadMoreArticles then fetches up to 30
 * more to play or append. Tapping a row opens the column detail route, passing the label id.
 */
package cn.torvavel.news.listen.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torvavel.tts.PlayerCallbacks
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.adapter.ColumnsAdapter
import cn.torvavel.news.listen.bean.AudioColumnDetailBean
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.databinding.ModuleListenFragmentColumnBinding
import cn.torvavel.news.listen.task.AudioColumnDetailTask
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import cn.torvavel.news.listen.utils.SideFloatHelper
import com.obribex.adapter.click.OnItemChildClickListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

/**
 * The secondary constructor supplies the labels. An instance built through this no-arg constructor
 * has topicLabels null, so the refresh and click handlers return early and the adapter gets null.
 */
class ColumnFragment() : DailyFragment(), OnItemClickListener, OnItemChildClickListener {
    private var topicLabels: List<TopicLabelBean>? = null
    private lateinit var mBinding: ModuleListenFragmentColumnBinding
    private lateinit var mAdapter: ColumnsAdapter
    private val playerCallbacks: PlayerCallbacks = object : AbsPlayerCallbacks() {
        // Both overrides call mAdapter, so the callback must not be registered before bindData
        // assigns the adapter.
        override fun onPlayStateChanged(playing: Boolean) {
            refreshAudioPlayState()
            mAdapter.notifyDataSetChanged()
        }

        // Clears the flag on every label without consulting the player, because nothing is playing
        // after a stop.
        override fun onPlayStopped() {
            if (topicLabels == null) {
                return
            }
            topicLabels?.forEach {
                it.setAudioPlay(false)
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    constructor(topicLabels: List<TopicLabelBean>?) : this() {
        this.topicLabels = topicLabels
    }

    /**
     * A label is flagged only while the player is playing and one of its articles has a non-null
     * audio_play_id equal to the current article's. For example, if the current id is "x" and
     * label A holds ids [y, x], A is flagged and every other label is cleared; when paused, all
     * are cleared.
     */
    private fun refreshAudioPlayState() {
        if (topicLabels == null || topicLabels!!.isEmpty()) {
            return
        }
        val currentArticle = AudioPlayer.getInstance().currentArticle
        val playing = AudioPlayer.getInstance().isPlaying
        topicLabels!!.forEach {
            var isPlaying = false
            if (currentArticle != null && playing) {
                var item: ArticleBean? = null
                it.articles?.forEach { article ->
                    if (article.audio_play_id != null && article.audio_play_id == currentArticle.audio_play_id) {
                        item = article
                        // This returns from the lambda for this element only, so the scan goes on.
                        // The flag comes out the same either way.
                        return@forEach
                    }
                }
                isPlaying = item != null
            }
            it.setAudioPlay(isPlaying)
        }
    }


    private fun bindData() {
        // Runs before the adapter is built, so the first layout already shows the correct play
        // flags.
        refreshAudioPlayState()
        mAdapter = ColumnsAdapter(topicLabels)
        mBinding.list.adapter = mAdapter
        mAdapter.addItemChildClickViewIds(R.id.module_listen_column_article_play)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        // Registered last, after mAdapter is set, because the callbacks redraw it.
        AudioPlayer.getInstance().addCallback(playerCallbacks)
    }

    private fun initView() {
        val manager = LinearLayoutManager(context)
        mBinding.list.layoutManager = manager
        mBinding.list.addItemDecoration(ListSpaceDivider(20.0))

        // 设置阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // outlineSpotShadowColor exists only from API 28, hence the version guard.
            val color = ContextCompat.getColor(context!!, R.color.color_p4000000)
            mBinding.cardView.outlineSpotShadowColor = color
        }
    }

    /**
     * 加载更多
     */
    private fun loadMoreArticles(
        topicLabelBean: TopicLabelBean,
        jump: Boolean,
        tempList: MutableList<ArticleBean>?
    ) {
        // A fetch happens only when the label has between 1 and 29 articles. The request uses
        // articles[0].id, so an empty list never fetches. For example, 12 articles fetch, while 30
        // do not and only show the no-audio toast when jump is true.
        var need = false
        if (!topicLabelBean.articles.isNullOrEmpty()) {
            if (topicLabelBean.articles.size < 30) {
                // 不够 30 个的时候，才需要再请求
                need = true
            }
        }
        if (need) {
            AudioColumnDetailTask(object : APIExpandCallBack<AudioColumnDetailBean>() {
                override fun onSuccess(audioColumnDetailBean: AudioColumnDetailBean?) {
                    // A null response is dropped silently, with no toast even when jump is set.
                    if (audioColumnDetailBean == null) {
                        return
                    }
                    if (audioColumnDetailBean.records.isNullOrEmpty()) {
                        // 没有推荐列表，也没有查询到可播放文章时，弹 Toast
                        if (jump) {
                            ZBToast.showShortText(activity, "暂无可播音频")
                        }
                        return
                    }
                    // Records are appended to the label before being tagged. The loop below
                    // mutates those same objects, so the label's list sees the new fields too.
                    topicLabelBean.articles.addAll(audioColumnDetailBean.records!!)
                    val audios: MutableList<ArticleBean> = mutableListOf()
                    for (articleBean in audioColumnDetailBean.records!!) {
                        articleBean.isLike_enabled = true
                        articleBean.comment_level = 1
                        // The prefix keeps these ids apart from other sources.
                        // refreshAudioPlayState and onItemChildClick match the current article by
                        // this id.
                        articleBean.audio_play_id =
                            "audio_square_selected_column_" + articleBean.id
                        articleBean.audio_player_type = 5
                        // Only records with a non-empty audio_url become playable, but every
                        // record was already added to the label.
                        if (!articleBean.audio_url.isNullOrEmpty()) {
                            audios.add(articleBean)
                        }
                    }
                    // With jump, the fetched audios replace the pending list and the first one
                    // plays. Without it, they extend tempList, the list the caller just passed to
                    // setPending.
                    if (jump) {
                        if (audios.isEmpty()) {
                            // 加载完所有的音频后，还是没有可播放文章，弹 Toast
                            ZBToast.showShortText(activity, "暂无可播音频")
                        } else {
                            AudioPlayerCompat.setPending(audios, audios[0])
                            AudioPlayerCompat.play(audios[0])
                            trackArticlePlay(audios[0])
                        }
                    } else {
                        if (audios.isNotEmpty()) {
                            AudioPlayerCompat.appendPlayable(tempList, audios)
                        }
                    }
                }
            }).setTag(this)
                .exe(topicLabelBean.id, 1, topicLabelBean.articles[0].id, 30)
        } else {
            if (jump) {
                ZBToast.showShortText(activity, "暂无可播音频")
            }
        }
    }

    private fun trackArticlePlay(article: ArticleBean?) {
        // A null article sends no event.
        article?:return
        Analytics.createWithPageTypeAndEnd("A0041", "", false).setEventName("音频播放事件")
            .setContentType("音频（非稿件）").setArticleId(article.id)
            .setTitle(article.list_title)
            .setUrl(article.url)
            .build()
            .sendEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = ModuleListenFragmentColumnBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addCallback in bindData. Without it the singleton player would keep calling
        // into this fragment.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
    }

    /**
     * Builds temp from the label's articles that have an audio_url, and sets include if any
     * article shares the current article's audio_play_id. The current article is read by
     * currentIndex here, while refreshAudioPlayState uses currentArticle.
     */
    override fun onItemChildClick(childView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        if (topicLabels == null) {
            return
        }
        val labelBean = topicLabels?.getOrNull(position) ?: return
        val curIndex = AudioPlayer.getInstance().currentIndex
        val currentArticle = AudioPlayer.getInstance().getArticle(curIndex)
        // 存储栏目下的可播文章
        val temp: MutableList<ArticleBean> = mutableListOf()
        var include = false
        if (!labelBean.articles.isNullOrEmpty()) {
            labelBean.articles?.forEach {
                if (!TextUtils.isEmpty(it.audio_url)) {
                    temp.add(it)
                }
                if (currentArticle != null && TextUtils.equals(
                        it.audio_play_id, currentArticle.audio_play_id
                    )
                ) {
                    // 是否包含当前文章
                    include = true
                }
            }
        }
        // The label already holds the current article, so nothing is queued or restarted. When not
        // playing, the current article is played, more articles are fetched and a play event is
        // sent. The float is shown either
        // way.
        if (include) {
            // If the current article is already playing, nothing restarts; only the float is
            // shown.
            if (!AudioPlayer.getInstance().isPlaying) {
                currentArticle?.let { AudioPlayerCompat.play(it) }
                loadMoreArticles(labelBean, false, temp)
                trackArticlePlay(AudioPlayer.getInstance().currentArticle)
            }
            SideFloatHelper.getSideFloat().show()
        } else {
            // 如果可用文章不等于正在播放的文章，则需要设置可播列表。
            if (temp.isNotEmpty()) {
                // 默认可用文章存在，可直接播放。
                AudioPlayerCompat.setPending(temp, temp[0])
                AudioPlayerCompat.play(temp[0])
                loadMoreArticles(labelBean, false, temp)
                trackArticlePlay(temp[0])
            } else {
                // 可用文章不存在，需查询可用文章
                loadMoreArticles(labelBean, true, null)
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // Out-of-range positions and labels with a null id are ignored.
        val id = topicLabels?.getOrNull(position)?.id ?: return
        val bundle = Bundle().apply {
            // The detail route reads the column id under the key "id".
            putString("id", id)
        }
        Nav.with(itemView.context)
            .setExtras(bundle)
            .to(getString(R.string.router_path_audio_square_column_detail))
    }

}
