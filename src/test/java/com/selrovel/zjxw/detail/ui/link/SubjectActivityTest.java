/*
 * Opens a topic link through `Nav`, confirms the started intent targets `SubjectActivity`, and
 * builds the activity from that intent. The topic link itself is checked in the web view right
 * after setup. The test then waits for both the article detail request and the subject groups
 * request, each carrying id 7. Only the detail path has a reply registered, so the groups request
 * gets the server's default envelope.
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
import com.selrovel.zjxw.detail.ui.link.activity.SubjectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A news topic (D6): the topic link shows its web page and loads the article and its groups. */
@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {
    private DetailServer server;
    private ActivityController<SubjectActivity> controller;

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
    public void theTopicLinkShowsItsPageAndLoadsTheTopic() throws Exception {
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"7\",\"doc_title\":\"Topic\"}}");
        String url = "https://m.news.example/native/subject?id=7";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to(url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(SubjectActivity.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.web_view);
        // This is checked before any waiting, so the web view has loaded the topic link by the end
        // of setup, independent of the replies.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The two requests are awaited together, because the check does not depend on the order in
        // which they are sent.
        DetailServer.await(() -> server.request("/api/article/subject_groups") != null
                && server.request("/api/article/detail") != null);
        assertTrue(server.request("/api/article/detail").contains("id=7"));
        // The groups request carries the same id as the opened link, 7.
        assertTrue(server.request("/api/article/subject_groups").contains("id=7"));
    }
}
