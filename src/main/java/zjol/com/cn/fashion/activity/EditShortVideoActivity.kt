/*
 * Lets the user edit the text of an existing short-video post and resubmit it. The article id
 * comes from the "uuid" extra, and the view model loads the article. When it arrives, its title,
 * topics and mentions are placed in the rich edit box; if it is null, the screen finishes instead.
 * initView then wires the buttons and the input listener and observes the publish result, which
 * closes the loading dialog that submit opened. The topic and user pickers share imeVisible so
 * that each can reopen the keyboard after a pick.
 */
package zjol.com.cn.fashion.activity

import android.content.BroadcastReceiver
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.MentionUserBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.SearchTopicDialogFragment
import cn.com.jalvimex.biz.core.ui.dialog.SearchUserDialogFragment
import cn.com.jalvimex.biz.core.ui.widget.CommunityPublishValidHelper
import cn.com.jalvimex.biz.core.ui.widget.richedittext.OnEditTextInputListener
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.torvavel.news.analytics.Analytics
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.databinding.ModuleFashionActivityEditShortVideoBinding
import zjol.com.cn.fashion.viewmodel.EditShortVideoViewModel

class EditShortVideoActivity : DailyActivity(), View.OnClickListener {

    /**
     * Set just before either search dialog opens and read in that dialog's callback; both pickers
     * share it, so the most recently opened dialog's value wins.
     */
    private var imeVisible = false
    private val mBinding by lazy {
        ModuleFashionActivityEditShortVideoBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<EditShortVideoViewModel>()
    /**
     * Nothing here registers it; onDestroy unregisters it from LocalBroadcastManager only when it
     * is non-null.
     */
    var receiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)

