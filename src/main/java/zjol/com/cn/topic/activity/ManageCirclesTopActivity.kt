/*
 * Shows the article pinned to one circle and lets the user add a pinned article or cancel the
 * current pin. onCreate reads the circle id from the intent, and initData then subscribes to the
 * view model's LiveData, registers a local refresh receiver and starts the first load. Each
 * topDetail or topResult emission updates article and redraws through initView, which switches
 * between an empty placeholder and a card for the pinned article. The top-bar menu either confirms
 * an unpin through setArticleTop or opens the content screen. A successful change is announced
 * with a "refresh_circles" local broadcast.
 */
package zjol.com.cn.topic.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.com.jalvimex.biz.core.model.CirclesTopArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils

import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.topic.R
import zjol.com.cn.topic.databinding.ModuleTopicActivityManageCirclesTopBinding
import zjol.com.cn.topic.viewmodel.ManageCirclesViewModel

class ManageCirclesTopActivity : DailyActivity(), View.OnClickListener {
    /**
     * Falls back to 0 when the extra is absent. It keys the load, the pin change, the outgoing
     * broadcast and the receiver's filter.
     */
    private var circleId: Long = 0
    private var dataList: List<String>? = null
    /**
     * A null article, or one whose type is null or 0, means nothing is pinned. Both initView and
     * onClick branch on this same test.
     */
    private var article: CirclesTopArticleBean? = null
    private lateinit var tvMenu: TextView

    /**
     * Inflation is deferred until binding is first read in onCreate, after super.onCreate, so that
     * layoutInflater is available.
     */
    private val bindingLazy = lazy {
        ModuleTopicActivityManageCirclesTopBinding.inflate(
            layoutInflater
        )
    }
    private val binding: ModuleTopicActivityManageCirclesTopBinding by bindingLazy
    private val viewModel: ManageCirclesViewModel by viewModels()

    private fun initArgs() {
        intent?.run {
            circleId = getLongExtra("circleId", 0L)
            // The intent must carry a "data" string list, because a missing one leaves null for
            // the !! operator, which throws.
            dataList = getStringArrayListExtra("data")?.toList()!!
        }
    }

