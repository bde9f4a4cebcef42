/*
 * Runs the screen for writing a long article: a title field above a rich-text editor, which is a
 * web page loaded from the API host. initArgs reads a draft id and an optional circle and topic
 * from the launching intent. initData then either waits for the draft article to load or goes
 * straight to initView, which wires up the header, the topic, the certification tip, the web
 * editor and the title input. Draft content and a topic label can only go into the editor once its
 * page has finished loading, so pageFinished and topicLabel are shared by several callbacks. The
 * next step checks the content and overlays PublishLongNewsFragment, and back either hides that
 * fragment or asks before leaving.
 */
package zjol.com.cn.fashion.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels

import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.nav.MakeLogin
import cn.com.jalvimex.biz.core.network.compatible.APIManager
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.AICreateTitleDialogFragment
import cn.com.jalvimex.biz.core.ui.widget.CertificationTipView
import cn.com.jalvimex.biz.core.ui.widget.CommunityPublishValidHelper
import cn.com.jalvimex.biz.core.utils.MaxInputFilter
import cn.com.jalvimex.biz.core.utils.PatternInputFilter
import cn.com.jalvimex.biz.core.utils.SettingBiz
import cn.com.jalvimex.biz.core.utils.UserBiz
import cn.com.jalvimex.biz.core.web.TMJSBridge
import cn.com.jalvimex.biz.core.web.TMStrategy

import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.fashion.databinding.ModuleFashionActivityPulbishLongNewsBinding
import zjol.com.cn.fashion.fragment.PublishLongNewsFragment
import zjol.com.cn.fashion.viewmodel.PublishLongNewsViewModel

class PublishLongNewsActivity : DailyActivity(), View.OnClickListener, MakeLogin {

    /**
     * Inflated lazily on first access; setContentView in onCreate touches it first, so the views
     * exist before initArgs and initView run.
     */
    private val binding by lazy {
        ModuleFashionActivityPulbishLongNewsBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<PublishLongNewsViewModel>()

    /**
     * Zero means no circle; only a positive value loads circle details and is passed to the editor
     * through setCircleId.
     */
    private var circleId: Long = 0
    private var topicName: String? = null

    /**
     * 话题标签
     * 需要在页面加载完成后传递，否则信息会丢失
     */
    private var topicLabel: TopicLabelBean? = null

    /**
     * Set on the first onPageFinished only, so later page-finish callbacks do not load the draft
     * content or insert the topic again.
     */
    private var pageFinished = false
    /**
     * Created on the first successful next step and reused after that; every access is guarded by
     * isInitialized.
     */
    private lateinit var mPublishFragment: PublishLongNewsFragment
    /**
     * Non-null only when the certification tip was added; onBackPressed and onActivityResult
     * depend on whether it is still attached.
     */
    private var certificationTipView: CertificationTipView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        // initArgs must run before initData, because initData branches on the draft id that
        // initArgs sets.
        initArgs()
        initData()
    }

