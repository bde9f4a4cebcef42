/*
 * Runs the full-screen audio player page. It reads the current article from the shared
 * AudioPlayer, fills the cover, title, time, reporter, like, comment, share and collect views, and
 * sends button taps to the player, dialogs, navigation and network helpers. Player events arrive
 * through one AbsPlayerCallbacks object registered in bindListeners, and a track change re-runs
 * bindArticle and initData. initData asks AudioViewModel for fresh audio info, detail and
 * comments. Three LiveData observers, two local change managers and a "refresh_comment" broadcast
 * write results into the matching playlist entry, and they refresh views only when that entry is
 * still the current article.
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
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.palette.graphics.Palette

import cn.com.torvavel.tts.PlayerCallbacks
import cn.com.jalvimex.biz.core.callbacks.OnCollectListener
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.BigDataWrapper
import cn.com.jalvimex.biz.core.model.ReplyCommentData
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.task.PraiseTaskWrapper
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.widget.zanview.ZanView
import cn.com.jalvimex.biz.core.utils.CollectUtils
import cn.com.jalvimex.biz.core.utils.ColorUtils
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager
import cn.com.jalvimex.biz.core.utils.NetUtils
import cn.com.jalvimex.biz.core.utils.NewsUtils
import cn.com.jalvimex.biz.core.utils.PlayerCache
import cn.com.jalvimex.comment.dialog.CommentWindowDialog
import cn.com.jalvimex.comment.model.CommentDialogBean
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.databinding.ModuleListenActivityAudioPlayBinding
import cn.torvavel.news.listen.dialog.AudioPlayListDialog
import cn.torvavel.news.listen.dialog.AudioSpeedDialog
import cn.torvavel.news.listen.dialog.RegularTimeDialog
import cn.torvavel.news.listen.utils.AudioPlayer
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
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.TimeUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.updateMarginTop

import java.util.Locale

/**
 * Keeps no article of its own. Every handler reads AudioPlayer.getInstance().currentArticle or
 * finds a playlist entry by id, so it changes the player's beans in place and those changes stay
 * on the playlist objects after this screen closes. The two listener interfaces let the like and
 * share-count managers push changes made on other screens.
 */
