/*
 * Hosts three pages, 关注, 嘉友圈 and 话题, in a ViewPager tied to a tab strip that opens on 嘉友圈. The
 * search, message and publish buttons are routed to their pages through Nav. openPending lets the
 * caller switch to a page and, for a publish, show its progress on 关注. Refresh requests, whether
 * from the host through notifyRefresh or from tapping the current tab again, are passed on to the
 * page showing when it is a DailyFragment.
 */
package zjol.com.cn.fashion.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;

import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.adapter.FashionPagerAdapter;
import zjol.com.cn.fashion.databinding.ModuleFashionFragmentBinding;
import zjol.com.cn.tab_layout.OnTabSelectListener;

/**
 * Bottom tab 潮客: the 关注, 嘉友圈 and 话题 pages under a tab strip, with search, messages and a
 * publish button.
 */
public class FashionContainerFragment extends DailyFragment implements OnTabSelectListener {
    private static final String FOLLOW = "关注";

    private ModuleFashionFragmentBinding binding;
    private FashionPagerAdapter pagerAdapter;
    /**
     * The tab list shared by the adapter, openPending and isFollowTabSelected; it is rebuilt for
     * each new view.
     */
    private final List<TabBean> tabs = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleFashionFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs.clear();
        tabs.add(tab(100L, FOLLOW));
        tabs.add(tab(200L, "嘉友圈"));
        tabs.add(tab(300L, "话题"));
        pagerAdapter = new FashionPagerAdapter(getChildFragmentManager(), tabs);
        // With a limit of 3, every page stays alive while another one shows.
        binding.viewPager.setOffscreenPageLimit(tabs.size());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(this);
        // Opens on index 1, 嘉友圈, without animation.
        binding.tabLayout.setCurrentTab(1, false);
        // The message count badge starts hidden.
        binding.messageCountText.setVisibility(View.GONE);
        binding.searchIcon.setOnClickListener(this::onIconClick);
        binding.messageIcon.setOnClickListener(this::onIconClick);
        binding.floatPublishButton.setOnClickListener(this::onIconClick);
    }

    private static TabBean tab(long id, String name) {
        TabBean tab = new TabBean();
        tab.setId(id);
        tab.setName(name);
        return tab;
    }

    private void onIconClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Any view other than search and message, here the publish button, opens the publish page.
        int path;
        if (v == binding.searchIcon) {
            path = R.string.router_path_news_search;
        } else if (v == binding.messageIcon) {
            path = R.string.router_path_user_message_center;
        } else {
            path = R.string.router_path_native_community_publish_moments;
        }
        Nav.with(v.getContext()).to(getString(path));
    }

    /**
     * What a link or a started publish asks of this tab: action 1 opens 关注 and shows the publish in
     * progress there, 3 嘉友圈, 4 话题; without one of these, page (0-2) when it is given.
     */
    public void openPending(int action, int page) {
        // For example, action 3 gives tab 1, action 0 with page 2 gives tab 2, and action 0 with
        // page -1 gives -1, which the range check below ignores.
        int tab = action == 1 ? 0 : action == 3 ? 1 : action == 4 ? 2 : page;
        if (tab >= 0 && tab < tabs.size()) {
            binding.tabLayout.setCurrentTab(tab, false);
        }
        // The publish layout is shown only when page 0 is a FollowFragment.
        if (action == 1 && pagerAdapter.getItem(0) instanceof FollowFragment) {
            ((FollowFragment) pagerAdapter.getItem(0)).showPublishLayout();
        }
    }

    /** True when the 关注 page is the one showing. */
    public boolean isFollowTabSelected() {
        if (binding == null || pagerAdapter == null) {
            return false;
        }
        int current = binding.viewPager.getCurrentItem();
        // Checked by name, so the result holds whatever index 关注 sits at.
        return current < tabs.size() && TextUtils.equals(FOLLOW, tabs.get(current).getName());
    }

    @Override
    public void notifyRefresh() {
        // There is nothing to refresh before the view and the adapter exist.
        if (binding != null && pagerAdapter != null && pagerAdapter.getCount() > 0) {
            refreshPage(binding.viewPager.getCurrentItem());
        }
    }

    private void refreshPage(int position) {
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment instanceof DailyFragment) {
            ((DailyFragment) fragment).notifyRefresh();
        }
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
        // Tapping the selected tab again refreshes that page.
        refreshPage(position);
    }
}
