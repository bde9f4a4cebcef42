/*
 * Supplies second-level channel pages: one plain news list fragment per TabBean, with its name as
 * the title. Tag and key are the same concatenation of nav_parameter, name and nav_type, and
 * POSITION_NONE makes the pager resolve pages again whenever the list changes.
 */
package zjol.com.cn.news.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrovel.core.model.TabBean;

import java.util.List;

import zjol.com.cn.news.common.fragment.NewsFragment;
import zjol.com.cn.tab_layout.TabPagerAdapter;

public class SecondPageChannelPagerAdapter extends TabPagerAdapter<TabBean> {

    public SecondPageChannelPagerAdapter(FragmentManager fm, @NonNull List<TabBean> items) {
        super(fm, items);
    }

    @Override
    protected String getItemTag(int position) {
        TabBean info = items.get(position);
        // Must stay identical to getKey for the same tab.
        return info.getNav_parameter() + info.getName() + info.getNav_type();
    }

    @Override
    public Fragment createFragment(TabBean item) {
        return NewsFragment.fragment(item);
    }

    @Override
    public String getKey(TabBean tabBean) {
        return tabBean.getNav_parameter() + tabBean.getName() + tabBean.getNav_type();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
