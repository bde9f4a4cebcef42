/*
 * Shows a recommended-topics card. The title view gets the whole bean, and a horizontal list shows
 * its topics through an adapter that is rebuilt on each bind, with this holder as its click
 * listener. A topic tap sends one analytics event, then navigates to that topic's url. bindView
 * must run before any click, because onItemClick reads the lateinit adapter.
 */
package zjol.com.cn.list.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.list.R
import zjol.com.cn.list.adapter.RecommendTopicSecondStyleAdapter
import zjol.com.cn.list.databinding.ModuleListAsianGamesRecommendTopicHolderBinding
import zjol.com.cn.list.utils.getChannelInfoByHolder

/**
 * - 运营列表 - 推荐话题，第二种样式
 */
class RecommendTopicSecondStyleHolder(val parent: ViewGroup) : BaseRecyclerViewHolder<ProposalRecommendBean>(
    parent, R.layout.module_list_asian_games_recommend_topic_holder
), OnItemClickListener {
    private lateinit var adapter: RecommendTopicSecondStyleAdapter
    private val binding = ModuleListAsianGamesRecommendTopicHolderBinding.bind(itemView)

    init {
        binding.listView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.listView.addItemDecoration(ListSpaceDivider(10.0, 0, 0f, 0f, false, false, false))
    }

    override fun bindView() {
        binding.titleView.setData(data)
        // A fresh adapter on each bind means clicks always index into the topics of the bean bound
        // last.
        adapter = RecommendTopicSecondStyleAdapter(data.topics).also {
            it.setOnItemClickListener(this)
        }
        binding.listView.adapter = adapter
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Repeated taps inside the tracker's window are dropped before any event is sent or page
        // is opened.
        if (ClickTracker.isFastClick()) {
            return
        }
        // The pair's first value goes to setDate and its second value goes to setDataSource below.
        val channelInfo = this.getChannelInfoByHolder()
        val topicLabelBean = adapter.getData(position)
        // 埋点
        Analytics.createWithPageTypeAndEnd("E0002", "", false)
            .setLoc("运营位点击")
            .setId(data.url) // id 就是 url
            .setDataSource(channelInfo.second)
            .setDate(channelInfo.first)
            .setTopicName(topicLabelBean.id)
            .setType(topicLabelBean.name)
            .setExposureIds(
                Analytics.AnalyticsExtBuilder()
                    .setOpId(mData.id)
                    .setOpType(mData.ref_type)
                    .setOpTitle(mData.title)
                    .toJsonString()
            )
            .build().sendEvent()

        // Navigation comes only after the event has been built and sent.
        Nav.with(itemView.context).to(topicLabelBean.url)
    }


}
