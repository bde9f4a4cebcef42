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
        // The web view is stored and attached before any init data is checked, so both branches
        // and the failure path work on the current instance.
        activity.setWebView(webview)
        activity.attachWebViewOf()

        // Images are set even without init data; a null initBean passes null here.
        activity.setImagePaths(initParam.initBean?.images)
        if (activity.getInitBean() != null) {
            activity.getBindingOf().loadingView.hide()
            if (activity.getChatTheme() != null) {
                // The chat theme overrides the init data's theme only when one is set.
                activity.getInitBean()!!.theme = activity.getChatTheme()
            }
            activity.prepareImagesOf()
            activity.callJsOf(activity.getInitBean()!!, initParam.callback)
            activity.lifecycleScope.launch {
                activity.getInitParamTask()
            }
        } else {
            // No init data yet: keep the callback until it is available
            activity.setInitMessage(initParam.callback)
        }
    }

    override fun onLoadFailed(webview: CommonWebView) {
        activity.setWebView(webview)
        activity.attachWebViewOf()
        // A failed load keeps the new web view attached and retries by reloading it.
        activity.getWebView()?.reload()
    }
}
