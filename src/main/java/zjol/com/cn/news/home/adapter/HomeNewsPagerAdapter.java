/*
 * Supplies the main home screen pages: each TabBean tab becomes one fragment chosen from its
 * nav_type, children and nav_kind, with its name as the title. Tag and key are built the same way,
 * except that every "area" tab collapses to the key "area". Every page reports POSITION_NONE, so
 * pages are resolved again after the list changes.
 */
package zjol.com.cn.news.home.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.ui.fragment.BrowserFragment;

import com.selrovel.core.model.TabBean;

import java.util.List;

import zjol.com.cn.news.ai.fragment.AIFragment;
import zjol.com.cn.news.common.fragment.LiveFragment;
import zjol.com.cn.news.common.fragment.NewsFirstLevelFragment;
import zjol.com.cn.news.common.fragment.NewsFragment;
import zjol.com.cn.news.common.fragment.NewsLocalFragment;
import zjol.com.cn.news.follow.fragment.HomeFollowFragment;
import zjol.com.cn.news.reporterhelp.fragment.ReporterHelpHomeFragment;
import zjol.com.cn.news.tianmu.fragment.TianMuContainerFragment;
import zjol.com.cn.tab_layout.TabPagerAdapter;

public class HomeNewsPagerAdapter extends TabPagerAdapter<TabBean> {

    public HomeNewsPagerAdapter(FragmentManager fm, @NonNull List<TabBean> items) {
        super(fm, items);
    }

    @Override
    protected String getItemTag(int position) {
        TabBean info = items.get(position);
        // An "area" tab keeps the tag "area" whatever city it shows, so switching its city does
        // not change its tag.
        if(TextUtils.equals(info.getNav_type(), "area")){
            return info.getNav_type();
        }
        return info.getNav_parameter() + info.getName() + info.getNav_type();
    }

    /**
     * Order matters. "area", then "tianmu", win over everything else. Any tab with children becomes a first-level
     * page even if it is "followed", a web tab or "live". nav_kind 1 is checked before "live".
     */
    @Override
    public Fragment createFragment(TabBean tabBean) {
        if (TextUtils.equals(tabBean.getNav_type(), "area")) {
            return NewsLocalFragment.newInstance(tabBean);
        }
        if (TextUtils.equals(tabBean.getNav_type(), "tianmu")) {
            return TianMuContainerFragment.fragment(tabBean);
        }
        // "ai" and "jizhebang" are reached only for tabs that have no children and a nav_kind
        // other than 1.
        if (tabBean.getChild() != null && !tabBean.getChild().isEmpty()) {
            return NewsFirstLevelFragment.newInstance(tabBean);
        } else if (TextUtils.equals(tabBean.getNav_type(), "followed")) {
            return HomeFollowFragment.newInstance(tabBean);
        } else if (tabBean.getNav_kind() == 1) {
            return BrowserFragment.fragment(tabBean);
        } else if (TextUtils.equals(tabBean.getNav_type(), "live")) {
            return LiveFragment.fragment(tabBean);
        } else if (TextUtils.equals(tabBean.getNav_type(), "ai")) {
            return AIFragment.newInstance(tabBean);
        } else if (TextUtils.equals(tabBean.getNav_type(), "jizhebang")) {
            return ReporterHelpHomeFragment.newInstance(tabBean);
        } else {
            return NewsFragment.fragment(tabBean);
        }
    }

    @Override
    public String getKey(TabBean tabBean) {
        // Must match getItemTag, including the "area" case; other tabs concatenate nav_parameter,
        // name and nav_type.
        if(TextUtils.equals(tabBean.getNav_type(), "area")){
            return tabBean.getNav_type();
        }
        return tabBean.getNav_parameter() + tabBean.getName() + tabBean.getNav_type();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes every page get resolved again on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
