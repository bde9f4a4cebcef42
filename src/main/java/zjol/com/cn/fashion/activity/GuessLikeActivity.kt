/*
 * Shows a paged "guess you like" list of audio articles and ties its rows to the shared
 * AudioPlayer. The first page and each refresh come from GuessLikeViewModel through LiveData
 * observers into bindData, while further pages come from GuessLikeListTask through the load-more
 * footer into onLoadMoreSuccess. prepareRecords filters both kinds of page against a LimitQueue
 * and tags each article with a prefixed audio_play_id, which playItem and updateHighlight compare
 * with the player's current article. A player callback keeps the playing and highlight flags
 * current and is removed in onDestroy; taps start or redirect playback, then open the article.
 */
package zjol.com.cn.fashion.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.torvavel.tts.PlayerCallbacks
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.biz.core.utils.LimitQueue
import cn.torvavel.news.listen.adapter.CommonAudioAdapter
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import cn.torvavel.news.listen.utils.AudioUtils

import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.fashion.bean.GuessLikeListBean
import zjol.com.cn.fashion.databinding.ModuleFashionActivityGuessLikeBinding
import zjol.com.cn.fashion.task.GuessLikeListTask
import zjol.com.cn.fashion.viewmodel.GuessLikeViewModel

/**
 * @describe: 音频 - 猜你喜欢页面

 */
