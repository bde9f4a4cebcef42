/*
 * Shows a home-feed card for recommended audio: a title, up to two horizontally scrolling rows of
 * audio columns and a short fixed list of audio articles, each tap either navigating or driving
 * the shared AudioPlayer. bindView fills the views and adapters from mData, marks which columns or
 * articles hold the current track, and decides whether the column rows should auto-advance. The
 * auto-advance is a 3-second RxJava interval that runs only while four flags all allow it
 * (visible, attached, resumed, carousel enabled), and it is restarted or stopped from lifecycle,
 * attach-state, visibility-hint and drag callbacks. A player callback, added on bind and attach
 * and removed on detach, recomputes play flags and redraws all three lists whenever playback
 * starts or stops.
 */
package zjol.com.cn.list.holder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.model.TopicArticleListBean
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.model.type.AudioPlayerType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.NormalTopicArticleListTask
import cn.com.jalvimex.biz.core.utils.GravitySnapHelper
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.type.AudioType
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import cn.torvavel.news.listen.utils.SideFloatHelper
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendAudioAdapter
import zjol.com.cn.list.adapter.RecommendAudioArticleAdapter
import zjol.com.cn.list.databinding.ModuleListRecommendAudioHolderBinding
import zjol.com.cn.list.utils.getChannelInfo

