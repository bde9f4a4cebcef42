/*
 * Shows a list of categories beside a paged list of users, and reloads the users whenever the
 * selected category changes. Loading starts at most once, when the fragment is both visible and
 * has a view. initData then subscribes to the view model's category and user streams and requests
 * the categories. The category observer selects the first category and asks for its users, and the
 * user observer binds or rebinds the user list. The refresh header reloads the current class, and
 * the footer pages with MatrixUserTask. Follow changes reported by LocalFollowChangeManager update
 * the matching user row.
 */
package zjol.com.cn.news.tianmu.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.model.UserInfoBean
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager.OnFollowChangeListener

import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.HeaderRefresh
import com.obribex.adapter.page.HeaderRefresh.OnRefreshListener
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.model.TabBean
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsFragmentMatrixBinding
import zjol.com.cn.news.tianmu.adapter.MatrixCategoryAdapter
import zjol.com.cn.news.tianmu.adapter.MatrixUserAdapter
import zjol.com.cn.news.tianmu.model.CategoryBean
import zjol.com.cn.news.tianmu.model.MatrixCategoryBean
import zjol.com.cn.news.tianmu.model.MatrixUserBean
import zjol.com.cn.news.tianmu.task.MatrixUserTask
import zjol.com.cn.news.tianmu.viewmodel.MatrixViewModel

