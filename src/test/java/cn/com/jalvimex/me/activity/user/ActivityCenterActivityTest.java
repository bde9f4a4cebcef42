/*
 * Opens the activity centre screen by its route through MeServer.start while a StandInServer
 * answers, waits until the list has at least two items, and checks that "活动日历" and a named live
 * event both show in it. The finally block closes the screens and stops the server even when an
 * assertion fails.
 */
package cn.com.jalvimex.me.activity.user;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The activity centre shows the stand-in's activities on screen, under its row of shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterActivityTest {

    @Test
    public void theActivitiesShowUnderTheShortcuts() throws Exception {
        StandInServer server = new StandInServer();
        try {
            RecyclerView list = MeServer.start("/native/my_activity_center").findViewById(R.id.module_me_rv_activity);
            // Both texts are checked only after two or more items exist, and the await's result is
            // asserted so a list that never fills fails here.
            assertTrue(MeServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
            // Runs main-looper tasks that fall due within the next second before the texts are
            // read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(StandInServer.shows(list, "活动日历"));
            assertTrue(StandInServer.shows(list, "直播：2026城市马拉松"));
        } finally {
            MeServer.closeScreens();
            server.stop();
        }
    }
}
