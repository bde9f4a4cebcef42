/*
 * Shows a titled recommendation of topics in a two-column grid. Each bind builds a fresh
 * RecommendTopicAdapter and wires its item clicks and the title click. A topic tap opens the
 * topic's URL and sends an event carrying the recommendation's id, type and title as exposure
 * data. A title tap opens the native topic route from a string resource and builds two further
 * analytics events.
 */
package zjol.com.cn.list.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendTopicAdapter
import zjol.com.cn.list.utils.getChannelInfo

/**
 * 推荐话题ViewHolder
 */
class RecommendTopicHolder(
    parent: ViewGroup
) : BaseRecyclerViewHolder<ProposalRecommendBean>(
    parent,
    R.layout.module_list_community_recommend_topic_holder
) {

    private val title: TextView = itemView.findViewById(R.id.communityTopicName)
    private val topicList: RecyclerView = itemView.findViewById(R.id.communityTopicList)

    init {
        // Two columns, and the grid refuses vertical scrolling, so it does not take scroll
        // gestures from the outer list it sits in.
        topicList.layoutManager = object : GridLayoutManager(itemView.context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    override fun bindView() {
        title.text = data.title

        // The adapter is rebuilt on every bind, and the click lambda captures this instance, so
        // positions resolve against the current topics.
        val hotTopicAdapter = RecommendTopicAdapter(data.topics)
        hotTopicAdapter.setOnItemClickListener { v, position ->
            onTopicClick(
                hotTopicAdapter,
                this@RecommendTopicHolder,
                v,
                position
            )
        }
        topicList.adapter = hotTopicAdapter
        title.setOnClickListener { v -> onMoreClick(this@RecommendTopicHolder, v) }
    }

    /**
     * 话题项点击事件处理
     */
    private fun onTopicClick(
        hotTopicAdapter: RecommendTopicAdapter,
        holder: RecommendTopicHolder,
        v: View,
        position: Int
    ) {
        // Repeated fast taps are dropped before any navigation or event.
        if (ClickTracker.isFastClick()) return
        val data = hotTopicAdapter.getData(position)
        Nav.with(v.context).to(data.url)
        // Channel info comes from the fragment the tapped view is attached to; its first value
        // feeds setDate and its second setDataSource.
        val info = getChannelInfo(BaseFragment.findAttachFragmentByView(v))

        //埋点
        val ext = Analytics.AnalyticsExtBuilder()
            .setOpId(holder.mData.id)
            .setOpType(holder.mData.ref_type)
            .setOpTitle(holder.mData.title)
            .toJsonString()
        // The event id is the recommendation's own url. The tapped topic's id goes to setTopicName
        // and its name to setType.
        val event = Analytics.createWithPageTypeAndEnd(
            "E0002",
            "",
            false
        )
            .setLoc(
                "运营位点击"
            )
            .setId(holder.data.url)
            .setDataSource(info.second)
            .setDate(info.first)
            .setTopicName(data.id)
            .setType(data.name)
            .setExposureIds(ext)
        event.build().sendEvent()
    }

    /**
     * 更多按钮点击事件
     */
    private fun onMoreClick(holder: RecommendTopicHolder, v: View) {
        if (ClickTracker.isFastClick()) return
        // The target route is read from a string resource, not from the bound data.
        Nav.with(holder.itemView.context)
            .to(UIUtils.getStringById(R.string.router_path_native_chaoke_topic))

        //埋点
        val exposureIds = Analytics.AnalyticsExtBuilder()
            .setOperationId(holder.data.id)
            .toJsonString()

        Analytics.createWithPageTypeAndEnd(
            "520002",
            "",
            false
        )
            .setLoc("点击更多切换到话题列表页")
            .setCommentId("话题推荐位")
            .setExposureIds(exposureIds).build().reset()
        Analytics.createWithPageTypeAndEnd(
            "200025",
            "首页",
            false
        )
            .build().reset()
    }
}