class MatrixFragment() : DailyFragment(),
    OnItemClickListener,
    OnRefreshListener,
    LoadMoreListener<MatrixUserBean>,
    OnFollowChangeListener {
    private lateinit var binding : ModuleNewsFragmentMatrixBinding
    private var tabBean: TabBean? = null
    private lateinit var categoryAdapter: MatrixCategoryAdapter
    private lateinit var userAdapter: MatrixUserAdapter
    private lateinit var refreshHeader: HeaderRefresh
    private lateinit var loadMore: FooterLoadMoreV2<MatrixUserBean>
    private var rootView: View? = null
    /**
     * Set to true before initData runs, so whichever of onViewCreated or setUserVisibleHint first
     * sees a visible fragment with a view triggers loading, and the other does not load again.
     */
    private var dataLoaded = false
    private lateinit var userLoadViewHolder: LoadViewHolder

    private val viewModel: MatrixViewModel by viewModels()

    /**
     * class_id of the selected category, used by refresh and load-more. It stays 0 until
     * setupCategories selects the first category.
     */
    private var classId: Long? = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with removal in onDetach, so follow changes reach this fragment only while it is
        // attached.
        LocalFollowChangeManager.getInstance().addFollowListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A cached view is returned as is, so binding keeps pointing at it. It is detached from
        // its old parent first, because a View with a parent cannot be added to another one.
        val root = rootView
        if (root != null) {
            val parent = root.parent as? ViewGroup
            parent?.removeView(rootView)
            return rootView!!
        }

        binding = ModuleNewsFragmentMatrixBinding.inflate(inflater, container, false)
        // Passed to loadUsers on category loads and item clicks. Pull-to-refresh calls loadUsers
        // without it.
        userLoadViewHolder = LoadViewHolder(binding.userList)
        userLoadViewHolder.setBackgroundColor(Color.WHITE)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        LocalFollowChangeManager.getInstance().removeFollowListener(this)
    }

    /**
     * 关注状态变化
     *
     * @param dyId 对象Id
     * @param type 关注状态
     */
    override fun onFollowChanged(dyId: String?, type: Int) {
        // Follow events can arrive before any users are bound; in that case nothing is updated.
        if (!::userAdapter.isInitialized) return
        val userList: MutableList<UserInfoBean> = userAdapter.data as? MutableList<UserInfoBean> ?: return

        for (i in userList.indices) {
            val user = userList[i]
            // Only the first matching user whose status differs is updated. The row position is
            // shifted by headerCount because header rows come first: with a headerCount of 1, list
            // index 2 notifies position 3.
            if (TextUtils.equals(dyId, user.account_id) && type != user.follow_status) {
                user.follow_status = type
                userAdapter.notifyItemChanged(i + userAdapter.headerCount)
                return
            }
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        // Fast repeat clicks are dropped, and clicking the already selected category causes no
        // reload.
        if (ClickTracker.isFastClick()) return
        val itemBean: CategoryBean = categoryAdapter.getData(position) as CategoryBean
        if (itemBean.selected == true) return
        // 选中状态改变
        val categoryList = categoryAdapter.data
        // Only the first selected entry is cleared, which relies on at most one category being
        // selected at a time.
        for (i in categoryList.indices) {
            val bean = categoryList[i] as CategoryBean

            if (bean.selected != true) continue

            bean.selected = (false)
            categoryAdapter.notifyItemChanged(i)
            break
        }
        itemBean.selected = (true)
        categoryAdapter.notifyItemChanged(position)
        // 刷新列表
        classId = itemBean.class_id
        viewModel.loadUsers(classId, userLoadViewHolder)
    }


    private fun bindUserList(bean: MatrixUserBean?) {
        // The initialized state of userAdapter marks first-time setup. refreshHeader and loadMore
        // are created before it, so they exist whenever userAdapter does. Later calls only replace
        // the data.
        if (!::userAdapter.isInitialized) {
            binding.userList.layoutManager = LinearLayoutManager(activity)
            binding.userList.addItemDecoration(ListSpaceDivider(25.0))

            refreshHeader = HeaderRefresh(binding.userList).apply {
                setOnRefreshListener(this@MatrixFragment)
            }
            loadMore = FooterLoadMoreV2<MatrixUserBean>(
                binding.userList,
                this
            ).apply {
                setState(if (bean?.has_more == true) 0 else 2)
            }
            userAdapter = MatrixUserAdapter(bean?.list?.toMutableList()).apply {
                    //添加刷新头部
                    setHeaderRefresh(refreshHeader.itemView)
                    //添加更多Footer
                    setFooterLoadMore(loadMore.itemView)

                    //添加空页面
                    setEmptyView(
                        EmptyPageHolder(
                            binding.userList,
                            EmptyPageHolder.ArgsBuilder.create()
                                .setIconRes(R.mipmap.module_core_ic_empty_content)
                                .setContentText("暂无数据")
                        ).itemView
                    )
                }

            binding.userList.adapter = userAdapter
        } else {
            loadMore.setState(if (bean?.has_more == true) 0 else 2)
            userAdapter.setData(bean?.list)
            userAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When onCreateView returned the cached view, this returns early so arguments and
        // observers are not set up a second time.
        if (rootView != null) return

        rootView = view

        initArgs()

        if (userVisibleHint && !dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    private fun initArgs() {
        val args = arguments
        if (args != null) {
            tabBean = args.getSerializable("data") as TabBean?
        }
    }

    private fun initData() {
        // Observers use the fragment itself as lifecycle owner. dataLoaded keeps them from being
        // registered more than once.
        viewModel.categoryLiveData.observe(this@MatrixFragment){
            setupCategories(it)
        }
        viewModel.userLiveData.observe(this@MatrixFragment){
            // Any running pull-to-refresh is ended before the new users are bound.
            if (::refreshHeader.isInitialized) {
                if (refreshHeader.isRefreshing()) refreshHeader.setRefreshing(false)
            }
            bindUserList(it)
        }
        // The load view on emptyContainer covers category loading. activity!! throws if the
        // fragment is not attached.
        val category = replaceLoad(binding.emptyContainer).apply {
            setBackgroundColor(ContextCompat.getColor(activity!!, R.color.color_f8f8f8))
        }
        viewModel.loadCategories(category)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Covers the fragment becoming visible after its view exists. The rootView check ensures
        // binding is ready before initData uses it.
        if (isVisibleToUser && !dataLoaded && rootView != null) {
            dataLoaded = true
            initData()
        }
    }

    private fun setupCategories(bean: MatrixCategoryBean?) {
        // On every category load the first entry is marked selected and its users are requested. A
        // null or empty list instead adds CancelDraftFragment to emptyContainer, and
        // commitAllowingStateLoss lets that commit go through even after state has been saved.
        if (!bean?.list.isNullOrEmpty()) {
            bean?.list?.get(0)?.selected = true
            if (!::categoryAdapter.isInitialized) {
                binding.categoryList.layoutManager = LinearLayoutManager(activity)
                categoryAdapter = MatrixCategoryAdapter(bean?.list?.toMutableList()).apply {
                        setOnItemClickListener(this@MatrixFragment)
                    }
                binding.categoryList.adapter = categoryAdapter
            } else {
                categoryAdapter.setData(bean?.list)
                categoryAdapter.notifyDataSetChanged()
            }
            // 填充用户列表
            classId = bean?.list?.get(0)?.class_id
            viewModel.loadUsers(classId, userLoadViewHolder)
        } else {
            val fragment = CancelDraftFragment.newInstance("暂无数据", false)
            childFragmentManager.beginTransaction()
                .add(binding.emptyContainer.id, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The footer state is updated from has_more, and the page is appended only when it has users.
     */
    override fun onLoadMoreSuccess(bean: MatrixUserBean?, more: LoadMore?) {
        loadMore.setState(if (bean?.has_more == true) 0 else 2)

        if (!bean?.list.isNullOrEmpty()) {
            userAdapter.addData(bean?.list, true)
        }
    }

    override fun onLoadMore(callback: ApiCallback<MatrixUserBean>) {
        // Load-more is skipped while a refresh runs: the footer is reset to state 0 if it was
        // loading, and the callback is not called.
        if (::refreshHeader.isInitialized && refreshHeader.isRefreshing()) {
            if (::loadMore.isInitialized && loadMore.isLoadingMore()) loadMore.setState(0)
            return
        }

        // The paging cursor is the last user's sort_number, or null when the list is empty.
        val userList: MutableList<UserInfoBean?> = userAdapter.data
        val lastItem = if (userList.isNotEmpty()) userList[userList.size - 1] else null

        MatrixUserTask(callback)
            .setTag(this)
            .exe(classId, lastItem?.sort_number)
    }

    override fun onRefresh() {
        // Refresh and load-more exclude each other: a refresh started during load-more is stopped
        // at once.
        if (::loadMore.isInitialized && loadMore.isLoadingMore()) {
            if (::refreshHeader.isInitialized && refreshHeader.isRefreshing()) {
                refreshHeader.setRefreshing(false)
            }
            return
        }

        // Reloads the current class without the load view holder, so the refresh header alone
        // shows progress.
        viewModel.loadUsers(classId)
    }

    override fun notifyRefresh() {
        super.notifyRefresh()
        // Does nothing until the user list has been set up. Otherwise, when neither refresh nor
        // load-more is running, it scrolls to the top and starts the header refresh.
        if (!::refreshHeader.isInitialized || !::loadMore.isInitialized) return
        if (!refreshHeader.isRefreshing() && !loadMore.isLoadingMore()) {
            binding.userList.scrollToPosition(0)
            refreshHeader.startRefresh()
        }
    }

    companion object {
        /**
         * 栏目内容页
         */
        @JvmStatic
        fun newInstance(tabBean: TabBean): MatrixFragment {
            // The TabBean is stored under "data", which initArgs reads back.
            val bundle = Bundle()
            bundle.putSerializable("data", tabBean)
            val fragment = MatrixFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
