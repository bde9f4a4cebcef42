/*
 * Shows the report reasons for a chat message passed in the intent, lets the user pick exactly
 * one, and submits it through IMReportViewModel. onCreate runs initArgs, initView and initData in
 * that order. initData subscribes to the reason list and the submit result, then starts loading
 * reasons. The adapter is built only when the reason list arrives, and report and onItemClick both
 * read it. Which reason is chosen is held in each bean's selected flag.
 */
package cn.com.jalvimex.im.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.databinding.ModuleBizActivityReportBinding
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.im.adapter.IMReportReasonAdapter
import cn.com.jalvimex.im.bean.IMReportReasonBean
import cn.com.jalvimex.im.bean.IMReportReasonListBean
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean
import cn.com.jalvimex.im.viewmodel.IMReportViewModel
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

/**
 * 功能描述 ：举报
 */
class IMReportActivity : DailyActivity(), View.OnClickListener, OnItemClickListener {

    /**
     * Read from the "message" extra in initArgs, which runs before any click can reach report.
     */
    private lateinit var messageBean: TUIMessageBean
    /**
     * Assigned only in setupReasonList and replaced with a new adapter each time the reason list
     * is emitted.
     */
    private lateinit var reportAdapter: IMReportReasonAdapter
    private val viewModel: IMReportViewModel by viewModels()
    private val binding by lazy {
        ModuleBizActivityReportBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        initArgs()
        initView()
        initData()
    }

    private fun initArgs() {
        this.messageBean = intent.getSerializableExtra("message") as TUIMessageBean
    }

    private fun initView() {
        binding.moduleBizRvReportReason.layoutManager = LinearLayoutManager(this)
        binding.moduleBizRvReportReason.addItemDecoration(ListSpaceDivider(25.0, 0, false))
        binding.moduleBizTvSubmit.setOnClickListener(this)
    }

    fun initData() {
        viewModel.reportReasonLiveData.observe(this) {
            setupReasonList(it)
        }
        // The result pair holds success first and an optional message second; for example (true,
        // "") dismisses the loading dialog, shows no toast and finishes.
        viewModel.reportResultLiveData.observe(this) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            if (!it.second.isNullOrEmpty()) {
                ZBToast.showShortText(this, it.second)
            }
            if (it.first) {
                finish()
            }
        }
        viewModel.loadReportReasons(replaceLoad(binding.moduleBizRvReportReason))
    }

    override fun onCreateTopBar(container: ViewGroup?): View {
        val topBar = DailyWhiteTopBarHolder(container, this, "举报理由")
        topBar.setDividerVisible(false)
        return topBar.view
    }

    private fun setupReasonList(list: IMReportReasonListBean?) {
        reportAdapter = IMReportReasonAdapter(list?.reasons)
        reportAdapter.setOnItemClickListener(this)
        binding.moduleBizRvReportReason.adapter = reportAdapter
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped before the clicked view is even checked.
        if (ClickTracker.isFastClick()) return
        if (v == binding.moduleBizTvSubmit) {
            //举报
            report()
        }
    }

    private fun report() {
        LoadingDialogUtils.newInstance().showLoading(this)
        viewModel.submitReport(
            reportAdapter.data.firstOrNull { it.selected == true }?.type,
            messageBean
        )
    }

    override fun onItemClick(v: View?, position: Int) {
        val selectedBean = reportAdapter.getData(position) as IMReportReasonBean
        // Tapping the reason that is already chosen does nothing, so a choice cannot be cleared,
        // only moved.
        if (selectedBean.selected == true) return
        // Clear the previously selected reason, if any
        for ((i, bean) in reportAdapter.data.withIndex()) {
            if (bean.selected == true) {
                bean.selected = false
                reportAdapter.notifyItemChanged(i)
                // Stopping at the first match is enough because this method keeps at most one
                // reason selected.
                break
            }
        }
        selectedBean.selected = true
        reportAdapter.notifyItemChanged(position)
        // Submit becomes enabled on the first pick, and this method never disables it again.
        binding.moduleBizTvSubmit.isEnabled = true
    }

}
