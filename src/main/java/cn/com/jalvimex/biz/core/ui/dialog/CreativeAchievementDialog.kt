/*
 * Shows an achievement dialog with a title, a subtitle, a rounded top image and an HTML card that
 * a WebView renders from the bean's card template. The bean travels serialized in the fragment
 * arguments under "data". onCreate reads it, and initView uses it once onViewCreated has bound the
 * views, so that order of calls must hold. The page can ask for the achievement through the JS
 * bridge and gets a trimmed copy. Publish snapshots the fully loaded card into an image file and
 * opens the community publish screen with it. Share hands the bean JSON and the template to the
 * share utility.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.lifecycleScope
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogCreativeAchievementBinding
import cn.com.jalvimex.biz.core.model.CardListBean
import cn.com.jalvimex.biz.core.model.CreativeAchievementBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.share.UmengShareBean
import cn.com.jalvimex.biz.core.share.UmengShareUtils
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy
import com.common.bridge.impl.OnContentHeightCallback
import com.common.bridge.util.JSCallback
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ImageUtils
import com.selrovel.core.utils.JsonUtils
import com.selrovel.core.utils.click.ClickTracker
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnClickListener itself, so the close, publish and share views all go through the one
 * onClick dispatch.
 */
class CreativeAchievementDialog : BaseDialogFragment, View.OnClickListener {

    /**
     * Assigned only in initArgs; because it is lateinit, any read before onCreate throws.
     */
    private lateinit var mCreativeAchievementBean: CreativeAchievementBean

    /**
     * Set by the strategy's onPageFinished; publish ignores taps until then, so no snapshot is
     * taken before the page has loaded.
     */
    private var isPageFinished = false
    private lateinit var mBinding: ModuleBizDialogCreativeAchievementBinding

    constructor() : super() {}

    /**
     * Puts the bean into the arguments bundle rather than a field, so it is restored when the
     * framework re-creates the fragment through the no-arg constructor.
     */
    constructor(creativeAchievementBean: CreativeAchievementBean) : this() {
        val args = Bundle()
        args.putSerializable("data", creativeAchievementBean)
        setArguments(args)
    }

    /**
     * Draws the WebView into a new ARGB_8888 bitmap that is as wide as its measured width and as
     * tall as the given content height, so content below the visible area is captured too; for
     * example 1080 × 3000 takes 1080*3000*4 = 12,960,000 bytes.
     */
    private fun getFullWebViewSnapshot(height: Int): Bitmap? {
        mBinding.webView.setDrawingCacheEnabled(true)
        mBinding.webView.buildDrawingCache()
        val bitmap: Bitmap = Bitmap.createBitmap(
            mBinding.webView.measuredWidth, height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint())
        mBinding.webView.draw(canvas)
        return bitmap
    }