    private fun initArgs() {
        intent?.apply {
            // A non-empty "uuid" extra switches the screen into edit mode for an existing draft.
            viewModel.draftId = getStringExtra("uuid")
            val uri = data
            uri?.apply {
                // toLong throws on a non-numeric circleId; the catch then leaves circleId at 0 and
                // also skips reading topicName.
                try {
                    val paramCircle = getQueryParameter("circleId")
                    if (!paramCircle.isNullOrEmpty()) {
                        circleId = paramCircle.toLong()
                    }
                    val paramTopic = getQueryParameter("topicName")
                    if (!paramTopic.isNullOrEmpty()) {
                        // The decoded name is wrapped in '#' unless it already starts and ends
                        // with one, with at least one character between: "abc" becomes "#abc#",
                        // "#abc#" stays as it is, and "##" becomes "####".
                        var tempTopicName = Uri.decode(paramTopic)
                        val matcher =
                            tempTopicName.matches("^#.+#$".toRegex())
                        if (!matcher) {
                            tempTopicName = "#${tempTopicName}#"
                        }
                        topicName = tempTopicName
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initData() {
        // In edit mode the screen waits for the draft: a null article closes the activity, and a
        // loaded one builds the views.
        if (!viewModel.draftId.isNullOrEmpty()) {
            viewModel.mArticleBeanLiveData.observe(this) {
                if (it == null) {
                    finish()
                } else {
                    initView()
                }
            }
            // Loading is shown in a view that replaceLoad produces from loadingView, with a white
            // background.
            viewModel.loadArticleDetail(
                replaceLoad(
                    binding.loadingView, 1
                ).apply { setBackgroundColor(Color.WHITE) })
        } else {
            initView()
        }
    }

    private fun initView() {
        binding.loadingView.visibility = View.GONE
        // The helper reports whether publishing is allowed; false closes the screen.
        CommunityPublishValidHelper(this) {
            if (!it) {
                finish()
            }
        }

        if (circleId > 0) {
            // A loaded circle shows its logo and uses its name as the header title; a null result
            // falls back to the default title.
            viewModel.mCirclesLiveData.observe(this) {
                if (it != null) {
                    binding.run {
                        circlesIcon.visibility = View.VISIBLE
                        GlideApp.with(this@PublishLongNewsActivity)
                            .load(viewModel.mCirclesLiveData.value!!.logo_url)
                            .apply(AppGlideOptions.centerCropRoundedDefault(2f))
                            .into(circlesIcon)
                        titleText.text = viewModel.mCirclesLiveData.value!!.name
                    }
                } else {
                    binding.titleText.text = "发长文章"
                }
            }
            viewModel.loadCircleDetail(circleId)
        } else {
            binding.titleText.text = "发长文章"
        }
        if (!topicName.isNullOrEmpty()) {
            // The topic may arrive before or after the web page finishes, so both this observer
            // and onPageFinished call applyTopicLabel.
            viewModel.mTopicLiveData.observe(this) {
                this.topicLabel = it
                applyTopicLabel()
            }
            viewModel.loadTopicInfo(topicName!!)
        }

        // The tip is laid over the whole content root; request 501 in onActivityResult removes it.
        if (UserBiz.get().needShowCertification()) {
            val rootView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            certificationTipView = CertificationTipView(this)
            rootView.addView(certificationTipView)
        }

        binding.run {
            cancelText.setOnClickListener(this@PublishLongNewsActivity)
            nextText.setOnClickListener(this@PublishLongNewsActivity)
            webView.apply {
                setJSBridge(TMJSBridge(this))
                setStrategy(object : TMStrategy(this) {
                    // Runs once per activity: it hides the editor's loading state, fills in the
                    // draft content if there is one, then inserts any topic that is already
                    // waiting.
                    override fun onPageFinished(url: String?) {
                        super.onPageFinished(url)
                        if (!pageFinished) {
                            binding.webView.setLoadingVisible(false)
                            pageFinished = true
                            (viewModel.mArticleBeanLiveData.value)?.apply {
                                binding.webView.setContent(content)
                            }
                            applyTopicLabel()
                        }
                    }
                })
                // Page scripts reach the editor's Kotlin interface under the name "chao".
                addJavascriptInterface(this.RichTextEditorJsInterface(), "chao")
                loadUrl(Uri.Builder().scheme(APIManager.scheme())
                    .authority(APIManager.host())
                    .path("chao-editor/")
                    .build().toString());
                if (circleId > 0) {
                    setCircleId(circleId)
                }
            }
            titleEdit.apply {
                // The pattern filter's callback shows a toast saying a title cannot contain spaces
                // or line breaks; MaxInputFilter caps the title at MAX_TITLE_LENGTH characters.
                filters = arrayOf(PatternInputFilter("^\\S*") {
                    ZBToast.showShortText(this@PublishLongNewsActivity, "标题不可包含空格和换行")
                }, MaxInputFilter(this@PublishLongNewsActivity, MAX_TITLE_LENGTH))
                // Returns true only for an Enter key event, so that event counts as handled;
                // editor actions that arrive without a key event return false.
                setOnEditorActionListener { v, actionId, event ->
                    return@setOnEditorActionListener event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // Shows the current length against the limit, e.g. "12/64".
                        binding.titleCountText.text = "${s.length}/$MAX_TITLE_LENGTH"
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }
                })
            }
            // Edit mode fills the title and the header from the saved article and shows "编辑长文章"
            // when there is no circle; the AI title button appears only for new posts and only
            // when the setting switch is on.
            if (!viewModel.draftId.isNullOrEmpty()) {
                viewModel.mArticleBeanLiveData.value?.apply {
                    binding.titleEdit.setText(list_title)
                    if (circle == null) {
                        binding.titleText.text = "编辑长文章"
                    } else {
                        circle?.also {
                            binding.circlesIcon.visibility = View.VISIBLE
                            GlideApp.with(this@PublishLongNewsActivity)
                                .load(it.logo_url)
                                .apply(AppGlideOptions.centerCropRoundedDefault(2f))
                                .into(binding.circlesIcon)
                            binding.titleText.text = it.name
                        }

                    }
                }
            } else if (SettingBiz.get().isAICreateSwitchEnable) {
                binding.aiTitleIcon.visibility = View.VISIBLE
                binding.aiTitleIcon.setOnClickListener(this@PublishLongNewsActivity)
            } else {
                binding.aiTitleIcon.visibility = View.GONE
            }
        }
    }

    private fun showCreateTitleDialog(content: String) {
        // The avatar and name come from chatInitBean and may be null; the title the dialog returns
        // replaces the title field's text.
        val fragment =
            AICreateTitleDialogFragment(
                content,
                viewModel.chatInitBean?.tip?.gpt_people_pic_url,
                viewModel.chatInitBean?.tip?.gpt_people_name
            ) {
                binding.titleEdit.setText(it)
            }
        supportFragmentManager.beginTransaction()
            .add(fragment, AICreateTitleDialogFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun applyTopicLabel() {
        // Both conditions must hold, so the topic is inserted by whichever of the topic load or
        // the page finish happens last.
        if (pageFinished && topicLabel != null) {
            binding.webView.insertTopic(topicLabel!!)
        }
    }

    private fun goNextStep() {
        // An empty trimmed title stops the step before the editor is asked for its content.
        val title = binding.titleEdit.text.toString().trim()
        if (title.isEmpty()) {
            ZBToast.showShortText(this, "请先输入标题及正文内容")
            return
        }
        // The editor returns its content asynchronously. Empty content is rejected, and so is an
        // empty title_valid with no pictures, so a post with only pictures can pass. A textLength
        // of 10001 is rejected while 10000 passes.
        binding.webView.requestContent { title_valid, content, picCount, textLength ->
            if (content.isNullOrEmpty()) {
                ZBToast.showShortText(this, "请先输入标题及正文内容")
                return@requestContent
            } else {
                if (title_valid.isNullOrEmpty() || title_valid.trim().isEmpty()) {
                    if (picCount == 0) {
                        ZBToast.showShortText(
                            this@PublishLongNewsActivity,
                            "请先输入标题及正文内容"
                        )
                        return@requestContent
                    }
                }
            }
            if (textLength > 10000) {
                ZBToast.showShortText(this, "正文支持最多输入10000字符")
                return@requestContent
            }
            // Focus is cleared and the keyboard hidden before the publish fragment covers the
            // editor.
            binding.webView.clearFocus()
            binding.titleEdit.clearFocus()
            UIUtils.hideSoftInput(binding.webView)
            // The first pass adds the fragment into containerLayout with the circle, title and
            // content; later passes show the hidden fragment again and push the fresh values to it
            // through setContent.
            if (!this::mPublishFragment.isInitialized) {
                mPublishFragment = PublishLongNewsFragment.newInstance(
                    viewModel.mCirclesLiveData.value,
                    title,
                    content,
                    title_valid,
                    picCount
                )
                supportFragmentManager.beginTransaction()
                    .add(
                        binding.containerLayout.id,
                        mPublishFragment,
                        PublishLongNewsFragment::class.simpleName
                    )
                    .commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().show(mPublishFragment)
                    .commitAllowingStateLoss()
                mPublishFragment.setContent(title, content, title_valid, picCount)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tip is removed only when request 501 returns auth_result 1; a null intent gives a
        // null result and keeps the tip.
        if (requestCode == 501) {
            val result =
                data?.getIntExtra("auth_result", 0)
            if (result == 1) {
                certificationTipView?.apply {
                    if (parent is ViewGroup) {
                        (parent as ViewGroup).removeView(this@PublishLongNewsActivity.certificationTipView)
                    }
                }
            }
        }
    }

    /**
     * Back is handled in this order: an attached certification tip leaves at once; a visible
     * publish fragment is hidden and the screen stays; edit mode asks for confirmation; a new post
     * asks only when there is a title, text or a picture.
     */
    override fun onBackPressed() {
        certificationTipView?.apply {
            if (parent is ViewGroup) {
                super.onBackPressed()
                return
            }
        }
        if (this::mPublishFragment.isInitialized) {
            mPublishFragment.apply {
                if (!isHidden) {
                    supportFragmentManager.beginTransaction().hide(mPublishFragment)
                        .commitAllowingStateLoss()
                    return
                }
            }
        }
        if (!viewModel.draftId.isNullOrEmpty()) {
            ZBDialog(this).applyBuilder(
                ZBDialog.Builder().setShowDivider(true).setMessage("还未提交编辑信息，确认离开吗？")
                    .setRightListener {
                        // Calls the activity's superclass back handling directly, so the checks
                        // above are not repeated.
                        super.onBackPressed()
                    }
            ).show()
        } else {
            binding.webView.requestContent { title_valid, content, picCount, textLength ->
                if (!binding.titleEdit.text.isNullOrEmpty() || textLength > 0 || picCount > 0
                ) {
                    ZBDialog(this).applyBuilder(
                        ZBDialog.Builder().setShowDivider(true).setMessage("还未完成发布，确定要离开吗？")
                            .setRightListener {
                                super.onBackPressed()
                            }
                    ).show()
                } else {
                    super.onBackPressed()
                }
            }
        }

    }

    override fun onClick(v: View) {
        // Taps that ClickTracker reports as too fast are ignored.
        if (ClickTracker.isFastClick()) {
            return
        }
        if (v == binding.cancelText) {
            onBackPressed()
        } else if (v == binding.nextText) {
            goNextStep()
        } else if (v == binding.aiTitleIcon) {
            binding.webView.requestContent { title_valid, content, picCount, textLength ->
                if (title_valid.isNullOrEmpty() || title_valid.trim().length < 20) {
                    ZBToast.showShortText(this, "请先完善正文信息")
                } else {
                    showCreateTitleDialog(title_valid)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by the title's MaxInputFilter and the character counter.
         */
        private const val MAX_TITLE_LENGTH = 64
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        binding.webView.destroy()
        super.onDestroy()
    }
}
