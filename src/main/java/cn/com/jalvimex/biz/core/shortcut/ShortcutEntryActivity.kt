/*
 * Handles the tap on a pinned shortcut and routes its url extra into the app. If a main activity
 * is still alive, it navigates straight to the url. Otherwise it opens the launcher main route
 * with the url in the extras, so the app starts first. A channel_id query parameter triggers an
 * analytics event, and the activity always finishes after routing.
 */
package cn.com.jalvimex.biz.core.shortcut

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics

import com.selrovel.core.base.TransparentActivity
import com.selrovel.core.utils.AppManager

class ShortcutEntryActivity : TransparentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jump()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes jump read the new url rather than the one the activity was first created
        // with.
        setIntent(intent)
        jump()
    }

    private fun jump() {
        AppManager.getInstance().setTimestamp(0L)
        val link = intent.getStringExtra("url")
        val activityStack = AppManager.getInstance().activityStack
        // Running means at least one MainActivityInterface in the stack that is neither finishing
        // nor destroyed.
        val running = activityStack?.any { it is MainActivityInterface && !it.isFinishing && !it.isDestroyed } == true
        val channelId = Uri.parse(link).getQueryParameter("channel_id")
        channelId?.let {
            Analytics.createWithPageTypeAndEnd("695003", "", false)
                .setEventName("频道快捷启动")
                .setChannelId(channelId)
                .build()
                .sendEvent()
        }
        if (running) {
            Nav.with(baseContext).to(link)
        } else {
            val bundle = Bundle()
            bundle.putString("url", link)
            Nav.with(baseContext)
                .setExtras(bundle)
                .to(getString(R.string.router_path_launcher_main))
        }
        finish()
    }
}