class AudioPlayActivity : DailyActivity(), View.OnClickListener,
    LocalLikeChangeManager.OnLikeChangeListener,
    LocalShareCountChangeManager.OnLocalShareCountChangeListener {

    /**
     * Inflated lazily on first access, which in normal flow is setContentView in onCreate, so all
     * later view lookups hit the same inflated tree.
     */
    private val binding by lazy {
        ModuleListenActivityAudioPlayBinding.inflate(layoutInflater)
    }

    private val viewModel: AudioViewModel by viewModels()

    /**
     * Stay-time event built in onResume and reset and dropped in onPause, so it is non-null only
     * while the page is resumed.
     */
    private var analytics: Analytics? = null

    // For comment list refresh
    private var commentReceiver: BroadcastReceiver? = null

    // registered on AudioPlayer, removed in onDestroy
    private var playerCallbacks: PlayerCallbacks? = null

    companion object {
        fun defaultColor(): Int {
            return defaultPaletteColor
        }
        /**
         * Serves both as the fallback given to getVibrantColor and as a sentinel. When the vibrant
         * lookup returns exactly this value, onPaletteGenerated assumes the palette has no vibrant
         * swatch and derives a colour from the bitmap instead.
         */
        private val defaultPaletteColor = Color.parseColor("#B9CDEF")

        /**
         * Applies AudioUtils.speed to the player before redrawing the icon, so the player and the
         * icon read the same shared value.
         */
        private fun onSpeedChosen(activity: AudioPlayActivity) {
            // 更新播放速度图标
            AudioPlayer.getInstance().setSpeed(AudioUtils.speed)
            activity.updateSpeedIcon()
        }

        /**
         * Picks the background colour for the article area from the cover bitmap, with the vibrant
         * swatch tried first.
         */
        private fun onPaletteGenerated(
            bitmap: Bitmap,
            activity: AudioPlayActivity,
            palette: Palette?
        ) {
            // A null palette yields 0 here. That is not the sentinel, so the bitmap fallback is
            // skipped and the check below leaves the background unchanged.
            var color = palette?.getVibrantColor(defaultPaletteColor) ?: 0

            // Example: a cover with no vibrant swatch returns the sentinel. A mostly black bitmap
            // then gives Color.BLACK, a mostly white one gives Color.WHITE, and anything else
            // gives the dominant colour from getMostColor.
            if (color == defaultPaletteColor) {
                color = when {
                    ColorUtils.isBitmapBlack(bitmap) -> Color.BLACK
                    ColorUtils.isBitmapWhite(bitmap) -> Color.WHITE
                    else -> ColorUtils.getMostColor(bitmap)
                }
            }

            // A colour of 0 is treated as "no result" and never applied, so the view keeps its
            // previous background.
            if (color != 0) {
                activity.binding.articleBg.setBackgroundColor(color)
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity's state has been
     * saved; such a dialog may simply be missing after a restore. The listener reaches the
     * companion helper with the activity passed explicitly.
     */
    private fun showSpeedDialog() {
        supportFragmentManager.beginTransaction().add(AudioSpeedDialog.newInstance().apply {
            setChooseListener {
                onSpeedChosen(this@AudioPlayActivity)
            }
        }, AudioSpeedDialog::class.simpleName).commitAllowingStateLoss()
    }

    /**
     * Does nothing when likes are disabled, because bindArticle hides the count in that case. A
     * count of 0 clears the text instead of showing a zero.
     */
    private fun updateLikeCount(bean: ArticleBean) {
        if (!bean.isLike_enabled) return
        binding.likeCount.text = if (bean.like_count > 0) FormatUtils.getCountGeneral(
            this,
            bean.like_count
        ) else null
    }

    /**
     * Fills every view from the player's current article and returns early with nothing changed
     * when there is none. It is called on create, on a new intent and on each play-index change,
     * so every branch sets both the shown and hidden states rather than only one.
     */
    private fun bindArticle() {
        val player = AudioPlayer.getInstance()
        val bean = player.currentArticle ?: return
        //---------------- 计算 duration -------------------------
        bean.audio_url?.let { url ->
            val uri = url.toUri()
            // The total length comes only from a "duration" query parameter in seconds. Example:
            // "...?duration=95.5" gives 95500 ms. A missing, non-numeric or non-positive value
            // leaves the progress bar's total as it was.
            uri.getQueryParameter("duration")?.toFloatOrNull()?.let { sec ->
                val totalMs = (sec * 1000).toLong()
                if (totalMs > 0) {
                    binding.progress.setTotalTime(totalMs)
                }
            }
        }

        //---------------- 标题 ---------------------------------
        binding.articleTitle.text = bean.list_title

        //---------------- 发布时间 -----------------------------
        if (bean.published_at > 0) {
            // A published_at of 0 or below hides the time row. The locale chooses between English
            // and Chinese month and day formatting of the same pattern.
            binding.articleTime.isVisible = true
            binding.articleTime.text = TimeUtils.formatTime(
                bean.published_at,
                getString(R.string.module_biz_date_format),
                if (ContextUtils.isEnglishLocale(this)) Locale.ENGLISH else Locale.CHINA
            )
        } else binding.articleTime.isVisible = false

        bindCover(bean)

        //---------------- play button states --------------------
        binding.playPrevious.isEnabled = player.hasPrevious()
        // The previous and next buttons are enabled from the player's playlist position each time,
        // so they stay right after a track change.
        binding.playNext.isEnabled = player.hasNext()
        // Seeds the play button's selected state; afterwards onPlayStateChanged keeps it in sync.
        binding.play.isSelected = player.isPlaying()
        binding.progress.updateProgress()

        //---------------- comment block ------------------------
        if (bean.comment_level != 0) {
            binding.commentText.visibility = View.VISIBLE
            binding.comment.visibility = View.VISIBLE
            binding.commentCount.visibility = View.VISIBLE
            updateCommentCount(bean)
            updateCommentHint(bean)
        } else {
            binding.commentText.visibility = View.GONE
            binding.comment.visibility = View.GONE
            binding.commentCount.visibility = View.GONE
        }

        //---------------- like block ---------------------------
        if (bean.isLike_enabled) {
            binding.zanView.visibility = View.VISIBLE
            binding.likeCount.visibility = View.VISIBLE
            binding.zanView.setLikeType(bean.like_type)
            updateLikeState(bean)
            updateLikeCount(bean)
        } else {
            binding.zanView.visibility = View.GONE
            binding.likeCount.visibility = View.GONE
        }

        //---------------- share block --------------------------
        updateShareCount(bean)

        // Collect state and reporter are refreshed again when audioInfoLiveData delivers, so this
        // first pass shows whatever the playlist bean already holds.
        updateCollectState(bean)
        updateReporter(bean)
    }

    /**
     * Also called by the detail and audio-info observers whenever author or source change.
     */
    private fun updateReporter(bean: ArticleBean) {
        //---------------- reporter ------------------------------
        var stringBuilder: StringBuilder? = null
        // Example: source "A" and author "B" give "A B"; only one non-empty value shows just that
        // value; neither hides the reporter view.
        if (!bean.source.isNullOrEmpty()) {
            stringBuilder = StringBuilder(bean.source)
        }
        if (!bean.author.isNullOrEmpty()) {
            if (stringBuilder != null) {
                stringBuilder.append(" ").append(bean.author)
            } else {
                stringBuilder = StringBuilder(bean.author)
            }
        }

        if(stringBuilder != null) {
            binding.articleReporter.isVisible = true
            binding.articleReporter.text = stringBuilder
        } else {
            binding.articleReporter.isVisible = false
        }
    }

    //
    // 更新播放速度显示
    //
    private fun updateSpeedIcon() {
        // Matched by exact float equality, so only 1.2, 1.5 and 2.0 get their own icons. Any other
        // value, such as 1.0 or 1.25, shows the 1x icon.
        val speed = AudioUtils.speed
        // 根据播放速度设置图标
        val drawable = when (speed) {
            1.2f -> R.mipmap.module_listen_ic_audi0_play_speed_1_2x
            1.5f -> R.mipmap.module_listen_ic_audi0_play_speed_1_5x
            2.0f -> R.mipmap.module_listen_ic_audi0_play_speed_2x
            else -> R.mipmap.module_listen_ic_audi0_play_speed_1x
        }
        binding.speed.setImageResource(drawable)
    }

    /**
     * Palette.generate works asynchronously and calls onPaletteGenerated later, so the background
     * can change after the cover is already visible.
     */
    private fun extractPalette(bitmap: Bitmap) {
        Palette.from(bitmap).generate { onPaletteGenerated(bitmap, this, it) }
    }

    // ---------------- Callbacks ----------------
    private fun setupPlayerCallbacks() {
        // bindListeners is the only caller and runs from onCreate. The guard still prevents a
        // second registration, which would call bindArticle twice on each track change.
        if (playerCallbacks != null) return

        // The reference is stored in playerCallbacks so releasePlayerCallbacks can remove this
        // exact object from the shared player in onDestroy.
        val callback = object : AbsPlayerCallbacks() {
            override fun onProgressChanged(position: Long, duration: Long) {
                super.onProgressChanged(position, duration)
                binding.progress.updateProgress()
            }

            override fun onCountDownChanged(timeLeftSec: Int) {
                super.onCountDownChanged(timeLeftSec)
                // Example: 90 seconds left is passed as 90000 ms to formatDuration. Zero or below
                // puts back the fixed label.
                if (timeLeftSec > 0) {
                    binding.regularTimeCountDown.text = FormatUtils.formatDuration(timeLeftSec * 1000L)
                } else {
                    binding.regularTimeCountDown.text = "定时"
                }
            }

            override fun onPlayStateChanged(playing: Boolean) {
                binding.play.isSelected = playing
            }

            // A new index means a new current article, so the page is fully rebound and fresh
            // audio info, detail and comments are requested for it.
            override fun onPlayIndexChanged(index: Int) {
                super.onPlayIndexChanged(index)
                bindArticle()
                initData()
                binding.progress.updateProgress()
            }

            // The page cannot work without a player, so it closes itself when the player reports
            // it was closed.
            override fun onPlayerClosed() {
                super.onPlayerClosed()
                finish()
            }
        }

        playerCallbacks = callback
        AudioPlayer.getInstance().addCallback(callback)
    }

    /**
     * Only starts the view-model loads; the observers registered in bindListeners apply the
     * results. Comments are requested only for a non-zero comment_level, in line with bindArticle
     * hiding the comment views at level 0.
     */
    private fun initData() {
        AudioPlayer.getInstance()?.apply {
            currentArticle?.let { bean ->
                // 加载最新音频信息
                viewModel.loadAudioInfo(bean.id)
                viewModel.loadArticleDetail(bean)
                if (bean.comment_level != 0) {
                    viewModel.loadComments(bean)
                }
            }
        }
    }

    /**
     * Pushes the close button below the status bar by the bar's measured height.
     */
    private fun initView() {
        val statusHeight = UIUtils.getStatusBarHeight()
        binding.articleClose.updateMarginTop(statusHeight)

        // outlineSpotShadowColor exists only from API 28 (P), so older devices keep the default
        // shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.articlePicContainer.outlineSpotShadowColor =
                ContextCompat.getColor(this, R.color.color_p31000000)
        }
    }

    /**
     * Requests the opposite of the current collected flag, so the same button both collects and
     * uncollects.
     */
    private fun doCollect() {
        val bean = AudioPlayer.getInstance().currentArticle ?: return
        CollectUtils.favorite(
            this@AudioPlayActivity,
            !bean.isAudio_collected,
            NewsUtils.getLikeAndCollectId(bean),
            7,
            object : OnCollectListener {
                override fun onOperationSuccess() {
                    // The flag flips only after the server reports success; on failure nothing
                    // changes, so the button never shows a state the server rejected. The
                    // analytics event is sent only when the new state is collected.
                    bean.isAudio_collected = !bean.isAudio_collected
                    binding.collectContainer.isSelected = bean.isAudio_collected
                    if (bean.isAudio_collected) {
                        Analytics.createWithPageTypeAndEnd("A0024", "音频播放页", false)
                            .setEventName("点击收藏")
                            .setObjectID(bean.mlf_id)
                            .setSelfObjectId(bean.id)
                            .setObjectShortName(bean.list_title)
                            .setUrl(bean.url)
                            .setPageType("C51")
                            .build()
                            .reset()
                    }
                }

                override fun onOperationFail() {

                }

            })
    }

    /**
     * The article goes into the bundle as an IBinder extra under "data", so the receiving page
     * must read it with getBinder rather than as a Parcelable.
     */
    private fun openComments() {
        val bean = AudioPlayer.getInstance().currentArticle ?: return
        Nav.with(this).setExtras(Bundle().apply {
            putBinder("data", BigDataWrapper(bean))
        }).to(getString(R.string.router_path_detail_comment_activity))
    }

    /**
     * Also called by the detail observer when the first list picture changes. That reload runs
     * palette extraction again and may recolour the background.
     */
    private fun bindCover(bean: ArticleBean) {
        // 加载封面图
        GlideApp.with(binding.articlePic)
            .load(bean.firstPic)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(UIUtils.dp2px(12f))
                    )
                    .placeholder(R.mipmap.module_listen_ic_audio_play_placeholder)
                    .error(R.mipmap.module_listen_ic_audio_play_placeholder)
            )
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide still put the drawable into the ImageView; the
                // listener only adds palette extraction on top.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    extractPalette(resource.toBitmap())
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the placeholder resource is decoded directly, so the background
                    // colour comes from the placeholder image instead of staying unset.
                    val bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.module_listen_ic_audio_play_placeholder
                    )
                    extractPalette(bitmap)
                    return false
                }

            })
            .into(binding.articlePic)
    }

    /**
     * Optimistic like: the count, like manager and UI change before the request is sent. A failed
     * request shows a toast and undoes the change for every error code except 52009, which keeps
     * the local like.
     */
    fun praiseAction() {
        val article = AudioPlayer.getInstance().currentArticle ?: return
        val likeAndCollectId = NewsUtils.getLikeAndCollectId(article)

        // Optimistic local update
        article.isLiked = true
        // Example: 9 likes become 10 at once. If the request then fails with another code, the
        // count goes back to 9 and the manager is told the article is not liked.
        article.like_count = article.like_count + 1
        LocalLikeChangeManager.getInstance()
            .addLocalLikeStatusChange(likeAndCollectId, true, article.like_count)
        binding.zanView.setPrised(true, true)
        updateLikeCount(article)

        PraiseTaskWrapper(article, object : PraiseTaskWrapper.CallBack {
            override fun onSuccess() {
                // UI already updated
            }

            override fun onError(msg: String?, errCode: Int) {
                ZBToast.showShortText(this@AudioPlayActivity, FormatUtils.getPriseErrorMsg(this@AudioPlayActivity, article.like_type, errCode, msg))
                if (errCode != 52009) {
                    // Roll back local like
                    article.isLiked = false
                    article.like_count = article.like_count - 1
                    updateLikeCount(article)
                    LocalLikeChangeManager.getInstance().addLocalLikeStatusChange(NewsUtils.getLikeAndCollectId(article), false, article.like_count)
                }
            }
        }).doPraiseTask()
    }

    /**
     * UmengShareBean.getInstance() returns a shared builder whose setters overwrite every field
     * each call, so no value from an earlier share carries over. The copy-link entry is added as a
     * custom share target.
     */
    fun shareAction() {
        val bean = AudioPlayer.getInstance().currentArticle ?: return
        val analytic = ShareAnalytic.create("音频播放页")
            .selfObjectID(bean.id)
            .ilurl(bean.url)
            .build()

        val shareBean = UmengShareBean.getInstance().setAnalytic(analytic).setTitle(NewsUtils.getArticleShareTitle(bean)).setTextContent(NewsUtils.getArticleShareContent(bean)).setImage(NewsUtils.getArticleShareImage(bean)).setTargetUrl(bean.url).setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK).setArticle(bean)
        UmengShareUtils.getInstance().startShare(this, shareBean)
    }

    /**
     * Must run once per activity instance, since it registers observers, a broadcast receiver, two
     * manager listeners and the player callbacks. Each of those except the observers is removed in
     * onDestroy; the LiveData observers are bound to this activity's lifecycle.
     */
    private fun bindListeners() {
        binding.articleClose.setOnClickListener(this)
        binding.regularTimeContainer.setOnClickListener(this)
        binding.speedContainer.setOnClickListener(this)
        binding.squareContainer.setOnClickListener(this)
        binding.playListContainer.setOnClickListener(this)
        binding.playPrevious.setOnClickListener(this)
        binding.playNext.setOnClickListener(this)
        binding.play.setOnClickListener(this)
        binding.goDetail.setOnClickListener(this)
        binding.collectContainer.setOnClickListener(this)
        binding.commentText.setOnClickListener(this)
        binding.comment.setOnClickListener(this)
        binding.share.setOnClickListener(this)

        setupPlayerCallbacks()

        // A like is sent only when the network is reachable; otherwise a load-error toast is shown
        // and no optimistic update happens. Tapping an already-liked view only shows a toast and
        // never unlikes.
        binding.zanView.setOnTouchingListener(object : ZanView.OnTouchingListener {
            override fun onNotPriseClick(view: View?) {
                //检查网络
                if (!NetUtils.isAvailable(UIUtils.getApplication())) {
                    // 显示加载错误提示
                    ZBToast.showShortText(this@AudioPlayActivity, getString(R.string.module_core_load_error_tip))
                    return
                }
                praiseAction()
            }

            override fun onPrisedClick(view: View?) {
                ZBToast.showShortText(this@AudioPlayActivity, getString(R.string.module_biz_already_liked))
            }
        })

        val articleDetailLiveData = viewModel.articleDetailLiveData
        // Each emission is a pair of article id and detail. The id may belong to an earlier track,
        // so the playlist entry is found by id, always updated, and the views change only when it
        // is still the current article.
        articleDetailLiveData.observe(this) { pair ->
            val index = AudioPlayer.getInstance()?.playlist?.indexOfFirst { it.id == pair.first } ?: -1
            if (index < 0) return@observe

            val bean = AudioPlayer.getInstance().playlist!![index]
            // 更新列表实体
            pair.second.apply {
                bean.isLiked = this.isLiked
                bean.like_count = this.like_count
                bean.share_count = this.share_count
                bean.author = this.author
                bean.source = this.source
                // Compares only the first list picture. Example: the same first URL with a
                // different second one keeps the old list and skips the cover reload.
                val isPicsSame = bean.list_pics?.firstOrNull() == list_pics?.firstOrNull()
                if (!isPicsSame) {
                    bean.list_pics = this.list_pics
                }
                val currentArt = AudioPlayer.getInstance().currentArticle
                if (bean.id == currentArt?.id) {
                    updateLikeState(bean)
                    updateLikeCount(bean)
                    updateShareCount(bean)
                    updateReporter(bean)
                    if (!isPicsSame) {
                        bindCover(bean)
                    }
                }
            }
        }

        // 观察音频信息更新
        val audioInfoLiveData = viewModel.audioInfoLiveData
        // Same id-lookup pattern as the detail observer; the audio info's followed flag becomes
        // the bean's collected flag.
        audioInfoLiveData.observe(this) { pair ->
            val index = AudioPlayer.getInstance()?.playlist?.indexOfFirst { it.id == pair.first } ?: -1
            if (index < 0) return@observe
            val bean = AudioPlayer.getInstance().playlist!![index]
            // 更新列表实体
            pair.second.apply {
                bean.isAudio_collected = this.followed
                bean.author = this.author
                bean.source = this.source
                if (bean.id == AudioPlayer.getInstance().currentArticle?.id) {
                    updateReporter(bean)
                    updateCollectState(bean)
                }
            }
        }

        // 评论信息观察
        val commentLiveData = viewModel.commentLiveData
        // Same id-lookup pattern. It copies comment count and preset hint, then redraws the count
        // and hint only for the current article.
        commentLiveData.observe(this) { pair ->
            val index = AudioPlayer.getInstance()?.playlist?.indexOfFirst { it.id == pair.first } ?: -1
            if (index < 0) return@observe
            val bean = AudioPlayer.getInstance().playlist!![index]
            // 更新列表实体
            pair.second.apply {
                bean.comment_count = this.comment_count
                bean.preset_comment_hint = this.preset_comment_hint
                if (bean.id == AudioPlayer.getInstance().currentArticle?.id) {
                    updateCommentCount(bean)
                    updateCommentHint(bean)
                }
            }
        }

        // Register local broadcast for comment refresh
        commentReceiver = object : BroadcastReceiver() {
            // Expects a "refresh_comment" broadcast with an "id" string and a "comment_count" int.
            // A missing id ignores the broadcast, while a missing count sets the article's count
            // to 0.
            override fun onReceive(context: Context?, intent: Intent?) {
                intent ?: return
                val targetId = intent.getStringExtra("id") ?: return
                val commentCount = intent.getIntExtra("comment_count", 0)
                val index = AudioPlayer.getInstance()?.playlist?.indexOfFirst { it.id == targetId } ?: -1
                if (index < 0) return
                val bean = AudioPlayer.getInstance().playlist!![index]
                bean.comment_count = commentCount
                val currentArt = AudioPlayer.getInstance().currentArticle
                if (targetId == currentArt?.id) {
                    updateCommentCount(bean)
                }
            }
        }
        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            commentReceiver!!,
            IntentFilter("refresh_comment")
        )
        // This activity stays registered with both managers until onDestroy; onLikeChange and
        // onShareCountChange carry their updates.
        LocalShareCountChangeManager.getInstance().addShareListener(this)
        LocalLikeChangeManager.getInstance().addLikeListener(this)
    }

    /**
     * Safe to call more than once: the field is cleared, so a second call finds nothing to remove.
     */
    private fun releasePlayerCallbacks() {
        playerCallbacks?.let {
            AudioPlayer.getInstance().removeCallback(it)
        }
        playerCallbacks = null
    }

    /**
     * Like the other dialogs, it uses commitAllowingStateLoss, so a tap after the state was saved
     * still adds the dialog.
     */
    private fun showPlayList() {
        supportFragmentManager.beginTransaction()
            .add(AudioPlayListDialog.newInstance(), AudioPlayListDialog::class.simpleName)
            .commitAllowingStateLoss()
    }

    private fun showRegularTimeDialog() {
        supportFragmentManager
            .beginTransaction()
            .add(RegularTimeDialog.newInstance(), RegularTimeDialog::class.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Builds the comment dialog's arguments as either a new top-level comment or a reply, using
     * ReplyCommentData.mCommentData as the pending reply target. Any exception during building is
     * printed and the dialog is not shown.
     */
    private fun openCommentDialog() {
        val bean = AudioPlayer.getInstance().currentArticle ?: return
        try {
            val commentDialogBean = CommentDialogBean()
            commentDialogBean.mArticleBean = bean
            val mCommentData = ReplyCommentData.mCommentData
            // Without a target, or with a target from another article or without an id, this
            // becomes a new level-1 comment with every parent and thread field cleared.
            if (mCommentData == null || !NewsUtils.isTheSameArticle(mCommentData.article_report_id, bean) || mCommentData.id.isNullOrEmpty()) {
                commentDialogBean.parent_id = null
                commentDialogBean.parent_account_id = null
                commentDialogBean.parent_nick_name = null
                commentDialogBean.parent_author_url = null
                commentDialogBean.comment_level = 1
                commentDialogBean.top_comment_id = null
                commentDialogBean.second_comment_id = null
                commentDialogBean.isMessageCommentReply = false
            } else {
                commentDialogBean.parent_id = ReplyCommentData.mCommentData.id
                // 判断是回复顶级评论还是顶层楼中的二级评论
                commentDialogBean.isMessageCommentReply = true
                commentDialogBean.parent_account_id = ReplyCommentData.mCommentData.account_id
                commentDialogBean.parent_nick_name = ReplyCommentData.mCommentData.nick_name
                commentDialogBean.parent_author_url = ReplyCommentData.mCommentData.author_url
                // The target has no top or second id, so it is a top-level comment. The reply is
                // level 2 and the target itself becomes the top comment.
                if ((mCommentData.top_comment_id.isNullOrEmpty() && mCommentData.second_comment_id.isNullOrEmpty())) {
                    commentDialogBean.comment_level = 2
                    commentDialogBean.top_comment_id = ReplyCommentData.mCommentData.id
                    commentDialogBean.second_comment_id = null
                } else if (!mCommentData.top_comment_id.isNullOrEmpty() && mCommentData.second_comment_id.isNullOrEmpty()) {
                    // The target has only a top id, so it is a second-level comment. The reply is
                    // level 3 under that top comment, with the target as the second comment.
                    commentDialogBean.comment_level = 3
                    commentDialogBean.top_comment_id = ReplyCommentData.mCommentData.top_comment_id
                    commentDialogBean.second_comment_id = ReplyCommentData.mCommentData.id
                } else {
                    // The target already has both ids, so the reply stays at level 3 in the same
                    // top and second thread instead of nesting deeper.
                    commentDialogBean.comment_level = 3
                    commentDialogBean.top_comment_id = ReplyCommentData.mCommentData.top_comment_id
                    commentDialogBean.second_comment_id = ReplyCommentData.mCommentData.second_comment_id
                }
            }
            supportFragmentManager
                .beginTransaction().add(CommentWindowDialog.createWithBean(commentDialogBean), CommentWindowDialog::class.java.simpleName)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 更新收藏icon
     */
    fun updateCollectState(articleBean: ArticleBean) {
        // Selection on the container drives the collected look of the button.
        binding.collectContainer.setSelected(articleBean.isAudio_collected)
    }

    /**
     * 更新评论数量
     */
    fun updateCommentCount(articleBean: ArticleBean) {
        // A positive count shows the with-comments icon and the formatted count; 0 or below shows
        // the empty icon and clears the text.
        if (articleBean.comment_count > 0) {
            binding.comment.setImageResource(R.mipmap.module_biz_bottom_have_comment_white)
            binding.commentCount.setText(FormatUtils.getCountGeneral(this, articleBean.comment_count.toLong()))
        } else {
            binding.comment.setImageResource(R.mipmap.module_biz_ic_no_comment_white)
            binding.commentCount.setText(null)
        }
    }

    /**
     * 更新评论提示语
     */
    fun updateCommentHint(articleBean: ArticleBean) {
        // Repeats bindArticle's level check because the comment observer also calls this after
        // changing the bean.
        if (articleBean.getComment_level() == 0) {
            binding.commentText.visibility = View.GONE
        } else {
            binding.commentText.visibility = View.VISIBLE
            var hintText: String? = null
            // The article-specific comment_prompt wins. An empty one falls back to global_prompt,
            // and if both are empty the default hint string is shown.
            if (articleBean.getPreset_comment_hint() != null) {
                // 评论预制词
                if (!articleBean.getPreset_comment_hint().getComment_prompt().isNullOrEmpty()) {
                    hintText = articleBean.getPreset_comment_hint().getComment_prompt()
                } else {
                    hintText = articleBean.getPreset_comment_hint().getGlobal_prompt()
                }
            }
            if (!hintText.isNullOrEmpty()) {
                binding.commentText.text = hintText
            } else {
                binding.commentText.setText(R.string.module_biz_comment_window_hint)
            }
        }
    }

    /**
     * 更新点赞状态
     */
    fun updateLikeState(articleBean: ArticleBean) {
        // Passes false as the second flag, unlike praiseAction's true, for state syncs that are
        // not a fresh tap.
        if (!articleBean.isLike_enabled()) return
        binding.zanView.setPrised(articleBean.isLiked(), false)
    }

    /**
     * 更新分享数量
     */
    fun updateShareCount(articleBean: ArticleBean) {
        // A count of 0 or below clears the text instead of showing a zero.
        binding.shareCount.setText(if (articleBean.getShare_count() > 0) FormatUtils.getCountGeneral(this, articleBean.getShare_count()) else null)
    }

    override fun isAudioNotificationDisable(): Boolean = false

    override fun isAudioFloatDisable(): Boolean = true

    override fun onClick(view: View?) {
        // Taps that ClickTracker marks as too fast are dropped, so a double tap cannot send two
        // collect or like requests.
        if (ClickTracker.isFastClick()) return

        when (view) {
            binding.articleClose -> finish()

            // 跳转稿件
            binding.goDetail -> {
                val articleBean = AudioPlayer.getInstance().getCurrentArticle()
                articleBean?.url?.let {
                    Nav.with(this).to(it)
                }
            }

            //---------------- speed ----------------
            binding.speedContainer -> showSpeedDialog()

            //---------------- regular time ----------
            binding.regularTimeContainer -> showRegularTimeDialog()

            //---------------- video change ----------
            binding.squareContainer -> {
                // Adds position=2 to the video route's URL before navigating.
                val url = Uri.parse(getString(R.string.router_path_native_video_common)).buildUpon()
                    .appendQueryParameter("position", "2").toString()
                Nav.with(this).to(url)
            }

            //---------------- play list ---------------
            binding.playListContainer -> showPlayList()

            //---------------- collect -----------------
            binding.collectContainer -> doCollect()

            //---------------- previous / next / play ----------
            binding.playPrevious -> AudioPlayer.getInstance().previous()
            binding.playNext -> AudioPlayer.getInstance().next()
            binding.play -> {
                // The play event is logged only when playback was not running, so pausing is never
                // recorded.
                if (!AudioPlayer.getInstance().isPlaying()) {
                    val bean = AudioPlayer.getInstance().currentArticle
                    if (bean != null) {
                        Analytics.create("A0041")
                            .setEventName("音频播放事件")
                            .setObjectTypeName("稿件")
                            .setObjectShortName(bean.list_title)
                            .setUrl(bean.url)
                            .build()
                            .sendEvent()
                    }
                }

                // Sets the button to the opposite of the current state before calling resume();
                // onPlayStateChanged later writes the state the player reports.
                binding.play.isSelected = !AudioPlayer.getInstance().isPlaying()
                AudioPlayer.getInstance().resume()
            }
            binding.commentText -> openCommentDialog()

            binding.comment -> openComments()

            binding.share -> shareAction()

        }
    }

    /**
     * Order matters: listeners and callbacks are set up before bindArticle and initData, so the
     * view-model loads start only after their observers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //点亮屏幕并保持屏幕一直亮
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        // Together with the turn-on flag, wakes the screen when the page opens and keeps it on
        // while the page is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(binding.root)
        DarkStatusBar.getInstance().setLightStatusBar(this)
        initView()
        bindListeners()
        updateSpeedIcon()
        bindArticle()
        initData()
    }

    /**
     * The player and both managers come from getInstance and outlive this screen, so every
     * registration is removed here before super.onDestroy.
     */
    override fun onDestroy() {
        releasePlayerCallbacks()
        commentReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
            commentReceiver = null
        }
        LocalShareCountChangeManager.getInstance().removeShareListener(this)
        LocalLikeChangeManager.getInstance().removeLikeListener(this)
        super.onDestroy()
    }

    /**
     * Syncs a like made elsewhere into the matching playlist entry and redraws only when that
     * entry is the current article. An unknown id is ignored.
     */
    override fun onLikeChange(articleId: String?, isLiked: Boolean, count: Long) {
        val index =
            AudioPlayer.getInstance()?.playlist?.indexOfFirst { it.id == articleId } ?: -1
        if (index >= 0) {
            val bean = AudioPlayer.getInstance().playlist!![index]
            bean.isLiked = isLiked
            bean.like_count = count
            if (articleId == AudioPlayer.getInstance().currentArticle?.id) {
                updateLikeState(bean)
                updateLikeCount(bean)
            }
        }
    }

    /**
     * Reuses this instance for a new launch and rebinds from the player's current article. The new
     * intent is stored but its extras are not read here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        setIntent(intent)
        updateSpeedIcon()

        bindArticle()
        initData()
    }

    /**
     * Each resume and pause pair gets its own stay-time object; reset runs on the one built in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        analytics?.reset()
        analytics = null
    }

    /**
     * When returning to the page with a video article that has an audio URL, it seeks to the
     * progress cached for that URL. A negative cached value skips the seek, but the progress bar
     * is still redrawn.
     */
    override fun onRestart() {
        super.onRestart()
        val currentArticle = AudioPlayer.getInstance().currentArticle
        if (currentArticle == null) return
        if (currentArticle.doc_type == DocType.VIDEO && currentArticle.audio_url.isNullOrEmpty().not()) {
            val progress = PlayerCache.getInstance().getProgress(currentArticle.audio_url)
            if (progress >= 0) {
                AudioPlayer.getInstance().seekTo(progress)
            }
            binding.progress.updateProgress()
        }
    }

    override fun onResume() {
        super.onResume()
        analytics = Analytics.createWithPageTypeAndEnd(
            "APS0014", "音频播放页", true
        ).setEventName("音频播放页停留时长")
            .setPageType("C51")
            .build()
    }

    /**
     * Same pattern as onLikeChange for share counts: update the matching playlist entry and redraw
     * only for the current article.
     */
    override fun onShareCountChange(articleId: String?, count: Long) {
        val index =
            AudioPlayer.getInstance()?.playlist?.indexOfFirst { it.id == articleId } ?: -1
        if (index >= 0) {
            val bean = AudioPlayer.getInstance().playlist!![index]
            bean.share_count = count
            if (articleId == AudioPlayer.getInstance().currentArticle?.id) {
                updateShareCount(bean)
            }
        }
    }


}
