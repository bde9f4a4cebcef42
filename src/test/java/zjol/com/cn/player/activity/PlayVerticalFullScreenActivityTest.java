/*
 * Opens the normal vertical video route for id 9 while the slide list returns only ids 10 and 11.
 * The test polls until the player's articles reach three, then checks that an InvalidVideoBean
 * comes first and the fetched videos follow.
 */
package zjol.com.cn.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.com.jalvimex.biz.core.nav.Nav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zjol.com.cn.player.PlayerServer;
import zjol.com.cn.player.activity.shortvideo.PlayVerticalFullScreenActivity;
import zjol.com.cn.player.bean.InvalidVideoBean;

/**
 * The vertical player asked for one video: when the list comes back without it at the head, the
 * video is gone and an "invalid video" page comes first; a video already shown is not added twice.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVerticalFullScreenActivityTest {

    @Test
    public void missingRequestedVideoGetsAnInvalidHead_andRepeatsAreDropped() throws Exception {
        // Every request to this path gets the same two items with has_more true, so any later page
        // would repeat ids 10 and 11.
        PlayerServer server = new PlayerServer()
                .reply("/api/article/video_slide_list", "{\"has_more\":true,\"article_list\":["
                        + "{\"id\":\"10\",\"doc_type\":9,\"sort_number\":5},{\"id\":\"11\",\"doc_type\":9,\"sort_number\":4}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The requested id, 9, is absent from the reply, which is what produces the invalid head.
        Nav.with(host).to("/native/normal_vertical_video?id=9");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayVerticalFullScreenActivity.class.getName(), started.getComponent().getClassName());

        PlayVerticalFullScreenActivity player = Robolectric.buildActivity(PlayVerticalFullScreenActivity.class, started).setup().get();
        long end = System.currentTimeMillis() + 8000;
        // The loop ends at three articles or after 8 seconds, idling the main looper so replies
        // get handled.
        while (player.articles.size() < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(player.articles.get(0) instanceof InvalidVideoBean);
        assertEquals("10", player.articles.get(1).getId());
        // One invalid head plus the two fetched videos gives 3. A repeated 10 or 11 would make it
        // larger.
        assertEquals(3, player.articles.size());
        server.stop();
    }
}
