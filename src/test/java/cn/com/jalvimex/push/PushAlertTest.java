/*
 * A Robolectric test feeds a news alert JSON to PushReceiveService as a push SDK transmit message
 * and takes the notification it posts. It replays that notification's tap intent into
 * PushEntryActivity. It then checks that the entry screen starts the launcher route with the first
 * news url and reports the open to a local LauncherServer. The server is created first so the
 * report has somewhere to go, and both the server and the activity are torn down in finally even
 * when a check fails.
 */
package cn.com.jalvimex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.push.activity.PushEntryActivity;
import cn.com.jalvimex.push.service.PushReceiveService;

import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

/** Push job 1: a news alert arrives, shows a notification, and its tap opens the article through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PushAlertTest {

    @Test
    public void tappingTheAlertReportsTheOpenAndOpensTheArticle() throws Exception {
        LauncherServer server = new LauncherServer();
        Application app = RuntimeEnvironment.getApplication();
        PushReceiveService service = Robolectric.buildService(PushReceiveService.class).create().get();
        // The payload carries the alert's id, title and content plus a news list; the title must
        // become the notification title, and news[0].url is the article that must be opened.
        String payload = "{\"id\":77,\"title\":\"快讯\",\"content\":\"正文\",\"news\":[{\"url\":\"https://m.news.example/n/1\"}]}";
        service.onReceiveMessageData(app, new GTTransmitMessage("t1", "m1", payload.getBytes(StandardCharsets.UTF_8)));

        // This takes the first notification posted to the NotificationManager.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("快讯", shadowOf(shown).getContentTitle().toString());
        // The content PendingIntent's saved Intent is what a tap would deliver, so starting
        // PushEntryActivity with it replays the user's tap.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        ActivityController<PushEntryActivity> entry = Robolectric.buildActivity(PushEntryActivity.class, tap).setup();
        try {
            Intent opened = shadowOf(app).getNextStartedActivity();
            // The next started activity must be the launcher route, with the article url passed as
            // the url extra.
            assertTrue(opened.getDataString().endsWith("/native/launcher_main"));
            assertEquals("https://m.news.example/n/1", opened.getStringExtra("url"));
            // The open report may reach the server after the activity has started, so the test
            // waits until that path is requested before asserting it.
            LauncherServer.await(() -> server.requested("/api/push_notify/open_news"));
            assertTrue(server.requested("/api/push_notify/open_news"));
        } finally {
            entry.pause().stop().destroy();
            server.stop();
        }
    }
}
