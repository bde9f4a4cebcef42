/*
 * Supplies the topic pages for one topic label, building a UGCTopicListFragment per tab. A tab
 * with id 0 picks its sort code from its name: "最热" gives 0 and any other name gives 2. Tabs with
 * any other id use sort 1. Each tab's id string serves as both its tag and its key, while the
 * count and titles come from the tab list given to the constructor.
 */
package zjol.com.cn.topic.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;

import com.selrovel.core.model.TabBean;

import java.util.List;

import zjol.com.cn.tab_layout.TabPagerAdapter;
import zjol.com.cn.topic.fragment.UGCTopicListFragment;

public class UGCTopicPagerAdapter extends TabPagerAdapter<TabBean> {


    private List<TabBean> tabs;
    private TopicLabelBean topicLabel;

    public UGCTopicPagerAdapter(FragmentManager fm, TopicLabelBean topicLabelBean,List<TabBean> beans) {
        super(fm, beans);
        this.topicLabel =topicLabelBean;
        this.tabs =beans;
    }

    @Override
    protected String getItemTag(int index) {
        return items.get(index).getId().toString();
    }

    @Override
    public Fragment createFragment(TabBean item) {
        if (item.getId() == 0) {
            int sort = TextUtils.equals(item.getName(),"最热") ? 0 :2;
            return UGCTopicListFragment.newInstance(topicLabel,sort);
        } else {
            return UGCTopicListFragment.newInstance(topicLabel,1);
        }
    }

    @Override
    public String getKey(TabBean item) {
        return item.getId().toString();
    }

    @Override
    public int getCount() {
        // The same list handed to the superclass, so the count and titles follow any change made
        // to it.
        return tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }
}
