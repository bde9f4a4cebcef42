/*
 * Shows a dialog that lists top-time options and lets the user pick exactly one before confirming.
 * initView builds a fixed list with the first option selected, and onItemClick moves that single
 * selection. The confirm button passes the selected bean's time to the callback given at
 * construction. View binding is set in onViewCreated before initView runs, and both click handlers
 * depend on that order.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogChangeCirclesBoardBinding
import cn.com.jalvimex.biz.core.model.CirclesArticleTopTimeBean
import cn.com.jalvimex.biz.core.ui.adapter.SetCirclesArticleTopTimeAdapter

import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.utils.click.ClickTracker

/**
 * The no-argument constructor leaves clickCallback unset, so a dialog created that way does
 * nothing on confirm apart from finding the selected item.
 */
class SetCirclesArticleTopDialogFragment() :
    BaseDialogFragment(),
    View.OnClickListener,
    OnItemClickListener {

    private lateinit var clickCallback: (Int) -> Unit

    constructor(onClick: (Int) -> Unit) : this() {
        clickCallback = onClick
    }

    override fun getLayoutRes(): Int =
        R.layout.module_biz_dialog_change_circles_board

    private lateinit var binding: ModuleBizDialogChangeCirclesBoardBinding

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick())
            return
        when (v) {
            binding.tvCancel -> {
                dismissAllowingStateLoss()
            }

            binding.tvConfirm -> {
                // 列表尚未初始化时不响应
                if (!this::adapter.isInitialized)
                    return
                val item =
                    adapter.data.find { (it as CirclesArticleTopTimeBean).selected == true } ?: return
                if (this::clickCallback.isInitialized)
                    clickCallback.invoke(
                        (item as CirclesArticleTopTimeBean).time
                    )
            }
        }
    }

    private lateinit var adapter: SetCirclesArticleTopTimeAdapter
    private fun initView() {
        binding.tvTitle.text = "设置置顶时间"
        binding.rvCirclesBoard.layoutManager = LinearLayoutManager(activity)
        // The options carry the values 1, 2, 3 and 7, and the first is preselected, so confirm has
        // a value even if the user taps nothing.
        adapter =
            SetCirclesArticleTopTimeAdapter(
                mutableListOf(
                    CirclesArticleTopTimeBean(1, true),
                    CirclesArticleTopTimeBean(2),
                    CirclesArticleTopTimeBean(3),
                    CirclesArticleTopTimeBean(7)
                )
            )
        adapter.setOnItemClickListener(this)
        binding.rvCirclesBoard.adapter = adapter
    }

    /**
     * Keeps at most one bean selected. Tapping the already selected row does nothing; otherwise
     * the first selected row is cleared and refreshed, then the tapped row is set. For example,
     * with row 0 selected, tapping row 2 refreshes only rows 0 and 2.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick())
            return
        val item = adapter.getData(position) as CirclesArticleTopTimeBean
        if (item.selected == true)
            return
        for ((p, t) in adapter.data.withIndex()) {
            val temp = t as CirclesArticleTopTimeBean
            if (temp.selected == true) {
                temp.selected = false
                adapter.notifyItemChanged(p)
                break
            }
        }
        item.selected = true
        adapter.notifyItemChanged(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be assigned before initView, which reads its views.
        binding = ModuleBizDialogChangeCirclesBoardBinding.bind(view)
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        initView()
    }
}
