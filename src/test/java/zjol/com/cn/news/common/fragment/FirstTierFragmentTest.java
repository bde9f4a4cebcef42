/*
 * Registers a LauncherServer answer for /api/report/online_list in setUp with two focus items,
 * three articles and a more URL, then attaches FirstTierFragment. The test waits until the follow
 * section shows the first focus title, then checks the request, the check strip's item count and
 * the pager's third page title. tearDown stops the server.
 */
package zjol.com.cn.news.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zjol.com.cn.news.R;

/**
 * The 一级频道 tab: the carousel and the article strip show the server's first-tier data above the
 * three report pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstTierFragmentTest {
    private LauncherServer server;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        // Carousel is off; the focus items carry titles f1 and f2 with loopback picture URLs.
        server.replies.put("/api/report/online_list", "{\"code\":0,\"data\":{\"round_carousel\":false,"
                + "\"focus\":[{\"title\":\"f1\",\"pic_url\":\"http://127.0.0.1:1/a.png\",\"url\":\"https://m.news.example/news.html?id=1\"},"
                + "{\"title\":\"f2\",\"pic_url\":\"http://127.0.0.1:1/b.png\",\"url\":\"https://m.news.example/news.html?id=2\"}],"
                + "\"article_list\":[{\"id\":11,\"list_title\":\"a1\"},{\"id\":12,\"list_title\":\"a2\"},{\"id\":13,\"list_title\":\"a3\"}],"
                + "\"article_more_url\":\"https://m.news.example/report\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheServersFirstTierDataAboveTheThreeReportPages() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FirstTierFragment tier = new FirstTierFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tier).commitNow();
        View follow = tier.requireView().findViewById(R.id.module_news_first_tier_follow);
        TextView title = follow.findViewById(R.id.tv_title);
        // The follow section's title is expected to show the first focus title, f1.
        LauncherServer.await(() -> "f1".contentEquals(title.getText()));
        assertTrue(server.requested("/api/report/online_list"));
        RecyclerView pages = tier.requireView().findViewById(R.id.module_news_first_tier_check).findViewById(R.id.recycler);
        // For this reply the check strip holds 2 items.
        assertEquals(2, pages.getAdapter().getItemCount());
        ViewPager pager = tier.requireView().findViewById(R.id.viewpager);
        // Index 2 is the third report page.
        assertEquals("问政", pager.getAdapter().getPageTitle(2));
    }
}