class GuessLikeActivity : DailyActivity() , HeaderRefresh.OnRefreshListener, OnItemClickListener,
    LoadMoreListener<GuessLikeListBean> {
    private val binding by lazy { ModuleFashionActivityGuessLikeBinding.inflate(layoutInflater) }
    private var adapter: CommonAudioAdapter? = null
    private var refreshHeader: HeaderRefresh? = null
    private var loadMore: FooterLoadMoreV2<GuessLikeListBean>? = null
    /**
     * Holds the articles shown since the last full bind; bindData recreates or clears it and
     * prepareRecords fills it, so a load-more page drops articles already listed.
     */
    private var queue: LimitQueue? = null
    private val viewModel by viewModels<GuessLikeViewModel>()
    /**
     * Set back to 1 by refresh; each load-more asks for page + 1 and page advances on success, so
     * the first load-more asks for page 2.
     */
    private var page = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        DarkStatusBar.getInstance().setDarkStatusBar(this)
        initView()
        request()
    }


    override fun onCreateTopBar(parent: ViewGroup?): View {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "猜你喜欢").apply {
            setDividerVisible(false)
        }.view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks added in bindData are removed here so the player no longer updates this
        // activity's adapter after it is destroyed.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
    }


    private fun initView() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@GuessLikeActivity)
            addItemDecoration(
                ListSpaceDivider(
                    0.5, cn.com.jalvimex.biz.core.R.color.color_ececec,
                    15f, true, true
                )
            )
        }

    }

    private fun request() {
        // Both observers end a pending pull-to-refresh before acting, so the header stops spinning
        // on success and on error alike; a refresh result also arrives here and replaces the list
        // in bindData.
        viewModel.getGuessLikeList().observe(this) { result ->
            refreshHeader?.takeIf { it.isRefreshing }?.let { it.isRefreshing = false }
            bindData(result)
        }
        viewModel.getErrorMessage().observe(this) { errorMessage ->
            refreshHeader?.takeIf { it.isRefreshing }?.let { it.isRefreshing = false }
            if (!errorMessage.isNullOrEmpty()) {
                errorMessage.let { ZBToast.showShortText(this, it) }
            }
        }
        // Only the first page goes through the view model from here; later pages are requested by
        // onLoadMore.
        viewModel.loadPage(page, replaceLoad(binding.recycler))
    }


    override fun onRefresh() {
        // Only resets the counter and asks the view model; the list is replaced once the result
        // reaches the observer set up in request.
        page = 1
        viewModel.loadPage(page)
    }

    override fun onItemClick(view: View?, position: Int) {

        // Rapid repeat taps are dropped before either playback or navigation happens.
        if (ClickTracker.isFastClick()) {
            return
        }
        // Playback and navigation both read adapter.data at the same position.
        playItem(position)
        //转跳
        AudioUtils.openArticle(this, adapter!!.data!![position] as ArticleBean)

    }

    /**
     * 验证 点击item的时候 播放的是不是当前 item 如果已经播放则不用重新加载url 直接stop ，resume 即可
     *
     * @param position
     */
    private fun playItem(position: Int) {
        val playerIndex = AudioPlayer.getInstance().currentIndex
        val palyArticle = AudioPlayer.getInstance().getArticle(playerIndex)
        //判断列表是否包含
        var chaekResult = false
        if (palyArticle != null) {
            // Matches this list's item at the player's index on audio_play_id; other lists (the
            // square, the AI channel) use the same id prefix.
            val item = adapter!!.data!!.getOrNull(playerIndex)
            chaekResult = item != null && TextUtils.equals(item.audio_play_id, palyArticle.audio_play_id)
        }

        // Example: the player is on index 2 and its id matches item 2 here; a tap on 5 calls
        // jumpToIndex(5), while a tap on 2 only resumes if paused. With no match, the whole list
        // is queued and the tapped article is played.
        if (chaekResult) {
            //判断是不是一个position ,disPostion 则停止播放 ，重新播放点击的一个，相同则根据情况判断是否需要 stop ， resuem
            if (playerIndex != position) {
                AudioPlayer.getInstance().jumpToIndex(position)
            } else {
                if (!AudioPlayer.getInstance().isPlaying) {
                    AudioPlayer.getInstance().resume()
                }
            }
        } else {
            if (adapter!!.data.isNullOrEmpty()) {
                return
            }
            val findoutArticle = adapter!!.data!![position] as ArticleBean
            AudioPlayerCompat.setPending(adapter!!.data, findoutArticle) //添加到剧集
            AudioPlayerCompat.play(findoutArticle)
        }
    }


    private val playerCallbacks: PlayerCallbacks = object : AbsPlayerCallbacks() {
        // Recomputes both flags for every row from the player's current article, then redraws the
        // whole list.
        override fun onPlayerResumePlay(value: Boolean) {
            updateHighlight(adapter?.data)
            adapter?.notifyDataSetChanged()
        }

        override fun allPlayComplete() {
            val audios = adapter?.data ?: return
            // When the player's queue finishes, no row stays marked as playing or highlighted.
            audios.forEach { item ->
                item.isAudioPlay = false
                item.isNeedHighLightTitle = false
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 绑定数据
     * @param data
     */
    private fun bindData(data: GuessLikeListBean?) {
        // Because the queue is reset on each full bind, duplicates are filtered only across the
        // first page and the load-more pages that follow it.
        if (queue == null) {
            queue = LimitQueue(60)
        } else {
            queue!!.clear()
        }

        val audios = prepareRecords(data?.records)
        updateHighlight(audios)


        // The adapter, refresh header, footer and empty page are built once; later binds only
        // refresh the footer state and swap in the new rows.
        if (adapter == null) {
            adapter =
                CommonAudioAdapter(audios, true)
            refreshHeader = HeaderRefresh(binding.recycler, this)
            adapter!!.setHeaderRefresh(refreshHeader)
            loadMore = FooterLoadMoreV2<GuessLikeListBean>(binding.recycler, this)
            adapter!!.setFooterLoadMore(loadMore)
            updateLoadMore(data)
            adapter!!.setEmpty(
                EmptyPageHolder(
                    binding.recycler,
                    EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(cn.com.jalvimex.biz.core.R.mipmap.module_core_ic_empty_content)
                        .setContentText("暂无内容")
                )
            )
            adapter?.setOnItemClickListener(this)
            binding.recycler.adapter = adapter
        } else {
            updateLoadMore(data)
            adapter?.setData(audios, true)
        }
        AudioPlayer.getInstance().addCallback(playerCallbacks)
    }

    /**
     * 处理记录
     * @param records 记录
     * @return [ArticleBean]
     */
    private fun prepareRecords(records: List<ArticleBean>?): MutableList<ArticleBean> {
        val audios = arrayListOf<ArticleBean>()
        // Null or empty records give an empty list; an article already in the queue is skipped, so
        // it is neither retagged nor added twice.
        records?.takeIf { it.isNotEmpty() }
            ?.forEach { articleBean ->
                if (queue == null || !queue!!.hasElement(articleBean)) {
                    articleBean.isLike_enabled = true
                    articleBean.setComment_level(1)
                    // This prefixed id is what playItem and updateHighlight compare with the
                    // player's article.
                    articleBean.audio_play_id = "audio_square_guess_like_audio_" + articleBean.id
                    articleBean.audio_player_type = 5
                    audios.add(articleBean)
                    queue?.offer(articleBean)
                }
            }
        return audios
    }

    /**
     * 更新加载更多
     * @param data 数据
     */
    private fun updateLoadMore(data: GuessLikeListBean?) {
        // Example: pageNumber 2 with totalPage 5 gives state 0; pageNumber 5 of 5, or null data,
        // gives state 2.
        loadMore?.setState(if (data != null && data.pageNumber < data.totalPage) 0 else 2)
    }

    override fun onLoadMore(callback: ApiCallback<GuessLikeListBean>) {
        // While a refresh runs, a started load-more is set back to state 0 and no page is
        // requested, so the two cannot both move page.
        if (refreshHeader != null && refreshHeader!!.isRefreshing) {
            loadMore?.takeIf { it.isLoadingMore }?.let { it.setState(0) }
            return
        }

        // Asks for the page after the last loaded one; page itself moves only in
        // onLoadMoreSuccess.
        GuessLikeListTask(callback).setTag(this).exe(page + 1)
    }


    override fun onLoadMoreSuccess(data: GuessLikeListBean?, loadMore: LoadMore?) {
        // page advances even when the returned records are empty.
        page++
        updateLoadMore(data)

        data?.takeIf { !it.records.isNullOrEmpty() }?.let { bean ->
            val audios = prepareRecords(bean.records)
            // Highlighting runs over all returned records; the deduplicated audios are the same
            // objects, so their flags are set too.
            updateHighlight(bean.records)

            // The new rows go to AudioPlayerCompat.appendPlayable together with the current
            // adapter list before the adapter grows.
            AudioPlayerCompat.appendPlayable(adapter?.data, audios)
            if (audios.isNotEmpty()) {
                adapter?.addData(audios, true)
            }
        }

    }


    /**
     * 刷新正在播放的item背景高亮
     *
     * @param audios 列表数据
     */
    private fun updateHighlight(audios: List<ArticleBean>?) {
        if (audios.isNullOrEmpty()) {
            return
        }

        val palyArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
        val isPlaying = AudioPlayer.getInstance().isPlaying
        // isAudioPlay needs the player to be playing and the ids to match, while
        // isNeedHighLightTitle needs only the match, so a paused item keeps its title highlight. A
        // player article with an empty id marks nothing.
        audios.forEach { articleBean ->
            articleBean.isAudioPlay = palyArticle != null && isPlaying && !TextUtils.isEmpty(palyArticle.audio_play_id)
                	&& TextUtils.equals(palyArticle.audio_play_id, articleBean.audio_play_id)
            articleBean.isNeedHighLightTitle = palyArticle != null && !TextUtils.isEmpty(palyArticle.audio_play_id)
                	&& TextUtils.equals(palyArticle.audio_play_id, articleBean.audio_play_id)
        }
    }
}
