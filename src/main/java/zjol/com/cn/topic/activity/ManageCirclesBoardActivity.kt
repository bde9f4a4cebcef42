/*
 * Screen that lists the boards of one circle and lets the user add, rename, delete and
 * drag-reorder them, depending on permission strings passed in the launching intent. Each user
 * action shows a loading dialog and calls a ManageCirclesViewModel method. The LiveData observers
 * registered in initData then dismiss the dialog, show a toast, update the adapter in place or
 * reload the list, and send a local "refresh_circles" broadcast carrying circleId. During a drag,
 * onMove reorders the adapter list live, and onDragFinished sends the dropped board's id and final
 * index to the view model.
 */
package zjol.com.cn.topic.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory
import cn.com.jalvimex.biz.core.utils.DefaultItemTouchCallback
import cn.com.jalvimex.biz.core.utils.ItemTouchCallback
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import com.obribex.adapter.click.OnItemChildClickListener
import com.obribex.adapter.click.OnItemLongClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.selrovel.core.ui.dialog.ZBDialog
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.VibratorUtil
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import java.util.Collections
import zjol.com.cn.topic.R
import zjol.com.cn.topic.adapter.ManageCirclesBoardAdapter
import zjol.com.cn.topic.databinding.ModuleTopicActivityManageCirclesBoardBinding
import zjol.com.cn.topic.fragment.EditCirclesBoardDialogFragment
import zjol.com.cn.topic.viewmodel.ManageCirclesViewModel

/**
 *  description :管理圈子版块
 */
class ManageCirclesBoardActivity: DailyActivity(), OnItemChildClickListener,ItemTouchCallback, OnItemLongClickListener{

