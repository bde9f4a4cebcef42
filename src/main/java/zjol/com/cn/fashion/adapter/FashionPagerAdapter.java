/*
 * Pager adapter for the fashion tabs that chooses the fragment class from the tab's display name
 * and keys each page by nav parameter, name and nav type.
 */
package zjol.com.cn.fashion.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selrovel.core.model.TabBean;

import java.util.List;

import zjol.com.cn.fashion.fragment.CommunityRecommendFragment;
import zjol.com.cn.fashion.fragment.FollowFragment;
import zjol.com.cn.topic.fragment.FashionTopicFragment;

public class FashionPagerAdapter extends TabStatePagerAdapter<TabBean> {

    public FashionPagerAdapter(androidx.fragment.app.FragmentManager fm, @NonNull List<TabBean> items) {
        super(fm, items);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    /**
     * Narrows the Long id to int before it is widened back to long.
     */
    @Override
    protected long getItemId(TabBean item) {
        return item.getId().intValue();
    }

    @Override
    protected boolean isItemChanged(TabBean oldItem, TabBean newItem) {
        return !TextUtils.equals(oldItem.getName(), newItem.getName());
    }

    /**
     * Only the names 关注, 嘉友圈 and 话题 are accepted; any other name throws IllegalArgumentException,
     * so a new tab name needs its own branch here.
     */
    @Override
    public androidx.fragment.app.Fragment createFragment(TabBean tabBean) {
        androidx.fragment.app.Fragment fragment;
        if (TextUtils.equals("关注", tabBean.getName())) {
            fragment = FollowFragment.newInstance(tabBean);
        } else if (TextUtils.equals("嘉友圈", tabBean.getName())) {
            fragment = CommunityRecommendFragment.newInstance(tabBean);
        } else if (TextUtils.equals("话题", tabBean.getName())) {
            fragment = FashionTopicFragment.newInstance(tabBean);
        } else {
            throw new IllegalArgumentException("FashionPagerAdapter没有对应的频道类型");
        }
        return fragment;
    }

    /**
     * Plain concatenation without separators; for example, nav parameter "x", name "话题" and a nav
     * type printing as 2 give "x话题2".
     */
    @Override
    public String getKey(TabBean tabBean) {
        return tabBean.getNav_parameter() + tabBean.getName() + tabBean.getNav_type();
    }

    /**
     * POSITION_NONE makes the ViewPager treat every page as removed on notifyDataSetChanged, so
     * all pages are rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
