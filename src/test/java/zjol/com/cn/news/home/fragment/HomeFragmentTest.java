/*
 * Tests the home page's main tab and the news tab inside it. setUp removes three SPHelper keys so
 * the home tab, default channel and one-time shortcut guide start unset. The first test uses a
 * StandInServer for channels and articles and follows a tapped article to the detail intent. The
 * other two answer the channel list from a LauncherServer: one pins a sharable channel through a
 * popup and confirm dialog, and one checks that a childless 天目 channel asks for its feed by its
 * nav_parameter. Each server field is set only by the test that uses it, hence the null checks in
 * tearDown.
 */
package zjol.com.cn.news.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;

import com.selrovel.core.db.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import zjol.com.cn.news.R;
import zjol.com.cn.news.common.fragment.NewsFragment;

/**
 * The first main tab: it opens on 新闻, whose channel bar shows the stand-in server's channels and
 * whose first channel (推荐) lists its articles; a tapped item opens the article; a sharable
 * channel can be pinned.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private LauncherServer server;
    private StandInServer standIn;

    @Before
    public void setUp() {
        // SPHelper keeps one preferences object for the whole JVM: earlier tests may have chosen
        // another home tab or default channel, or used up the one-time shortcut guide.
        SPHelper.getInstance().remove("sp_key_select_default_home");
        // Without this, a channel picked by an earlier test could make a channel other than 推荐 the
        // one shown.
        SPHelper.getInstance().remove("sp_key_select_default_channel");
        // With the guide key left set by an earlier test, the popup in the shortcut test would not
        // be the first-time one.
        SPHelper.getInstance().remove("sp_key_first_shortcut");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        if (standIn != null) standIn.stop();
    }

    @Test
    public void newsTabShowsTheServersChannelsAndTheRecommendedChannelsArticlesWhichOpen() throws Exception {
        standIn = new StandInServer();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ViewPager homePager = home.requireView().findViewById(R.id.view_pager);
        // Item 1 of the home pager is the 新闻 tab, the one shown when no default home tab is
        // stored.
        assertEquals(1, homePager.getCurrentItem());
        HomeNewsFragment news = (HomeNewsFragment) ((zjol.com.cn.news.home.adapter.HomePagerAdapter) homePager.getAdapter()).getItem(1);
        LauncherServer.await(() -> news.getView() != null);
        ViewPager channels = news.requireView().findViewById(R.id.view_pager);
        // More than one page rules out a pager that has not yet received the server's channels.
        LauncherServer.await(() -> channels.getAdapter() != null && channels.getAdapter().getCount() > 1);
        assertEquals("推荐", channels.getAdapter().getPageTitle(0));
        // The first child fragment is the 推荐 feed's NewsFragment, matching page title 0.
        NewsFragment feed = (NewsFragment) news.getChildFragmentManager().getFragments().get(0);
        LauncherServer.await(() -> feed.getView() != null && ((RecyclerView) feed.requireView().findViewById(R.id.recycler)).getAdapter() != null);
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        // rowShowing returns the list row whose view shows this article title, or null, hence the
        // assertNotNull.
        View item = StandInServer.rowShowing(list, "全省数字经济发展大会今日开幕");
        assertNotNull(item);
        item.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.selrovel.zjxw.detail.ui.normal.activity.NewsDetailActivity", opened.getComponent().getClassName());
        // Article id 1001 from the StandInServer feed reaches the detail screen as the id query
        // parameter.
        assertEquals("1001", opened.getData().getQueryParameter("id"));
    }

    @Test
    public void aSharableChannelCanBePinnedToTheDesktopAfterTheOneTimeGuide() throws Exception {
        server = new LauncherServer();
        // Two channels; only the second, 直播, has nav_share_flag true and an Android icon URL.
        server.replies.put("/api/app_nav/list", "{\"code\":0,\"data\":{\"nav\":["
                + "{\"id\":2,\"name\":\"要闻\",\"nav_type\":\"news\",\"nav_parameter\":\"yaowen\"},"
                + "{\"id\":4,\"name\":\"直播\",\"nav_type\":\"live\",\"nav_parameter\":\"live\",\"nav_share_flag\":true,\"android_icon\":\"http://127.0.0.1:1/i.png\"}]}}");
        // The shadow ShortcutManager reports pin support, so pinning is offered.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(true);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeNewsFragment news = new HomeNewsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        ViewPager channels = news.requireView().findViewById(R.id.view_pager);
        LauncherServer.await(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 2);
        // Selecting tab 1, the sharable channel, is what shows the guide popup.
        news.onTabSelect(1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.module_news_view_shortcut).performClick();
        // The popup's shortcut button opens a dialog, and its confirm button requests the pin.
        ShadowDialog.getLatestDialog().findViewById(R.id.module_news_tv_confirm).performClick();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        LauncherServer.await(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        // The shortcut id joins nav_type and nav_parameter: "live" + "live" gives "livelive".
        assertEquals("livelive", shortcuts.getPinnedShortcuts().get(0).getId());
    }

    /** A 天目 channel without children shows its own feed, asked for by the channel's id. */
    @Test
    public void aTianmuChannelWithoutChildrenAsksForItsOwnFeed() throws Exception {
        server = new LauncherServer();
        // A single 天目 channel with no child list, so the container has no child tabs to show.
        server.replies.put("/api/app_nav/list", "{\"code\":0,\"data\":{\"nav\":[{\"id\":7,\"name\":\"天目\",\"nav_type\":\"tianmu\",\"nav_parameter\":\"tm7\"}]}}");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeNewsFragment()).commitNow();
        LauncherServer.await(() -> server.requested("/api/article/channel_list"));
        // The failure message prints every recorded request; the match needs channel_id to equal
        // the nav_parameter tm7, not the id 7.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/api/article/channel_list") && r.contains("channel_id=tm7")));
    }
}
