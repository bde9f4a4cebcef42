/*
 * Shows one column category's columns in a four-column grid and reacts to taps in two modes. In
 * manage mode a tap follows or unfollows a studio column; otherwise it opens the column's url.
 * Columns come from the category passed in arguments, or from manageModel when that list is empty,
 * and all results reach the adapter through showColumns. The manage flag lives in an
 * activity-scoped view model, so every fragment sharing it switches mode together. Follow changes
 * made elsewhere arrive through LocalFollowTopicChangeManager, and a login broadcast reloads the
 * list.
 */
package zjol.com.cn.news.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.page.EmptyPageHolder
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentManageColumnBinding
import zjol.com.cn.news.home.adapter.ColumnManageAdapter
import zjol.com.cn.news.home.bean.ColumnCategoryBean
import zjol.com.cn.news.home.viewmodel.ColumnManageStatusViewModel
import zjol.com.cn.news.home.viewmodel.ColumnViewManageModel

/**
 * 关注栏目 栏目管理 fragment
 */
class ColumnManageFragment : DailyFragment(),
    OnItemClickListener,
    LocalFollowTopicChangeManager.OnFollowTopicChangeListener {
    private lateinit var binding: ModuleNewsFragmentManageColumnBinding
    private var rootView: View? = null
    /**
     * Ensures initData runs once. Whichever of onViewCreated or setUserVisibleHint first sees both
     * a created view and visibility sets this flag, so observers are never registered twice.
     */
    private var dataInitialized = false
    private lateinit var columnCategory: ColumnCategoryBean
    private var adapter: ColumnManageAdapter? = null
    private val manageModel: ColumnViewManageModel by viewModels()
    /**
     * Scoped to the activity, so every fragment in that activity reads and writes the same manage
     * flag.
     */
    private val statusViewModel: ColumnManageStatusViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both registrations are undone in onDestroy; the two methods must stay paired or the
        // listener and receiver leak.
        LocalFollowTopicChangeManager.getInstance().addFollowListener(this)
        LocalBroadcastManager.getInstance(activity!!)
            .registerReceiver(loginReceiver, IntentFilter("user_login"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the first view instead of inflating again. A view can have only one parent, so it
        // is detached from the old parent first. The binding keeps pointing at this same view.
        rootView?.let { rootView ->
            val parent =
                rootView.parent
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }
            return rootView
        }
        binding = ModuleNewsFragmentManageColumnBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a reused view the arguments and data are already set up, so nothing runs again.
        if (rootView != null) return
        rootView = view
        initArgs()
        // For example, a fragment created off-screen has userVisibleHint false, so loading waits
        // until setUserVisibleHint(true).
        if (userVisibleHint && !dataInitialized) {
            dataInitialized = true
            initData()
        }
    }

    private fun initArgs() {
        arguments?.let {
            columnCategory = it.getSerializable("data") as ColumnCategoryBean
        }
    }

    private fun initData() {
        // Applies the new mode to every item and redraws the whole grid. It does nothing before
        // the adapter exists, because showColumns reads the current flag itself.
        statusViewModel.status.observe(this) { manage ->
            val adapter = adapter ?: return@observe
            val beans: List<TopicLabelBean?> = adapter.data
            for (labelBean in beans) {
                labelBean!!.isManageColumn = manage
            }
            adapter.notifyDataSetChanged()
        }
        manageModel.topicLabels.observe(this) { labelBeans: List<TopicLabelBean>? ->
            showColumns(
                labelBeans
            )
        }
        manageModel.message.observe(this) { s: String? ->
            ZBToast.showShortText(
                activity, s
            )
        }
        val columns = columnCategory.columns
        // Loads from manageModel only when the argument carries no columns. The result comes back
        // through the topicLabels observer above.
        if (columns.isNullOrEmpty()) {
            manageModel.loadColumns(columnCategory.id, replaceLoad(binding.columnList))
        } else {
            showColumns(columnCategory.columns)
        }
    }

    private fun showColumns(columns: List<TopicLabelBean>?) {
        columns?.let {
            for (column in it) {
                // A null flag counts as not managing, so new data starts in normal mode unless the
                // shared flag is true.
                column.isManageColumn = statusViewModel.status.value == true
            }
        }
        val adapter = adapter
        // The first call builds the grid, the empty page, the click listener and the adapter.
        // Later calls only replace the adapter's data.
        if (adapter == null) {
            binding.columnList.layoutManager = GridLayoutManager(
                activity, 4
            )
            this.adapter = ColumnManageAdapter(columns)
            this.adapter!!.setEmptyView(
                EmptyPageHolder(
                    binding.columnList,
                    EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(R.mipmap.module_core_ic_empty_content)
                        .setContentText("暂无数据")
                ).itemView
            )
            this.adapter!!.setOnItemClickListener(this)
            binding.columnList.adapter = this.adapter
        } else {
            adapter.setData(
                columns,
                true
            )
        }
    }

    override fun onFollowTopicChanged(topicId: String?, isFollow: Boolean) {
        val adapter = adapter ?: return
        val data: List<TopicLabelBean?> = adapter.data
        for (i in data.indices) {
            val labelBean = data[i]
            // Updates only when the state actually differs, and stops at the first item with that
            // id, so at most one row is redrawn.
            if (topicId == labelBean!!.id && labelBean.isFollow_studio != isFollow) {
                labelBean.isFollow_studio = isFollow
                adapter.notifyItemChanged(i)
                break
            }
        }
    }

    override fun onItemClick(itemView: View?, position: Int) {
        // Repeated fast taps are ignored, so a follow request or navigation is not sent twice.
        if (ClickTracker.isFastClick()) return
        val labelBean = adapter?.getData(position) as TopicLabelBean
        // In manage mode only studio items react; tapping any other item does nothing.
        if (labelBean.isManageColumn) {
            if (labelBean.is_studio()) {
                // 关注或取关工作室
                manageModel.followColumn(labelBean.id, !labelBean.isFollow_studio)
            }
        } else {
            // 跳转栏目工作室
            Nav.with(activity).to(labelBean.url)
        }
    }

    override fun onDestroy() {
        LocalFollowTopicChangeManager.getInstance().removeFollowListener(this)
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(loginReceiver)
        super.onDestroy()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The rootView check means the view and binding already exist, so initData can safely use
        // binding.columnList.
        if (isVisibleToUser && !dataInitialized && rootView != null) {
            dataInitialized = true
            initData()
        }
    }

    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reloads the same category by its id after login.
            if (intent.action == "user_login") {
                manageModel.loadColumns(
                    columnCategory.id,
                    replaceLoad(binding.columnList)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: ColumnCategoryBean): ColumnManageFragment {
            // Stores the bean under "data", the key initArgs reads it back from.
            val args = Bundle()
            args.putSerializable("data", bean)
            val fragment =
                ColumnManageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
