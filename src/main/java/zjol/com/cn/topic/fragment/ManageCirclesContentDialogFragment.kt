/*
 * Shows the actions available for one article in a circle: remove it, move it to another board, or
 * feature or unfeature it. The constructor packs the permission keys and flags into the arguments,
 * and onCreate restores them through initArgs. initView then reveals only the rows whose key
 * appears in the list. Tapping a row passes that same key to the caller's callback and leaves the
 * dialog open. Only the close icon dismisses it.
 */
package zjol.com.cn.topic.fragment

import android.os.Bundle
import android.view.View
import cn.com.jalvimex.biz.core.databinding.ModuleBizMergeManageCirclesContentBinding
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.topic.R
import zjol.com.cn.topic.databinding.ModuleTopicDialogManageCirclesContentBinding

class ManageCirclesContentDialogFragment() : BaseDialogFragment(), View.OnClickListener {
    private lateinit var permissionList: List<String>
    private var isTop = false
    /**
     * True when the article is already featured; it picks the featured row's label and selected
     * state.
     */
    private var isSelectList = false
    private lateinit var binding: ModuleTopicDialogManageCirclesContentBinding
    /**
     * The action rows come from a merged biz-core layout, so they are reached through this second
     * binding on the same root.
     */
    private lateinit var mergeBinding: ModuleBizMergeManageCirclesContentBinding
    private lateinit var onClickCallback: (String) -> Unit

    /**
     * The flags are nullable so callers can pass null; a null flag writes no key, and initArgs
     * then reads false.
     */
    constructor(
        permissionList: List<String>? = null,
        isTop: Boolean? = false,
        isSelectList: Boolean? = false,
        onClick: (String) -> Unit
    ) : this() {
        onClickCallback = onClick
        val args = Bundle()
        // A null or empty list writes no key; initArgs then reads an empty list, so only the
        // close icon is shown.
        if (permissionList != null)
            if (permissionList.isNotEmpty())
                args.putStringArrayList("data", ArrayList(permissionList))
        // The two flags are written independently, so either one can be missing while the other is
        // present.
        if (isTop != null)
            args.putBoolean("top_id", isTop)
        if (isSelectList != null)
            args.putBoolean("is_select_list", isSelectList)

        arguments = args
    }

    override fun getLayoutRes(): Int {
        return R.layout.module_topic_dialog_manage_circles_content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
        // A dialog the system recreates (after a rotation, say) comes back through the no-arg
        // constructor without its callback, so it closes rather than show rows a tap can't act on.
        if (!::onClickCallback.isInitialized) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ModuleTopicDialogManageCirclesContentBinding.bind(view)
        // Binds binding.root, because the merged rows are children of this dialog's own view
        // rather than a separate inflation.
        mergeBinding = ModuleBizMergeManageCirclesContentBinding.bind(binding.root)
        initView()
    }

    private fun initArgs() {
        val args = arguments
        if (args != null) {
            // The key is missing when the constructor got a null or empty list, and an empty list
            // results.
            permissionList = args.getStringArrayList("data")?.toList() ?: emptyList()
            isTop = args.getBoolean("top_id", false)

            isSelectList = args.getBoolean("is_select_list", false)

        }
    }

    private fun initView() {
        binding.moduleTopicIvClose.setOnClickListener(this)
        // Each known key reveals its row and wires its tap. Unknown keys are skipped, and a
        // duplicate key only repeats the same setup. Rows without a key keep whatever visibility
        // the layout gives them.
        permissionList.forEach {
            when (it) {
                "article_remove_circle" -> {
                    mergeBinding.moduleBizClRemove.visibility = View.VISIBLE
                    mergeBinding.moduleBizClRemove.setOnClickListener(this)
                }
                "article_change_board" -> {
                    mergeBinding.moduleBizClChangeBoard.visibility = View.VISIBLE
                    mergeBinding.moduleBizClChangeBoard.setOnClickListener(this)

                }
                "article_change_select" -> {
                    mergeBinding.moduleBizClSelected.visibility = View.VISIBLE
                    mergeBinding.moduleBizClSelected.setOnClickListener(this)
                    // When isSelectList is true the row offers "取消精选"; otherwise it offers "设为精选",
                    // and the icon's selected state follows the same flag.
                    mergeBinding.moduleBizTvSelected.text =
                        if (isSelectList) "取消精选" else "设为精选"
                    mergeBinding.moduleBizIvSelected.isSelected=isSelectList
                }
            }
        }
        binding.moduleTopicIvClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // Each row reports the exact permission key that revealed it, so callers can use one set
        // of strings for both the permissions and the results.
        when (v) {
            mergeBinding.moduleBizClRemove -> {
                if (::onClickCallback.isInitialized) onClickCallback("article_remove_circle")
            }
            mergeBinding.moduleBizClChangeBoard -> {
                if (::onClickCallback.isInitialized) onClickCallback("article_change_board")
            }
            mergeBinding.moduleBizClSelected -> {
                if (::onClickCallback.isInitialized) onClickCallback("article_change_select")
            }
            binding.moduleTopicIvClose -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
