/*
 * Feeds a tabbed ViewPager with one NormalTopicListFragment for each NormalTopicGroupBean. Each
 * fragment receives the shared topic label and its group's channel_id. The page count and the
 * titles come from the group list held here.
 */
package zjol.com.cn.topic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import zjol.com.cn.tab_layout.TabPagerAdapter
import zjol.com.cn.topic.bean.NormalTopicGroupBean
import zjol.com.cn.topic.fragment.NormalTopicListFragment

class NormalTopicPagerAdapter(fm: FragmentManager, topicLabelBean: TopicLabelBean,
                              groupList: List<NormalTopicGroupBean>) : TabPagerAdapter<NormalTopicGroupBean>
(fm, groupList) {

   private var topicLabel: TopicLabelBean = topicLabelBean

   private var groupList: List<NormalTopicGroupBean> = groupList

   override fun createFragment(normalTopicGroupBean: NormalTopicGroupBean): Fragment {
      // Only the group's channel_id is passed on, not the whole group bean.
      return NormalTopicListFragment.newInstance(topicLabel, normalTopicGroupBean.channel_id)
   }

   override fun getItemTag(position: Int): String {
      // The tag is the bare group id with no timestamp, so it stays the same across adapter
      // instances.
      return groupList[position].id.toString()
   }

   override fun getKey(normalTopicGroupBean: NormalTopicGroupBean): String {
      return normalTopicGroupBean.id.toString()
   }


   override fun getCount(): Int {
      // Uses the same list given to the base class, so the count matches the tabs that list
      // produces.
      return groupList.size
   }

   override fun getPageTitle(position: Int): CharSequence {
      return groupList[position].name
   }

}
