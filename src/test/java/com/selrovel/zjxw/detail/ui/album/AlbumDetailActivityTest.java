/*
 * Checks the album route end to end. The test registers an article reply with two pictures, opens
 * the album link through `Nav` from a plain host activity, and confirms the started intent targets
 * `AlbumDetailActivity`. It then builds that activity from the intent and waits for the reply to
 * fill the total. Finally it checks the request's id and the title, index, caption and page count
 * that come from the reply.
 */
package com.selrovel.zjxw.detail.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.album.activity.AlbumDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A photo album (D2): its link loads the article and pages through its pictures. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailActivityTest {
    private DetailServer server;
    private ActivityController<AlbumDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // `controller` is still null if the test failed before building the activity. Otherwise
        // the activity is taken down before logout and the server stop.
        if (controller != null) controller.pause().stop().destroy();
        UserBiz.get().logout();
        server.stop();
    }

    @Test
    public void theLinkLoadsTheAlbumAndShowsItsPictures() throws Exception {
        // Article 42 carries two images, which give the expected total "2" and an adapter count of
        // 2. The first image's description, "one", is the expected caption.
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"42\",\"doc_title\":\"Lake\",\"comment_level\":0,"
                + "\"album_image_list\":[{\"image_url\":\"https://img.example/1.jpg\",\"description\":\"one\"},"
                + "{\"image_url\":\"https://img.example/2.jpg\",\"description\":\"two\"}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("https://m.news.example/album.html?id=42");
        // The intent `Nav` started on the host is read without launching it, so the test can check
        // its target and build the activity from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup();
        AlbumDetailActivity activity = controller.get();
        TextView total = activity.findViewById(R.id.tv_total_num);
        // The reply arrives asynchronously, so the test waits until the total shows "2" before
        // checking the other views.
        DetailServer.await(() -> "2".contentEquals(total.getText()));
        assertTrue(server.request("/api/article/detail").contains("id=42"));
        assertEquals("Lake", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The index view shows the current position with a trailing slash, "1/" for the first
        // picture, while the total sits in its own view.
        assertEquals("1/", ((TextView) activity.findViewById(R.id.tv_index)).getText().toString());
        assertEquals("one", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
