/*
 * Two tests of the horizontal video detail screen, with a DetailServer answering the article
 * detail for id 42 (doc_type 9, a video_url and an HTML intro). The first resolves the route from
 * a host activity, builds the started screen and waits for the player and the title. It then
 * checks the detail request's id and the player's title. The second finds the screen's
 * VideoDetailFragment, lays out the intro row so its WebView exists, then drives the screen
 * through pause, resume and destroy. After each step it checks the WebView shadow's recorded
 * calls.
 */
package com.selrovel.zjxw.detail.ui.video;

import static com.selrovel.zjxw.detail.DetailServer.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.StandInServer;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.video.activity.NormalVideoDetailActivity;
import com.selrovel.zjxw.detail.ui.video.fragment.VideoDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A horizontal video article: its route opens the video detail screen, which loads the article and plays its video under the
 * title; its intro's web view pauses while the screen is left, resumes on return and goes with the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalVideoDetailActivityTest {
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRouteOpensTheScreenWhichPlaysTheArticlesVideo() throws Exception {
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"42\",\"doc_type\":9,\"doc_title\":\"Video title\","
                + "\"list_title\":\"Video title\",\"video_url\":\"https://m.news.example/v/42.mp4\",\"comment_level\":1,\"content\":\"<p>intro</p>\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("/native/normal_horizontal_video?id=42");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NormalVideoDetailActivity.class.getName(), started.getComponent().getClassName());

        NormalVideoDetailActivity activity = Robolectric.buildActivity(NormalVideoDetailActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        // Polls until both the player manager is set and the title is drawn, since the article
        // loads asynchronously after setup.
        DetailServer.await(() -> activity.playerManager != null && shows(root, "Video title"));
        // The detail request must carry id=42, taken from the route's query.
        assertTrue(server.request("/api/article/detail").contains("id=42"));
        assertTrue(shows(root, "Video title"));
        // The assert expects the player builder's title to hold the article's video_url.
        assertEquals("https://m.news.example/v/42.mp4", activity.playerManager.getBuilder().getTitle());
    }

    @Test
    public void theIntrosWebViewPausesAndResumesWithTheScreen() throws Exception {
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"42\",\"doc_type\":9,\"doc_title\":\"Video title\","
                + "\"list_title\":\"Video title\",\"video_url\":\"https://m.news.example/v/42.mp4\",\"comment_level\":1,\"content\":\"<p>intro</p>\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("/native/normal_horizontal_video?id=42");
        // Only one activity is started by the route, so getNextStartedActivity returns the video
        // screen's intent. The controller is kept so the test can drive the lifecycle by hand.
        ActivityController<NormalVideoDetailActivity> screen = Robolectric.buildActivity(NormalVideoDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // A non-null player is used as the sign that the article has loaded and the fragments are
        // in place.
        DetailServer.await(() -> screen.get().playerManager != null);
        // The loop keeps the last VideoDetailFragment found. If there is none, detail stays null
        // and the lookup below throws.
        VideoDetailFragment detail = null;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoDetailFragment) detail = (VideoDetailFragment) f;
        }
        StandInServer.rowShowing(detail.getView().findViewById(R.id.lv_notice), "Video title"); // lays the intro row out
        // The web view is taken from the adapter's holder only after the intro row was laid out,
        // so it is the instance the screen's lifecycle reaches.
        WebView intro = detail.getAdapter().getWebViewHolder().getWebView();

        // Pausing the screen must pause the intro's web view.
        screen.pause();
        assertTrue(shadowOf(intro).wasOnPauseCalled());
        screen.resume();
        assertTrue(shadowOf(intro).wasOnResumeCalled());
        // At this point the screen has only paused and resumed, so the web view must not have been
        // destroyed yet.
        assertFalse(shadowOf(intro).wasDestroyCalled());
        // The full teardown of the screen must destroy the web view along with it.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(intro).wasDestroyCalled());
    }
}
