/*
 * Shows a four-column grid of topic accounts that a view model loads, and lets the user follow or
 * unfollow each one. The first load and the follow-change listener start once, when the view
 * exists and the page is visible, whichever of the two happens last. The root view is cached, so a
 * second onCreateView reuses it instead of loading again. A listId of -1 marks the followed list:
 * it listens for login and logout broadcasts, shows an empty page that depends on login state, and
 * drops items that get unfollowed. Follow changes made elsewhere either reload this list or update
 * the matching items in place.
 */
package zjol.com.cn.topic.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.FollowTopicTask
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager
import cn.com.jalvimex.biz.core.utils.UserBiz
import com.obribex.adapter.click.OnItemChildClickListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.obribex.adapter.page.EmptyPageWithButtonHolder
import com.obribex.adapter.page.HeaderRefresh
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import kotlin.jvm.JvmStatic
import zjol.com.cn.topic.R
import zjol.com.cn.topic.activity.DistrictAccountListActivity
import zjol.com.cn.topic.adapter.DistrictAccountListAdapter
import zjol.com.cn.topic.bean.DistrictAccountListBean
import zjol.com.cn.topic.databinding.ModuleTopicFragmentDistrictAccountBinding
import zjol.com.cn.topic.viewmodel.DistrictAccountListViewModel