class RecommendAudioHolder(private val mParent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListRecommendAudioHolderBinding.inflate(LayoutInflater.from(mParent.context), mParent, false)
            .root
    ),
    DefaultLifecycleObserver, View.OnClickListener, View.OnAttachStateChangeListener {

    /**
     * Binds to the view the superclass constructor already inflated, so the holder and the binding
     * share one itemView.
     */
    private val binding = ModuleListRecommendAudioHolderBinding.bind(itemView)
    /**
     * Looked up once at construction; it supplies both the lifecycle to observe and the channel
     * info sent with every analytics event.
     */
    private val fragment: Fragment? = BaseFragment.findAttachFragmentByView(mParent)
    /**
     * Stays null when the parent belongs to neither a fragment nor a FragmentActivity; then
     * registration does nothing and bindView treats the host as resumed.
     */
    private var lifecycle: Lifecycle? = null

    private var columnsAdapter: RecommendAudioAdapter? = null
    private var columnsTwoAdapter: RecommendAudioAdapter? = null
    private var articlesAdapter: RecommendAudioArticleAdapter? = null

    /**
     * Together with attached and resumed, these gate every carousel start and every tick; all
     * three must be true.
     */
    private var userVisible = false
    private var attached = false
    private var resumed = false
    /**
     * True when the first row is empty or all its cards fit in the activity width, in which case
     * that row never auto-scrolls.
     */
    private var columnsFit = false
    private var columnsTwoFit = false

    private var carouselDisposable: Disposable? = null
    private var snapHelper: GravitySnapHelper? = null
    private var snapHelperTwo: GravitySnapHelper? = null
    /**
     * Set only by a user drag, so the IDLE that ends a drag restarts the carousel but the IDLE
     * after the carousel's own smooth scroll does not.
     */
    private var columnsScrolling = false
    private var columnsTwoScrolling = false

    /**
     * Play flags are stored on the data beans, so they are recomputed first and then every list is
     * redrawn to show them.
     */
    private val playerCallbacks = object : AbsPlayerCallbacks() {
        override fun onPlayStateChanged(playing: Boolean) {
            refreshPlayState()
            columnsAdapter?.notifyDataSetChanged()
            columnsTwoAdapter?.notifyDataSetChanged()
            articlesAdapter?.notifyDataSetChanged()
        }
    }

    init {
        // Prefers the fragment that owns the parent view and falls back to the hosting activity.
        lifecycle = if (fragment != null) {
            fragment.lifecycle
        } else if (mParent.context is FragmentActivity) {
            (mParent.context as? FragmentActivity)?.lifecycle
        } else {
            null
        }
    }

    init {
        binding.firstColumnRecyclerView.layoutManager =
            LinearLayoutManager(mParent.context, LinearLayoutManager.HORIZONTAL, false)
        binding.firstColumnRecyclerView.addItemDecoration(ListSpaceDivider(5.0, false))
        // A drag cancels the timer at once so the carousel cannot scroll against the user's
        // finger.
        binding.firstColumnRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        columnsScrolling = true
                        stopCarousel()
                    }

                    // Programmatic smooth scrolls settle to IDLE without a DRAGGING state, leaving
                    // columnsScrolling false and the running timer untouched.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (columnsScrolling) {
                            columnsScrolling = false
                            startCarousel()
                        }
                    }
                }
            }
        })
        binding.secondColumnRecyclerView.layoutManager =
            LinearLayoutManager(mParent.context, LinearLayoutManager.HORIZONTAL, false)
        binding.secondColumnRecyclerView.addItemDecoration(ListSpaceDivider(5.0, false))
        // Same drag handling as the first row; either row's drag stops the single timer shared by
        // both rows.
        binding.secondColumnRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        columnsTwoScrolling = true
                        stopCarousel()
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (columnsTwoScrolling) {
                            columnsTwoScrolling = false
                            startCarousel()
                        }
                    }
                }
            }
        })
        // Vertical scrolling is turned off, so the article list never scrolls by itself and its
        // rows move with the outer list.
        binding.articleRecyclerView.layoutManager = object : LinearLayoutManager(mParent.context) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.articleRecyclerView.addItemDecoration(ListSpaceDivider(10.0))
        // Snaps the first visible card to the start edge (respecting padding); the carousel reads
        // and advances the snapped position through this helper.
        snapHelper = GravitySnapHelper(Gravity.START).apply {
            // 50 ms per inch sets the speed of each smooth scroll the helper performs.
            setScrollMsPerInch(50f)
            setSnapToPadding(true)
            attachToRecyclerView(binding.firstColumnRecyclerView)
        }
        snapHelperTwo = GravitySnapHelper(Gravity.START).apply {
            setScrollMsPerInch(50f)
            setSnapToPadding(true)
            attachToRecyclerView(binding.secondColumnRecyclerView)
        }
        // Attach and detach of the card drive the attached flag, the carousel and the player
        // callback.
        binding.root.addOnAttachStateChangeListener(this)
    }

    override fun bindView() {
        // Forced true before the adapters are built so the per-row carousel flags given to them
        // assume a visible, attached, resumed card.
        userVisible = true
        attached = true
        resumed = true
        // Without data the card keeps whatever a previous bind left on screen.
        val item = mData ?: return
        binding.recommendTitleView.setData(item)
        // Must run before canAutoCarousel and the row checks, which read the fit flags.
        updateFitFlags()
        // Decided while resumed is still assumed true, so a host that is not yet resumed still
        // gets the observer and starts the carousel from its onResume callback.
        val shouldCarousel = canAutoCarousel()
        refreshPlayState()
        setupAdapters()
        // The host may not be resumed now; registering replays onResume only when it is.
        resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        if (shouldCarousel) {
            // startCarousel rechecks canAutoCarousel with the corrected resumed flag, so for a
            // non-resumed host it returns without a timer.
            startCarousel()
            registerLifecycle()
        } else {
            stopCarousel()
            unregisterLifecycle()
        }
        binding.audioSquareText.setOnClickListener(this)
        binding.recommendTitleView.setOnClickListener(this)
        // Removing first keeps a rebound holder from registering the same callback twice.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        AudioPlayer.getInstance().addCallback(playerCallbacks)
    }

    private fun setupAdapters() {
        if (!mData.columns.isNullOrEmpty()) {
            binding.firstColumnRecyclerView.visibility = View.VISIBLE
            // The second argument tells the adapter whether this row auto-scrolls, taken from the
            // state at bind time.
            val kotlinAdapter = RecommendAudioAdapter(mData.columns, checkColumnsCarousel())
            kotlinAdapter.setOnItemClickListener { _, position ->
                if (!ClickTracker.isFastClick()) {
                    // The modulo folds any adapter position back onto the column list; with 4
                    // columns, position 9 maps to index 1.
                    val dataIndex = position % mData.columns.size
                    val dataBean = mData.columns[dataIndex]
                    // Guess-like columns open the audio-square route, selected columns open their
                    // own url; other types do nothing on a row tap.
                    when (dataBean.type) {
                        AudioType.GUESS_LIKE -> {
                            Nav.with(binding.root.context)
                                .to(binding.root.context.getString(R.string.router_path_audio_square))
                        }

                        AudioType.SELECTED_COLUMN -> {
                            Nav.with(binding.root.context).to(dataBean.url)
                        }
                    }
                }
            }
            kotlinAdapter.addItemChildClickViewIds(R.id.module_list_audio_play)
            // Handles the play button inside a column card, separately from a tap on the rest of
            // the card.
            kotlinAdapter.setOnItemChildClickListener { _, position ->
                if (!ClickTracker.isFastClick()) {
                    val dataIndex = position % mData.columns.size
                    val dataBean = mData.columns[dataIndex]
                    val currentIndex = AudioPlayer.getInstance().currentIndex
                    val playingAudio = AudioPlayer.getInstance().getArticle(currentIndex)
                    val playableList = ArrayList<ArticleBean>()
                    var hasPlaying = false
                    // One pass collects the articles that have an audio url and checks whether the
                    // current track belongs to this column.
                    dataBean.articles.forEach { article ->
                        if (!article.audio_url.isNullOrEmpty()) {
                            playableList.add(article)
                        }
                        if (playingAudio != null && article.audio_play_id == playingAudio.audio_play_id) {
                            hasPlaying = true
                        }
                    }
                    // The current track is in this column: if it is paused, more articles are
                    // fetched and appended to the queue, and in every case the side float is shown
                    // rather than restarting playback.
                    if (hasPlaying) {
                        if (!AudioPlayer.getInstance().isPlaying()) {
                            loadMoreArticles(dataBean, false, playableList)
                        }
                        SideFloatHelper.getSideFloat().show()
                    } else if (playableList.isNotEmpty()) {
                        AudioPlayerCompat.setPending(playableList, playableList[0])
                        AudioPlayerCompat.play(playableList[0])
                        loadMoreArticles(dataBean, false, playableList)
                    } else {
                        // No local article is playable, so the fetch runs in error mode, which
                        // plays the first fetched playable article or shows a toast.
                        loadMoreArticles(dataBean, true, null)
                    }
                    val channelInfo = getChannelInfo(fragment)
                    Analytics.createWithPageTypeAndEnd(
                        "7000013",
                        "首页",
                        false
                    ).setEventName("点击听栏目").setUrl(mData.url)
                        .setChannelId(channelInfo.second)
                        .setChannelName(channelInfo.first)
                        .setExtra(
                            Analytics.AnalyticsExtBuilder().setOperationId(mData.id)
                                .setStyle(mData.style)
                                .toJsonString()
                        ).setTargetId(dataBean.id).setTargetName(dataBean.name).build().reset()
                }
            }
            columnsAdapter = kotlinAdapter
            binding.firstColumnRecyclerView.adapter = kotlinAdapter
        } else {
            binding.firstColumnRecyclerView.visibility = View.GONE
            columnsAdapter = null
        }

        // The second row repeats the first row's wiring except that a card tap always opens the
        // column's url regardless of its type.
        if (!mData.columns_two.isNullOrEmpty()) {
            binding.secondColumnRecyclerView.visibility = View.VISIBLE
            val twoAdapter = RecommendAudioAdapter(mData.columns_two, checkColumnsTwoCarousel())
            twoAdapter.setOnItemClickListener { _, position ->
                if (!ClickTracker.isFastClick()) {
                    val dataIndex = position % mData.columns_two.size
                    val dataBean = mData.columns_two[dataIndex]
                    Nav.with(binding.root.context).to(dataBean.url)
                }
            }
            twoAdapter.addItemChildClickViewIds(R.id.module_list_audio_play)
            twoAdapter.setOnItemChildClickListener { _, position ->
                if (!ClickTracker.isFastClick()) {
                    // Same modulo folding as the first row, against columns_two.
                    val dataIndex = position % mData.columns_two.size
                    val dataBean = mData.columns_two[dataIndex]
                    val currentIndex = AudioPlayer.getInstance().currentIndex
                    val playingAudio = AudioPlayer.getInstance().getArticle(currentIndex)
                    val playableList = ArrayList<ArticleBean>()
                    var hasPlaying = false
                    dataBean.articles.forEach { article ->
                        if (!article.audio_url.isNullOrEmpty()) {
                            playableList.add(article)
                        }
                        if (playingAudio != null && article.audio_play_id == playingAudio.audio_play_id) {
                            hasPlaying = true
                        }
                    }
                    if (hasPlaying) {
                        if (!AudioPlayer.getInstance().isPlaying()) {
                            loadMoreArticles(dataBean, false, playableList)
                        }
                        SideFloatHelper.getSideFloat().show()
                    } else if (playableList.isNotEmpty()) {
                        AudioPlayerCompat.setPending(playableList, playableList[0])
                        AudioPlayerCompat.play(playableList[0])
                        loadMoreArticles(dataBean, false, playableList)
                    } else {
                        loadMoreArticles(dataBean, true, null)
                    }
                    val channelInfo = getChannelInfo(fragment)
                    Analytics.createWithPageTypeAndEnd(
                        "7000013",
                        "首页",
                        false
                    ).setEventName("点击听栏目").setUrl(mData.url)
                        .setChannelId(channelInfo.second)
                        .setChannelName(channelInfo.first)
                        .setExtra(
                            Analytics.AnalyticsExtBuilder().setOperationId(mData.id)
                                .setStyle(mData.style)
                                .toJsonString()
                        ).setTargetId(dataBean.id).setTargetName(dataBean.name).build().reset()
                }
            }
            columnsTwoAdapter = twoAdapter
            binding.secondColumnRecyclerView.adapter = twoAdapter
        } else {
            binding.secondColumnRecyclerView.visibility = View.GONE
            columnsTwoAdapter = null
        }

        if (!mData.articles.isNullOrEmpty()) {
            binding.articleRecyclerView.visibility = View.VISIBLE
            val itemAdapter = RecommendAudioArticleAdapter(mData.articles)
            itemAdapter.setOnItemClickListener { _, position ->
                if (!ClickTracker.isFastClick()) {
                    // Safe calls keep a missing list or article from throwing; the navigator then
                    // receives a null url.
                    Nav.with(itemView.context).to(mData.articles?.get(position)?.url)
                }
            }
            itemAdapter.addItemChildClickViewIds(R.id.iv_play)
            itemAdapter.setOnItemChildClickListener { _, position ->
                if (!ClickTracker.isFastClick()) {
                    val dataBean = mData.articles[position]
                    val currentIndex = AudioPlayer.getInstance().currentIndex
                    val playingAudio = AudioPlayer.getInstance().getArticle(currentIndex)
                    val playableList = ArrayList<ArticleBean>()
                    var hasPlaying = false
                    // The scan covers every article in this card, not only the tapped one, so the
                    // queue built below is the whole card's playable list.
                    mData.articles?.forEach { article ->
                        if (!article?.audio_url.isNullOrEmpty()) {
                            playableList.add(article)
                        }
                        if (playingAudio != null && article?.audio_play_id == playingAudio.audio_play_id) {
                            hasPlaying = true
                        }
                    }
                    if (hasPlaying) {
                        // A different article of this card is playing: jump to the tapped one by
                        // its position in the playable list; tapping the playing one resumes it.
                        if (playingAudio?.audio_play_id != dataBean?.audio_play_id) {
                            AudioPlayer.getInstance()
                                .jumpToIndex(playableList.indexOfFirst { it.audio_play_id == dataBean?.audio_play_id })
                        } else {
                            AudioPlayer.getInstance().resume()
                        }
                    } else if (playableList.isNotEmpty()) {
                        // Queues all playable articles of the card and starts playback at the
                        // tapped article.
                        AudioPlayerCompat.setPending(playableList, dataBean)
                        AudioPlayerCompat.play(dataBean)
                    }
                    val channelInfo = getChannelInfo(fragment)
                    Analytics.createWithPageTypeAndEnd(
                        "7000014",
                        "首页",
                        false
                    ).setEventName("点击听稿件").setArticleId(dataBean.id).setMlfId(dataBean.mlf_id)
                        .setDocTitle(dataBean.doc_title)
                        .setUrl(dataBean.url)
                        .setChannelId(channelInfo.second)
                        .setChannelName(channelInfo.first)
                        .setTargetId(dataBean.account_id)
                        .setTargetName(dataBean.account_nick_name)
                        .setExtra(
                            Analytics.AnalyticsExtBuilder().setOperationId(mData.id)
                                .setStyle(mData.style)
                                .toJsonString()
                        ).build().reset()
                }
            }
            articlesAdapter = itemAdapter
            binding.articleRecyclerView.adapter = itemAdapter
            // The top gap grows from 11 to 20 adapted units when a column row sits above the
            // articles.
            binding.articleRecyclerView.setPadding(
                binding.articleRecyclerView.paddingStart,
                (if (!mData.columns.isNullOrEmpty() || !mData.columns_two.isNullOrEmpty()) 20f else 11f).toAdaptedPx(),
                binding.articleRecyclerView.paddingEnd,
                binding.articleRecyclerView.paddingBottom
            )
        } else {
            binding.articleRecyclerView.visibility = View.GONE
            articlesAdapter = null
        }
    }

    /**
     * Fetches more articles for a column, at most up to 30 in total, and either plays them or
     * appends them to the current queue; error means the caller had nothing playable.
     */
    private fun loadMoreArticles(bean: TopicLabelBean, error: Boolean, input: List<ArticleBean>?) {
        // Example: has_more with 12 articles requests 30 - 12 = 18 more; a column already holding
        // 30 or more, or without more, only toasts in error mode.
        if (bean.isHas_more && bean.articles.size < 30) {
            // The last article's sort_number serves as the paging cursor; it is null for an empty
            // column.
            val last = if (bean.articles.isNullOrEmpty()) null else bean.articles.lastOrNull()
            val ids = StringBuilder()
            // Builds a comma-separated list of the ids already loaded, e.g. "a,b,c", sent along
            // with the request; an empty list sends null.
            for (index in 0 until bean.articles.size) {
                if (index != 0) {
                    ids.append(",")
                }
                ids.append(bean.articles[index].id)
            }
            val apiExpandCallBack =
                object : APIExpandCallBack<TopicArticleListBean>() {
                    override fun onSuccess(data: TopicArticleListBean?) {
                        if (data != null) {
                            // The has_more flag is refreshed from the reply so later calls stop
                            // once the server has no more.
                            bean.isHas_more = data.isHas_more
                            if (!data.articles.isNullOrEmpty()) {
                                // New articles are added to the column itself, so later taps and
                                // play-state checks see them.
                                bean.articles.addAll(data.articles)
                                val subList: MutableList<ArticleBean> = ArrayList()
                                for (temp in data.articles) {
                                    temp.isLike_enabled = true
                                    temp.comment_level = 1
                                    // The play id combines a prefix chosen by the column type with
                                    // the article id; refreshPlayState and the tap handlers match
                                    // tracks by this id.
                                    temp.audio_play_id =
                                        (if (AudioType.GUESS_LIKE == bean.type) "audio_square_guess_like_audio" else "audio_square_selected_column") + "_" + temp.id
                                    temp.audio_player_type = AudioPlayerType.COLUMN_AUDIO
                                    if (!temp.audio_url.isNullOrEmpty()) {
                                        subList.add(temp)
                                    }
                                }
                                // Error mode: start playback with the first new playable article,
                                // or toast when none came back.
                                if (error) {
                                    if (subList.isNotEmpty()) {
                                        AudioPlayerCompat.setPending(subList, subList[0])
                                        AudioPlayerCompat.play(subList[0])
                                    } else {
                                        ZBToast.showShortText(itemView.context, "暂无可播音频")
                                    }
                                } else {
                                    if (subList.isNotEmpty()) {
                                        // Normal mode: append the new playable articles behind the
                                        // list the caller queued.
                                        AudioPlayerCompat.appendPlayable(input, subList)
                                    }
                                }
                            } else {
                                if (error) {
                                    ZBToast.showShortText(itemView.context, "暂无可播音频")
                                }
                            }
                        }
                    }
                }
            NormalTopicArticleListTask(apiExpandCallBack, "/api/topic_label/article_list")
                .setTag(itemView.context)
                .exe(
                    if (AudioType.GUESS_LIKE == bean.type) null else bean.id,
                    last?.sort_number,
                    bean.type,
                    if (ids.isNotEmpty()) ids.toString() else null,
                    30 - bean.articles.size
                )
        } else {
            if (error) {
                ZBToast.showShortText(itemView.context, "暂无可播音频")
            }
        }
    }

    /**
     * Shared by the audio-square text and the title view; both open the audio-square route and
     * send the same event.
     */
    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) {
            return
        }
        Nav.with(itemView.context).to(itemView.context.getString(R.string.router_path_audio_square))
        val channelInfo = getChannelInfo(fragment)
        Analytics.createWithPageTypeAndEnd("7000012", "首页", false)
            .setEventName("点击进入音频广场").setUrl(mData.url)
            .setChannelId(channelInfo.second)
            .setChannelName(channelInfo.first)
            .setExtra(
                Analytics.AnalyticsExtBuilder()
                    .setOperationId(mData.id)
                    .setStyle(mData.style)
                    .toJsonString()
            )
            .build()
            .reset()
    }

    /**
     * Pause and resume arrive only while the holder is registered, which bindView does only when
     * the carousel was allowed at bind time.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed = false
        stopCarousel()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed = true
        if (canAutoCarousel()) {
            startCarousel()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // bindView already sets attached to true, so the first attach after a bind skips the
        // refresh below; it runs when a detached card comes back.
        val oldAttached = attached
        attached = true
        if (canAutoCarousel()) {
            startCarousel()
        }
        if (!oldAttached) {
            // Playback may have changed while the card was detached and had no callback, so the
            // play flags and all lists are refreshed before the callback is added again.
            refreshPlayState()
            columnsAdapter?.notifyDataSetChanged()
            columnsTwoAdapter?.notifyDataSetChanged()
            articlesAdapter?.notifyDataSetChanged()
            AudioPlayer.getInstance().removeCallback(playerCallbacks)
            AudioPlayer.getInstance().addCallback(playerCallbacks)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        attached = false
        // Detaching ends the timer and the player callback, so an off-screen card neither scrolls
        // nor redraws.
        stopCarousel()
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
    }

    /**
     * A false hint does not stop a running timer, but every tick rechecks userVisible through the
     * row checks, so the rows stay still until the hint turns true again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (canAutoCarousel()) {
            startCarousel()
        }
    }

    // Whether each column row fits into the screen width without scrolling
    private fun updateFitFlags() {
        // Each card counts as 160 adapted units with 10 between cards plus 15 of edge space; 2
        // cards need 160*2 + 10 + 15 = 345 units, and the row fits if that is no wider than the
        // activity.
        val activityWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(mParent.context))
        columnsFit = mData.columns.isNullOrEmpty() || 160f.toAdaptedPx() * mData.columns.size + 10f.toAdaptedPx() * (mData.columns.size - 1) + 15f.toAdaptedPx() <= activityWidth
        columnsTwoFit = mData.columns_two.isNullOrEmpty() || 160f.toAdaptedPx() * mData.columns_two.size + 10f.toAdaptedPx() * (mData.columns_two.size - 1) + 15f.toAdaptedPx() <= activityWidth
    }

    /**
     * False when there is no data, when both rows are empty or both fit; otherwise the carousel
     * flag on the data and all three state flags decide.
     */
    private fun canAutoCarousel(): Boolean {
        return if (mData == null) {
            false
        } else if (mData.columns.isNullOrEmpty() && mData.columns_two.isNullOrEmpty()) {
            false
        } else if (columnsFit && columnsTwoFit) {
            false
        } else {
            mData.isRound_carousel && userVisible && attached && resumed
        }
    }

    /**
     * Per-row version of canAutoCarousel: an empty or fitting first row never auto-scrolls even
     * when the second row does.
     */
    private fun checkColumnsCarousel(): Boolean {
        return if (mData?.columns.isNullOrEmpty() || columnsFit) {
            false
        } else {
            mData.isRound_carousel && userVisible && attached && resumed
        }
    }

    private fun checkColumnsTwoCarousel(): Boolean {
        return if (mData?.columns_two.isNullOrEmpty() || columnsTwoFit) {
            false
        } else {
            mData.isRound_carousel && userVisible && attached && resumed
        }
    }

    /**
     * Always disposes the previous timer first, so at most one interval runs per holder.
     */
    private fun startCarousel() {
        stopCarousel()
        if (!canAutoCarousel()) {
            return
        }
        // Ticks every 3 seconds on the main thread, where the snap helpers and RecyclerViews can
        // be touched.
        carouselDisposable = Observable.interval(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each tick rechecks both rows, so a row that fits or a card that became hidden
                // stays still while the other row may keep moving.
                if (checkColumnsCarousel()) {
                    // A negative snapped position (nothing snapped yet) is treated as 0, so the
                    // first tick scrolls to position 1.
                    val position = snapHelper?.currentSnappedPosition?.let { if (it < 0) 0 else it }
                    if (position != null) {
                        snapHelper?.smoothScrollToPosition(position + 1)
                    }
                }
                if (checkColumnsTwoCarousel()) {
                    val position = snapHelperTwo?.currentSnappedPosition?.let { if (it < 0) 0 else it }
                    if (position != null) {
                        snapHelperTwo?.smoothScrollToPosition(position + 1)
                    }
                }
            }
    }

    private fun stopCarousel() {
        // Only a live timer is disposed, and the field is cleared so a later start begins from
        // scratch.
        carouselDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            carouselDisposable = null
        }
    }

    private fun registerLifecycle() {
        // Removing first keeps the holder registered as an observer at most once across rebinds.
        unregisterLifecycle()
        lifecycle?.addObserver(this)
    }

    private fun unregisterLifecycle() {
        lifecycle?.removeObserver(this)
    }

    /**
     * Recomputes the play flags stored on the beans from the player's current article and playing
     * state; the adapters read these flags when they redraw.
     */
    private fun refreshPlayState() {
        val playingArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().currentIndex)
        val playing = AudioPlayer.getInstance().isPlaying()
        // A column is marked playing only while playback is active and one of its articles shares
        // the current track's play id.
        mData.columns?.forEach { column ->
            column.isAudioPlay = playingArticle != null && playing && column.articles?.any { it.audio_play_id == playingArticle.audio_play_id } == true
        }
        mData.columns_two?.forEach { column ->
            column.isAudioPlay = playingArticle != null && playing && column.articles?.any { it.audio_play_id == playingArticle.audio_play_id } == true
        }
        // An article is marked playing when playback is active and its play id equals the current
        // track's.
        mData.articles?.forEach { article ->
            article?.isAudioPlay = playing && playingArticle?.audio_play_id == article.audio_play_id
        }
    }
}