    /**
     * Inflated on first access; setContentView in onCreate and the initial loadBoards call both
     * use the same instance.
     */
    private val binding: ModuleTopicActivityManageCirclesBoardBinding by lazy {
        ModuleTopicActivityManageCirclesBoardBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped view model; it survives configuration changes, so its LiveData values are
     * redelivered to the new observers.
     */
    private val viewModel: ManageCirclesViewModel by viewModels()

    // 圈子Id
    private var circleId: Long = 0
    // 权限集合
    private lateinit var mPermissionList: List<String>
    // 适配器
    private var mAdapter: ManageCirclesBoardAdapter? = null
    // 拖拽排序辅助类
    private lateinit var mItemTouchHelper: ItemTouchHelper

    // 版块弹窗
    private var editDialogFragment: EditCirclesBoardDialogFragment? = null


    /**
     * A missing circleId extra falls back to 0. The "data" string list is required: the !! throws
     * if it is absent, and if intent is null the lateinit list stays unset, so later permission
     * checks fail.
     */
    private fun initArgs() {
        intent?.run {
            circleId = getLongExtra("circleId", 0)
            mPermissionList = getStringArrayListExtra("data")!!.toList()
        }
    }

    private fun initData() {
        // Called for the initial load and for every reload; bindBoards decides whether to build
        // the adapter or replace its data.
        viewModel.boards.observe(this) { data ->
            bindBoards(data)
        }
        viewModel.errorMessage.observe(this) { error ->
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(this, error)
        }
        // On failure, the list was already reordered locally by onMove, so reloading brings the
        // rows back in line with the server order.
        viewModel.sortDone.observe(this) { success ->
            if (success) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                ZBToast.showShortText(this, "操作成功")
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("refresh_circles").putExtra("circleId", circleId))
            } else {
                // 失败重新加载列表
                viewModel.loadBoards(circleId)
            }
        }
        // The removed row is found by id rather than position. If there is no adapter or no match,
        // index is -1 and only the toast and broadcast run.
        viewModel.deletedBoardId.observe(this) { deletedId ->
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(this, "操作成功")
            val index = mAdapter?.data?.indexOfFirst { it.id == deletedId } ?: -1
            if (mAdapter != null && index >= 0) {
                mAdapter!!.data.removeAt(index)
                mAdapter!!.notifyItemRemoved(index)
                // Rebinds every row after the removed one so their positions stay current. For
                // example, with 5 rows and index 1 deleted, the size becomes 4 and rows 1 to 3 are
                // rebound.
                mAdapter!!.notifyItemRangeChanged(index, mAdapter!!.data.size - index)
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("refresh_circles").putExtra("circleId", circleId))
        }
        // Only this first load passes a LoadViewHolder over the list; the later reloads from the
        // sort, create and edit paths do not.
        viewModel.loadBoards(circleId, LoadViewHolder(binding.list))
        // The new id itself is not used. The whole list is reloaded from the top so the new board
        // appears wherever the server places it.
        viewModel.createdBoardId.observe(this) {
            editDialogFragment?.dismissAllowingStateLoss()
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(this, "操作成功")
            if (mAdapter != null) {
                binding.list.scrollToPosition(0)
                viewModel.loadBoards(circleId)
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("refresh_circles").putExtra("circleId", circleId))
        }
        // The emitted value is destructured into id and name. Only the first matching board is
        // renamed, and only its row is refreshed.
        viewModel.boardEdited.observe(this) { (boardId, newName) ->
            editDialogFragment?.dismissAllowingStateLoss()
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            ZBToast.showShortText(this, "操作成功")
            if (mAdapter != null) {
                for ((index, board) in mAdapter!!.data.withIndex()) {
                    if (board.id == boardId) {
                        board.name = newName
                        mAdapter!!.notifyItemChanged(index)
                        break
                    }
                }
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("refresh_circles").putExtra("circleId", circleId))
        }
    }

    /**
     * 创建版块对话框
     * */
    private fun showCreateBoardDialog() {
        // An empty or null name returns early, leaving the dialog open. On success the dialog is
        // closed later by the createdBoardId observer.
        editDialogFragment = EditCirclesBoardDialogFragment { name ->
            if (name.isNullOrEmpty()) {
                ZBToast.showShortText(this, "请输入版块名称")
                return@EditCirclesBoardDialogFragment
            }
            LoadingDialogUtils.newInstance().showLoading(this)
            viewModel.createBoard(circleId, name)
        }

        // Option keys read by the dialog fragment; the name is limited to 10 characters on a
        // single line.
        val arguments = Bundle()
        arguments.putString("title", "添加版块")
        arguments.putString("defaultHintValue", "请输入版块名称")
        arguments.putInt("inputLimitNum", 10)
        arguments.putString("inputTip", "提示：最多可输入10个字")
        arguments.putInt("inputMaxLines", 1)
        arguments.putBoolean("enterMultiLine", false)
        arguments.putBoolean("showInputLimitNum", false)
        editDialogFragment!!.setArguments(arguments)
        editDialogFragment!!.showDialog(supportFragmentManager, EditCirclesBoardDialogFragment::class.simpleName)
    }

    /**
     * 删除版块确认框
     * */
    private fun showDeleteBoardConfirm(boardId: Long) {
        // The board is deleted only from the right-button listener. Its loading dialog is
        // dismissed by the deletedBoardId or errorMessage observer.
        ZBDialog(this).applyBuilder(
            ZBDialog.Builder()
                .setTitle("确定删除该版块？")
                .setMessage("该版块下的内容将不再属于任何版块")
                .setRightListener {
                    LoadingDialogUtils.newInstance().showLoading(this)
                    viewModel.deleteBoard(boardId)
                }
        ).show()
    }

    /**
     * 编辑版块对话框
     * */
    private fun showEditBoardDialog(board: CirclesBoardBean) {
        // The board captured here is the one shown when the dialog opened; its id must be non-null
        // or the !! below throws.
        editDialogFragment = EditCirclesBoardDialogFragment { name ->
            if (name.isNullOrEmpty()) {
                ZBToast.showShortText(this, "请输入版块名称")
                return@EditCirclesBoardDialogFragment
            }
            LoadingDialogUtils.newInstance().showLoading(this)
            viewModel.editBoard(circleId, board.id!!, name)
        }

        val arguments = Bundle()
        arguments.putString("title", "修改版块")
        arguments.putString("defaultValue", board.name)
        arguments.putString("defaultHintValue", "请输入版块名称")
        arguments.putInt("inputLimitNum", 10)
        arguments.putString("inputTip", "提示：最多可输入10个字")
        arguments.putInt("inputMaxLines", 1)
        arguments.putBoolean("enterMultiLine", false)
        arguments.putBoolean("showInputLimitNum", false)
        editDialogFragment!!.setArguments(arguments)
        editDialogFragment!!.showDialog(supportFragmentManager, EditCirclesBoardDialogFragment::class.simpleName)
    }

    /**
     * 绑定版块列表
     * */
    private fun bindBoards(data: CirclesData?) {
        // Permissions come from the intent list and are the same for every row. Edit and delete
        // also require created_by_admin to be exactly false. For example, with board_update
        // granted and created_by_admin null, permission_edit is false.
        val sortEnable: Boolean = mPermissionList.contains("board_sort")
        val modifyEnable: Boolean = mPermissionList.contains("board_update")
        val deleteEnable: Boolean = mPermissionList.contains("board_delete")

        data?.board_list?.forEach {
            it.permission_sort = sortEnable
            it.permission_edit = modifyEnable && (it.created_by_admin == false)
            it.permission_delete = deleteEnable && (it.created_by_admin == false)
        }

        // The first call builds the layout manager, divider, listeners and drag helper once, so
        // repeated reloads don't stack decorations. Later calls only swap the data.
        if (mAdapter == null) {
            binding.list.layoutManager = LinearLayoutManager(this)
            binding.list.addItemDecoration(ListSpaceDivider(15.0))

            mAdapter = ManageCirclesBoardAdapter(data?.board_list)

            mAdapter!!.emptyView = EmptyPageHolder(binding.list, EmptyPageHolder.ArgsBuilder.create()
                .setIconRes(R.mipmap.module_core_ic_empty_content)
                .setContentText("暂无版块")
            ).itemView

            mAdapter!!.addItemChildClickViewIds(R.id.module_topic_cl_edit, R.id.module_topic_cl_delete)
            mAdapter!!.setOnItemChildClickListener(this)

            // The drag helper and the long-click listener are set up together, so mItemTouchHelper
            // is initialized whenever onItemLongClick can fire.
            if (sortEnable) {
                mAdapter!!.setOnItemLongClickListener(this)
                mItemTouchHelper = ItemTouchHelper(DefaultItemTouchCallback(this))
                mItemTouchHelper.attachToRecyclerView(binding.list)
            }

            binding.list.adapter = mAdapter
        } else {
            mAdapter!!.setData(data?.board_list)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Dragging starts manually from a long press instead of from the helper's own gesture.
     * Returning true consumes the press.
     */
    override fun onItemLongClick(itemView: View, position: Int): Boolean {
        val vh = binding.list.getChildViewHolder(itemView)
        mItemTouchHelper.startDrag(vh)
        VibratorUtil.vibrate(200) // 震动 ms
        return true
    }

    /**
     * initArgs runs ahead of super.onCreate, so circleId and mPermissionList are set before the
     * base class's creation code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initArgs()
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        setContentView(binding.root)
        initData()
    }

    /**
     * The "添加" menu text and its click handler exist only with board_create. isFastClick drops
     * rapid repeat taps so one dialog opens at a time.
     */
    override fun onCreateTopBar(parent: ViewGroup?): View {
        val createEnable: Boolean = mPermissionList.contains("board_create")
        val topBarHolder = BIZTopBarFactory.createDualTextWhiteTopBar(parent, this,
            "管理版块",if (createEnable) "添加" else null)
        if (createEnable) {
            topBarHolder.menuView?.setOnClickListener {
                if (!ClickTracker.isFastClick()) {
                    showCreateBoardDialog()
                }
            }
        }
        topBarHolder.setDividerVisible(false)
        return topBarHolder.view
    }

    /**
     * Called after the drop, when onMove has already placed the dragged board at toPosition. For
     * example, dragging a board from 4 to 1 sends that board's id with index 1.
     */
    override fun onDragFinished(fromPosition: Int, toPosition: Int) {
        LoadingDialogUtils.newInstance().showLoading(this)
        val bean: CirclesBoardBean = (mAdapter!!.getData(toPosition) as CirclesBoardBean)
        viewModel.sortBoards(bean.id!!, toPosition)
    }

    /**
     * Rapid repeat taps are ignored before the row's bean is read.
     */
    override fun onItemChildClick(childView: View, position: Int) {
        if (ClickTracker.isFastClick()) return
        val bean: CirclesBoardBean = (mAdapter!!.getData(position) as CirclesBoardBean)
        when(childView.id) {
            // 编辑
            R.id.module_topic_cl_edit -> {
                showEditBoardDialog(bean)
            }

            // 删除
            R.id.module_topic_cl_delete -> {
                showDeleteBoardConfirm(bean.id!!)
            }
        }
    }

    /**
     * Adjacent swaps move the item one slot at a time, which gives an insert rather than an
     * exchange of the two ends. For example, moving from 1 to 3 in [A,B,C,D] swaps (1,2) then
     * (2,3), giving [A,C,D,B].
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {

        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mAdapter!!.data, i, i+1)
            }
        } else {
            for (i in fromPosition downTo toPosition+1) {
                Collections.swap(mAdapter!!.data, i, i-1)
            }
        }

        // Matches the list change above, so RecyclerView animates a single move instead of
        // rebinding every row.
        mAdapter!!.notifyItemMoved(fromPosition, toPosition)
    }
}
