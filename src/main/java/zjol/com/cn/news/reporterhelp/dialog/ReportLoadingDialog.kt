/*
 * Shows content that AIContentViewModel delivers piece by piece in a fixed-height, non-cancelable
 * dialog, then opens the publish page once the final piece arrives. newInstance puts the arguments
 * in a Bundle, and onCreate reads them back into fields. onViewCreated starts collecting
 * viewModel.events, issues the request, and runs an animated dots indicator. Each content event
 * updates the title and body; an end marker routes onward, and a String or any other event closes
 * the dialog. onDestroyView cancels the collector, the confirm dialog, the animation and the
 * request together.
 */
package zjol.com.cn.news.reporterhelp.dialog

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.com.jalvimex.biz.core.callbacks.OnSizeChangedListener
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsDialogAiContentLoadingBinding
import zjol.com.cn.news.reporterhelp.bean.AIContentBean
import zjol.com.cn.news.reporterhelp.bean.AudioInfoBean
import zjol.com.cn.news.reporterhelp.viewmodel.AIContentViewModel

/**
 * Listens for size changes of the text container to keep the scroll view pinned to the bottom, and
 * for clicks on the close icon.
 */
class ReportLoadingDialog : BaseDialogFragment(), OnSizeChangedListener, View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(
            content: String,
            type: String? = null,
            reporterId: String? = null,
            reporterName: String? = null,
            reporterType: String? = null
        ): ReportLoadingDialog {
            // "content" is always stored and is later read with !!; the optional values are stored
            // only when non-null, so absent keys read back as null.
            val bundle = Bundle()
            bundle.putString("content", content)
            type?.also {
                bundle.putString("type", it)
            }
            reporterId?.also {
                bundle.putString("reporterID", it)
            }
            reporterName?.also {
                bundle.putString("reporterName", it)
            }
            reporterType?.also {
                bundle.putString("reporterType", it)
            }
            val dialog = ReportLoadingDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private val viewModel: AIContentViewModel by viewModels()
    /**
     * Kept so onDestroyView can dismiss the leave confirmation if it is still showing.
     */
    private var dialog: ZBDialog? = null
    /**
     * Set in initArgs; if arguments were null it stays uninitialized and any later read throws.
     */
    private lateinit var mContent: String
    private var type: String? = null
    private var reporterId: String? = null
    private var reporterName: String? = null
    private var reporterType: String? = null
    private lateinit var mBinding: ModuleNewsDialogAiContentLoadingBinding
    private var disposable: Disposable? = null
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ModuleNewsDialogAiContentLoadingBinding.inflate(
            inflater,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    override fun getLayoutHeight(): Int {
        return 475f.toAdaptedPx()
    }

    override fun getLayoutRes(): Int {
        return R.layout.module_news_dialog_ai_content_loading
    }

    override fun onDestroyView() {
        // The collector is cancelled first so that no event can reach mBinding after the view is
        // gone.
        job?.cancel()
        dialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        disposable?.also {
            if (!it.isDisposed) {
                it.dispose()
                disposable = null
            }
        }
        // The request is also cancelled here, so closing the dialog by any route stops it.
        viewModel.cancelRequest()
        super.onDestroyView()
    }

    /**
     * Back presses and outside touches do nothing; the dialog closes only through the confirm
     * dialog or an event.
     */
    override fun cancelable(): Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        // Only growth scrolls: a height going from 300 to 360 calls scrollToEnd, while shrinking
        // does not.
        if (height > oldHeight) {
            scrollToEnd()
        }
    }

    override fun onClick(v: View?) {
        // Repeated rapid taps are ignored, so only one confirm dialog opens.
        if (ClickTracker.isFastClick()) {
            return
        }
        if (v == mBinding.closeIcon) {
            showCancelConfirm()
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, using the class name as the tag.
        fragmentManager.beginTransaction().add(this, ReportLoadingDialog::class.java.name)
            .commitAllowingStateLoss()
    }

    private fun showCancelConfirm() {
        // The wording depends on whether the view model already holds any content.
        val tip = if (viewModel.aiContent == null) {
            "潮小帮正在努力思考中"
        } else {
            "潮小帮正在重新组织语言"
        }
        dialog = ZBDialog(activity).applyBuilder(
            ZBDialog.Builder()
                .setMessage("$tip，确定离开吗？")
                .setRightListener(View.OnClickListener {
                    viewModel.cancelRequest()
                    dismissAllowingStateLoss()
                })
        )
        dialog?.show()
    }

    private fun routeToPublish(data: AIContentBean) {
        // Pairs the original input text with the returned title, body and type values for the
        // publish page.
        val audioInfo = AudioInfoBean(mContent, data.title, data.content, data.biz_type, data.type)
        val extra = bundleOf("data" to audioInfo)
        val navCtrl = Nav.with(activity).setExtras(extra)

        val uriBuilder = Uri.Builder()
        uriBuilder.path(getString(R.string.router_path_native_reporter_help_publish))
        // A non-empty caller type wins; otherwise biz_type is used, e.g. type null and biz_type 3
        // gives "type=3", and if both are missing no type parameter is added.
        val typeParam = type.takeIf { !it.isNullOrEmpty() } ?: data.biz_type?.toString()
        if (!typeParam.isNullOrEmpty()) {
            uriBuilder.appendQueryParameter("type", typeParam)
        }
        // Caller type "5" forces reportType 7 whatever data.type is; otherwise data.type is used
        // only when present.
        if (type == "5") {
            uriBuilder.appendQueryParameter("reportType", "7")
        } else if (data.type != null) {
            uriBuilder.appendQueryParameter("reportType", data.type?.toString())
        }
        reporterId?.also {
            uriBuilder.appendQueryParameter("reporterID", it)
        }
        reporterName?.also {
            uriBuilder.appendQueryParameter("reporterName", it)
        }
        reporterType?.also {
            uriBuilder.appendQueryParameter("reporterType", it)
        }
        navCtrl.to(uriBuilder.build().toString())
        dismissAllowingStateLoss()
    }

    private fun initArgs() {
        arguments?.also {
            // Throws if "content" is missing, which newInstance never allows.
            mContent = it.getString("content")!!
            type = it.getString("type")
            reporterId = it.getString("reporterID")
            reporterName = it.getString("reporterName")
            reporterType = it.getString("reporterType")
        }
    }

    private fun initData() {
        // Collection is launched before getAIContent is called on the last line of this method.
        job = lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    is AIContentBean -> {
                        // A sentence_id of 0 switches the tip to the rewording message.
                        if (it.sentence_id == 0) {
                            mBinding.tipText.text = "潮小帮正在重新组织语言"
                        }
                        if (!it.title.isNullOrEmpty()) {
                            // The title view becomes visible with the first non-empty title; later
                            // titles only replace its text.
                            if (mBinding.titleText.visibility != View.VISIBLE) {
                                mBinding.titleText.visibility = View.VISIBLE
                            }
                            mBinding.titleText.text = it.title
                        }
                        if (!it.content.isNullOrEmpty()) {
                            // Each event replaces the body text instead of appending to it, and
                            // empty content leaves the previous text in place.
                            mBinding.contentText.text = it.content
                        }
                        // Only an explicit true ends the wait; null or false keeps the dialog open
                        // for more events.
                        if (it.is_end == true) {
                            routeToPublish(it)
                        }
                    }
                    is String -> {
                        // A String event is shown as a toast before the dialog closes.
                        ZBToast.showShortText(activity, it)
                        dismissAllowingStateLoss()
                    }
                    else -> {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        // Throws if the fragment is no longer attached to an activity.
        viewModel.getAIContent(activity!!, mContent)
    }

    private fun initView() {
        // outlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinding.cardContainer.outlineSpotShadowColor =
                ContextCompat.getColor(activity!!, R.color.color_fbfdff)
        }
        // Emits 0, 1, 2, … every 250 ms, starting immediately; it % 4 cycles the dots once per
        // second, e.g. tick 5 gives 1, which shows ".".
        disposable = Flowable.interval(0, 250, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mBinding.indicatorText.text = when (it % 4) {
                    0L -> ""
                    1L -> "."
                    2L -> ".."
                    else -> "..."
                }
            }, {
                it.printStackTrace()
            })
        // Routes the container's size callbacks to onSizeChanged.
        mBinding.container.setMOnSizeChangedListener(this)
        mBinding.closeIcon.setOnClickListener(this)
    }

    private fun scrollToEnd() {
        // Posting waits until after layout, so fullScroll sees the new content height.
        mBinding.scrollContainer.post {
            mBinding.scrollContainer.fullScroll(View.FOCUS_DOWN)
        }
    }
}
