/*
 * Lets the user pick a topic: with an empty query it lists recommended and hot topics, and with a
 * typed keyword it lists search results, paging further items through the load-more footer and
 * onLoadMore. Typing is debounced and, like the keyboard search action, goes to searchTopic, which
 * cancels pending requests before asking the view model again. The view model's two list LiveData
 * feed bindData, which rebuilds mTopicList, while onLoadMoreSuccess appends to it. Choosing an
 * existing or newly created topic stores it in mSelectedTopic, and onDismiss passes that value, or
 * null, to the callback.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogSearchTopicBinding
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.model.TopicLabelListBean
import cn.com.jalvimex.biz.core.network.compatible.APICallManager
import cn.com.jalvimex.biz.core.network.task.HotTopicListTask
import cn.com.jalvimex.biz.core.network.task.SearchTopicListTask
import cn.com.jalvimex.biz.core.ui.adapter.SearchTopicAdapter
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.utils.MaxInputFilter
import cn.com.jalvimex.biz.core.utils.PatternInputFilter
import cn.com.jalvimex.biz.core.viewmodel.SearchTopicViewModel

import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.jakewharton.rxbinding2.widget.RxTextView
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

/**
 * Serves as its own click, item-click and load-more listener, so the buttons, adapter and footer
 * all call back into this instance.
 */
