/*
 * Runs a study-room countdown screen: it reads a task id, a total and an already elapsed duration,
 * a background, a slogan and a link from the launch Uri's query, and closes at once if these are
 * invalid. Otherwise it binds a local countdown service and hands it the task and durations. The
 * service reports the elapsed value through a callback that drives the progress bar and the
 * remaining-time text, and when elapsed equals total the finish group and, if configured, the
 * share views appear. The status button, back handling and early-exit dialog start, pause or stop
 * the service's timer, and onDestroy unbinds only if binding succeeded.
 */
package com.selrovel.zjxw.detail.ui.studyroom.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import cn.com.jalvimex.biz.core.model.CardListBean
import cn.com.jalvimex.biz.core.nav.MakeLogin
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager
import cn.com.jalvimex.biz.core.share.ShareAnalytic
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.utils.FormatUtils
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.torvavel.news.analytics.Analytics
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.databinding.ModuleDetailActivityStudyRoomCountdownBinding
import com.selrovel.zjxw.detail.ui.studyroom.service.StudyRoomCountdownService
import org.json.JSONObject

/**
 * 学习室倒计时页面
 */
class StudyRoomCountdownActivity : DailyActivity(), View.OnClickListener, MakeLogin {
    /**
     * The first three keys name both the Uri query parameters read in init and the Intent extras
     * passed to the service; the last three are read only from the Uri.
     */
    companion object {
        const val TASK_ID_KEY = "task_id"
        const val TOTAL_DURATION_KEY = "total_duration"
        const val CURRENT_DURATION_KEY = "current_duration"
        const val STUDY_ROOM_BG_KEY = "study_room_bg"
        const val STUDY_ROOM_SLOGAN_KEY = "study_room_slogan"
        const val ACTIVITY_URL_KEY = "activity_url"
    }

    private val binding by lazy {
        ModuleDetailActivityStudyRoomCountdownBinding.inflate(layoutInflater)
    }

