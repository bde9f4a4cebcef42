package zjol.com.cn.player.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zjol.com.cn.player.PlayerServer;

/**
 * P4: a signed-in user opens the horizontal live room by its link; the IM (which cannot be had here) answers that
 * nobody is logged in to it, and the room shows its live, comments and activities.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalLiveActivityTest {

    @Test
    public void theRoomOpensForASignedInUserAndLoadsItsOwnParts() throws Exception {
        PlayerServer server = new PlayerServer().reply("/api/article/detail", "{\"article\":{\"id\":\"1005\",\"doc_title\":\"City marathon\",\"comment_level\":1,"
                + "\"native_live_info\":{\"stream_infos\":[{\"name\":\"main\",\"stream_status\":1}]}}}");
        ActivityController<HorizontalLiveActivity> room = Robolectric.buildActivity(HorizontalLiveActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_horizontal_live_chat_room?id=1005"))).setup();
        assertNotNull(server.awaitRequest("/api/account/im_user_sig"));
        assertNotNull(server.awaitRequest("/api/comment/barrage_list"));
        assertNotNull(server.awaitRequest("/api/live/activity_list"));
        assertFalse(room.get().isFinishing());
        room.pause().stop().destroy();
        server.stop();
    }
}
