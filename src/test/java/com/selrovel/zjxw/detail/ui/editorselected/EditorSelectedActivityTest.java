/*
 * Checks the editor's picks screen against the local server. The first test replies with one pick,
 * waits until its title appears anywhere in the window, and checks that the list request carried
 * today's date. The second test recreates the activity and counts `EditorSelectedFragment`
 * instances, so only one list remains after restore.
 */
package com.selrovel.zjxw.detail.ui.editorselected;

import static com.selrovel.zjxw.detail.DetailServer.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.ui.editorselected.activity.EditorSelectedActivity;
import com.selrovel.zjxw.detail.ui.editorselected.fragment.EditorSelectedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Editor's picks: the screen asks for today's picks and lists them. */
@RunWith(RobolectricTestRunner.class)
public class EditorSelectedActivityTest {
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // No controller is kept here; each test builds its own activity.
        server.stop();
    }

    @Test
    public void listsTodaysPicks() throws Exception {
        server.reply("/api/drawer/article/list", "{\"list\":[{\"id\":\"7\",\"doc_type\":2,\"list_title\":\"Pick of the day\","
                + "\"doc_title\":\"Pick of the day\"}],\"has_more\":false}");
        EditorSelectedActivity activity = Robolectric.buildActivity(EditorSelectedActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // `shows` searches the whole decor view, so the title is found wherever the list draws it.
        DetailServer.await(() -> shows(root, "Pick of the day"));
        assertTrue(shows(root, "Pick of the day"));
        // Today is formatted as `yyyyMMdd` in the default time zone, the same form the request's
        // `date` parameter is matched against.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(new Date());
        assertTrue(server.request("/api/drawer/article/list").contains("date=" + today));
    }

    @Test
    public void aRecreatedScreenKeepsOneList() throws Exception {
        server.reply("/api/drawer/article/list", "{\"list\":[],\"has_more\":false}");
        // `recreate` destroys and rebuilds the activity with saved state. A restored fragment plus
        // a newly added one would make the count 2 instead of 1.
        EditorSelectedActivity activity = Robolectric.buildActivity(EditorSelectedActivity.class).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditorSelectedFragment).count());
    }
}
