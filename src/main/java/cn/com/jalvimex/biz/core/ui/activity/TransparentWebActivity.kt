/*
 * Shows web content from a serialized bean in a transparent activity and gives that same bean to
 * page scripts. onCreate reads the "data" extra, applies insets, installs the bridge and load
 * strategy, then loads either the bean's url or its inline html. The placeholder's state is driven
 * by the strategy callbacks and the retry listener, and onDestroy destroys the web view before the
 * activity goes.
 */
package cn.com.jalvimex.biz.core.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebSettings
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.com.jalvimex.biz.core.databinding.ModuleBizActivityTransparentWebBinding
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import com.common.bridge.bean.ZBJTFullModalBean
import com.selrovel.core.base.TransparentActivity
import com.selrovel.core.ui.widget.CommonLoadPlaceholder
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.SystemBarUtils
import org.json.JSONException
import org.json.JSONObject

class TransparentWebActivity : TransparentActivity() {
    /**
     * Inflated lazily, so the view tree is first built when setContentView reads mBinding.root in
     * onCreate.
     */
    private val mBinding: ModuleBizActivityTransparentWebBinding by lazy {
        ModuleBizActivityTransparentWebBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        SystemBarUtils.getInstance().setStatusBarLightMode(this, false)
        SystemBarUtils.getInstance().setNavigationBarColor(this, Color.WHITE, true)
        // 数据空直接退出activity
        val dataBean: ZBJTFullModalBean? = intent.getSerializableExtra("data") as ZBJTFullModalBean?
        if (dataBean == null) {
            finish()
            return
        }
        // The status bar top inset pads only the placeholder, so it sits below the status bar,
        // while the navigation bar bottom inset pads the whole root; the insets are returned as
        // received.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { v, insets ->
            val sysBarIns = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val bottomIns = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            mBinding.loadPlaceholder.setPadding(0, sysBarIns.top, 0, 0)
            v.setPadding(0, 0, 0, bottomIns)
            insets
        }
        mBinding.webView.setBackgroundColor(Color.TRANSPARENT)
        mBinding.webView.setCacheMode(WebSettings.LOAD_DEFAULT)
        mBinding.webView.setJSBridge(object : TMJSBridge(mBinding.webView) {
            // A script calling getNewsDetail gets code "1" and the bean as JSON under "data"
            // through the named callback; a JSON failure is only logged and no callback is made.
            override fun getNewsDetail(callback: String) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("code", "1")
                    jsonObject.put("data", JSONObject(JsonUtils.toJson(dataBean)))
                    jsCallback?.callJs(jsonObject.toString(), callback)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
        mBinding.webView.setStrategy(object : TMStrategy(mBinding.webView) {
            override fun onPageFinished(url: String?) {
                super.onPageFinished(url)
                mBinding.loadPlaceholder.hide()
            }

            override fun onProgressChanged(progress: Int) {
                super.onProgressChanged(progress)
                // The status check stops a progress of 100 from hiding the placeholder in any
                // state other than LOADING.
                if (progress == 100 && mBinding.loadPlaceholder.getStatus() == CommonLoadPlaceholder.LoadStatus.LOADING) {
                    mBinding.loadPlaceholder.hide()
                }
            }

            override fun onReceivedError() {
                super.onReceivedError()
                mBinding.loadPlaceholder.showError()
            }
        })
        with(dataBean) {
            val url = url
            // A non-empty url wins; otherwise the inline html is loaded with a null base URL, and
            // null html gives an empty page.
            if (!url.isNullOrEmpty()) {
                mBinding.webView.loadUrl(url)
            } else {
                val html = html
                mBinding.webView.loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
            }
        }
        mBinding.loadPlaceholder.setOnRetryClickListener {
            // Retry puts the placeholder back into loading before reloading, so the progress and
            // finish callbacks can hide it again.
            mBinding.loadPlaceholder.showLoading()
            mBinding.webView.reload()
        }
    }


    override fun onDestroy() {
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
