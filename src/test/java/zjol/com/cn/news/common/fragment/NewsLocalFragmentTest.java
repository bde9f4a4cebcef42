/*
 * Tests the city channel page and the 天目 channel page, each added as a fragment to a bare
 * FragmentActivity built by Robolectric. The city test serves a district list from a
 * LauncherServer whose replies are keyed by request path. It checks the district strip and the
 * pager, then feeds the fragment a switched city through onActivityResult and checks that the city
 * cache, the channel name and a new district request follow. The 天目 test builds the container from
 * a TabBean with two children and checks which fragment class each pager page gets.
 */
package zjol.com.cn.news.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.location.utils.CityCache;

import com.selrovel.core.model.TabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import zjol.com.cn.news.R;
import zjol.com.cn.news.home.adapter.HomeLocalPagerAdapter;
import zjol.com.cn.news.tianmu.fragment.MatrixFragment;
import zjol.com.cn.news.tianmu.fragment.TianMuContainerFragment;
import zjol.com.cn.news.tianmu.fragment.TianMuVideoFragment;

/** The city channel with its district strip and city switch, and the 天目 channel's own tabs. */
@RunWith(RobolectricTestRunner.class)
public class NewsLocalFragmentTest {
    /**
     * Each test gets a new server in setUp, and tearDown stops it so no server outlives its test.
     */
    private LauncherServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        activity = Robolectric.setupActivity(FragmentActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a tab whose name doubles as its nav_parameter, so tab("杭州", "area") has name and
     * parameter "杭州" and nav type "area".
     */
    private static TabBean tab(String name, String type) {
        TabBean t = new TabBean();
        t.setName(name);
        t.setNav_type(type);
        t.setNav_parameter(name);
        return t;
    }

    @Test
    public void cityChannelShowsItsDistrictsAndReloadsForASwitchedCity() {
        // Two districts, 西湖 and 滨江, answer the city channel's sub-list request.
        server.replies.put("/api/app_nav/sub_list", "{\"code\":0,\"data\":{\"areas\":[{\"id\":1,\"name\":\"西湖\",\"nav_parameter\":\"xh\"},{\"id\":2,\"name\":\"滨江\",\"nav_parameter\":\"bj\"}]}}");
        NewsLocalFragment f = NewsLocalFragment.newInstance(tab("杭州", "area"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView districts = f.requireView().findViewById(R.id.module_news_rv_district);
        // The district adapter is set only once the reply is handled, so the assertions wait on
        // it.
        LauncherServer.await(() -> districts.getAdapter() != null);
        // Three items for two districts in the reply: the strip and the pager each hold one more
        // entry than the areas list.
        assertEquals(3, districts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, districts.getVisibility());
        assertEquals(3, ((ViewPager) f.requireView().findViewById(R.id.view_pager)).getAdapter().getCount());

        // Clearing the log means the requested() check below can only pass on a request made after
        // the city switch.
        server.requests.clear();
        // The switched city goes in under the "local_switch_city" extra, the same key
        // SwitchCityActivity returns its tapped city under in NewsChannelScreensTest.
        f.onActivityResult(0x3EA, Activity.RESULT_OK, new Intent().putExtra("local_switch_city", tab("宁波", "area")));
        // Handling the result stores the new city in the shared CityCache as well as renaming the
        // channel.
        assertEquals("宁波", CityCache.get().getUserSelectCity());
        assertEquals("宁波", f.channelName);
        LauncherServer.await(() -> server.requested("/api/app_nav/sub_list"));
        assertTrue(server.requested("/api/app_nav/sub_list"));
    }

    @Test
    public void tianmuChannelShowsItsVideoAndMatrixTabs() {
        // A "tianmu" nav type is what sends a home channel to TianMuContainerFragment in
        // HomeNewsPagerAdapterTest.
        TabBean tianmu = tab("天目", "tianmu");
        tianmu.setChild(new ArrayList<>(Arrays.asList(tab("视频", "shipin"), tab("矩阵", "matrix"))));
        // The factory's declared return type is wider than the container, hence the cast.
        TianMuContainerFragment f = (TianMuContainerFragment) TianMuContainerFragment.fragment(tianmu);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ViewPager pager = f.requireView().findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.tab_layout).getVisibility());
        // Page 0 is the "shipin" child and page 1 the "matrix" child, in the order the children
        // were given.
        HomeLocalPagerAdapter adapter = (HomeLocalPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof TianMuVideoFragment);
        assertTrue(adapter.getItem(1) instanceof MatrixFragment);
    }
}
