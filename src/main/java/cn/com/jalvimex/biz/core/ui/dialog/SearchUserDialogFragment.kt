/*
 * A bottom dialog that searches users by keyword, optionally within one circle, and hands the
 * picked user back to the caller when it closes. Keyword changes, debounced typing and the
 * keyboard search key all go through searchUser, which cancels any pending request and asks
 * SearchUserViewModel for the first page. The view model's LiveData then replaces the list in
 * bindData. Later pages come through the footer's onLoadMore and onLoadMoreSuccess, which append
 * to the same mUserList that the adapter renders. The chosen user is stored on item click and
 * passed to the callback from onDismiss.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogSearchUserBinding
import cn.com.jalvimex.biz.core.model.SearchUserListBean
import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.network.task.SearchUserListTask
import cn.com.jalvimex.biz.core.ui.adapter.SearchUserAdapter
import cn.com.jalvimex.biz.core.viewmodel.SearchUserViewModel
import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.LoadMore
import com.core.network.api.ApiCall
import com.core.network.callback.ApiCallback
import com.jakewharton.rxbinding2.widget.RxTextView
import com.selrovel.core.db.SPHelper
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SearchUserDialogFragment() : BaseDialogFragment(), View.OnClickListener, OnItemClickListener,
    LoadMoreListener<SearchUserListBean> {

    companion object {

        /**
         * 创建
         */
        @JvmStatic
        fun newInstance(
            circleId: Long?,
            onClick: (UserInfoBean?) -> Unit
        ): SearchUserDialogFragment {
            // The callback goes in through the secondary constructor. The circle id is written to
            // the arguments only when it is positive, so null or 0 leaves the arguments null.
            return SearchUserDialogFragment(onClick).apply {
                if ((circleId ?: 0L) > 0L) {
                    arguments = bundleOf(EXTRA_CIRCLE_ID to circleId)
                }
            }
        }

        private const val EXTRA_CIRCLE_ID = "circleId"
    }

    /**
     * The selection callback lives only in this field. It is invoked once per dismissal from
     * onDismiss.
     */
    private var mOnClick: ((UserInfoBean?) -> Unit)? = null

    constructor(onClick: (UserInfoBean?) -> Unit) : this() {
        mOnClick = onClick
    }

    /**
     * viewModel
     */
    private val mViewModel by viewModels<SearchUserViewModel>()

    /**
     * Holds the request started by the footer's load-more, so cancelRequest can abort it when a
     * new search begins.
     */
    private var mApiCall: ApiCall? = null

    /**
     * binding
     */
    private lateinit var mBinding: ModuleBizDialogSearchUserBinding

    /**
     * 适配器
     */
    private lateinit var mAdapter: SearchUserAdapter

    /**
     * 加载更多
     */
    private lateinit var mFooterLoadMore: FooterLoadMoreV2<SearchUserListBean>

    /**
     * 用户列表
     */
    private val mUserList = mutableListOf<UserInfoBean>()

    /**
     * 关键词
     */
    private var mKeyword: String? = null

    private lateinit var mEmptyView: View

    /**
     * Set only by an item click. It stays null when the dialog is closed any other way, so the
     * callback then receives null.
     */
    private var mUserInfoBean: UserInfoBean? = null

    override fun getLayoutRes(): Int {
        return R.layout.module_biz_dialog_search_user
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ModuleBizDialogSearchUserBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initView()
    }

    override fun getLayoutHeight(): Int {
        // Example: on a 2000 px full-screen height the dialog is 1600 px tall.
        return (UIUtils.getFullScreenHeight(activity) * 0.8f).toInt()
    }

    private fun initArgs() {
        // With no arguments this yields null; otherwise it yields the positive id stored by
        // newInstance. Both cases later count as "no circle" only when the id is not above 0.
        mViewModel.mCircleId = arguments?.getLong(EXTRA_CIRCLE_ID, 0L)
    }

    /**
     * 初始化view
     */
    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        mBinding.moduleBizRvUser.layoutManager = LinearLayoutManager(activity)
        mBinding.moduleBizRvUser.addItemDecoration(ListSpaceDivider(10.0))
        //适配器
        mAdapter = SearchUserAdapter(mUserList)
        // The empty page starts hidden, and bindData alone toggles it, so it does not flash before
        // the first result arrives.
        mEmptyView = EmptyPageHolder(
            mBinding.moduleBizRvUser,
            EmptyPageHolder.ArgsBuilder.create().setContentText("未找到相关用户")
                .setContentTextSize(14f)
                .setContentColor(
                    ContextCompat.getColor(
                        mBinding.moduleBizRvUser.context,
                        R.color.color_acacac
                    )
                )
        ).itemView.apply {
            visibility = View.GONE
        }
        mAdapter.setEmptyView(mEmptyView)
        // The footer calls back into this fragment's onLoadMore when the user scrolls to the end,
        // and it reports through onLoadMoreSuccess.
        mFooterLoadMore = FooterLoadMoreV2(mBinding.moduleBizRvUser, this).also {
            mAdapter.setFooterLoadMore(it.itemView)
        }
        mAdapter.setOnItemClickListener(this)
        mBinding.moduleBizRvUser.also {
            it.adapter = mAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // State 1 is RecyclerView's dragging state. The keyboard is hidden as soon as
                    // the user starts dragging the list.
                    if (newState == 1) {
                        UIUtils.hideSoftInput(mBinding.moduleBizEtSearch)
                    }
                }
            })
        }
        // Every first-page result, both the initial one and each new keyword, arrives here and
        // fully replaces the list.
        mViewModel.mUserLiveData.observe(this) {
            bindData(it)
        }
        //搜索
        searchUser()

        mBinding.moduleBizTvClose.setOnClickListener(this)
        mBinding.moduleBizIvClear.setOnClickListener(this)

        mBinding.moduleBizEtSearch.setOnTouchListener { _, _ ->
            mBinding.moduleBizAtAiTip.visibility = View.GONE
            false
        }

        // RxTextView emits the current text on subscribe, so skip(1) drops that value because the
        // initial search already ran above. The debounce runs off the main thread, so observeOn
        // brings searchUser back to it.
        RxTextView.textChanges(mBinding.moduleBizEtSearch)
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                searchUser()
            }

        mBinding.moduleBizEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field has text, including text set
                // through the clear button itself.
                mBinding.moduleBizIvClear.visibility = if (s.isNullOrEmpty()) View.GONE else {
                    View.VISIBLE
                }
            }
        })

        RxTextView.editorActions(mBinding.moduleBizEtSearch).subscribe {
            // Action 3 is the IME search action. Pressing it searches at once instead of waiting
            // out the debounce.
            when (it) {
                //键盘搜索
                3 -> {
                    UIUtils.hideSoftInput(mBinding.moduleBizEtSearch)
                    searchUser()
                }
            }
        }
    }

    private fun bindData(value: SearchUserListBean?) {
        // Scrolls to the top first, because a new result set replaces the old one rather than
        // extending it.
        mBinding.moduleBizRvUser.scrollToPosition(0)
        //清空数据
        mUserList.clear()
        // Each user is tagged with the keyword that was current when the result arrived, which the
        // adapter can use for display.
        if (!value?.list.isNullOrEmpty()) {
            value!!.list!!.forEach {
                it.keyword = mKeyword
            }
            mUserList.addAll(value.list!!)
        }
        mEmptyView.visibility = if (mUserList.isEmpty()) View.VISIBLE else View.GONE
        // The footer gets state 0 when the server reports more pages and state 2 otherwise,
        // including for a null result.
        mFooterLoadMore.setState(if (value?.has_more == true) 0 else 2)
        mAdapter.notifyDataSetChanged()

        // The AI tip is shown at most once per install. The flag is saved only when the first
        // result's author_url contains the chat route, so results without it leave the tip
        // eligible for later.
        if (SPHelper.getInstance().getBoolean("sp_key_ai_at_tip", false).not()) {
            if (mUserList.isNotEmpty()) {
                if (mUserList[0].author_url.contains(
                        getString(R.string.router_path_native_chat_gpt)
                    )
                ) {
                    mBinding.moduleBizAtAiTip.visibility = View.VISIBLE
                    SPHelper.getInstance().put("sp_key_ai_at_tip", true).applyChanges()
                }
            }
        }
    }

    /**
     * 搜索用户
     */
    private fun searchUser() {
        // Cancelling first keeps an older, slower response from overwriting the results for the
        // newer keyword.
        cancelRequest()
        // Trimmed, so a query of only spaces becomes an empty keyword.
        mKeyword = mBinding.moduleBizEtSearch.text.trim().toString()
        mViewModel.searchUser(mKeyword)
    }

    override fun onClick(v: View) {
        // Drops repeated taps within the tracker's fast-click window, for example a double tap on
        // close.
        if (ClickTracker.isFastClick()) return
        when (v) {
            mBinding.moduleBizTvClose -> {
                dismissAllowingStateLoss()
            }

            mBinding.moduleBizIvClear -> {
                mBinding.moduleBizEtSearch.setText(null)
            }

            mBinding.moduleBizEtSearch -> {
                mBinding.moduleBizAtAiTip.visibility = View.GONE
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        // The position indexes mUserList directly, because the adapter was built on that same
        // list.
        mUserInfoBean = mUserList[position]
        mBinding.moduleBizAtAiTip.visibility = View.GONE
        dismissAllowingStateLoss()
    }

    override fun onLoadMore(callback: ApiCallback<SearchUserListBean>) {
        // Sends null for an empty keyword and for a circle id that is not positive. The current
        // list size serves as the paging offset, so after 20 items the next page starts at 20.
        mApiCall = SearchUserListTask(callback).setTag(this).exe(
            if (mKeyword.isNullOrEmpty()) null else mKeyword,
            if ((mViewModel.mCircleId ?: 0L) > 0L) {
                mViewModel.mCircleId
            } else null,
            mUserList.size
        )
    }

    override fun onLoadMoreSuccess(value: SearchUserListBean?, more: LoadMore?) {
        // The footer state is updated before the empty check, so an empty last page still ends
        // paging.
        mFooterLoadMore.setState(if (value?.has_more == true) 0 else 2)
        if (!value?.list.isNullOrEmpty()) {
            // The old size is taken before appending so that only the new range is notified. For
            // example, 20 existing items plus 10 new ones inserts positions 20 to 29.
            val start = mUserList.size
            value!!.list!!.forEach {
                it.keyword = mKeyword
            }
            mUserList.addAll(value.list!!)
            mAdapter.notifyItemRangeInserted(start, value.list!!.size)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path: the close button, an item click or a system dismiss.
        mOnClick?.invoke(mUserInfoBean)
    }

    /**
     * Cancels both the view model's first-page request and the load-more call, so no earlier
     * response lands after a new search begins.
     */
    private fun cancelRequest() {
        mViewModel.cancelRequest()
        mApiCall?.cancel()
        mApiCall = null
    }

}