    private fun initData() {
        // A null response sets article to null, so the empty state is drawn.
        viewModel.topDetail.observe(this) {
            article = it?.detail
            initView()
        }
        // Closes the loading dialog that the unpin confirmation opened before showing the error.
        viewModel.errorMessage.observe(this) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(this, it)
        }
        // After a successful change, clearing article draws the empty state without another
        // request.
        viewModel.topResult.observe(this) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(this, "操作成功")
            article = null
            initView()
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(
                    Intent("refresh_circles")
                        .putExtra("circleId", circleId)
                )
        }

        // Stays registered until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            refreshReceiver,
            IntentFilter("refresh_circles_top")
        )
        // Only this first load passes a load holder bound to emptyContainer; reloads from the
        // receiver pass none.
        viewModel.loadTopArticle(circleId, LoadViewHolder(binding.emptyContainer))

    }

    private fun initView() {
        if (article?.type == null || article?.type == 0) {
            // Nothing pinned: show the empty placeholder and offer to add one
            binding.clTop.visibility = View.GONE
            binding.emptyContainer.visibility = View.VISIBLE
            // The fragment is looked up by tag so that repeated empty renders show the existing
            // placeholder instead of adding another. commitAllowingStateLoss lets the transaction
            // run even after state has been saved.
            supportFragmentManager.findFragmentByTag(CancelDraftFragment::class.simpleName).apply {
                if (this != null) {
                    supportFragmentManager.beginTransaction().show(this).commitAllowingStateLoss()
                } else {
                    supportFragmentManager
                        .beginTransaction()
                        .add(
                            binding.emptyContainer.id,
                            CancelDraftFragment.newInstance("暂无置顶内容", false),
                            CancelDraftFragment::class.simpleName
                        )
                        .commitAllowingStateLoss()
                }
            }
            tvMenu.text = "添加"
            tvMenu.visibility = View.VISIBLE
        } else {
            binding.clTop.visibility = View.VISIBLE
            binding.emptyContainer.visibility = View.GONE
            // Articles pinned by an admin cannot be unpinned here
            if (article?.operate_by_admin != false) {
                binding.adminText.visibility = View.VISIBLE
                tvMenu.visibility = View.GONE
            } else {
                binding.adminText.visibility = View.GONE
                tvMenu.visibility = View.VISIBLE
                tvMenu.text = "取消置顶"
            }
            binding.clContent.setOnClickListener(this)
            // Type 1 uses the article's own list_pic, or hides the cover when it is empty. Every
            // other nonzero type shows a bundled icon.
            if (article?.type != 1) {
                binding.coverImage.visibility = View.VISIBLE
                GlideApp.requestsForView(binding.coverImage)
                    .load(R.mipmap.module_topic_ic_circles_top)
                    .into(binding.coverImage)
                binding.titleText.text = article?.title

            } else {
                if (article?.list_pic.isNullOrEmpty()) {
                    binding.coverImage.visibility = View.GONE
                } else {
                    binding.coverImage.visibility = View.VISIBLE
                    GlideApp.requestsForView(binding.coverImage)
                        .load(article?.list_pic)
                        .apply(AppGlideOptions.centerCropRoundedSixDefault())
                        .into(binding.coverImage)
                }

                // A null or empty title is replaced with a fixed placeholder label.
                binding.titleText.text = article?.title.run {
                    if (isNullOrEmpty()) {
                        "图片内容"
                    } else {
                        article?.title
                    }
                }
            }
            // The text is null, so the view is left blank, when show_time_start is missing.
            binding.timePeriodText.text = article?.show_time_start?.run {
                this + " ～ " + article?.show_time_end
            }
            binding.operationUsernameText.text = article?.operator_name
            binding.lastOperationTimeText.text = article?.operate_time
        }
    }

    override fun onClick(v: View) {
        // Ignores a tap that follows the previous one too quickly, which prevents duplicate
        // dialogs or navigations.
        if (ClickTracker.isFastClick()) return
        when (v) {
            tvMenu -> {
                if (article?.type != null && article?.type != 0) {
                    ZBDialog(this).applyBuilder(ZBDialog.Builder().setMessage("确定取消置顶？")
                        .setRightListener {
                            LoadingDialogUtils.newInstance().showLoading(this)
                            // The result arrives through the topResult or errorMessage observer,
                            // and each of them dismisses this loading dialog.
                            viewModel.setArticleTop(circleId, 0)
                        }).show()
                } else {
                    // Passes only circleId to the content screen. This screen learns of any new
                    // pin through the "refresh_circles_top" broadcast.
                    Bundle()
                        .apply {
                            putLong("circleId", circleId)
                        }.also {
                            Nav.with(this)
                                .setExtras(it)
                                .to(getString(R.string.router_path_native_manage_circles_content))
                        }
                }
            }
            binding.clContent -> {
                // Opens the pinned article itself; this listener is attached only when a card is
                // shown.
                Nav.with(this).to(article?.url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        // Must run before initData so that the first load and the receiver filter use the real
        // circleId.
        initArgs()
        setContentView(binding.root)
        initData()
    }

    override fun onCreateTopBar(contentView: ViewGroup?): View {
        return BIZTopBarFactory.createDualTextWhiteTopBar(contentView, this, "管理置顶", null)
            .apply {
                // tvMenu is lateinit, and initView and onClick both read it, so it must be
                // assigned here before either of them runs.
                tvMenu = this.getMenuView()
                tvMenu.setOnClickListener(this@ManageCirclesTopActivity)
                setDividerVisible(false)
            }.view
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        super.onDestroy()

    }

    // Reloads the pinned article when a refresh for this circle is broadcast
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts for other circles are ignored, and a broadcast without the extra reads as
            // 0.
            if (circleId == intent.getLongExtra("circleId", 0L)) {
                // The reloaded article comes back through the topDetail observer, which redraws
                // the screen.
                viewModel.loadTopArticle(circleId)
            }
        }
    }

}
