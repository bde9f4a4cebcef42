/*
 * Shows a playback screen for the article that the shared AudioPlayer is currently on, and lets
 * the user control that player. onCreate turns the screen on and keeps it on, places views below
 * the status bar, wires the buttons and registers playerCallbacks. It then calls refreshInfo,
 * which fills in the title, source, cover and previous/next state from the player. When the cover
 * loads, a Palette pass tints articleBg; if loading fails, the placeholder image is used for the
 * tint instead. Player events update the views or finish the activity, and an analytics object
 * exists only between onResume and onPause.
 */
package cn.torvavel.news.listen.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette

import cn.com.torvavel.tts.PlayerCallbacks
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.utils.ColorUtils
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks
import cn.torvavel.news.listen.databinding.ModuleListenActivityBroadcastPlayBinding
import cn.torvavel.news.listen.dialog.AudioPlayListDialog
import cn.torvavel.news.listen.dialog.RegularTimeDialog
import cn.torvavel.news.listen.utils.AudioPlayer

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.toAdaptedPx
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

class BroadcastPlayActivity : DailyActivity(), View.OnClickListener {

    /**
     * Built in onResume, then reset and nulled in onPause, so it is non-null only while the screen
     * is in the foreground.
     */
    private var analytics: Analytics? = null
    /**
     * Inflated on first access in onCreate's setContentView; the player callbacks and click
     * handling read the same instance afterwards.
     */
    private val binding: ModuleListenActivityBroadcastPlayBinding by lazy {
        ModuleListenActivityBroadcastPlayBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setLightStatusBar(this)
        initView()
        initListeners()
        // Passing true syncs the play button with the player's current state; index-change
        // refreshes pass false and leave the button to onPlayStateChanged.
        refreshInfo(true)
    }

    override fun onDestroy() {
        // Pairs with the addCallback in initListeners, so player events stop reaching this
        // activity once it is destroyed.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The existing instance is reused, so the screen is redrawn from the player's current
        // article; the new intent's contents are not read.
        refreshInfo(true)
    }

    private fun applyPaletteBackground(bitmap: Bitmap) {
        // Palette generates asynchronously and passes its result, which may be null, to
        // computeBackgroundColor.
        Palette.from(bitmap).generate { palette ->
            computeBackgroundColor(bitmap, palette)
        }
    }

    private fun computeBackgroundColor(bitmap: Bitmap, palette: Palette?) {
        // getVibrantColor returns the default when the image has no vibrant swatch, which is what
        // triggers the fallback below; a null palette gives 0 instead.
        var color: Int = palette?.getVibrantColor(AudioPlayActivity.defaultColor()) ?: 0
        if (color == AudioPlayActivity.defaultColor()) {
            // 纯白或者纯黑图片无法提取颜色,单独处理
            color = when {
                ColorUtils.isBitmapBlack(bitmap) -> Color.BLACK
                ColorUtils.isBitmapWhite(bitmap) -> Color.WHITE
                else -> ColorUtils.getMostColor(bitmap)
            }
        }
        // A colour of 0, from a null palette, leaves the background unchanged.
        if (color != 0)
            binding.articleBg.setBackgroundColor(color)
    }


    private fun initListeners() {
        binding.articleClose.setOnClickListener(this)
        binding.regularTimeContainer.setOnClickListener(this)
        binding.squareContainer.setOnClickListener(this)
        binding.playListContainer.setOnClickListener(this)
        binding.playPrevious.setOnClickListener(this)
        binding.playNext.setOnClickListener(this)
        binding.audioPlay.setOnClickListener(this)
        AudioPlayer.getInstance().addCallback(playerCallbacks)
    }

    private val playerCallbacks: PlayerCallbacks = object : AbsPlayerCallbacks() {
        override fun onTimerTick(m: Int) {
            // m is multiplied by 1000L as a Long to get milliseconds, so m=90 formats 90000 ms;
            // zero or negative values show the plain "定时" label.
            binding.tvRegularTime.text =
                if (m > 0) FormatUtils.formatDuration(m * 1000L) else "定时"
        }

        override fun onPlayerClosed() {
            super.onPlayerClosed()
            // When the player shuts down, this screen closes with it.
            finish()
        }

        override fun onPlayStateChanged(isPlaying: Boolean) {
            binding.audioPlay.isSelected = isPlaying
        }

        override fun onPlayIndexChanged(position: Int) {
            super.onPlayIndexChanged(position)
            // False here because a track change does not by itself change the play button state.
            refreshInfo(false)
        }
    }

