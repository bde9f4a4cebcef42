/*
 * Shows a full-screen player for one column audio article whose id arrives as the "id" query
 * parameter of the launching intent's data URI, and finishes at once when that id is missing or
 * empty. The screen mirrors the shared AudioPlayer singleton: if the article is already in the
 * player's playlist it is bound immediately, otherwise the player is released and a loading state
 * is shown until AudioViewModel delivers the article. Player callbacks, a local "refresh_comment"
 * broadcast and LocalLikeChangeManager all write into the matching playlist entry, and the UI is
 * refreshed only when that entry is the current article. All listeners and receivers are attached
 * in bindListeners and detached in onDestroy.
 */
package cn.torvavel.news.listen.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.palette.graphics.Palette
import cn.com.torvavel.tts.PlayerCallbacks
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.ReplyCommentData
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.task.PraiseTaskWrapper
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView
import cn.com.jalvimex.biz.core.utils.ColorUtils
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager
import cn.com.jalvimex.biz.core.utils.NetUtils
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.comment.dialog.CommentWindowDialog
import cn.com.jalvimex.comment.model.CommentDialogBean
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.databinding.ModuleListenActivityColumnAudioPlayBinding
import cn.torvavel.news.listen.dialog.AudioPlayListDialog
import cn.torvavel.news.listen.dialog.AudioSpeedDialog
import cn.torvavel.news.listen.dialog.RegularTimeDialog
import cn.torvavel.news.listen.utils.AudioPlayer
import cn.torvavel.news.listen.utils.AudioPlayerCompat
import cn.torvavel.news.listen.utils.AudioUtils
import cn.torvavel.news.listen.viewmodel.AudioViewModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.setMarginTop
import com.selrovel.core.utils.setPaddingTop
import androidx.activity.viewModels

/**
 * Acts as the single click listener for every control and as the like-change listener registered
 * in bindListeners.
 */
class ColumAudioPlayActivity : DailyActivity(), View.OnClickListener, LocalLikeChangeManager.OnLikeChangeListener {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so no view is
     * touched before that.
     */
    private val binding by lazy { ModuleListenActivityColumnAudioPlayBinding.inflate(layoutInflater) }

    /**
     * Id of the article this screen shows; it is rewritten by initArgs, bindArticle and the
     * onAudioChanged callback, so it follows the player when the track changes.
     */
    private var articleId: String? = null
    /**
     * Non-null exactly while this activity's callback object is registered with AudioPlayer; the
     * register and unregister methods use it as their guard.
     */
    private var playerCallbacks: PlayerCallbacks? = null
    /**
     * Rebuilt on every onResume and dropped on onPause, so each visible period gets its own
     * dwell-time tracker.
     */
    private var analytics: Analytics? = null

    private val viewModel by viewModels<AudioViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 点亮屏幕
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        // 防止锁屏播放音频
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setLightStatusBar(this)

        // initArgs must run before the empty check, because articleId is only set from the intent
        // there.
        initArgs()

        // 文章id不能为空
        if (articleId.isNullOrEmpty()) {
            finish()
            return
        }

        // Views and listeners are set up before initData, because initData may bind an article
        // into the views and register the player callback.
        initView()
        bindListeners()
        initData()
        updateSpeedIcon()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one so initArgs reads the id from it; views and
        // listeners already exist from onCreate, so only the data is reloaded.
        setIntent(intent)

        initArgs()

        // 文章id不能为空
        if (articleId.isNullOrEmpty()) {
            finish()
            return
        }

