/*
 * Shows a dialog for moving a circle post to another board. onCreate reads the post from the
 * arguments. onViewCreated binds the buttons and fetches the board list for the post's circle.
 * initView then shows those boards under a "无版块" row at index 0. Tapping a row moves the
 * publish_selected flag to it. Confirm passes the flagged board to the callback from the
 * two-argument constructor. When nothing changed, or no callback is set, Confirm only dismisses
 * the dialog.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogChangeCirclesBoardBinding
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.CirclesBoardListTask
import cn.com.jalvimex.biz.core.ui.adapter.ChangeCirclesBoardAdapter
import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.utils.click.ClickTracker

/**
 * 移动圈子帖，弹框
 */
class ChangeCirclesBoardDialogFragment : BaseDialogFragment, View.OnClickListener,
    OnItemClickListener {

    /**
     * Set only by the two-argument constructor. A dialog recreated through the no-argument
     * constructor has no callback, so onClick checks isInitialized before using it.
     */
    private lateinit var mOnClick: (CirclesBoardBean) -> Unit
    private lateinit var mArticleBean: ArticleBean
    private lateinit var mAdapter: ChangeCirclesBoardAdapter
    private lateinit var mBinding: ModuleBizDialogChangeCirclesBoardBinding

    constructor() : super()

    /**
     * 这个方法可以拿到Activity，fragment 传过来的值
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    private fun initArgs() {
        // Throws if the "data" argument is missing or null, so the dialog needs an ArticleBean
        // under that key.
        mArticleBean = (arguments?.getSerializable("data") as ArticleBean?)!!
    }

    override fun getLayoutRes(): Int = R.layout.module_biz_dialog_change_circles_board

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = ModuleBizDialogChangeCirclesBoardBinding.bind(view)
        mBinding.tvCancel.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
        initData()
    }

    private fun initData() {
        // The request uses the post's circle id, and the LoadViewHolder wraps the recycler. The
        // list is built only when the result arrives in initView.
        CirclesBoardListTask(object : APIExpandCallBack<CirclesData>() {
            override fun onSuccess(bean: CirclesData?) {
                initView(bean)
            }
        }).bindLoadViewHolder(LoadViewHolder(mBinding.rvCirclesBoard))
            .setTag(this).exe(mArticleBean.circle?.id)
    }

    private fun initView(bean: CirclesData?) {
        mBinding.rvCirclesBoard.layoutManager = LinearLayoutManager(activity)
        val list = ArrayList<CirclesBoardBean>()
        var position = 0
        // Row 0 is a made-up entry with id 0. It starts selected when the post's board_id is null
        // or 0.
        list.add(CirclesBoardBean(0L, "无版块", (mArticleBean.circle.board_id ?: 0L) == 0L))
        if (!bean?.board_list.isNullOrEmpty()) {
            // Server boards are searched only for a positive board_id. If several boards match,
            // position keeps the last matching index.
            if ((mArticleBean.circle.board_id ?: 0) > 0) {
                bean?.board_list?.mapIndexed { index, circlesBoard ->
                    if (circlesBoard.id == mArticleBean.circle.board_id) {
                        circlesBoard.publish_selected = true
                        position = index
                    }
                }
            }
            // From here on, every server board is shifted down one row, so board index i shows at
            // adapter position i+1.
            list.addAll(bean?.board_list!!)
        }
        mAdapter = ChangeCirclesBoardAdapter(list).also {
            it.setOnItemClickListener(this)
        }
        mBinding.rvCirclesBoard.adapter = mAdapter
        // Example: a match at board index 3 sits at row 4, so the code scrolls to 3+1. post waits
        // until the new adapter has been laid out.
        if (position > 0) {
            mBinding.rvCirclesBoard.post {
                mBinding.rvCirclesBoard.scrollToPosition(position + 1)
            }
        }
    }

    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) return
        when (v) {
            mBinding.tvCancel -> {
                dismissAllowingStateLoss()
            }
            mBinding.tvConfirm -> {
                // Tapping Confirm before the list has loaded does nothing, and the dialog stays
                // open.
                if (!::mAdapter.isInitialized) return
                val item = mAdapter
                    .data
                    .firstOrNull {
                        (it as CirclesBoardBean).publish_selected == true
                    } as CirclesBoardBean?
                if (item == null || item.id == mArticleBean.circle.board_id || !::mOnClick.isInitialized) {
                    dismissAllowingStateLoss()
                    return
                }
                // This branch does not close the dialog itself.
                mOnClick.invoke(item!!)
            }
        }
    }

    /**
     * @param articleBean 帖子数据
     * @param onClick 点击回调
     */
    constructor(articleBean: ArticleBean, onClick: (CirclesBoardBean) -> Unit) : this() {
        mOnClick = onClick
        // Only the post goes into arguments. The callback stays in the field above.
        arguments = Bundle().also { it.putSerializable("data", articleBean) }
    }

    override fun onItemClick(v: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        val checkItem = (mAdapter.getData(position) as CirclesBoardBean)
        // Tapping the row that is already flagged changes nothing.
        if (checkItem.publish_selected == true) {
            return
        }
        // 取消之前选中的一项
        run loop@{
            mAdapter.data.forEachIndexed { index, it ->
                (it as CirclesBoardBean).let { data ->
                    if (data.publish_selected == true) {
                        data.publish_selected = false
                        mAdapter.notifyItemChanged(index)
                        // Stops at the first flagged row found. The tapped row is then flagged and
                        // refreshed.
                        return@loop
                    }
                }
            }
        }
        checkItem.publish_selected = true
        mAdapter.notifyItemChanged(position)
    }
}
