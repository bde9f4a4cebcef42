/*
 * Handles a tapped push notification in a transparent activity and forwards the user to its target
 * page, using the url, title and ids in the intent. On a first launch and on a re-delivered intent
 * alike, it sends feedback to the push SDK, reports the message as opened and logs analytics. It
 * then opens the url directly if a live main activity exists; otherwise it starts the launcher
 * route with the url in its extras. It finishes itself afterward.
 */
package cn.com.jalvimex.push.activity

import android.content.Intent
import android.os.Bundle
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.push.network.OpenNewsTask
import cn.torvavel.news.analytics.Analytics
import com.igexin.sdk.PushManager
import com.selrovel.core.base.TransparentActivity
import com.selrovel.core.utils.AppManager

/**
 * 通知占入口
 */
class PushEntryActivity : TransparentActivity() {

    private fun jump() {
        //处理点击逻辑
        AppManager.getInstance().setTimestamp(0)
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        // A null activity stack counts as no main activity, and finishing or destroyed instances
        // are ignored.
        val hasMainActivity = AppManager.getInstance().activityStack?.any {
            it is MainActivityInterface && !it.isFinishing && !it.isDestroyed
        }?:false
        val task_id = intent.getStringExtra("task_id").orEmpty()
        val message_id = intent.getStringExtra("message_id").orEmpty()
        val upload_message_id = intent.getLongExtra("upload_message_id", 0)
        // Feedback is sent only when both ids are non-empty.
        if (task_id.isNotEmpty() && message_id.isNotEmpty()){
            PushManager.getInstance().sendFeedbackMessage(this, task_id, message_id, 60002)
        }
        // 0 is the default for a missing extra, so in that case the open report and analytics are
        // skipped.
        if (upload_message_id!=0L){
            OpenNewsTask(null).exe(upload_message_id)
            Analytics.createWithPageTypeAndEnd("40001", "通知栏", false)
                .setEventName("推送消息打开").setActionName("推送打开").setObjectName(title).setUrl(url).setObjectId(upload_message_id.toString()).build().sendEvent()
        }
        if (hasMainActivity){
            Nav.with(baseContext).to(url)
        } else{
            val bundle = Bundle()
            bundle.putString("url", url)
            // With no main activity, the url travels in the extras of the launcher route instead
            // of being opened directly.
            Nav.with(baseContext).setExtras(bundle).to(getString(R.string.router_path_launcher_main))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jump()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // jump() reads getIntent(), so without setIntent the previous notification's extras would
        // be reused.
        setIntent(intent)
        jump()
    }
}
