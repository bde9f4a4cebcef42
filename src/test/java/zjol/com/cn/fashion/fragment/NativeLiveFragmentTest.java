/*
 * Robolectric tests for the live-tab fragment. Each test starts a TopicServer with replies for the
 * live list and the upcoming-lives list, adds the fragment to a new FragmentActivity, and waits on
 * the fragment's RecyclerViews until the served data appears. open builds the server and the
 * fragment, and start adds the wait for the two lives and returns both lists. tearDown stops the
 * activity and the server that open created. The tests cover the upcoming-lives entry, reserving
 * one, the refresh header's layout, a retry after a failed load and a reload on tab selection.
 */
package zjol.com.cn.fashion.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zjol.com.cn.topic.TopicServer.await;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Function;

import zjol.com.cn.fashion.R;
import zjol.com.cn.topic.TopicServer;

/**
 * 视听 → 直播: the live streams and, behind their entry, the upcoming lives, which can be reserved.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeLiveFragmentTest {
    private TopicServer server;
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Two lives, and only the first has a native_live_info stream url; the waits below therefore
     * look for an item count of at least 2.
     */
    private static final String LIVES = "{\"has_more\":false,\"article_list\":["
            + "{\"id\":\"l1\",\"list_title\":\"live one\",\"native_live_info\":{\"stream_url\":\"http://127.0.0.1/l1.m3u8\"}},"
            + "{\"id\":\"l2\",\"list_title\":\"live two\"}]}";

    /**
     * lives is a function of the request query, so a test can vary the reply from call to call, as
     * the retry test does. previews is always served as the same string. Both routes are
     * registered before the fragment is committed, so the replies exist before the fragment can
     * ask for them.
     */
    private NativeLiveFragment open(Function<String, String> lives, String previews) throws Exception {
        server = new TopicServer();
        server.serve("/api/native_live/live_list", lives);
        server.serve("/api/article/forecast_live_list", q -> previews);
        // The controller is kept in the field for tearDown; setup() takes the activity through
        // create, start and resume.
        FragmentActivity activity = (controller = Robolectric.buildActivity(FragmentActivity.class).setup()).get();
        TabBean tab = new TabBean();
        tab.setName("直播");
        NativeLiveFragment fragment = NativeLiveFragment.newInstance(tab);
        // commitNow adds the fragment to the activity's content view synchronously, so getView
        // works as soon as open returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Returns the live list at index 0 and the upcoming-lives list at index 1, after waiting until
     * the live list holds the two served lives.
     */
    private RecyclerView[] start(String previews) throws Exception {
        NativeLiveFragment fragment = open(q -> LIVES, previews);
        RecyclerView lives = fragment.getView().findViewById(R.id.recycler);
        await(() -> lives.getAdapter().getItemCount() >= 2);
        return new RecyclerView[]{lives, fragment.getView().findViewById(R.id.module_fashion_rv_live_preview)};
    }

    @Test
    public void showsLivesAndTheUpcomingOnes() throws Exception {
        // One upcoming live whose article_live_id is live9; the reserve request is later checked
        // for that id.
        RecyclerView[] lists = start("{\"article_list\":[{\"id\":\"p1\",\"list_title\":\"soon\",\"article_live_id\":\"live9\"}]}");
        assertEquals(2, lists[0].getAdapter().getItemCount());
        assertEquals(View.VISIBLE, lists[1].getVisibility());
        assertEquals(1, lists[1].getAdapter().getItemCount());

        // Reserving the upcoming live (notifications allowed) is sent and marks the button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The reserve route is registered only here, with a body of null, after the lists have
        // loaded.
        server.serve("/api/account_reservation/reserve", q -> "null");
        // The row has to be laid out before its view holder, and with it the reserve button, can
        // be looked up.
        await(() -> lists[1].findViewHolderForAdapterPosition(0) != null);
        TextView reserve = lists[1].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reserve);
        assertEquals("预约", reserve.getText().toString());
        reserve.performClick();
        // The button's selected state marks the reservation as finished, so the request and the
        // new label are checked only after it is set.
        await(() -> reserve.isSelected());
        // The last request, also used as the failure message, must be the reserve path with
        // id=live9 in its query.
        assertTrue(server.last(), server.last().startsWith("/api/account_reservation/reserve") && server.last().contains("id=live9"));
        assertEquals("已预约", reserve.getText().toString());
    }

    @Test
    public void withoutUpcomingLivesTheirEntryIsHidden() throws Exception {
        // An empty article_list hides the upcoming-lives list with GONE, not INVISIBLE, while the
        // lives still load.
        RecyclerView[] lists = start("{\"article_list\":[]}");
        assertEquals(2, lists[0].getAdapter().getItemCount());
        assertEquals(View.GONE, lists[1].getVisibility());
    }

    /** The pull-to-refresh header over the live list is a 40dp strip at its top, not a page covering the lives. */
    @Test
    public void theRefreshHeaderIsAStripAtTheTop() throws Exception {
        RecyclerView[] lists = start("{\"article_list\":[]}");
        // The live list's parent is the refresh layout, and its last child is taken as the header.
        ViewGroup refresh = (ViewGroup) lists[0].getParent();
        View header = refresh.getChildAt(refresh.getChildCount() - 1);
        // The expected height is 40dp converted by UIUtils, so it follows the test device's
        // density.
        assertEquals(UIUtils.dp2px(40), header.getLayoutParams().height);
        assertEquals(android.view.Gravity.TOP, ((android.widget.FrameLayout.LayoutParams) header.getLayoutParams()).gravity);
    }

    /** A failed live list leaves the failure page, whose retry loads the list again. */
    @Test
    public void aFailedLoadCanBeRetried() throws Exception {
        // The counter is held in an array so the lambda can change it. The first live-list call
        // gets a bare JSON string instead of an object, and every later call gets the two lives.
        int[] calls = {0};
        NativeLiveFragment fragment = open(q -> ++calls[0] == 1 ? "\"down\"" : LIVES, "{\"article_list\":[]}");
        // The failure layout's id comes from the core module's R. It is looked up on the whole
        // activity and waited for until it is inflated.
        await(() -> controller.get().findViewById(cn.com.jalvimex.biz.core.R.id.layout_failed) != null);
        controller.get().findViewById(cn.com.jalvimex.biz.core.R.id.layout_failed).performClick();
        RecyclerView lives = fragment.getView().findViewById(R.id.recycler);
        await(() -> lives.getAdapter().getItemCount() >= 2);
        // Exactly two live-list requests: the one that failed and the retry.
        assertEquals(2, calls[0]);
        assertEquals(2, lives.getAdapter().getItemCount());
    }

    /** Switching to the 直播 tab (the container's onTabSelect → notifyRefresh) pulls the list down and loads it anew. */
    @Test
    public void switchingToTheTabReloadsTheLives() throws Exception {
        NativeLiveFragment fragment = open(q -> LIVES, "{\"article_list\":[]}");
        RecyclerView lives = fragment.getView().findViewById(R.id.recycler);
        await(() -> lives.getAdapter().getItemCount() >= 2);
        // notifyRefresh is called directly, as the container does when the tab is selected.
        fragment.notifyRefresh();
        // Advances the main looper by 400 ms of its clock, so work posted with a delay of up to
        // that long runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Counts only the requests whose path starts with the live-list route: the first load plus
        // the reload makes two.
        await(() -> server.requests.stream().filter(r -> r.startsWith("/api/native_live/live_list")).count() == 2);
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/api/native_live/live_list")).count());
        assertEquals(2, lives.getAdapter().getItemCount());
    }
}
