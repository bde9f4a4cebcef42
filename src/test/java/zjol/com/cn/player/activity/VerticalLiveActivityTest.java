package zjol.com.cn.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.jalvimex.biz.core.nav.Nav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zjol.com.cn.player.PlayerServer;

/**
 * P3: a vertical live link opens the vertical live room, which loads the live article by the
 * link's id.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalLiveActivityTest {

    @Test
    public void liveLinkOpensTheRoom_whichLoadsTheLiveById() throws Exception {
        PlayerServer server = new PlayerServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("/native/player_vertical_live?id=77&from_channel=c3");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VerticalLiveActivity.class.getName(), started.getComponent().getClassName());

        Robolectric.buildActivity(VerticalLiveActivity.class, started).setup();
        String request = server.awaitRequest("/api/article/detail");
        assertNotNull(request);
        assertTrue(request, request.contains("id=77"));
        server.stop();
    }
}
