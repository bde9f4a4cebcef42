/*
 * Lists circles fetched by CirclesListTask, which is requested from onCreate, and opens a circle's
 * URL when its row is tapped. request hands each non-null response to bindData. On the first call
 * bindData builds the CircleListAdapter with its load-more footer, empty-page holder and click
 * listener; on later calls it only swaps the adapter's data. Row taps reach onItemClick, which
 * navigates through Nav and records an analytics event carrying the circle id.
 */
package cn.com.jalvimex.biz.core.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizActivityCircleListBinding
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.model.CirclesListResponse
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.CirclesListTask
import cn.com.jalvimex.biz.core.ui.adapter.CircleListAdapter
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.LoadMoreListener
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.page.EmptyPageHolder
import com.obribex.adapter.page.FooterLoadMoreV2
import com.obribex.adapter.page.LoadMore
import com.core.network.callback.ApiCallback
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.click.ClickTracker

/**
 * 类说明：圈子一览页面
 */
class CircleListActivity : DailyActivity(), OnItemClickListener,
    LoadMoreListener<CirclesListResponse?> {

    private val mBinding by lazy {
        ModuleBizActivityCircleListBinding.inflate(
            layoutInflater
        )
    }

    /***
     * 圈子列表
     */
    private var mAdapter: CircleListAdapter? = null

    /**
     * 上拉加载更多
     */
    private lateinit var mLoadMore: FooterLoadMoreV2<CirclesListResponse?>

    private fun initView() {
        mBinding.run {
            recycler.layoutManager = LinearLayoutManager(this@CircleListActivity)
            recycler.addItemDecoration(ListSpaceDivider(25.0))
        }
    }

    override fun onCreateTopBar(parent: ViewGroup?): View? {
        return DailyWhiteTopBarHolder(parent, this, "圈子一览").apply {
            setDividerVisible(false)
        }.view
    }

    private fun request() {
        CirclesListTask(object : APIExpandCallBack<CirclesListResponse>() {
            override fun onSuccess(response: CirclesListResponse?) {

                // A null response is dropped without touching the adapter or the list.
                if (response == null) return

                // 绑定数据
                bindData(response)
            }
        })
            .setTag(this)
            .bindLoadViewHolder(replaceLoad(mBinding.recycler))
            .exe()
    }

    private fun bindData(response: CirclesListResponse) {
        val adapter = mAdapter
        // This is the first response. mLoadMore is assigned only in this branch, so the else
        // branch relies on this one having run earlier.
        if (adapter == null) {
            mAdapter = CircleListAdapter(response.circle_list).also {
                mLoadMore = FooterLoadMoreV2(mBinding.recycler, this)
                it.setFooterLoadMore(mLoadMore)
                // The footer is set to state 2 here and again on every later rebind, so both
                // branches leave the footer the same.
                mLoadMore.setState(2)

                it.setEmpty(EmptyPageHolder(mBinding.recycler, EmptyPageHolder.ArgsBuilder.create()
                    .setIconRes(R.mipmap.module_core_ic_empty_content)
                    .setContentText("暂无圈子")))

                // The activity itself is the listener, so row taps arrive in onItemClick.
                it.setOnItemClickListener(this)
            }
            mBinding.recycler.adapter = mAdapter
        } else {
            mLoadMore.setState(2)
            // Later responses replace the list contents rather than appending to them.
            adapter.setData(response.circle_list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        setContentView(mBinding.root)
        initView()
        // request follows initView, so the recycler already has its layout manager and divider
        // when data arrives.
        request()
    }

    override fun onItemClick(view: View?, position: Int) {

        // Taps that ClickTracker reports as too fast are ignored.
        if (ClickTracker.isFastClick()) return

        // Returns the row's data by its position in the adapter.
        val data: CirclesData? = mAdapter?.getData(position)

        // A non-empty url means data is non-null in this branch, so the data?.id!! below never
        // meets a null data. Rows without a url are ignored.
        if (!TextUtils.isEmpty(data?.url)) {
            Nav.with(this).to(data?.url)

            //点击进入圈子
            Analytics.createWithPageTypeAndEnd(
                "540001",
                "圈子一览页面",
                false
            ).setEventName("点击进入圈子")
                    .setEndEventName(Analytics.AnalyticsExtBuilder().setCircleId(data?.id!!).toJsonString())
                .build().reset()
        }
    }

    override fun onLoadMore(callBack: ApiCallback<CirclesListResponse?>?) {
    }

    override fun onLoadMoreSuccess(response: CirclesListResponse?, loadMore: LoadMore?) {
    }
}
