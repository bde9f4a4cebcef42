/*
 * Receives the preloaded web view from GptWebPreloadManager and attaches it to ChatGPTActivity. If
 * the activity already holds init data, it passes that data to the page through the supplied
 * callback. Otherwise it stores the callback on the activity for later use. When loading fails, it
 * attaches the view and reloads it.
 */
package cn.com.dorvabex.gpt.activity

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import cn.com.jalvimex.biz.core.utils.GptWebPreloadManager
import com.common.bridge.widget.CommonWebView
import kotlinx.coroutines.launch

internal class InitListener(
    private val activity: ChatGPTActivity
) : GptWebPreloadManager.GtpInitListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun getInitParam(
        webview: CommonWebView,
        initParam: GptWebPreloadManager.GtpInitParam
    ) {
        activity.webView = webview
        activity.attachWebView()

        activity.imagePaths = initParam.initBean?.images
        if (activity.initBean != null) {
            activity.binding.moduleGptLoading.hide()
            // The theme is copied onto initBean before callJs, so the page receives it together
            // with the init data.
            if (activity.theme != null) {
                activity.initBean!!.theme = activity.theme
            }
            activity.prepareImages()
            activity.callJs(activity.initBean!!, initParam.callback)
            // Because this runs in lifecycleScope, the task is cancelled if the activity's
            // lifecycle is destroyed first.
            activity.lifecycleScope.launch {
                ChatGPTInitParamTask(activity).execute()
            }
        } else {
            // No init data yet: keep the callback until it is available
            activity.initMessage = initParam.callback
        }
    }

    override fun onLoadFailed(webview: CommonWebView) {
        activity.webView = webview
        activity.attachWebView()
        activity.webView?.reload()
    }
}
