/*
 * Shows one column's audio articles as a paged list, with the column picked by the "id" intent
 * extra, and keeps each row's play and highlight flags in step with the shared AudioPlayer.
 * onCreate reads the id, sets up the list and then calls request(), which watches the view model
 * and loads page 1. Each result from the view model goes to bindData, which filters and marks the
 * records, builds the adapter the first time and replaces its data after that. Pull-to-refresh
 * reloads page 1 through the view model. Load-more runs AudioColumnDetailTask for the next page
 * and appends what comes back.
 */
package cn.torvavel.news.listen.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.utils.LimitQueue
import cn.torvavel.news.listen.adapter.CommonAudioAdapter
import cn.torvavel.news.listen.bean.AudioColumnDetailBean
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.databinding.ModuleListenActivityAudioColumnDetailBinding
import cn.torvavel.news.listen.task.AudioColumnDetailTask
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import cn.torvavel.news.listen.utils.AudioUtils
import cn.torvavel.news.listen.viewmodel.AudioColumnDetailViewModel
import cn.torvavel.news.listen.widget.ColumnDetailHeaderView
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

class AudioColumnDetailActivity : DailyActivity(), HeaderRefresh.OnRefreshListener,
    OnItemClickListener,
    LoadMoreListener<AudioColumnDetailBean> {

    private val binding by lazy { ModuleListenActivityAudioColumnDetailBinding.inflate(layoutInflater) }
    private val viewModel: AudioColumnDetailViewModel by viewModels()
    private var refreshHeader: HeaderRefresh? = null
    /**
     * updateLoadMoreState sets this footer to state 2 once the last page is reached and to 0 while
     * more pages remain.
     */
    private var loadMore: FooterLoadMoreV2<AudioColumnDetailBean?>? = null
    private var adapter: CommonAudioAdapter? = null
    /**
     * Created on the first bindData call. It records every article kept by filterNewArticles, so a
     * later page skips articles it has already seen.
     */
    private var dedupQueue: LimitQueue? = null
    /**
     * The last page loaded so far. onRefresh resets it to 1 and onLoadMoreSuccess moves it
     * forward.
     */
    private var pageIndex = 1

    private var columnId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        initArgs()
        // initArgs has already called finish() here. Returning skips the view setup and the
        // requests, so the later columnId!! calls only run with a non-empty id.
        if (columnId.isNullOrEmpty()) {
            return
        }
        initView()
        request()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, player events would go on redrawing this screen's adapter after it is
        // destroyed.
        AudioPlayer.instance.removeCallback(playerCallbacks)
    }

    private fun initArgs() {
        val extras = intent.extras
        if (extras != null) {
            columnId = extras.getString("id")
        }

        if (columnId.isNullOrEmpty()) {
            finish()
        }
    }

    private fun initView() {
        // setOutlineSpotShadowColor exists only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.topBar.setOutlineSpotShadowColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_p5000000
                )
            )
        }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@AudioColumnDetailActivity)
            addItemDecoration(
                ListSpaceDivider(
                    0.5,
                    R.color.color_ececec,
                    15f,
                    true,
                    true
                )
            )
        }

        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Runs for the first load and for every refresh. Clearing the dedup queue first means page 1
     * of a refresh is not dropped as already seen from earlier pages.
     */
    private fun bindData(data: AudioColumnDetailBean?) {
        binding.title.text = data?.column_name

        if (dedupQueue == null) {
            dedupQueue = LimitQueue(60)
        } else {
            dedupQueue?.clear()
        }

        val uniqueData = filterNewArticles(data?.records)
        applyHighlightState(uniqueData)

        // The first call attaches the header, the refresh and load-more controls, the empty page
        // and the click listener. updateLoadMoreState must come after the footer is created, or
        // loadMore would still be null and its state would be skipped. Later calls only update the
        // footer and replace the rows.
        if (adapter == null) {
            adapter = CommonAudioAdapter(uniqueData, true)
            adapter!!.addHeaderView(ColumnDetailHeaderView(binding.recycler, data).itemView)
            refreshHeader = HeaderRefresh(binding.recycler, this)
            adapter!!.setHeaderRefresh(refreshHeader)
            loadMore = FooterLoadMoreV2(binding.recycler, this)
            adapter!!.setFooterLoadMore(loadMore)
            updateLoadMoreState(data)
            adapter!!.setEmpty(
                EmptyPageHolder(
                    binding.recycler, EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(R.mipmap.module_core_ic_empty_content)
                        .setContentText("暂无内容")
                )
            )
            adapter!!.setOnItemClickListener(this)
            binding.recycler.adapter = adapter
        } else {
            updateLoadMoreState(data)
            adapter!!.setData(uniqueData, true)
        }

        // Registered on every bindData call, so the refreshes after the first one add the callback
        // again.
        AudioPlayer.instance.addCallback(playerCallbacks)
    }

    // Skips articles already shown and prepares the rest for audio playback
    private fun filterNewArticles(records: List<ArticleBean>?): MutableList<ArticleBean> {
        val result = mutableListOf<ArticleBean>()
        if (!records.isNullOrEmpty()) {
            for (i in records) {
                if (dedupQueue?.hasElement(i) == true) {
                    continue
                }
                // Marks each kept record for this screen. For example, article id 42 gets the play
                // id "audio_square_selected_column_42", which applyHighlightState and playItemAt
                // compare with the player's current article.
                i.isLike_enabled = true
                i.comment_level = 1
                i.audio_play_id = "audio_square_selected_column_${i.id}"
                i.audio_player_type = 5
                result.add(i)
                // Offered only after the record is kept, so later hasElement checks, in this page
                // or in later ones, see it.
                dedupQueue?.offer(i)
            }
        }
        return result
    }

    private val playerCallbacks = object : AbsPlayerCallbacks() {
        override fun onPlayStateChanged(playing: Boolean) {
            // Recomputes the flags across the whole list, because the play state of any row may
            // have changed, and then redraws every row.
            applyHighlightState(adapter?.data)
            adapter?.notifyDataSetChanged()
        }

        override fun onPlayStopped() {
            // Clears both flags on every row instead of matching ids, since after a stop no row is
            // playing.
            val data = adapter?.data ?: return
            for (item in data) {
                item.isAudioPlay = false
                item.isNeedHighLightTitle = false
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Has three outcomes. Say the player is on index 3 and this list's row 3 has the same play id.
     * Tapping row 5 jumps to index 5. Tapping row 3 resumes only if the player is paused. In any
     * other case the whole list is queued as pending and the tapped article is played.
     */
    private fun playItemAt(position: Int) {
        val playingIdx = AudioPlayer.instance.currentIndex
        val currentArticle = AudioPlayer.instance.getArticle(playingIdx)
        // True when this list's item at the player's index is the player's current article,
        // matched by audio_play_id. The player index is then compared with the adapter position.
        val current = adapter!!.data!!.getOrNull(playingIdx)
        val existAudio =
            currentArticle != null && current != null && TextUtils.equals(
                current.audio_play_id,
                currentArticle.audio_play_id
            )

        if (existAudio) {
            if (playingIdx != position) {
                AudioPlayer.instance.jumpToIndex(position)
            } else if (!AudioPlayer.instance.isPlaying) {
                AudioPlayer.instance.resume()
            }
        } else if (!adapter!!.data.isNullOrEmpty()) {
            val articleBean = adapter!!.data[position]
            AudioPlayerCompat.setPending(adapter!!.data,articleBean)
            AudioPlayerCompat.play(articleBean)
        }
    }

    private fun updateLoadMoreState(data: AudioColumnDetailBean?) {
        loadMore?.setState(
            if (data == null || data.pageNumber >= data.totalPage)
                2
            else
                0
        )
    }

    override fun onRefresh() {
        pageIndex = 1
        // Goes through the view model, so the result reaches the audioDetailLiveData observer and
        // then bindData.
        viewModel.loadColumnDetail(columnId!!, pageIndex)
    }

    override fun onItemClick(v: View?, position: Int) {
        // Rapid repeat taps are dropped before they start playback or open the article.
        if (ClickTracker.isFastClick()) {
            return
        }

        playItemAt(position)
        val articleBean = adapter!!.data[position]
        AudioUtils.openArticle(this, articleBean)
    }

    override fun onLoadMore(callback: ApiCallback<AudioColumnDetailBean>) {
        if (refreshHeader?.isRefreshing == true) {
            // A load-more is abandoned while a refresh runs. A footer stuck in the loading state
            // is set back to 0, and the callback is never invoked.
            if (loadMore?.isLoadingMore == true) {
                loadMore?.setState(0)
            }
            return
        }

        // Asks for the next page, so the first load-more after a refresh asks for page 2. pageIndex
        // itself advances only when the load succeeds.
        AudioColumnDetailTask(callback).setTag(this).exe(columnId!!, pageIndex + 1)
    }

    override fun onLoadMoreSuccess(
        data: AudioColumnDetailBean?,
        holder: LoadMore?
    ) {
        // Moves forward even when the page has no records, so the next load-more asks for the page
        // after it.
        pageIndex++
        updateLoadMoreState(data)

        if (data?.records.isNullOrEmpty()) {
            return
        }
        // Can come back empty if every record was already shown. In that case only the player's
        // list is touched and no rows are added.
        val uniqueData = filterNewArticles(data?.records)

        applyHighlightState(uniqueData)
        // Passes the current rows and the new ones to AudioPlayerCompat before the adapter grows.
        AudioPlayerCompat.appendPlayable(adapter?.data, uniqueData)

        if (uniqueData.isNotEmpty()) {
            adapter?.addData(uniqueData, true)
        }
    }

    private fun applyHighlightState(uniqueData: List<ArticleBean>?) {
        if (uniqueData.isNullOrEmpty()) {
            return
        }
        val currentArticle = AudioPlayer.instance.getArticle(AudioPlayer.instance.currentIndex)
        val audioPlaying = AudioPlayer.instance.isPlaying
        for (item in uniqueData) {
            // isAudioPlay needs both a matching play id and a playing player. isNeedHighLightTitle
            // needs only the match, so a paused current article keeps its title highlight. An
            // empty player id matches no row.
            item.isAudioPlay = currentArticle != null && audioPlaying && !TextUtils.isEmpty(currentArticle.audio_play_id) && TextUtils.equals(currentArticle.audio_play_id, item.audio_play_id)
            item.isNeedHighLightTitle = currentArticle != null && !TextUtils.isEmpty(currentArticle.audio_play_id) && TextUtils.equals(currentArticle.audio_play_id, item.audio_play_id)
        }
    }

    private fun request() {
        viewModel.audioDetailLiveData.observe(this) {
            // Both observers stop the refresh spinner, so it ends whether the load succeeds or
            // fails.
            if (refreshHeader?.isRefreshing == true) {
                refreshHeader?.setRefreshing(false)
            }
            bindData(it)
        }

        viewModel.errorLiveData.observe(this) {
            if (refreshHeader?.isRefreshing == true) {
                refreshHeader?.setRefreshing(false)
            }

            if (!it.isNullOrEmpty()) {
                ZBToast.showShortText(this, it);
            }
        }
        
        // Only this first load passes replaceLoad(binding.root). onRefresh calls loadColumnDetail
        // with just the id and page.
        viewModel.loadColumnDetail(columnId!!, pageIndex, replaceLoad(binding.root))
    }

}