        // initArgs must run first so the article id is already set when initData calls
        // loadArticle.
        initArgs()
        initData()
    }

    private fun initArgs() {
        intent?.let {
            viewModel.setArticleId(it.getStringExtra("uuid"))
        }
    }

    private fun initData() {
        // A null article closes the screen; a non-null one builds the editing UI from it.
        viewModel.getArticleLiveData().observe(this) { articleBean ->
            if (articleBean == null) {
                finish()
            } else {
                initView(articleBean)
            }
        }

        // The object returned by replaceLoad for the loading view is given a white background and
        // passed to loadArticle.
        replaceLoad(mBinding.loadingView, 1).apply {
            setBackgroundColor(Color.WHITE)
            viewModel.loadArticle(this)
        }
    }

    private fun initView(articleBean: ArticleBean) {
        // The loading view stays visible until the article has arrived.
        mBinding.loadingView.visibility = View.GONE

        // If this check reports false, the user cannot edit and the screen closes.
        CommunityPublishValidHelper(this) {
            if (!it) finish()
        }

        mBinding.cancelText.setOnClickListener(this)
        mBinding.confirmText.setOnClickListener(this)
        mBinding.selectTopicText.setOnClickListener(this)
        mBinding.selectUserText.setOnClickListener(this)
        mBinding.contentEdit.setOnEditTextInputListener(object : OnEditTextInputListener {
            // Typing a trigger character opens the same pickers as the buttons, with insertByInput
            // set to true.
            override fun notifyTopic() = insertTopic(true)
            override fun notifyAt() = insertUser(true)

            override fun onTextLengthChanged(length: Int) {
                refreshSubmitEnabled()
                mBinding.apply {
                    // The counter appears 10 characters before the limit. With a limit of 200,
                    // length 189 hides it, 190 shows "190/200", and 201 shows "201/200" with only
                    // "201" in red, because the span covers just the digits of length.
                    if (length >= contentEdit.editTextMaxLength - 10) {
                        countText.visibility = View.VISIBLE
                        countText.text = if (length > contentEdit.editTextMaxLength) {
                            SpannableStringBuilder("$length/${contentEdit.editTextMaxLength}").apply {
                                setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(this@EditShortVideoActivity, R.color.color_d12324)),
                                    0,
                                    length.toString().length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        } else {
                            "$length/${contentEdit.editTextMaxLength}"
                        }
                    } else {
                        countText.visibility = View.GONE
                    }
                }
            }
        })

        // Prefill happens only for a non-empty title. Topics are wrapped as "#name#", and empty
        // topic or mention lists are passed as null.
        articleBean.list_title?.takeIf { it.isNotEmpty() }?.let {
            mBinding.contentEdit.initText(
                articleBean.list_title,
                articleBean.topic_labels?.takeIf { it.isNotEmpty() }?.map { "#${it.name}#" }?.toCollection(ArrayList()),
                articleBean.mention_users?.takeIf { it.isNotEmpty() }?.map {
                    MentionUserBean(it.nick_name, it.account_id, it.position)
                }?.toCollection(ArrayList())
            )
        }

        viewModel.getPublishResult().observe(this) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()

            // A first value of 0 means success. On failure, an empty message is replaced by a
            // generic failure toast.
            if (it.first != 0) {
                ZBToast.showShortText(this, if (it.second.isNullOrEmpty()) "提交失败" else it.second)
            } else {
                ZBToast.showShortText(this, it.second)
                if (!articleBean.url.isNullOrEmpty()) {
                    // The article url keeps its scheme, host and query, but its path is replaced
                    // by the single-video router path. The launcher main route then receives that
                    // url as the "url" extra before this screen finishes.
                    Nav.with(this)
                        .setExtras(bundleOf("url" to Uri.parse(articleBean.url).buildUpon().path(getString(R.string.router_path_play_single_video)).build().toString()))
                        .to(getString(R.string.router_path_launcher_main))
                }
                finish()
            }
        }
    }

    private fun insertTopic(insertByInput: Boolean? = false) {
        // Remember whether the keyboard was open so it can be brought back after the dialog
        imeVisible = (ViewCompat.getRootWindowInsets(window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0) > 0
        // The picker callback inserts the chosen topic name; the button path passes insertByInput
        // as false.
        val searchTopicDialogFragment = SearchTopicDialogFragment.newInstance(10) {
            mBinding.contentEdit.insertTopic(it?.name, insertByInput == true)

            if (imeVisible) {
                // After 300 ms the edit box takes focus and the keyboard reopens. lifecycleScope
                // cancels this wait if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(300)

                    UIUtils.requestFocusAndShowKeyboard(mBinding.contentEdit)
                }
            }
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, without throwing.
        supportFragmentManager.beginTransaction()
            .add(searchTopicDialogFragment, SearchTopicDialogFragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    private fun insertUser(insertByInput: Boolean? = false) {
        // Remember whether the keyboard was open so it can be brought back after the dialog
        imeVisible = (ViewCompat.getRootWindowInsets(window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0) > 0
        val searchUserDialogFragment = SearchUserDialogFragment.newInstance(null) {
            mBinding.contentEdit.insertUser(
                it?.let {
                    // Mentions are capped at 50, and a null userList counts as 0. With 49 mentions
                    // the 50th is accepted; with 50, a toast is shown and null is passed to
                    // insertUser.
                    if ((mBinding.contentEdit.userList?.size ?: 0) < 50) {
                        MentionUserBean(it.nick_name, it.account_id)
                    } else {
                        ZBToast.showShortText(this, "单次最多可@50个潮友")
                        null
                    }
                },
                insertByInput == true
            )

            if (imeVisible) {
                lifecycleScope.launch {
                    delay(300)

                    UIUtils.requestFocusAndShowKeyboard(mBinding.contentEdit)
                }
            }
        }
        supportFragmentManager.beginTransaction()
            .add(searchUserDialogFragment, SearchUserDialogFragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Text made only of whitespace keeps the confirm button disabled.
     */
    private fun refreshSubmitEnabled() {
        mBinding.confirmText.isEnabled =
            !mBinding.contentEdit.text?.toString()?.trim().isNullOrEmpty()
    }

    /**
     * 打开位置选择界面
     */
    private fun openLocationChooser() {
        // The current source is passed as "location" only when it is non-empty; otherwise the
        // extras are null. The chooser is opened with REQUEST_CODE_LOCATION.
        var bundle: Bundle? = null
        if (viewModel.getSource().isNullOrEmpty().not()) {
            bundle = Bundle()
            bundle.putString("location", viewModel.getSource())
        }

        Nav.with(this)
            .setExtras(bundle)
            .to(getString(R.string.router_path_location_choose_activity), REQUEST_CODE_LOCATION)
    }

    private fun submit() {
        // The limit is checked on the trimmed text. With a limit of 200, 201 trimmed characters
        // show the toast and return before any validation or publishing.
        if ((mBinding.contentEdit.text?.trim()?.length ?: 0) > mBinding.contentEdit.editTextMaxLength) {
            ZBToast.showShortText(this, "最长可输入${mBinding.contentEdit.editTextMaxLength}字符")
            return
        }

        // Publishing happens only when the validation callback reports true.
        CommunityPublishValidHelper(this) {
            if (it) {
                // The mentions are stored on the view model before publish is called with the
                // trimmed text.
                viewModel.setMentionUsers(mBinding.contentEdit.userList)
                val topicList = mBinding.contentEdit.topicList
                // This loading dialog is closed by the publish-result observer set up in initView.
                LoadingDialogUtils.newInstance().showLoading(this, "正在提交")
                viewModel.publish(mBinding.contentEdit.text.toString().trim())

                // Topic names are joined with commas, or null when there are none. Circle and
                // board ids fall back to 0 when the article or its circle is missing.
                val exposureId = Analytics.AnalyticsExtBuilder()
                    .setTopicName(if (topicList.isNullOrEmpty()) null else topicList.joinToString(","))
                    .setLocation(viewModel.getSource())
                    .setCircleId(viewModel.getArticleLiveData().value?.circle?.id ?: 0L)
                    .setBoardId(viewModel.getArticleLiveData().value?.circle?.board_id ?: 0L)
                    .toJsonString()
                Analytics.createWithPageTypeAndEnd("B0020", "短视频编辑页", false)
                    .setLoc("发布视频")
                    .setExposureIds(exposureId)
                    .build()
                    .sendEvent()
            }
        }
    }

    override fun onClick(view: View) {
        // A fast repeat click is dropped for all four buttons.
        if (ClickTracker.isFastClick()) {
            return
        }
        when (view) {
            // Cancel goes through onBackPressed, so leaving always asks for confirmation first.
            mBinding.cancelText -> onBackPressed()
            mBinding.confirmText -> submit()
            mBinding.selectTopicText -> insertTopic()
            mBinding.selectUserText -> insertUser()
        }
    }

    override fun onBackPressed() {
        // Only the right button calls the default back handling, which leaves the screen;
        // dismissing the dialog keeps the user editing.
        ZBDialog(this)
            .applyBuilder(
                ZBDialog.Builder()
                    .setMessage("还未提交编辑信息，确定要离开吗？")
                    .setRightListener { super.onBackPressed() })
            .show()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy releases the receiver along with the activity.
        receiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        super.onDestroy()
    }

    companion object {
        /**
         * Request code passed when opening the location chooser.
         */
        const val REQUEST_CODE_LOCATION = 101
    }
}
