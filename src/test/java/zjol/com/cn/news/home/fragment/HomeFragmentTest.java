package zjol.com.cn.news.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;

import com.selrovel.core.db.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import zjol.com.cn.list.adapter.NewsBaseAdapter;
import zjol.com.cn.news.R;
import zjol.com.cn.news.common.fragment.NewsFragment;

/**
 * The first main tab: it opens on 新闻, whose channel bar shows the server's channels and whose
 * first channel loads its feed; a tapped item opens the article; a sharable channel can be pinned.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private LauncherServer server;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        // SPHelper keeps one preferences object for the whole JVM: earlier tests may have chosen
        // another home tab or default channel, or used up the one-time shortcut guide.
        SPHelper.getInstance().remove("sp_key_select_default_home");
        SPHelper.getInstance().remove("sp_key_select_default_channel");
        SPHelper.getInstance().remove("sp_key_first_shortcut");
        server.replies.put("/api/app_nav/list", "{\"code\":0,\"data\":{\"nav\":["
                + "{\"id\":2,\"name\":\"要闻\",\"nav_type\":\"news\",\"nav_parameter\":\"yaowen\"},"
                + "{\"id\":4,\"name\":\"直播\",\"nav_type\":\"live\",\"nav_parameter\":\"live\",\"nav_share_flag\":true,\"android_icon\":\"http://127.0.0.1:1/i.png\"}]}}");
        server.replies.put("/api/article/channel_list", "{\"code\":0,\"data\":{\"has_more\":false,\"article_list\":["
                + "{\"id\":11,\"list_title\":\"t1\",\"doc_type\":1,\"list_type\":100,\"url\":\"https://m.news.example/news.html?id=11\"},"
                + "{\"id\":12,\"list_title\":\"v\",\"doc_type\":9,\"list_style\":7,\"list_pics\":[\"p\"],\"video_duration\":65}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newsTabShowsTheServersChannelsAndTheFirstChannelsFeedWhoseItemsOpen() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ViewPager homePager = home.requireView().findViewById(R.id.view_pager);
        assertEquals(1, homePager.getCurrentItem());
        HomeNewsFragment news = (HomeNewsFragment) ((zjol.com.cn.news.home.adapter.HomePagerAdapter) homePager.getAdapter()).getItem(1);
        LauncherServer.await(() -> news.getView() != null);
        ViewPager channels = news.requireView().findViewById(R.id.view_pager);
        LauncherServer.await(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 2);
        assertTrue(server.requested("/api/app_nav/list"));
        assertEquals("直播", channels.getAdapter().getPageTitle(1));
        NewsFragment feed = (NewsFragment) news.getChildFragmentManager().getFragments().get(0);
        LauncherServer.await(() -> feed.getView() != null && ((RecyclerView) feed.requireView().findViewById(R.id.recycler)).getAdapter() != null);
        assertTrue(server.requested("/api/article/channel_list"));
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        assertEquals(2, ((NewsBaseAdapter) list.getAdapter()).getDataSize());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("com.selrovel.zjxw.detail.ui.normal.activity.NewsDetailActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSharableChannelCanBePinnedToTheDesktopAfterTheOneTimeGuide() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(true);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeNewsFragment news = new HomeNewsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        ViewPager channels = news.requireView().findViewById(R.id.view_pager);
        LauncherServer.await(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 2);
        news.onTabSelect(1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.module_news_view_shortcut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.module_news_tv_confirm).performClick();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        LauncherServer.await(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        assertEquals("livelive", shortcuts.getPinnedShortcuts().get(0).getId());
    }

    /** A 天目 channel without children shows its own feed, asked for by the channel's id. */
    @Test
    public void aTianmuChannelWithoutChildrenAsksForItsOwnFeed() {
        server.replies.put("/api/app_nav/list", "{\"code\":0,\"data\":{\"nav\":[{\"id\":7,\"name\":\"天目\",\"nav_type\":\"tianmu\",\"nav_parameter\":\"tm7\"}]}}");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeNewsFragment()).commitNow();
        LauncherServer.await(() -> server.requested("/api/article/channel_list"));
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/api/article/channel_list") && r.contains("channel_id=tm7")));
    }
}