    private fun showAudioPlayList() {
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved; the tag is the dialog's simple class name.
        val dialog = AudioPlayListDialog.newInstance()
        supportFragmentManager
            .beginTransaction()
            .add(dialog, dialog::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun showRegularTimeDialog() {
        val dialog = RegularTimeDialog.newInstance()
        supportFragmentManager
            .beginTransaction()
            .add(dialog, dialog::class.java.simpleName)
            .commitAllowingStateLoss()
    }


    /**
     * Does nothing when there is no player or no article at currentIndex, so the views keep
     * whatever they showed before.
     */
    private fun refreshInfo(refreshPlayStatus: Boolean) {
        AudioPlayer.getInstance()
            ?.also { player ->
                player.getArticle(player.currentIndex)?.also {
                    binding.articleTitle.text = it.list_title
                    if (it.source.isNullOrEmpty()) {
                        binding.articleReporter.visibility = View.GONE
                    } else {
                        binding.articleReporter.visibility = View.VISIBLE
                        binding.articleReporter.text = it.source
                    }
                    // The cover is the article's first URL, centre-cropped and then rounded with a
                    // 12 adapted-px radius; the same placeholder is used while loading and on
                    // error.
                    GlideApp.with(binding.articlePic)
                        .load(it.urlByIndex(0))
                        .apply(
                            RequestOptions()
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners(12f.toAdaptedPx())
                                )
                                .placeholder(R.mipmap.module_listen_ic_audio_play_placeholder)
                                .error(R.mipmap.module_listen_ic_audio_play_placeholder)
                        )
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                applyPaletteBackground(resource.toBitmap())
                                // Returning false lets Glide still place the drawable into
                                // articlePic.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The background is tinted from the placeholder instead; if
                                // decoding gives null, the listener returns true, which tells
                                // Glide the failure is already handled.
                                applyPaletteBackground(
                                    BitmapFactory.decodeResource(
                                        resources,
                                        R.mipmap.module_listen_ic_audio_play_placeholder
                                    ) ?: return true
                                )
                                return false
                            }
                        })
                        .into(binding.articlePic)
                    // The buttons are enabled from the player's own bounds, so the first item
                    // disables previous and the last item disables next.
                    binding.playPrevious.isEnabled = player.hasPrevious()
                    binding.playNext.isEnabled = player.hasNext()
                    if (refreshPlayStatus) {
                        binding.audioPlay.isSelected = player.isPlaying
                    }
                }
                    ?: return
            }
            ?: return
    }


    /**
     * Each top margin is the status bar height plus an adapted offset; for example, a 60 px status
     * bar gives the title 60 + 69f.toAdaptedPx(). These run in onCreate, before the first layout
     * pass, which applies all three margins.
     */
    private fun initView() {
        (binding.articleClose.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            UIUtils.getStatusBarHeight()
        (binding.articleTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            UIUtils.getStatusBarHeight() + 69f.toAdaptedPx()
        (binding.articlePicContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            UIUtils.getStatusBarHeight() + 225f.toAdaptedPx()
        binding.articleClose.requestLayout()
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default shadow
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.articlePicContainer.outlineSpotShadowColor =
                ContextCompat.getColor(this, R.color.color_p31000000)
        }
    }

    override fun onClick(v: View) {
        // Rapid repeat taps on any of the buttons are dropped before dispatch.
        if (ClickTracker.isFastClick()) return
        // Each branch matches the clicked view against the binding's view references.
        when (v) {
            binding.articleClose
            -> finish()
            binding.regularTimeContainer
            -> showRegularTimeDialog()
            binding.squareContainer
            -> Nav.with(this).to(getString(R.string.router_path_audio_square))
            binding.playListContainer
            -> showAudioPlayList()
            binding.playPrevious
            -> AudioPlayer.getInstance().previous()
            binding.playNext
            -> AudioPlayer.getInstance().next()
            binding.audioPlay
            -> {
                // The icon is set to the opposite of the state read before resume(). The event
                // below is sent only when that state was not playing (resume() starts playback)
                // and a current article exists; a stream is still buffering right after resume().
                val wasPlaying = AudioPlayer.getInstance().isPlaying
                binding.audioPlay.isSelected = !wasPlaying
                AudioPlayer.getInstance().resume()
                if (!wasPlaying) {
                    AudioPlayer.getInstance().currentArticle?.let {
                        Analytics.createWithPageTypeAndEnd("A0041", "", false)
                            .setEventName("音频播放事件")
                            .setClassifyName("广播")
                            .setObjectName(it.list_title)
                            .setUrl(it.url)
                            .build()
                            .sendEvent()
                    }
                }
            }
        }
    }
    override fun isAudioFloatDisable(): Boolean {
        return true
    }

    override fun isAudioNotificationDisable(): Boolean = false

    override fun onPause() {
        super.onPause()
        // reset runs before the reference is dropped, and onResume builds a fresh object, so each
        // foreground stay is tracked separately.
        analytics?.reset()
        analytics = null
    }

    override fun onResume() {
        super.onResume()
        analytics = Analytics.createWithPageTypeAndEnd("APS0014", "音频播放页", true)
            .setEventName("音频播放页停留时长")
            .setPageType("C31")
            .build()
    }
}