        initData()
        updateSpeedIcon()
    }

    /**
     * Overrides of DailyActivity hooks: this page returns true for the float flag and false for
     * the notification flag.
     */
    override fun isAudioFloatDisable(): Boolean {
        return true
    }


    override fun isAudioNotificationDisable(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        // 数据统计
        analytics = Analytics.createWithPageTypeAndEnd(
            "APS0014",
            "音频播放页",
            true
        )
            .setEventName("音频播放页停留时长")
            .setPageType("C51")
            .build()
    }

    override fun onPause() {
        super.onPause()

        // Reset is called before the reference is cleared, so a paused page keeps no tracker alive
        // until the next onResume.
        analytics?.reset()
        analytics = null
    }

    private fun initArgs() {
        val uri = intent?.data
        // Yields null when the intent has no data URI or no "id" parameter, which onCreate and
        // onNewIntent treat as a reason to finish.
        articleId = uri?.getQueryParameter("id")
    }

    // 初始化数据
    private fun initData() {
        // 播放器中播放的文章
        val playerArticle = AudioPlayer.getInstance().playlist?.withIndex()?.firstOrNull { it.value.id == articleId }
        // withIndex gives indexes from 0 upward, so the value can be below 0 only when firstOrNull
        // found no entry and the fallback -1 applies; that means the article is not in the
        // player's playlist.
        if ((playerArticle?.index ?: -1) < 0) {
            // The callback is detached before release and reattached after, so any callback fired
            // while releasing, such as onPlayerClose which calls finish(), cannot reach this
            // activity, yet the listener is in place again for the article loaded next.
            unregisterPlayerCallbacks()
            AudioPlayer.getInstance().release()

            registerPlayerCallbacks()

            // With nothing cached to show, the placeholder covers the page until articleLiveData
            // or throwableLiveData fires.
            binding.loadPlaceholder.showLoading()
        } else {
            // 要播放的文章和当前播放的文章不同，切换到要播放的文章
            if (playerArticle?.value?.id != AudioPlayer.getInstance().currentArticle?.id) {
                // Only jumps when the found entry is not the current track, so opening the page
                // for the playing article does not restart it.
                AudioPlayer.getInstance().jumpToIndex(playerArticle!!.index)
            }

            bindArticle(playerArticle!!.value)
        }

        // The network load runs in both branches, so even a cached article gets fresh url, comment
        // and like values merged in by the articleLiveData observer.
        viewModel.loadColumnAudio(articleId)
    }

    // 初始化View
    private fun initView() {
        // The close button and the placeholder are pushed down by the status bar height, because
        // the layout draws behind the status bar.
        val topSpace = UIUtils.getStatusBarHeight()
        binding.articleClose.setMarginTop(topSpace)
        binding.loadPlaceholder.setPaddingTop(topSpace)

        // 修改音频封面下方的阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // outlineSpotShadowColor exists only from API 28, hence the version check; older
            // devices keep the default shadow.
            binding.articlePicContainer.outlineSpotShadowColor =
                ContextCompat.getColor(this, R.color.color_p31000000)
        }

        binding.zanView.setLikeType(0)
    }

    // 绑定点击事件
    private fun bindListeners() {
        // 关闭音频播放
        binding.articleClose.setOnClickListener(this)

        // 定时关闭
        binding.regularTimeContainer.setOnClickListener(this)

        // 播放速度
        binding.speedContainer.setOnClickListener(this)

        // v广场
        binding.squareContainer.setOnClickListener(this)

        // 播放列表
        binding.playListContainer.setOnClickListener(this)

        // 上一个
        binding.playPrevious.setOnClickListener(this)

        // 下一个
        binding.playNext.setOnClickListener(this)

        // 播放
        binding.audioPlay.setOnClickListener(this)

        // 评论
        binding.tvComment.setOnClickListener(this)
        binding.ivComment.setOnClickListener(this)

        // 分享
        binding.ivShare.setOnClickListener(this)

        // Registration is guarded, so the later calls made by initData do not add a second
        // callback.
        registerPlayerCallbacks()

        // 重新加载数据
        binding.loadPlaceholder.setOnRetryClickListener {
            // 加载中的时候，设置状态栏文字颜色为白色
            DarkStatusBar.getInstance().setLightStatusBar(this@ColumAudioPlayActivity)
            binding.loadPlaceholder.showLoading()
            viewModel.loadColumnAudio(articleId)
        }

        binding.zanView.setOnTouchingListener(object : ZanView.OnTouchingListener {
            override fun onNotPriseClick(v: View?) {
                // 在未点赞的时候，判断是否联网
                if (NetUtils.isAvailable(UIUtils.getApplication())) {
                    onLikeClick()
                } else {
                    ZBToast.showShortText(this@ColumAudioPlayActivity, getString(R.string.module_core_load_error_tip))
                }
            }

            override fun onPrisedClick(v: View?) {
                // 在已经点赞的时候，就出现
                ZBToast.showShortText(this@ColumAudioPlayActivity, getString(R.string.module_biz_already_liked))
            }
        })

        // Each successful load either starts playback of the loaded article or merges fresh values
        // into its cached playlist entry.
        viewModel.articleLiveData.observe(this) { data ->
            binding.loadPlaceholder.hide()

            val playerArticle = AudioPlayer.getInstance().playlist?.withIndex()?.firstOrNull { it.value.id == data.id }
            // The same not-found test as in initData: index -1 means the player does not hold this
            // article.
            if ((playerArticle?.index ?: -1) < 0) {
                // A one-item pending list is set before play, so previous and next have nothing to
                // move to, and bindArticle then reads those states from the player.
                AudioPlayerCompat.setPending(arrayListOf(data), data)
                AudioPlayerCompat.play(data)

                bindArticle(data)
            } else {
                // Only url, comment count and like fields are copied, leaving the rest of the
                // cached entry as it was; views are redrawn only when this entry is the track now
                // playing.
                playerArticle?.value?.run {
                    url = data.url
                    comment_count = data.comment_count
                    isLiked = data.isLiked
                    like_count = data.like_count

                    if (id == AudioPlayer.getInstance().currentArticle?.id) {
                        updateCommentCount(this)
                        updateLikeState(this)
                        updateLikeCount(this)
                    }
                }
            }
        }

        viewModel.throwableLiveData.observe(this) {
            // A failed load shows the error page only when there is no cached entry to keep
            // showing; otherwise the cached article stays on screen.
            val cachedArticle = AudioPlayer.getInstance().playlist?.firstOrNull { it.id == articleId }
            if (cachedArticle == null) {
                // 加载失败的时候，设置状态栏文字颜色为黑色
                DarkStatusBar.getInstance().setDarkStatusBar(this@ColumAudioPlayActivity)
                binding.loadPlaceholder.showError()
            }
        }

        commentReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) {
                    return
                }

                // Broadcasts without an "id" extra are ignored; a missing "comment_count" extra
                // counts as 0.
                val articleId = intent.getStringExtra("id") ?: return
                val commentCount = intent.getIntExtra("comment_count", 0)

                // Counts for articles that are not in the playlist are dropped.
                val playerArticle = AudioPlayer.getInstance().playlist?.withIndex()?.firstOrNull { it.value.id == articleId } ?: return

                playerArticle.value.comment_count = commentCount

                if (articleId == AudioPlayer.getInstance().currentArticle?.id) {
                    updateCommentCount(playerArticle.value)
                }
            }
        }

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(commentReceiver!!, IntentFilter("refresh_comment"))

        LocalLikeChangeManager.getInstance().addLikeListener(this)
    }

    /**
     * Assigned in bindListeners; it stays null when onCreate finished early, and onDestroy then
     * has nothing to unregister.
     */
    private var commentReceiver: BroadcastReceiver? = null

    private fun registerPlayerCallbacks() {
        // Prevents registering a second callback object, which would double every UI update.
        if (playerCallbacks != null) {
            return
        }

        playerCallbacks = object : AbsPlayerCallbacks() {
            override fun onAudioChanged(index: Int) {
                super.onAudioChanged(index)

                // 音频切换
                articleId = AudioPlayer.getInstance().currentArticle?.id

                initData()

                binding.playProgress.updateProgress()
            }

            override fun onPlayStateChanged(playing: Boolean) {
                // 播放状态变化
                binding.audioPlay.isSelected = playing
            }

            override fun onProgress(progress: Long, duration: Long) {
                super.onProgress(progress, duration)

                binding.playProgress.updateProgress()
            }

            override fun onRegularTimeChanged(remainSeconds: Int) {
                super.onRegularTimeChanged(remainSeconds)

                // remainSeconds is multiplied as a Long to get milliseconds, e.g. 90 gives 90000
                // before formatting; 0 or less restores the "定时" label.
                binding.regularTimeCountDown.text = if (remainSeconds > 0) FormatUtils.formatDuration(remainSeconds * 1000L) else "定时"
            }

            override fun onPlayerClose() {
                super.onPlayerClose()

                // When the player closes, this screen closes with it.
                finish()
            }
        }

        AudioPlayer.getInstance().addCallback(playerCallbacks)
    }

    private fun unregisterPlayerCallbacks() {
        if (playerCallbacks == null) {
            return
        }

        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        playerCallbacks = null
    }

    override fun onClick(v: View?) {
        // Taps that ClickTracker counts as too fast are dropped for every control here.
        if (ClickTracker.isFastClick()) {
            return
        }

        if (v == binding.articleClose) {
            finish()
        } else if (v == binding.speedContainer) {
            showSpeedDialog()
        } else if (v == binding.regularTimeContainer) {
            showRegularTimeDialog()
        } else if (v == binding.squareContainer) {
            // Builds the router URL with position=2 added as a query parameter before navigating.
            val url = Uri
                .parse(getString(R.string.router_path_native_video_common))
                .buildUpon()
                .appendQueryParameter("position", "2")
                .toString()

            Nav.with(this).to(url)
        } else if (v == binding.playListContainer) {
            showPlayListDialog()
        } else if (v == binding.playPrevious) {
            AudioPlayer.getInstance().previous()
        } else if (v == binding.playNext) {
            AudioPlayer.getInstance().next()
        } else if (v == binding.audioPlay) {
            // The play event is sent only when playback is about to start and a current article
            // exists.
            if (!AudioPlayer.getInstance().isPlaying) {
                val article = AudioPlayer.getInstance().currentArticle
                if (article != null) {
                    Analytics.createWithPageTypeAndEnd("A0041", "", false)
                        .setEventName("音频播放事件")
                        .setClassifyName("音频（非稿件）")
                        .setObjectName(article.list_title)
                        .setUrl(article.url)
                        .build().sendEvent()
                }
            }

            // The button state is flipped from the player's current isPlaying before resume() is
            // called, so it changes at once; onPlayStateChanged later sets it from what the player
            // reports.
            binding.audioPlay.isSelected = !AudioPlayer.getInstance().isPlaying
            AudioPlayer.getInstance().resume()
        } else if (v == binding.tvComment) {
            showCommentDialog()
        } else if (v == binding.ivComment) {
            openCommentPage()
        } else if (v == binding.ivShare) {
            share()
        }
    }

    fun share() {
        // Does nothing when the player has no current article; the text content is null when the
        // article has no column name.
        val article = AudioPlayer.getInstance().currentArticle ?: return

        val analyticParams = ShareAnalytic.create("音频播放页")
            .selfObjectID(article.id)
            .ilurl(article.url)
            .build()

        val shareBean = UmengShareBean.getInstance()
            .setAnalytic(analyticParams)
            .setTitle(article.list_title)
            .setTextContent(if (article.column_name.isNullOrEmpty()) null else "来自栏目：${article.column_name}")
            .setImage(article.firstPic)
            .setTargetUrl(article.url)
            .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
            .setArticle(article)

        UmengShareUtils.getInstance().startShare(this, shareBean)
    }

    private fun openCommentPage() {
        val article = AudioPlayer.getInstance().currentArticle ?: return

        // The article is handed over as a binder extra under the key "data" through a
        // BigDataWrapper.
        Nav.with(this).setExtras(Bundle().apply { putBinder("data", BigDataWrapper(article)) }).to(getString(R.string.router_path_detail_comment_activity))
    }

    private fun showCommentDialog() {
        val article = AudioPlayer.getInstance().currentArticle ?: return

        try {
            // Any exception while building the bean or adding the dialog is printed and the dialog
            // is simply not shown.
            val bean = initCommentBean(article)
            // commitAllowingStateLoss lets the dialog be added even after the activity state was
            // saved, instead of throwing.
            supportFragmentManager.beginTransaction().add(CommentWindowDialog.createWithBean(bean), CommentWindowDialog::class.java.simpleName).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initCommentBean(article: ArticleBean): CommentDialogBean {
        val bean = CommentDialogBean()
        bean.mArticleBean = article

        // ReplyCommentData.mCommentData is a shared value; it is used as the reply target only
        // when it belongs to this same article and has a non-empty id, otherwise the comment goes
        // to the article itself.
        val mCommentData = ReplyCommentData.mCommentData
        if (mCommentData != null && NewsUtils.isTheSameArticle(mCommentData.article_report_id, article) && !mCommentData.id.isNullOrEmpty()) {
            bean.parent_id = mCommentData.id
            bean.isMessageCommentReply = true
            bean.parent_account_id = mCommentData.account_id
            bean.parent_nick_name = mCommentData.nick_name
            bean.parent_author_url = mCommentData.author_url
            val topId = mCommentData.top_comment_id
            val secondId = mCommentData.second_comment_id
            // Example: a target with no top or second id becomes a level 2 reply with itself as
            // top; a target with only a top id T becomes level 3 under T with itself as second; a
            // target with both ids stays level 3 under the same pair.
            if (topId.isNullOrEmpty() && secondId.isNullOrEmpty()) {
                // 如果 top_comment_id 和 second_comment_id都为空,则为回复一级评论的评论
                bean.comment_level = 2
                bean.top_comment_id = mCommentData.id
                bean.second_comment_id = null
            } else if (!topId.isNullOrEmpty() && secondId.isNullOrEmpty()) {
                // 如果 top_comment_id 不为空,second_comment_id为空, 则为回复二级评论的评论
                bean.comment_level = 3
                bean.top_comment_id = mCommentData.top_comment_id
                bean.second_comment_id = mCommentData.id
            } else {
                // 其余情况为评论三级评论的评论
                bean.comment_level = 3
                bean.top_comment_id = mCommentData.top_comment_id
                bean.second_comment_id = mCommentData.second_comment_id
            }
        } else {
            // 评论文章
            bean.parent_id = null
            bean.parent_account_id = null
            bean.parent_nick_name = null
            bean.parent_author_url = null
            bean.comment_level = 1
            bean.top_comment_id = null
            bean.second_comment_id = null
            bean.isMessageCommentReply = false
        }
        return bean
    }

    private fun showPlayListDialog() {
        supportFragmentManager.beginTransaction().add(AudioPlayListDialog.newInstance(), AudioPlayListDialog::class.simpleName).commitAllowingStateLoss()
    }

    private fun showRegularTimeDialog() {
        supportFragmentManager.beginTransaction().add(RegularTimeDialog.newInstance(), RegularTimeDialog::class.simpleName).commitAllowingStateLoss()
    }

    private fun showSpeedDialog() {
        val transaction = supportFragmentManager.beginTransaction()
        val dialog = AudioSpeedDialog.newInstance()
        // The listener is set before the dialog is added, so a choice made in it calls applySpeed.
        dialog.setChooseListener { applySpeed() }
        transaction.add(dialog, AudioSpeedDialog::class.simpleName).commitAllowingStateLoss()
    }

    private fun applySpeed() {
        // AudioUtils.speed is read here and pushed to the player, so the dialog is expected to
        // have stored the choice there before the listener fires.
        AudioPlayer.getInstance().setSpeed(AudioUtils.speed)

        updateSpeedIcon()
    }

    private fun updateSpeedIcon() {
        // Only 1.2, 1.5 and 2 get their own icons, compared as exact floats; any other value, e.g.
        // 1.25, shows the 1x icon.
        val speed = AudioUtils.speed
        binding.audioSpeed.setImageResource(
            if (speed == 1.2f) {
                R.mipmap.module_listen_ic_audi0_play_speed_1_2x
            } else if (speed == 1.5f) {
                R.mipmap.module_listen_ic_audi0_play_speed_1_5x
            } else if (speed == 2f) {
                R.mipmap.module_listen_ic_audi0_play_speed_2x
            } else {
                R.mipmap.module_listen_ic_audi0_play_speed_1x
            }
        )
    }

    // 绑定文章
    private fun bindArticle(article: ArticleBean) {
        // Keeps articleId equal to the bound article; then the "duration" query parameter of
        // audio_url is multiplied by 1000, e.g. duration=12.5 gives 12500, and a missing,
        // unparsable or non-positive value leaves the total time as it was.
        articleId = article.id

        // 音频提供播放链接和播放时长
        article.audio_url?.let { Uri.parse(it) }?.getQueryParameter("duration")?.toFloatOrNull()?.times(1000L)?.toLong()?.let { if (it > 0) binding.playProgress.setTotalTime(it) }

        // 音频标题
        binding.articleTitle.text = article.list_title
        if (article.column_name.isNullOrEmpty()) {
            binding.tvColumn.visibility = View.GONE
        } else {
            binding.tvColumn.visibility = View.VISIBLE
            binding.tvColumn.text = "来自栏目：${article.column_name}"
        }
        if (article.timeline.isNullOrEmpty()) {
            binding.articleTime.visibility = View.GONE
        } else {
            binding.articleTime.visibility = View.VISIBLE
            binding.articleTime.text = article.timeline
        }

        // 音频图片
        GlideApp.with(binding.articlePic)
            .load(article.urlByIndex(0))
            .apply(RequestOptions()
                .transform(
                    CenterCrop(),
                    RoundedCorners(UIUtils.dp2px(12f))
                )
                .placeholder(R.mipmap.module_listen_ic_audio_play_placeholder)
                .error(R.mipmap.module_listen_ic_audio_play_placeholder)
            )
            .listener(object : RequestListener<Drawable> {
                // On failure the placeholder resource is decoded so the page background is still
                // tinted; returning false lets Glide show the error drawable itself.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, firstResource: Boolean): Boolean {
                    val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.module_listen_ic_audio_play_placeholder)
                    applyBitmapBackground(bitmap)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, firstResource: Boolean): Boolean {
                    // The loaded drawable is turned into a bitmap for Palette; returning false
                    // leaves Glide to set the image into the view.
                    applyBitmapBackground(resource.toBitmap())
                    return false
                }
            })
            .into(binding.articlePic)

        // 绑定播放状态
        binding.playPrevious.isEnabled = AudioPlayer.getInstance().hasPrevious()
        // Previous, next and play states are read from the player when the article is bound, and
        // track changes rebind through onAudioChanged.
        binding.playNext.isEnabled = AudioPlayer.getInstance().hasNext()
        binding.audioPlay.isSelected = AudioPlayer.getInstance().isPlaying

        // 进度刷新
        binding.playProgress.updateProgress()

        updateCommentCount(article)
        updateLikeState(article)
        updateLikeCount(article)
    }

    fun updateCommentCount(articleBean: ArticleBean) {
        // A count of 0 or less shows the no-comment icon and clears the count text.
        if (articleBean.comment_count > 0) {
            binding.ivComment.setImageResource(R.mipmap.module_biz_bottom_have_comment_white)
            binding.tvCommentCount.text = FormatUtils.getCountGeneral(this, articleBean.comment_count.toLong())
        } else {
            binding.ivComment.setImageResource(R.mipmap.module_biz_ic_no_comment_white)
            binding.tvCommentCount.text = null
        }
    }

    fun updateLikeState(articleBean: ArticleBean) {
        binding.zanView.setPrised(articleBean.isLiked, false)
    }

    private fun updateLikeCount(articleBean: ArticleBean) {
        // Same rule for likes: a positive count is formatted, otherwise the text is cleared.
        binding.tvLikeCount.text = if (articleBean.like_count > 0) FormatUtils.getCountGeneral(this, articleBean.like_count) else null
    }

    // 应用Bitmap的背景颜色
    private fun applyBitmapBackground(bitmap: Bitmap) {
        Palette
            .from(bitmap)
            .generate {
                // Palette runs asynchronously; a null result gives 0, and a bitmap with no vibrant
                // swatch returns the default color.
                var color = it?.getVibrantColor(AudioPlayActivity.defaultColor()) ?: 0
                // When no vibrant color was found, an all-black or all-white bitmap gives that
                // color and any other bitmap falls back to its most frequent color.
                if (color == AudioPlayActivity.defaultColor()) {
                    // 黑色
                    color = if (ColorUtils.isBitmapBlack(bitmap)) {
                        Color.BLACK
                    } else if (ColorUtils.isBitmapWhite(bitmap)) {
                        Color.WHITE
                    } else {
                        ColorUtils.getMostColor(bitmap)
                    }
                }

                // A color of 0 leaves the previous background unchanged.
                if (color != 0) {
                    binding.articleBg.setBackgroundColor(color)
                }
            }
    }


    override fun onLikeChange(articleId: String?, isPrised: Boolean, count: Long) {
        // Like changes for articles outside the playlist are ignored; the cached entry is updated,
        // and the views only when it is the current track.
        val playerArticle = AudioPlayer.getInstance().playlist?.withIndex()?.firstOrNull { it.value.id == articleId } ?: return
        playerArticle.value.isLiked = isPrised
        playerArticle.value.like_count = count

        if (articleId == AudioPlayer.getInstance().currentArticle?.id) {
            updateLikeState(playerArticle.value)
            updateLikeCount(playerArticle.value)
        }
    }

    /**
     * 点击文章点赞
     */
    fun onLikeClick() {
        // The like always applies to the player's current article, not to the id passed in the
        // intent.
        val article = AudioPlayer.getInstance().currentArticle ?: return

        PraiseTaskWrapper(article, object : PraiseTaskWrapper.CallBack {
            override fun onSuccess() {
                val isPrised = true
                val uuid = NewsUtils.getLikeAndCollectId(article)
                article.isLiked = isPrised
                // The count is raised locally by one and then shared through
                // LocalLikeChangeManager so other listeners get the new state and count.
                article.like_count = article.like_count + 1
                LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(uuid, isPrised, article.like_count)

                binding.zanView.setPrised(isPrised, true)

                updateLikeCount(article)
            }

            override fun onError(msg: String?, code: Int) {
                ZBToast.showShortText(this@ColumAudioPlayActivity, FormatUtils.getPriseErrorMsg(this@ColumAudioPlayActivity,
                    article.like_type, code, msg))

                // For error code 52009 the article is marked liked and shared as liked with its
                // like_count unchanged; other errors only show the toast.
                if (code == 52009) {
                    // 本地通知“已点赞”通知
                    article.isLiked = true
                    binding.zanView.setPrised(true, true)
                    LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(NewsUtils.getLikeAndCollectId(article), true, article.like_count)
                }
            }
        }).doPraiseTask()
    }

    override fun onDestroy() {
        // All three registrations made in bindListeners are removed before super.onDestroy, so the
        // player, the broadcast manager and the like manager keep no reference to this activity.
        unregisterPlayerCallbacks()
        commentReceiver?.let {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager.unregisterReceiver(it)
            commentReceiver = null
        }

        LocalLikeChangeManager.getInstance().removeLikeListener(this)

        super.onDestroy()
    }
}
