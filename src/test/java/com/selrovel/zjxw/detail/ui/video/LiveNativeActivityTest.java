/*
 * Two Robolectric tests of the native live screen against a DetailServer stub that answers API
 * paths with canned JSON. The first navigates by route from a plain host activity and checks that
 * the started intent targets LiveNativeActivity. It then builds that activity from the intent and
 * waits until a player exists and a realtime post's time shows. The second opens an ended stream
 * directly by URL and expects the ended notice and no player. Each test gets a fresh server, which
 * is stopped afterwards.
 */
package com.selrovel.zjxw.detail.ui.video;

import static com.selrovel.zjxw.detail.DetailServer.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.com.jalvimex.biz.core.nav.Nav;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.ui.video.activity.LiveNativeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A native live: its route opens the live screen, which plays the live signal and lists the live room's posts. */
@RunWith(RobolectricTestRunner.class)
public class LiveNativeActivityTest {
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
    public void playsTheLiveSignalAndListsTheRoomsPosts() throws Exception {
        // The article has one stream with stream_status 1 and has_realtime true. This is the case
        // the test expects to play and to fetch the room's posts.
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"50\",\"doc_type\":8,\"doc_title\":\"Live title\",\"native_live\":true,"
                + "\"comment_level\":0,\"native_live_info\":{\"has_realtime\":true,\"intro\":\"<p>intro</p>\","
                + "\"stream_infos\":[{\"stream_status\":1,\"stream_url\":\"https://m.news.example/live/50.m3u8\"}]}}}");
        server.reply("/api/native_live/realtime_list", "{\"has_more\":false,\"list\":[{\"content\":\"Kick-off\","
                + "\"created_at_general\":\"10:05\",\"sort_number\":3}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Nav only starts an activity from the host; the started intent is then read back and
        // built by hand, so route resolution and screen setup are checked separately.
        Nav.with(host).to("/native/native_horizontal_live_detail?id=50");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveNativeActivity.class.getName(), started.getComponent().getClassName());

        LiveNativeActivity activity = Robolectric.buildActivity(LiveNativeActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        // The detail and realtime loads finish asynchronously, so the test polls for both the
        // player and the post time. Without this wait the asserts below would race the loads.
        DetailServer.await(() -> activity.playerManager != null && shows(root, "10:05"));
        // The assert expects the player builder's title to carry the stream_url of the article's
        // first stream.
        assertEquals("https://m.news.example/live/50.m3u8", activity.playerManager.getBuilder().getTitle());
        // The realtime list request must carry id 50, which came from the route's id query.
        assertTrue(server.request("/api/native_live/realtime_list").contains("id=50"));
        assertTrue(shows(root, "10:05"));
    }

    @Test
    public void anEndedLiveWithoutPlaybackSaysSoAndPlaysNothing() throws Exception {
        // Here the only stream has stream_status 2 and there is no has_realtime. The test expects
        // this to show the ended text and never create a player.
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"51\",\"doc_type\":8,\"native_live\":true,\"comment_level\":0,"
                + "\"native_live_info\":{\"stream_infos\":[{\"stream_status\":2,\"stream_url\":\"https://m.news.example/live/51.m3u8\"}]}}}");
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://m.news.example/native/native_horizontal_live_detail?id=51"))
                .setClass(RuntimeEnvironment.getApplication(), LiveNativeActivity.class);
        LiveNativeActivity activity = Robolectric.buildActivity(LiveNativeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        DetailServer.await(() -> shows(root, "直播已结束"));
        assertTrue(shows(root, "直播已结束"));
        // playerManager staying null shows that the ended case never builds a player.
        assertEquals(null, activity.playerManager);
    }
}
