/*
 * Signs in, waits until the personal configuration marks video 1004 for a red packet, then runs a
 * RedPacketView's timer over a two-second, liked and commented video and taps the view. It expects
 * the finish request to reach the server, the reward dialog to open, the view to hide and one of
 * the day's packets to be used. The finally block resets the shared PersonalConfigTaskManager and
 * closes screens, so later tests do not inherit this test's configuration.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.me.MeServer;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Biz job 17: after watching long enough, a liked and commented video's red packet opens the reward page.
 * The stand-in server turns the reward on for the video (read_reward_switch) and gives three a day.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketViewTest {

    @Test
    public void aFullyWatchedLikedAndCommentedVideoEarnsTheRedPacket() throws Exception {
        StandInServer server = new StandInServer();
        PersonalConfigTaskManager config = PersonalConfigTaskManager.getInstance();
        try {
            // Signing in loads the personal configuration, which turns the day's red packets on.
            server.signIn("13800000002", "wang1234");
            // The configuration arrives asynchronously after sign-in, so the timer starts only
            // once the video id is registered.
            LauncherServer.await(() -> config.isRedPacketVideo("1004"));
            FragmentActivity page = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            RedPacketView packet = new RedPacketView(page);
            page.setContentView(packet);
            // video_duration of 2 is shorter than the three seconds the looper is run below.
            ArticleBean video = new Gson().fromJson(
                    "{\"id\":\"1004\",\"doc_type\":9,\"video_duration\":2,\"liked\":true,\"has_comment\":true}", ArticleBean.class);
            packet.startTimer(video);
            // Running the main looper for three seconds lets the timer pass the video's two-second
            // length.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // The current time is set ten seconds ahead of uptime before the tap, the same step
            // the other tests take before each click.
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            packet.performClick();

            assertTrue(MeServer.await(() -> server.requested("/api/red_packet/finish_video_task")));
            assertTrue(MeServer.await(() -> page.getSupportFragmentManager().findFragmentByTag("VideoRedPacketDialogFragment") != null));
            assertEquals(View.GONE, packet.getVisibility());
            // Three a day less the packet just earned leaves 2.
            assertEquals(2, config.getLeftCount());
        } finally {
            // The manager is a singleton, so its configuration and video id are cleared even when
            // an assertion fails.
            config.setPersonalConfigBean(null);
            config.clearRedPacketVideoId();
            MeServer.closeScreens();
            server.stop();
        }
    }
}
