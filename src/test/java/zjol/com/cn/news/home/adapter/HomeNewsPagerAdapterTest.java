/*
 * Tests how HomeNewsPagerAdapter.createFragment picks a fragment class from a TabBean's nav type,
 * nav kind and whether it has children. Each case builds one tab and compares the class of the
 * fragment returned; the adapter's own tab list stays empty, since createFragment is called with
 * the tab directly.
 */
package zjol.com.cn.news.home.adapter;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.biz.core.ui.fragment.BrowserFragment;

import com.selrovel.core.model.TabBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import zjol.com.cn.news.common.fragment.LiveFragment;
import zjol.com.cn.news.common.fragment.NewsFirstLevelFragment;
import zjol.com.cn.news.common.fragment.NewsFragment;
import zjol.com.cn.news.common.fragment.NewsLocalFragment;
import zjol.com.cn.news.follow.fragment.HomeFollowFragment;
import zjol.com.cn.news.tianmu.fragment.TianMuContainerFragment;

/** A home channel's page is picked by its nav type: city and 天目 first, then children, then the rest. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsPagerAdapterTest {
    /**
     * withChild gives the tab a single empty child, enough to count as having children.
     */
    private static TabBean tab(String type, int kind, boolean withChild) {
        TabBean t = new TabBean();
        t.setNav_type(type);
        t.setNav_kind(kind);
        if (withChild) t.setChild(new ArrayList<>(Collections.singletonList(new TabBean())));
        return t;
    }

    @Test
    public void navTypePicksThePage() {
        FragmentManager fm = Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager();
        HomeNewsPagerAdapter a = new HomeNewsPagerAdapter(fm, new ArrayList<>());
        // "area" with kind 1 and a child gives the city page.
        assertEquals(NewsLocalFragment.class, a.createFragment(tab("area", 1, true)).getClass());
        // "tianmu" gives the container though kind is 0.
        assertEquals(TianMuContainerFragment.class, a.createFragment(tab("tianmu", 0, true)).getClass());
        // Any other type with a child gives the first-level page, here "live".
        assertEquals(NewsFirstLevelFragment.class, a.createFragment(tab("live", 1, true)).getClass());
        // "followed" without children gives the follow tab.
        assertEquals(HomeFollowFragment.class, a.createFragment(tab("followed", 1, false)).getClass());
        // Without children, kind 1 gives a browser page; the same "live" type with kind 0 gives
        // LiveFragment.
        assertEquals(BrowserFragment.class, a.createFragment(tab("live", 1, false)).getClass());
        assertEquals(LiveFragment.class, a.createFragment(tab("live", 0, false)).getClass());
        // A plain type with kind 0 and no child falls to NewsFragment.
        assertEquals(NewsFragment.class, a.createFragment(tab("news", 0, false)).getClass());
    }
}