    /**
     * Null until onServiceConnected runs and again after onDestroy, so every use goes through a
     * safe call and toggleTiming checks it first.
     */
    private var service: StudyRoomCountdownService? = null
    private var taskId: String? = null
    private var totalDuration: Long = 0
    /**
     * Seeded from the Uri, then overwritten by every service callback; back handling and
     * toggleTiming compare it with totalDuration to decide whether the session is still running.
     */
    private var currentDuration: Long = 0
    private var studyRoomBg: String? = null
    private var studyRoomSlogan: String? = null
    private var activityUrl: String? = null
    /**
     * Set from the result of bindService; onDestroy unbinds only when it is true.
     */
    private var serviceBound = false
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceBound = true
            this@StudyRoomCountdownActivity.service =
                (service as StudyRoomCountdownService.LocalBinder).getService()
            // Float math keeps the percentage from overflowing on large values, e.g. 300 of 1200
            // gives 30000f / 1200 = 25, and the remaining 900 is multiplied by 1000 before
            // formatting.
            this@StudyRoomCountdownActivity.service?.setCallback {
                currentDuration = it
                binding.run {
                    pbCountdown.setProgress(((currentDuration * 100f) / (totalDuration)).toInt())
                    tvLeftDuration.text =
                        FormatUtils.formatDurationWithMinutes((totalDuration - currentDuration) * 1000)
                    // Exact equality, so the finish state appears only when a callback delivers a
                    // value equal to totalDuration.
                    if (currentDuration == totalDuration) {
                        groupStart.visibility = View.GONE
                        groupFinish.visibility = View.VISIBLE
                        //倒计时完成，如果有模板分享配置，则展示模板分享
                        val config = PersonalConfigTaskManager.getInstance().getPersonalConfigBean()
                        // A null config or a null or empty template leaves the share views hidden.
                        if (!config?.self_study_template.isNullOrEmpty()) {
                            viewShare.visibility = View.VISIBLE
                            ivShare.visibility = View.VISIBLE
                            tvShare.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Selected means running; toggleTiming flips this flag and reads it to choose between
            // starting and pausing.
            binding.ivStatus.isSelected = true
            this@StudyRoomCountdownActivity.service?.startTimer()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            binding.ivStatus.isSelected = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while the countdown page is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        val data = intent.data
        // A missing or non-numeric duration becomes 0 through toLongOrNull, which the check below
        // rejects.
        data?.let {
            try {
                taskId = it.getQueryParameter(TASK_ID_KEY)
                totalDuration = it.getQueryParameter(TOTAL_DURATION_KEY)?.toLongOrNull() ?: 0
                currentDuration = it.getQueryParameter(CURRENT_DURATION_KEY)?.toLongOrNull() ?: 0
                studyRoomBg = it.getQueryParameter(STUDY_ROOM_BG_KEY)
                studyRoomSlogan = it.getQueryParameter(STUDY_ROOM_SLOGAN_KEY)
                activityUrl = it.getQueryParameter(ACTIVITY_URL_KEY)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Finishing here, before anything is bound or drawn, also rules out the division by
        // totalDuration below and in the callback when it is zero.
        if (taskId.isNullOrEmpty() || totalDuration <= 0 || currentDuration < 0) {
            finish()
            return
        }

        // bindService returns false when the service cannot be bound; the flag then stops
        // onDestroy from unbinding a connection that never existed.
        serviceBound = bindService(
            Intent(
                this,
                StudyRoomCountdownService::class.java
            ).apply {
                putExtra(TASK_ID_KEY, taskId)
                putExtra(TOTAL_DURATION_KEY, totalDuration)
                putExtra(CURRENT_DURATION_KEY, currentDuration)
            }, serviceConnection, Context.BIND_AUTO_CREATE
        )

        DarkStatusBar.getInstance().setLightStatusBar(this)
        // Pushes the back button down by the status bar height so it sits below the status bar.
        val menuLayoutParams = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
        menuLayoutParams.topMargin = UIUtils.getStatusBarHeight()
        binding.ivBack.requestLayout()

        if (!studyRoomSlogan.isNullOrEmpty()) {
            binding.tvSlogan.text = studyRoomSlogan
        }
        // A URL gets a placeholder while loading and the failure image on error; without a URL the
        // failure image is loaded directly.
        if (!studyRoomBg.isNullOrEmpty()) {
            GlideApp.with(this).load(studyRoomBg)
                .placeholder(R.mipmap.module_detail_bg_study_room_place_holder)
                .error(R.mipmap.module_detail_bg_study_room_fail)
                .into(binding.ivBg)
        } else {
            GlideApp.with(this).load(R.mipmap.module_detail_bg_study_room_fail)
                .into(binding.ivBg)
        }

        binding.tvLeftDuration.text =
            FormatUtils.formatDurationWithMinutes((totalDuration - currentDuration) * 1000)
        // Integer math here, unlike the callback: 7 of 30 gives 700 / 30 = 23.
        binding.pbCountdown.setProgress(((currentDuration * 100) / (totalDuration)).toInt())
        // Integer division drops the remainder, e.g. 1500 shows 25 and 90 shows 1.
        binding.tvFinishDuration.text = (totalDuration / 60).toString()

        binding.ivBack.setOnClickListener(this)
        binding.ivStatus.setOnClickListener(this)
        binding.viewReward.setOnClickListener(this)
        binding.viewShare.setOnClickListener(this)

        Analytics.createWithPageType("690002", "倒计时页")
            .setActionName("页面浏览")
            .build()
            .sendEvent()
    }


    /**
     * Before the total is reached, back asks for confirmation; only the left button has a
     * listener, which stops the timer, uploads and closes.
     */
    override fun onBackPressed() {
        if (currentDuration < totalDuration) {
            ZBDialog(this@StudyRoomCountdownActivity)
                .applyBuilder(
                    ZBDialog.Builder()
                        .setTitle("确定提前结束？")
                        .setMessage("提前结束仅统计当前已完成时长")
                        .setLeftText("仍然结束")
                        .setRightText("继续")
                        .setLeftListener { view: View ->
                            stopAndFinish(view)
                        }
                ).show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Disposes the timer before uploading currentDuration, the last value the callback delivered,
     * then closes.
     */
    private fun stopAndFinish(view: View) {
        service?.disposeTimer()
        service?.uploadDuration(currentDuration)
        finish()
    }

    override fun onClick(v: View) {
        // Clicks that ClickTracker reports as too fast are dropped.
        if (ClickTracker.isFastClick())
            return
        when (v) {
            binding.ivBack -> {
                onBackPressed()
            }
            binding.ivStatus -> {
                toggleTiming()
            }
            binding.viewReward -> {
                finish()
            }
            binding.viewShare -> {
                shareCountdown()
            }
        }
    }

    private fun toggleTiming() {
        // Does nothing once the countdown has completed or before the service has connected.
        if (currentDuration < totalDuration && null != service) {
            binding.ivStatus.isSelected = !binding.ivStatus.isSelected
            if (binding.ivStatus.isSelected) {
                binding.tvStatus.text = "进行中"
                service?.startTimer()
            } else {
                binding.tvStatus.text = "已暂停"
                service?.pauseCountdown()
            }
        }
    }

    override fun isAudioFloatDisable(): Boolean {
        return true
    }

    private fun shareCountdown() {
        Analytics.createWithPageTypeAndEnd("800018", "倒计时页", false)
            .setActionName("点击分享")
            .setUrl(activityUrl)
            .build()
            .sendEvent()
        val analytic = ShareAnalytic.create("倒计时页").build()
        // Builds one card of type 1 whose content is the configured template, plus JSON with the
        // user's nick name, avatar, totalDuration and the activity link for the card to fill in.
        val shareBean = UmengShareBean.getInstance()
            .setCardList(listOf(CardListBean().apply {
                content = PersonalConfigTaskManager.getInstance().getPersonalConfigBean()?.self_study_template
                type = 1
            })).setCardContent(JSONObject().apply {
                put("nick_name", UserBiz.get().account.nick_name)
                put("avatar", UserBiz.get().account.image_url)
                put("duration", totalDuration)
                put("url", activityUrl)
            }.toString()).setAnalytic(analytic)
        UmengShareUtils.getInstance().startCardShare(
            this@StudyRoomCountdownActivity,
            shareBean, shareBean.cardList, "倒计时页"
        )
    }

    /**
     * Unbinds only when bindService succeeded, then drops the service reference before the
     * activity goes away.
     */
    override fun onDestroy() {
        if (serviceBound) {
            unbindService(serviceConnection)
        }
        service = null
        super.onDestroy()
    }
}
