/*
 * Hosts a web page inside one of three browser fragments, chosen from the data URI of the
 * launching intent. initView reads the URI, picks the fragment type from its tm_future query
 * parameter and adds the fragment to the binding's container. Back presses are then forwarded to
 * that fragment, and onResume logs the URL as an analytics event.
 */
package cn.com.jalvimex.biz.core.ui.activity

import android.os.Bundle

import cn.com.jalvimex.biz.core.databinding.ModuleBizActivityBrowserBinding
import cn.com.jalvimex.biz.core.ui.fragment.BaseBrowserFragment
import cn.com.jalvimex.biz.core.ui.fragment.CommonBrowserFragment
import cn.com.jalvimex.biz.core.ui.fragment.CustomBrowserFragment
import cn.com.jalvimex.biz.core.ui.fragment.DefaultBrowserFragment
import cn.torvavel.news.analytics.Analytics

import com.selrovel.core.utils.DarkStatusBar

class BrowserActivity : DailyActivity() {

    private val mBinding by lazy {
        ModuleBizActivityBrowserBinding.inflate(
            layoutInflater
        )
    }

    /**
     * 浏览器的 fragment
     */
    private var mFragment: BaseBrowserFragment? = null

    /**
     * 打开URL
     */
    private lateinit var mUrl: String

    private fun initView() {
        intent?.let {
            // With no data URI, no fragment is added and mUrl stays uninitialized, which is why
            // onResume checks ::mUrl.isInitialized.
            val data = it.data ?: return@let
            mUrl = data.toString()
            val tm_future = data.getQueryParameter("tm_future")
            // A tm_future of "1" or "2" builds the common or the custom fragment from the URL
            // alone. Any other value, including a missing one, builds the default fragment from
            // the intent extras plus the gaze_control query parameter.
            mFragment = when (tm_future) {
                "1" -> {
                    CommonBrowserFragment.newInstance(mUrl)
                }
                "2" -> {
                    CustomBrowserFragment.newInstance(data.toString())
                }
                else -> {
                    val linkTitle = it.getStringExtra("link_title")
                    val isShowShare = it.getBooleanExtra(
                        "is_show_share", true
                    )
                    val serviceId = it.getIntExtra("service_id", 0)

                    var serviceName: String? = null
                    var serviceAreaId = 0
                    var serviceCollect = false
                    val h5_json = it.getStringExtra("h5_json")

                    // The service name, area id and collect flag are read only when service_id is
                    // positive. Otherwise they stay null, 0 and false.
                    if (serviceId > 0) {
                        serviceName = it.getStringExtra("service_name")
                        serviceAreaId = it.getIntExtra("service_area_id", 0)
                        serviceCollect = it.getBooleanExtra("service_collect", false)
                    }
                    DefaultBrowserFragment.newInstance(
                        data.toString(), linkTitle, isShowShare, serviceId, serviceName,
                        serviceAreaId, serviceCollect, h5_json, data.getQueryParameter("gaze_control")
                    )
                }
            }
            // commitAllowingStateLoss lets the add go ahead even after the activity state has been
            // saved.
            supportFragmentManager!!.beginTransaction()
                .add(mBinding.container.id, mFragment!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * super is not called, so the activity does not finish by itself. If no fragment was added,
     * back does nothing here.
     */
    override fun onBackPressed() {
        // 由浏览器统一处理
        mFragment?.backPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        setContentView(mBinding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume with a URL, so each return to the page is logged again.
        if (!::mUrl.isInitialized) return
        Analytics.createWithPageTypeAndEnd("APS0061","",true).setEventName("h5链接打开").setLinkUrl(mUrl).build().sendEvent()
    }
}
