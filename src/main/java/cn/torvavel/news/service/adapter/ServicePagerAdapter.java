/*
 * Builds the service home tabs: each RecommendServiceBean becomes a tab titled by its name and
 * keyed by recommend_id. A web_link_code of "zlb" gives a CommonServiceFragment fed the shared
 * DataService, and any other entry gets a WebServiceFragment for that entry. The DataService is
 * read when a page is created, so setDataService should run before pages are built.
 */
package cn.torvavel.news.service.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.service.fragment.CommonServiceFragment;
import cn.torvavel.news.service.fragment.WebServiceFragment;
import cn.torvavel.news.service.model.DataService;
import cn.torvavel.news.service.model.RecommendServiceBean;

import java.util.List;

import zjol.com.cn.tab_layout.TabPagerAdapter;

public class ServicePagerAdapter extends TabPagerAdapter<RecommendServiceBean> {

    private DataService dataService;

    public ServicePagerAdapter(FragmentManager fm, @NonNull List<RecommendServiceBean> servicePages) {
        super(fm, servicePages);
    }

    @Override
    protected String getItemTag(int position) {
        // The tag and getKey both derive from recommend_id.
        return String.valueOf(items.get(position).recommend_id);
    }

    @Override
    public Fragment createFragment(RecommendServiceBean recommendService) {
        if (TextUtils.equals(recommendService.web_link_code, "zlb")) {
            return CommonServiceFragment.newInstance(dataService);// 通用服务
        } else {
            return WebServiceFragment.newInstance(recommendService);// 网页服务
        }
    }

    public void setDataService(DataService dataService) {
        this.dataService = dataService;
    }

    @Override
    public String getKey(RecommendServiceBean recommendService) {
        return String.valueOf(recommendService.recommend_id);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).name;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every existing page as gone on each data-set change, so
        // notifyDataSetChanged rebuilds all tabs.
        return POSITION_NONE;
    }
}
