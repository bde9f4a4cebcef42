/*
 * Opens a web live link through `Nav`, confirms the started intent targets `LiveLinkActivity`, and
 * builds the activity from that intent. The article detail is served by the local server with a
 * `live_url`. The test waits until the web view has loaded a page, then checks that the request
 * carried the article id and that the loaded page is the reply's live URL.
 */
package com.selrovel.zjxw.detail.ui.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.link.activity.LiveLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A web live (D5): its link loads the article and plays the live page in the web view. */
@RunWith(RobolectricTestRunner.class)
public class LiveLinkActivityTest {
    private DetailServer server;
    private ActivityController<LiveLinkActivity> controller;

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
    public void theLiveLinkShowsTheLivePage() throws Exception {
        // Article 8's `live_url` differs from the link opened below, so the final check shows the
        // page comes from the reply.
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"8\",\"doc_title\":\"Lantern show\",\"doc_type\":8,"
                + "\"live_url\":\"https://m.news.example/live/8.html\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("https://m.news.example/native/live?id=8");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveLinkActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(LiveLinkActivity.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.web_view);
        // The live page is loaded only after the detail reply arrives, so the test polls until the
        // web view records a loaded URL.
        DetailServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(server.request("/api/article/detail").contains("id=8"));
        // The web view loads the `live_url` field, not the link that opened the screen.
        assertEquals("https://m.news.example/live/8.html", shadowOf(web).getLastLoadedUrl());
    }
}