class SearchTopicDialogFragment() : BaseDialogFragment(), View.OnClickListener, OnItemClickListener,
    LoadMoreListener<TopicLabelListBean> {

    companion object {
        @JvmStatic
        fun newInstance(type: Int, onClick: (TopicLabelBean?) -> Unit): SearchTopicDialogFragment {
            // The callback goes through the secondary constructor, and the type goes into
            // arguments, which initArgs reads back under the same "type" key.
            return SearchTopicDialogFragment(onClick).apply {
                arguments = bundleOf("type" to type)
            }
        }
    }

    /**
     * A fragment built through the no-arg constructor keeps onClick null, and onDismiss then
     * invokes nothing.
     */
    constructor(onClick: (TopicLabelBean?) -> Unit) : this() {
        this.onClick = onClick
    }

    private var onClick: ((TopicLabelBean?) -> Unit)? = null

    private lateinit var mBinding: ModuleBizDialogSearchTopicBinding

    private val mViewModel by viewModels<SearchTopicViewModel>()

    /**
     * This list is handed to the adapter and changed in place, so every change must be followed by
     * a notify call on mAdapter.
     */
    private val mTopicList = mutableListOf<TopicLabelBean>()

    /**
     * Overwritten by initArgs in onViewCreated before any request is made.
     */
    private var mTopicType = 2

    /**
     * Holds the last trimmed query; null or empty selects hot-topic mode in onLoadMore and
     * onLoadMoreSuccess.
     */
    private var mKeyword: String? = null

    /**
     * Holds the topic_label from the hot response. It is pinned first, and its id is filtered out
     * of every rank page so it is not listed twice.
     */
    private var mRecentlyTopic: TopicLabelBean? = null

    /**
     * Holds the sort_number of the last rank item seen, which is sent as the paging cursor for the
     * next hot page.
     */
    private var mHotTopicSortNumber: Long? = null

    private lateinit var mAdapter: SearchTopicAdapter

    private lateinit var mEmptyView: View

    private lateinit var mFooterLoadMore: FooterLoadMoreV2<TopicLabelListBean>

    /**
     * Stays null when the dialog is closed without a choice, so the callback then receives null.
     */
    private var mSelectedTopic: TopicLabelBean? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including the close button, so the callback fires exactly
        // once per dismissal.
        onClick?.invoke(mSelectedTopic)
    }

    override fun getLayoutRes(): Int {
        return R.layout.module_biz_dialog_search_topic
    }

    override fun getLayoutHeight(): Int {
        // Uses 80% of the full screen height. For example, 2000 px gives 1600.
        return (UIUtils.getFullScreenHeight(activity) * 0.8f).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ModuleBizDialogSearchTopicBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initView()
    }

    private fun initArgs() {
        mTopicType = arguments?.getInt("type")!!
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun initView() {
        //ModuleBizRvTopic
        mBinding.moduleBizRvTopic.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(ListSpaceDivider(15.0))
            SearchTopicAdapter(mTopicList).also { adapter ->
                mEmptyView = EmptyPageHolder(
                    mBinding.moduleBizRvTopic,
                    EmptyPageHolder.ArgsBuilder.create()
                        .setIconRes(R.mipmap.module_biz_ic_no_search_result)
                        .setContentText("暂无话题")
                ).itemView.apply {
                    visibility = View.GONE
                }
                adapter.emptyView = mEmptyView
                mFooterLoadMore = FooterLoadMoreV2(mBinding.moduleBizRvTopic, this@SearchTopicDialogFragment)
                adapter.footerLoadMore = mFooterLoadMore.itemView
                adapter.setOnItemClickListener(this@SearchTopicDialogFragment)
                this.adapter = adapter.also { mAdapter = it }
            }
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        UIUtils.hideSoftInput(mBinding.moduleBizEtSearch)
                    }
                }
            })
        }

        // Hot results replace the list in non-search mode, which also pins the recent topic and
        // updates the empty view.
        mViewModel.mHotTopicLiveData.observe(this) {
            bindData(it, false)
        }

        // Loads recommended topics at once, so the list is filled before the user types.
        mViewModel.getRecommendTopic(mTopicType)

        mViewModel.mSearchTopicLiveData.observe(this) {
            bindData(it, true)
        }

        mViewModel.mCreateTopicLiveData.observe(this) {
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
            // The pair carries the created topic first and a message second. On failure, the
            // message is shown as a toast, or a generic string is shown when the message is null
            // or empty.
            if (it.first != null) {
                mSelectedTopic = it.first
                dismissAllowingStateLoss()
            } else {
                val message = if (it.second.isNullOrEmpty()){
                    activity?.getString(R.string.module_biz_create_failed)
                }else{
                    it.second
                }
                ZBToast.showShortText(
                    activity,
                    message
                )
            }
        }

        //ModuleBizTvClose
        mBinding.moduleBizTvClose.setOnClickListener(this)

        //ModuleBizIvClear
        mBinding.moduleBizIvClear.setOnClickListener(this)

        //ModuleBizEtSearch
        RxTextView.textChanges(mBinding.moduleBizEtSearch)
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // skip(1) drops the value RxTextView emits on subscription, so opening the dialog
                // does not search. debounce waits 500 ms after the last change, so typing "abc"
                // quickly triggers a single search.
                searchTopic()
            }
        mBinding.moduleBizEtSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the clear icon only while there is text.
                mBinding.moduleBizIvClear.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        })
        // The IME search action searches at once instead of waiting for the debounce.
        RxTextView.editorActions(mBinding.moduleBizEtSearch).subscribe {
            if (it == EditorInfo.IME_ACTION_SEARCH) {
                UIUtils.hideSoftInput(mBinding.moduleBizEtSearch)
                searchTopic()
            }
        }
        // The pattern filter shows a toast for disallowed characters, and MaxInputFilter caps the
        // length at 15.
        mBinding.moduleBizEtSearch.filters = arrayOf<InputFilter>(
            PatternInputFilter("^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$") {
                ZBToast.showShortText(activity, "话题名称仅限中英文、数字、下划线")
            },
            //用户输入限制
            MaxInputFilter(activity, 15, "话题名称不超过15个字符")
        )
    }

    private fun searchTopic() {
        // Cancels paging tasks tagged with this fragment and the view model's requests before a
        // new query starts.
        APICallManager.get().cancel(this@SearchTopicDialogFragment)
        mViewModel.cancelRequest()
        // The text is trimmed, so a whitespace-only query falls back to recommended topics.
        mKeyword = mBinding.moduleBizEtSearch.text.toString().trim()
        if (mKeyword.isNullOrEmpty()) {
            mViewModel.getRecommendTopic(mTopicType)
        } else {
            mViewModel.searchTopic(mKeyword!!, mTopicType)
        }
    }

    private fun bindData(it: TopicLabelListBean, isSearch: Boolean) {
        // Jumps to the top because the whole list is replaced below.
        mBinding.moduleBizRvTopic.scrollToPosition(0)
        mTopicList.clear()
        if (isSearch) {
            // An empty search result becomes one placeholder with no id, named "#keyword#" (for
            // "cats", "#cats#"). onItemClick treats a missing id as a request to create that
            // topic.
            if (it.elements.isNullOrEmpty()) {
                mTopicList.add(TopicLabelBean().apply {
                    name = "#$mKeyword#"
                })
            } else {
                mTopicList.addAll(it.elements!!)
            }
        } else {
            // The recent topic counts only if its id is non-empty.
            mRecentlyTopic = if (it.topic_label?.id.isNullOrEmpty()) null else it.topic_label
            mRecentlyTopic?.let {
                mTopicList.add(it)
            }
            if (!it.rank.isNullOrEmpty()) {
                mHotTopicSortNumber = it.rank?.lastOrNull()?.sort_number
                if (mRecentlyTopic != null) {
                    it.rank!!.forEach { topic ->
                        if (topic.id != mRecentlyTopic!!.id) {
                            mTopicList.add(topic)
                        }
                    }
                } else {
                    mTopicList.addAll(it.rank!!)
                }
            }
            // The empty view is toggled only here. In search mode the list always holds either
            // results or the placeholder.
            mEmptyView.visibility = if (mTopicList.isNotEmpty()) View.GONE else View.VISIBLE
        }
        // The footer gets state 0 when has_more is true, and 2 otherwise.
        mFooterLoadMore.setState(if (it.has_more == true) 0 else 2)
        mAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        // Ignores rapid repeat taps, as ClickTracker decides.
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            mBinding.moduleBizTvClose -> {
                dismissAllowingStateLoss()
            }
            mBinding.moduleBizIvClear -> {
                // Clearing the text fires afterTextChanged, which hides this icon, and then the
                // debounced search, which reloads recommended topics.
                mBinding.moduleBizEtSearch.setText(null)
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        val topicLabelBean = mTopicList[position]
        // Only the search placeholder lacks an id.
        if (topicLabelBean.id.isNullOrEmpty()) {
            //创建话题
            LoadingDialogUtils.newInstance().showLoading(activity)
            // Removes the '#' marks, so "#cats#" becomes "cats". The outcome arrives through
            // mCreateTopicLiveData, which dismisses the loading dialog.
            mViewModel.createTopic(topicLabelBean.name.replace("#", ""))
        } else {
            mSelectedTopic = topicLabelBean
            dismissAllowingStateLoss()
        }
    }

    override fun onLoadMore(callback: ApiCallback<TopicLabelListBean>?) {
        if (mKeyword.isNullOrEmpty()) {
            // The tag lets searchTopic cancel this task. Hot paging sends the type and the last
            // sort number seen.
            HotTopicListTask(callback).setTag(this).exe(mTopicType, mHotTopicSortNumber)
        } else {
            // Search paging sends the current list size as its last argument.
            SearchTopicListTask(callback).setTag(this).exe(
                mKeyword,
                mTopicType,
                1,
                null,
                mTopicList.size
            )
        }
    }

    override fun onLoadMoreSuccess(result: TopicLabelListBean?, param: LoadMore?) {
        mFooterLoadMore.setState(if (result?.has_more == true) 0 else 2)
        // The size is taken before appending, to compute the inserted range. For example, 20 items
        // plus 10 new ones gives notifyItemRangeInserted(20, 10).
        val count: Int = mTopicList.size
        if (mKeyword.isNullOrEmpty()) {
            if (!result?.rank.isNullOrEmpty()) {
                mHotTopicSortNumber = result?.rank?.lastOrNull()?.sort_number
                if (mRecentlyTopic != null) {
                    // Applies the same removal of the pinned recent topic as bindData.
                    result!!.rank!!.forEach {
                        if (it.id != mRecentlyTopic!!.id) {
                            mTopicList.add(it)
                        }
                    }
                } else {
                    mTopicList.addAll(result!!.rank!!)
                }
            }
        } else {
            if (!result?.elements.isNullOrEmpty()) {
                mTopicList.addAll(result!!.elements!!)
            }
        }
        val curCount: Int = mTopicList.size
        // Skips the notify call when the page added nothing, including when every new item was the
        // pinned topic.
        if (curCount > count) {
            mAdapter.notifyItemRangeInserted(count, curCount - count)
        }
    }

}