class DistrictAccountFragment : DailyFragment(),
        HeaderRefresh.OnRefreshListener,
        OnItemClickListener,
        OnItemChildClickListener,
        LocalFollowTopicChangeManager.OnFollowTopicChangeListener {
    /**
     * Compared against -1 in several methods to switch on followed-list behaviour; it stays null
     * until initArgs runs.
     */
    private var listId: Long? = null
    /**
     * The followed-list empty page switches to tab index 1 only when this is greater than 1.
     */
    private var listCount: Int = 0
    /**
     * Created together with the adapter in bindList; both observers clear its refreshing flag.
     */
    private var refreshHeader: HeaderRefresh? = null
    /**
     * Null means the next list result builds the whole setup again; loginReceiver sets it to null
     * to force that rebuild.
     */
    private var adapter: DistrictAccountListAdapter? = null
    private lateinit var binding: ModuleTopicFragmentDistrictAccountBinding

    // 缓存view，防止重复进行数据加载
    private var cacheView: View? = null
    /**
     * Stops the first load and the listener registration from running twice, since either
     * onViewCreated or setUserVisibleHint can trigger them.
     */
    private var loaded = false

    private val viewModel: DistrictAccountListViewModel by viewModels()

    /**
     * On a cached view, it is detached from its old parent first, because a view can have only one
     * parent; binding is not inflated again and still points at that view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        cacheView?.also {
            (it.parent as? ViewGroup)?.also { parent -> parent.removeView(it) }
            return it
        }
        binding = ModuleTopicFragmentDistrictAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initArgs() {
        arguments?.apply {
            // Bundle.getLong returns 0 when the key is missing, so listId is null only when there
            // are no arguments.
            listId = getLong("id")
            listCount = getInt("list_count")
        }
    }

    private fun initView() {
        // These observers use the fragment as lifecycle owner and are added once, because
        // onViewCreated returns early for a cached view.
        viewModel.listData.observe(this) {
            refreshHeader?.apply {
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
            // The refresh indicator is cleared before this null check, so it stops even when no
            // list arrives.
            it ?: return@observe
            bindList(it)
        }
        viewModel.errorMessage.observe(this) {
            refreshHeader?.apply {
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
            ZBToast.showShortText(activity, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same listId check as registerLoginReceiver, so it unregisters only a receiver
        // that was registered.
        if (activity != null && listId == -1L) {
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(loginReceiver)
        }
        LocalFollowTopicChangeManager.getInstance().removeFollowListener(this)
    }

    private fun toggleFollow(position: Int) {
        // The position is a data index, not an adapter position, and the item must be a
        // TopicLabelBean.
        val accountInfo = adapter!!.getData(position) as TopicLabelBean

        val callback = object : APIExpandCallBack<Void>() {
            override fun onSuccess(result: Void?) {
                // The toast text depends on the state before the flip below: a followed item
                // succeeding here means it was just unfollowed.
                ZBToast.showShortText(activity, if (accountInfo.isFollow_studio) UIUtils.getStringById(R.string.module_biz_unfollow_success) else UIUtils.getStringById(R.string.module_biz_follow_success))
                accountInfo.isFollow_studio = !accountInfo.isFollow_studio
                adapter!!.apply {
                    // Adds the header count to turn the data index into an adapter position; with
                    // one header, data index 2 becomes adapter item 3.
                    val itemPosition = headerCount + position
                    if (listId != -1L) {
                        notifyItemChanged(itemPosition)
                    } else if (!accountInfo.isFollow_studio) {
                        // 关注列表：取消则移除item
                        getData().removeAt(position)
                        notifyItemRemoved(itemPosition)
                        // After the removal, dataSize minus position is the number of items that
                        // moved up one place. For example, 5 items with index 1 removed leaves 4,
                        // so 3 items from itemPosition are rebound.
                        notifyItemRangeChanged(itemPosition, dataSize - position)
                    }
                }
                // Publishes the new state to every registered listener, this fragment's
                // onFollowTopicChanged included.
                LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(accountInfo.id, accountInfo.isFollow_studio)
            }

            override fun onError(message: String?, errorCode: Int) {
                // For error code 56100 the item is marked followed and that state is published,
                // and no message is shown.
                if (errorCode == 56100) {
                    accountInfo.isFollow_studio = true
                    LocalFollowTopicChangeManager.getInstance().addLocalFollowStatusChange(accountInfo.id, true)
                } else {
                    ZBToast.showShortText(activity, message)
                }
            }
        }
        // Sends the opposite of the current state; the local flag changes only in onSuccess.
        FollowTopicTask(callback).setTag(this).exe(accountInfo.id, !accountInfo.isFollow_studio)
    }

    private fun loadData(showLoading: Boolean) {
        // A first load shows replaceLoad's loading page over the list, while refreshes pass null
        // and rely on the header indicator.
        viewModel.loadDistrictAccountList(listId, if (showLoading) replaceLoad(binding.topicList) else null)
     }

    private fun bindList(bean: DistrictAccountListBean) {
        if (adapter == null) {
            // The divider is added only when none exists, because the same RecyclerView gets a new
            // adapter after a login change.
            binding.topicList.layoutManager = GridLayoutManager(activity, 4)
            if (binding.topicList.itemDecorationCount == 0) {
                binding.topicList.addItemDecoration(GridSpaceDivider(25f, 0,
                        false))
            }
            adapter = DistrictAccountListAdapter(bean.list)
            refreshHeader = HeaderRefresh(binding.topicList, this)
            adapter?.setHeaderRefresh(refreshHeader)

            // The empty page is set only for the followed list and is chosen by login state at
            // bind time.
            if (listId == -1L) {
                if (UserBiz.get().isLoginUser) {
                    // 去关注
                    adapter?.setEmpty(EmptyPageWithButtonHolder(binding.topicList,
                            EmptyPageWithButtonHolder.ArgsBuilder.create()
                                    .setIconRes(R.mipmap.module_core_ic_empty_content)
                                    .setActionText("去关注")
                                    .setContentText("暂无关注")
                                    .setActionListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            if (ClickTracker.isFastClick()) {
                                                return
                                            }

                                            // 切换到关注列表
                                            if (listCount > 1) {
                                                (activity as? DistrictAccountListActivity)?.selectTab(1)
                                            }
                                        }
                                    })))
                } else {
                    // 点击登录 登录后可查看关注内容
                    adapter?.setEmpty(EmptyPageWithButtonHolder(binding.topicList,
                            EmptyPageWithButtonHolder.ArgsBuilder.create()
                                    .setIconRes(R.mipmap.module_topic_ic_login_empty_content)
                                    .setActionText("去登录")
                                    .setContentText("登录后查看关注内容")
                                    .setActionListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            if (ClickTracker.isFastClick()) {
                                                return
                                            }

                                            Nav.with(activity).to(getString(R.string.router_path_login))
                                        }
                                    })))
                }
            }
            adapter?.addFooterView(LayoutInflater.from(binding.topicList.context)
                    .inflate(R.layout.module_biz_layout_recyclerview_footer, binding.topicList,
                            false))
            adapter?.setOnItemClickListener(this)
            // Taps on the follow status view go to onItemChildClick, and taps elsewhere on an item
            // go to onItemClick.
            adapter?.addItemChildClickViewIds(R.id.module_topic_follow_status)
            adapter?.setOnItemChildClickListener(this)
            binding.topicList.adapter = adapter
        } else {
            // Later results replace the whole data set instead of diffing it.
            adapter!!.setData(bean.list)
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun registerLoginReceiver() {
        if (listId == -1L) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("user_login")
            intentFilter.addAction("user_logout")
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity!!).registerReceiver(loginReceiver, intentFilter)
            }
        }
    }

    override fun onRefresh() {
        loadData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A cached view has already run setup, so arguments, observers, the receiver and the
        // listener are not set up again.
        if (cacheView != null) return
        cacheView = view

        initArgs()
        initView()
        registerLoginReceiver()

        // If the page is not visible yet, setUserVisibleHint does this load later.
        if (userVisibleHint && !loaded) {
            loaded = true
            loadData(true)
            LocalFollowTopicChangeManager.getInstance().addFollowListener(this)
        }
    }

    override fun onItemClick(itemView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }

        val data = adapter!!.getData(position) as TopicLabelBean
        // Opens the item's own url through Nav.
        Nav.with(activity).to(data.url)
    }

    override fun onItemChildClick(childView: View, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        toggleFollow(position)
    }


    /**
     * 懒加载
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can be called before the view exists; the cacheView check leaves that load to
        // onViewCreated.
        if (isVisibleToUser) {
            if (!loaded && cacheView != null) {
                loaded = true
                loadData(true)
                LocalFollowTopicChangeManager.getInstance().addFollowListener(this)
            }
        }
    }

    override fun onFollowTopicChanged(id: String, isFollow: Boolean) {
        // A follow change alters what belongs in the followed list, so the whole list is reloaded
        // instead of patched.
        if (listId == -1L) {
            loadData(false)
            // 通知关注页刷新
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity!!).sendBroadcast(Intent("refresh_my_follow"))
            }
        } else {
            // Every item whose id matches is updated and redrawn at its header-offset position,
            // and each match sends one refresh_my_follow broadcast.
            if (adapter != null && adapter!!.dataSize > 0) {
                var i = 0
                for (item in adapter!!.getData()) {
                    val topic = item as TopicLabelBean
                    if (id == topic.id) {
                        topic.isFollow_studio = isFollow
                        adapter?.notifyItemChanged(adapter!!.headerCount + i)
                        // 通知关注页刷新
                        if (activity != null) {
                            LocalBroadcastManager.getInstance(activity!!).sendBroadcast(Intent("refresh_my_follow"))
                        }
                    }
                    i++
                }
            }
        }
    }

    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) return
            // This runs only after a list has been bound once; before that there is nothing to
            // reset.
            if (("user_login" == action || "user_logout" == action) && adapter != null) {
                // 重置列表，重新加载后按登录状态设置空页面
                binding.topicList.scrollToPosition(0)
                // Clearing the adapter makes the next bindList build a new one and choose the
                // empty page for the new login state.
                adapter = null
                loadData(false)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(listId: Long, count: Int): DistrictAccountFragment {
            val bundle = Bundle()
            bundle.putLong("id", listId)
            bundle.putInt("list_count", count)
            return DistrictAccountFragment().apply {
                arguments = bundle
            }
        }
    }
}