    override fun getLayoutRes(): Int {
        return R.layout.module_biz_dialog_creative_achievement
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = ModuleBizDialogCreativeAchievementBinding.bind(view)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    private fun initArgs() {
        // A missing or differently typed "data" entry makes this cast throw.
        mCreativeAchievementBean = arguments?.getSerializable("data") as CreativeAchievementBean
    }

    private fun initView() {
        mBinding.tvTitle.setText(mCreativeAchievementBean.popup_title)
        mBinding.tvSubtitle.setText(mCreativeAchievementBean.popup_text)

        // 顶部图
        val popupPic = mCreativeAchievementBean.popup_pic
        val requests = GlideApp.with(mBinding.ivPic)
        requests
            .load(popupPic)
            .apply(AppGlideOptions.centerCropRoundedDefault(10f))
            .into(mBinding.ivPic)
        // Answers the page's getNewsDetail request with code "1" plus the achievement data, but
        // only while a JS callback is available.
        val mJSBridge: TMJSBridge = object : TMJSBridge(mBinding.webView) {
            override fun getNewsDetail(callback: String) {
                val jsCallback: JSCallback? = getJSCallback()
                if (jsCallback != null) {
                    try {
                        val response = JSONObject()
                        response.put("code", "1")

                        // copy, 以免对数据产生影响
                        val creativeAchievement = JsonUtils.objectFromJson(
                            JsonUtils.toJson(mCreativeAchievementBean),
                            CreativeAchievementBean::class.java
                        ) as CreativeAchievementBean
                        // These are cleared on the copy only, so the page never receives the
                        // account page URL or its own template, while the dialog's bean keeps both
                        // for publish and share.
                        creativeAchievement.account?.account_page_url = null
                        creativeAchievement.card_template = null
                        response.put("data", JSONObject(JsonUtils.toJson(creativeAchievement)))
                        jsCallback.callJs(response.toString(), callback)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        val mStrategy: TMStrategy = object : TMStrategy(mBinding.webView) {
            override fun onPageFinished(url: String) {
                super.onPageFinished(url)
                isPageFinished = true
            }
        }
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never starts.
        mBinding.webView.setOnLongClickListener { true }

        // 开启缓存
        mBinding.webView.setCacheMode(WebSettings.LOAD_DEFAULT)
        // 设置我们的jsBridge
        mBinding.webView.setJSBridge(mJSBridge)
        // 设置TMStrategy
        mBinding.webView.setStrategy(mStrategy)

        // 加载
        mBinding.webView.loadDataWithBaseURL(
            null,
            mCreativeAchievementBean.card_template ?: "",
            "text/html",
            "utf-8",
            null
        )

        // 事件
        mBinding.tvPublish.setOnClickListener(this)
        mBinding.tvShare.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Repeated fast taps are dropped, so publish or share cannot start twice.
        if (ClickTracker.isFastClick()) {
            return
        }
        if (v == mBinding.ivClose) {
            dismissAllowingStateLoss()
        } else if (v == mBinding.tvPublish) {
            publish()
        } else if (v == mBinding.tvShare) {
            share()
        }
    }

    private fun publish() {
        if (!isPageFinished) return
        mBinding.webView.requestContentHeight(object : OnContentHeightCallback {
            override fun onContentHeight(height: Int) {
                // A height of zero or less cannot size a bitmap, so nothing happens.
                if (height <= 0) return
                val bitmap: Bitmap = getFullWebViewSnapshot(height) ?: return
                // A random UUID file name in the app's external "picture" directory keeps each
                // snapshot from overwriting an earlier one.
                val path: String = File(
                    getActivity()?.getExternalFilesDir("picture"),
                    "${UUID.randomUUID()}.jpg"
                ).absolutePath

                // 需要跳转
                lifecycleScope.launch {
                    // Writing the file on the IO dispatcher keeps the disk work off the main
                    // thread; the coroutine then resumes in lifecycleScope for navigation.
                    withContext(Dispatchers.IO) {
                        ImageUtils.saveBitmap(bitmap, path)
                    }
                    val file = File(path)
                    // Navigation happens only if the file is actually there; otherwise the dialog
                    // stays open with no message.
                    if (file.exists()) {
                        Nav.with(getActivity())
                            .setExtras(
                                Bundle().apply {
                                    putString("creative_achievement_title", mCreativeAchievementBean.publish_text)
                                    putString("creative_achievement_image", path)
                                }
                            )
                            .to(getString(R.string.router_path_native_community_publish_moments))
                        dismissAllowingStateLoss()
                    }
                }
            }
        })
    }

    private fun share() {
        // Serializes the whole bean, including the template and account URL, unlike the trimmed
        // copy sent to the page.
        val content: String = JsonUtils.toJson(mCreativeAchievementBean)
        val shareBean: UmengShareBean = UmengShareBean.getInstance().setCardContent(content)
        UmengShareUtils.getInstance().startCardShare(
            getActivity(),
            shareBean,
            listOf(CardListBean().apply {
                this.content = mCreativeAchievementBean.card_template
                this.type = 1
            })
        )
        // Closes right after the share starts, without waiting for any share result.
        dismissAllowingStateLoss()
    }
}
