/*
 * Tests channel screens started through router paths, plus the follow tab. route() has Nav start
 * an intent from a plain host Activity and hands that intent to Robolectric.buildActivity, so each
 * screen sees the same extras the router would give it. Some tests answer requests from a
 * LauncherServer reply map; others use a StandInServer that serves its own data and is stopped in
 * a finally block. Tests wait on adapters being set before asserting, because data arrives after
 * the screen is set up.
 */
package zjol.com.cn.news.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.google.gson.Gson;
import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.model.TabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.news.R;
import zjol.com.cn.news.follow.fragment.HomeFollowFragment;

/** The channel screens reached from the home page and from articles, through their router paths. */
@RunWith(RobolectricTestRunner.class)
public class NewsChannelScreensTest {
    /**
     * Feed reply template: %s is the JSON key of the list, so String.format(FEED,
     * "follow_recommend_list") gives a one-article feed under that key.
     */
    private static final String FEED = "{\"code\":0,\"data\":{\"has_more\":false,\"%s\":[{\"id\":11,\"list_title\":\"t1\",\"doc_type\":1,\"list_type\":100}]}}";
    /**
     * Created in setUp for every test, even those that use a StandInServer instead, and stopped in
     * tearDown.
     */
    private LauncherServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        host = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Extras come in key, value pairs: route(p, "nav_id", "6") puts nav_id = "6". An odd count
     * makes extras[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private Intent route(String path, String... extras) {
        android.os.Bundle b = new android.os.Bundle();
        for (int i = 0; i < extras.length; i += 2) b.putString(extras[i], extras[i + 1]);
        Nav.with(host).setExtras(b).to(path);
        // Nav starts the screen from host; the test reads back the started intent instead of
        // letting Robolectric launch it.
        return shadowOf(host).getNextStartedActivity();
    }

    /** The stand-in server's 财经 channel and its two children. */
    @Test
    public void secondLevelChannelPageShowsTheNavsChildrenAsTabs() throws Exception {
        StandInServer standIn = new StandInServer();
        try {
            ChannelListActivity a = Robolectric.buildActivity(ChannelListActivity.class,
                    route("/native/news_channel_list_activity", "nav_id", "6", "channel_name", "财经")).setup().get();
            ViewPager pager = a.findViewById(R.id.module_news_view_pager);
            // The pager first exists with no pages, so the wait is on the count of two children,
            // not on the adapter alone.
            LauncherServer.await(() -> pager.getAdapter().getCount() == 2);
            assertEquals("股市", pager.getAdapter().getPageTitle(0));
            assertEquals("理财", pager.getAdapter().getPageTitle(1));
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void switchCityExpandsAProvinceAndReturnsTheTappedCity() {
        // One province, 浙江, with two cities, the second having show_status 0, and a second
        // province 空 with no children.
        server.replies.put("/api/area/list", "{\"code\":0,\"data\":{\"areas\":[{\"id\":1,\"name\":\"浙江\",\"children\":[{\"id\":2,\"name\":\"杭州\"},{\"id\":3,\"name\":\"宁波\",\"show_status\":0}]},"
                + "{\"id\":4,\"name\":\"空\",\"children\":[]}]}}");
        SwitchCityActivity a = Robolectric.buildActivity(SwitchCityActivity.class,
                route("/native/news_switch_city_activity?city=杭州")).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        LauncherServer.await(() -> list.getAdapter() != null);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        // One data row before any tap: the province with no cities is not counted.
        assertEquals(1, adapter.getDataSize());
        // Measuring and laying out the list creates its view holders; without this
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first data row sits at adapter position 1, so this taps 浙江; position 0 holds
        // something other than a province.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Two rows after expanding: the province plus one city, so 宁波 with show_status 0 is not
        // among them.
        assertEquals(2, adapter.getDataSize());
        // Work posted by the expand tap runs before the list is laid out again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 2 is the first city under the expanded province, 杭州, which the result must
        // carry back.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("杭州", ((TabBean) shadowOf(a).getResultIntent().getSerializableExtra("local_switch_city")).getName());
    }

    /** The stand-in server's one live not yet started. */
    @Test
    public void upcomingLivesListTheForecasts() throws Exception {
        StandInServer standIn = new StandInServer();
        try {
            LivePreviewActivity a = Robolectric.buildActivity(LivePreviewActivity.class,
                    route("/native/news_live_preview_activity")).setup().get();
            // The list view itself may not exist yet when setup returns, so both the view and its
            // adapter are waited for.
            LauncherServer.await(() -> a.findViewById(R.id.recycler) != null
                    && ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter() != null);
            RecyclerView list = a.findViewById(R.id.recycler);
            assertEquals(1, ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize());
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // The row text joins the 直播预告 prefix with the forecast's title from the StandInServer
            // data.
            assertTrue(StandInServer.shows(list, "直播预告：2027新年音乐会"));
        } finally {
            standIn.stop();
        }
    }

    /** A turned device shows the forecasts once, not a second list over the restored one. */
    @Test
    public void upcomingLivesShowOneListAfterTheScreenIsRecreated() {
        org.robolectric.android.controller.ActivityController<LivePreviewActivity> c = Robolectric.buildActivity(
                LivePreviewActivity.class, route("/native/news_live_preview_activity", "channel_id", "7")).setup();
        c.recreate();
        // A count of one shows the screen reused the restored LivePreviewFragment rather than
        // adding a second one.
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof zjol.com.cn.news.common.fragment.LivePreviewFragment).count());
    }

    @Test
    public void followTabLoadsTheFollowedFeedForASignedInUser() {
        // A non-anonymous session makes the follow tab take the signed-in path, which asks for the
        // followed feed.
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s1\",\"account_id\":\"a1\",\"anonymous\":false}", SessionBean.class));
        server.replies.put("/api/follow_channel/nav_followed_content", String.format(FEED, "follow_recommend_list"));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeFollowFragment f = HomeFollowFragment.newInstance(new TabBean());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.requireView().findViewById(R.id.module_news_rv_content);
        LauncherServer.await(() -> list.getAdapter() != null);
        assertTrue(server.requested("/api/follow_channel/nav_followed_content"));
        assertEquals(1, ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize());
    }

    @Test
    public void myChannelsCanBeReorderedAndATappedChannelIsReturned() {
        // Three channels a, b and c; the screen is opened with nav_type "a".
        server.replies.put("/api/app_nav/list", "{\"code\":0,\"data\":{\"nav\":[{\"id\":1,\"name\":\"a\",\"nav_type\":\"a\"},"
                + "{\"id\":2,\"name\":\"b\",\"nav_type\":\"b\"},{\"id\":3,\"name\":\"c\",\"nav_type\":\"c\"}]}}");
        server.replies.put("/api/app_nav/update_by_user", "{\"code\":0}");
        ManageChannelActivity a = Robolectric.buildActivity(ManageChannelActivity.class,
                route("/native/news_manage_channel_activity", "nav_type", "a")).setup().get();
        RecyclerView grid = a.findViewById(R.id.rv_channel);
        LauncherServer.await(() -> grid.getAdapter() != null);
        // Moving item 0 to 1 swaps a and b, and ending the drag sends the new order to
        // update_by_user.
        a.onMove(0, 1);
        a.onDragFinished(0, 1);
        LauncherServer.await(() -> server.requested("/api/app_nav/update_by_user"));
        assertTrue(server.requested("/api/app_nav/update_by_user"));
        // The click waits until at least 300 ms of wall time have passed since the drag ended.
        long settle = System.currentTimeMillis() + 300;
        LauncherServer.await(() -> System.currentTimeMillis() > settle);
        // Position 2 is channel c, which the drag did not move.
        a.onItemClick(grid, 2);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("c", result.getStringExtra("channel_click_nav_type"));
        // The new order comes back in a BigDataWrapper stored as a binder under "data": b before a
        // after the swap.
        List<TabBean> order = (List<TabBean>) ((BigDataWrapper<?>) result.getExtras().getBinder("data")).getData();
        assertEquals("b", order.get(0).getNav_type());
        assertEquals("a", order.get(1).getNav_type());
    }
}
