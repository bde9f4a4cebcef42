/*
 * Supplies the pages of a city home screen: each TabBean tab becomes one fragment, chosen by its
 * nav_kind and nav_type, with its name as the title. A page's tag and key are the same
 * concatenation of nav_parameter, name and nav_type. Every page reports POSITION_NONE, so the
 * pager rebuilds them after the data changes.
 */
package zjol.com.cn.news.home.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.ui.fragment.BrowserFragment;

import com.selrovel.core.model.TabBean;

import java.util.List;

import zjol.com.cn.news.common.fragment.LiveFragment;
import zjol.com.cn.news.common.fragment.NewsFragment;
import zjol.com.cn.news.tianmu.fragment.MatrixFragment;
import zjol.com.cn.news.tianmu.fragment.TianMuVideoFragment;
import zjol.com.cn.tab_layout.TabPagerAdapter;

/**
 * 类描述：城市首页 adapter
 */
public class HomeLocalPagerAdapter extends TabPagerAdapter<TabBean> {

    public HomeLocalPagerAdapter(FragmentManager fm, @NonNull List<TabBean> items) {
        super(fm, items);
    }

    @Override
    protected String getItemTag(int position) {
        // Must equal getKey for the same tab; e.g. parameter "12", name "Sports" and type "news"
        // give "12Sportsnews".
        TabBean info = items.get(position);
        return info.getNav_parameter() + info.getName() + info.getNav_type();
    }

    @Override
    public Fragment createFragment(TabBean tabBean) {
        // nav_kind 1 wins over nav_type, so a web tab typed "live" still opens in a browser page;
        // unknown types fall back to a news list.
        if (tabBean.getNav_kind() == 1) {
            return BrowserFragment.fragment(tabBean);
        } else if (TextUtils.equals(tabBean.getNav_type(), "live")) {
            return LiveFragment.fragment(tabBean);
        } else if (TextUtils.equals(tabBean.getNav_type(), "shipin")) {
            return TianMuVideoFragment.newInstance(tabBean);
        } else if (TextUtils.equals(tabBean.getNav_type(), "matrix")) {
            return MatrixFragment.newInstance(tabBean);
        } else {
            return NewsFragment.fragment(tabBean);
        }
    }

    /**
     * 相同代表相同的 Fragment
     */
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
        // POSITION_NONE makes the ViewPager treat every page as changed on each
        // notifyDataSetChanged, so tabs are resolved again after the list changes.
        return POSITION_NONE;
    }
}
