package com.selrovel.zjxw.detail.ui.studyroom.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.APIPostTask
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Counts a study-room task's seconds while its page is bound, reports each second to the page and
 * uploads the studied duration (/api/red_packet/self_study_up) when paused, finished or left.
 */
class StudyRoomCountdownService : Service() {

    inner class LocalBinder : Binder() {
        fun getService(): StudyRoomCountdownService = this@StudyRoomCountdownService
    }

    private val binder = LocalBinder()
    private var taskId: String? = null
    private var totalDuration = 0L
    private var currentDuration = 0L
    private var timer: Disposable? = null
    private var callback: ((Long) -> Unit)? = null

    /** The extras are the ones StudyRoomCountdownActivity binds with. */
    override fun onBind(intent: Intent): IBinder {
        taskId = intent.getStringExtra("task_id")
        totalDuration = intent.getLongExtra("total_duration", 0)
        currentDuration = intent.getLongExtra("current_duration", 0)
        return binder
    }

    fun setCallback(callback: (Long) -> Unit) {
        this.callback = callback
    }

    /** Ticks once a second until the total is reached; the last tick uploads the full duration. */
    fun startTimer() {
        if (timer?.isDisposed == false || currentDuration >= totalDuration) return
        timer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentDuration++
                callback?.invoke(currentDuration)
                if (currentDuration >= totalDuration) {
                    disposeTimer()
                    uploadDuration(currentDuration)
                }
            }
    }

    /** Stops counting and saves what was studied so far. */
    fun pauseCountdown() {
        disposeTimer()
        uploadDuration(currentDuration)
    }

    fun disposeTimer() {
        timer?.dispose()
        timer = null
    }

    fun uploadDuration(duration: Long) {
        val id = taskId ?: return
        object : APIPostTask(object : APIExpandCallBack<Void>() {
            override fun onSuccess(data: Void?) {}
        }) {
            override fun onSetupParams(vararg params: Any?) {
                put("task_id", params[0])
                put("duration", params[1])
            }

            override fun getApi() = "/api/red_packet/self_study_up"
        }.exe(id, duration)
    }

    override fun onDestroy() {
        disposeTimer()
        callback = null
        super.onDestroy()
    }
}
