/*
 * Covers two behaviours of the short-post screen in one test. First, the post link is opened
 * through `Nav`, the detail reply fills the recycler list, and the title and bottom bar are
 * checked. Then a drag is sent from near the right edge of the drawer layout. The author's home
 * fragment has no pager adapter before the drag and a three-page adapter after it.
 */
package com.selrovel.zjxw.detail.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.callbacks.UserHomeFragmentInterface;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.community.activity.ShortNewsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A community short post (D7): its link loads the post and shows its title with the bottom bar;
 * swiping in from the right edge opens the author's home. */
@RunWith(RobolectricTestRunner.class)
public class ShortNewsActivityTest {
    private DetailServer server;
    private ActivityController<ShortNewsActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // `controller` stays null if the test failed before building the activity.
        if (controller != null) controller.pause().stop().destroy();
        UserBiz.get().logout();
        server.stop();
    }

    @Test
    public void thePostLinkShowsThePost() throws Exception {
        // Post 5 with the title and an author account a9. The title is what the list is later
        // searched for.
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"5\",\"list_title\":\"Spring walk\","
                + "\"doc_type\":12,\"status\":4,"
                + "\"account_id\":\"a9\",\"account_nick_name\":\"Wu\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("https://m.news.example/short_news.html?id=5");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ShortNewsActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ShortNewsActivity.class, intent).setup();
        ShortNewsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.detail_recycler_view);
        // The adapter may not be set until the reply arrives, so both the null check and a
        // non-zero count are awaited.
        DetailServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(server.request("/api/article/detail").contains("id=5"));
        // Before measure and layout the `RecyclerView` has no child views, so `shows` would find
        // no title. `measure(0, 0)` passes unspecified specs, and the layout bounds 1080 by 5000
        // leave room for the items.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertTrue(DetailServer.shows(list, "Spring walk"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_bottom_container).getVisibility());

        UserHomeFragmentInterface author = (UserHomeFragmentInterface) activity.getSupportFragmentManager()
                .findFragmentById(R.id.module_detail_fragment_user);
        // Before the swipe, the author fragment's pager has no adapter. The assertion at the end
        // shows that the drag is what fills it.
        assertNull(author.getViewPager().getAdapter());
        View drawer = activity.findViewById(R.id.module_detail_drawer_layout);
        // Every event shares the down time `t`, so the moves belong to one gesture.
        long t = SystemClock.uptimeMillis();
        int w = drawer.getWidth(), y = drawer.getHeight() / 2;
        // The press lands 5 px inside the right edge at mid height. The moves then step left 20 px
        // at a time, from w - 20 to w - 280, which is fourteen moves and 275 px of drag in total.
        // No up event is sent.
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 5, y, 0));
        for (int x = w - 20; x > w - 300; x -= 20) {
            drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        assertEquals(3, author.getViewPager().getAdapter().getCount());
    }
}
