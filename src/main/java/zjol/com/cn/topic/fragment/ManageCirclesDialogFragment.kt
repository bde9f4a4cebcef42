/*
 * Shows the top-level manage menu for a circle. Based on the permission list, it offers a content
 * entry, a board entry, or both, and reports the choice to the caller as 1 for content or 2 for
 * board. The constructor stores the callback and puts the permissions into the arguments. onCreate
 * reads them back, and onViewCreated sets which entries are visible.
 */
package zjol.com.cn.topic.fragment

import android.os.Bundle
import android.view.View
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.topic.R
import zjol.com.cn.topic.databinding.ModuleTopicDialogManageCirclesBinding

class ManageCirclesDialogFragment() : BaseDialogFragment(), View.OnClickListener {
    private lateinit var permissionList: List<String>
    private lateinit var onClickCallback: (Int) -> Unit
    private lateinit var binding: ModuleTopicDialogManageCirclesBinding

    constructor(
        permissionList: List<String>,
        onClick: (Int) -> Unit
    ) : this() {
        onClickCallback = onClick
        val args = Bundle()
        // Passing the permissions through the arguments lets initArgs read them in onCreate.
        args.putStringArrayList("data", ArrayList(permissionList))
        arguments = args
    }

    override fun getLayoutRes(): Int {
        return R.layout.module_topic_dialog_manage_circles
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ModuleTopicDialogManageCirclesBinding.bind(view)
        initView()
    }

    private fun initArgs() {
        val args = arguments
        if (args != null) {
            permissionList = args.getStringArrayList("data")?.toList()!!
        }
    }

    /**
     * One key from a group is enough to show that group's entry. For example, ["board_sort"] shows
     * only the board entry, and a list with no known key hides both entries.
     */
    private fun initView() {
        binding.moduleTopicIvClose.setOnClickListener(this)
        var isContent = false
        var isBoard = false
        permissionList.forEach {
            when (it) {
                "board_create", "board_delete", "board_update", "board_sort" ->
                    isBoard = true
                "article_remove_circle", "article_change_select", "article_change_board" ->
                    isContent = true
            }
        }
        binding.clManageContent.visibility =
            if (isContent) View.VISIBLE else View.GONE
        binding.clManageBoard.visibility =
            if (isBoard) View.VISIBLE else View.GONE
        binding.clManageContent.setOnClickListener(this)
        binding.clManageBoard.setOnClickListener(this)

    }

    /**
     * Every tap that passes the fast-click check dismisses the dialog, including taps on the close
     * icon, which matches no branch. If the callback is not initialized, the dialog closes without
     * reporting anything.
     */
    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            binding.clManageContent -> {
                if (::onClickCallback.isInitialized) onClickCallback(1)
            }
            binding.clManageBoard -> {
                if (::onClickCallback.isInitialized) onClickCallback(2)
            }
        }
        dismissAllowingStateLoss()
    }
}
