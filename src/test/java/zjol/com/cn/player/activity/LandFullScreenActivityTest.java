/*
 * Calls LandFullScreenActivity's static launchers from a plain host activity and checks which
 * class each one starts. It then runs the reversed player on the captured intent and presses back
 * to read the result it hands to the host. A PlayerServer is created first for its ApiManager,
 * database and session setup, and stopped at the end.
 */
package zjol.com.cn.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import zjol.com.cn.player.PlayerServer;

/**
 * P2: the full-screen switch opens the landscape player (or the reversed one for a reversed
 * rotation) and hands the play state back when the user leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class LandFullScreenActivityTest {

    @Test
    public void reversedRotationOpensTheReversedPlayer_andBackReturnsThePlayState() throws Exception {
        PlayerServer server = new PlayerServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleBean article = new ArticleBean();
        article.setId("5");
        article.setDoc_type(9);
        article.setVideo_url("https://m.news.example/v/5.mp4");

        // With a final argument of 8, the launcher starts ReverseLandFullScreenActivity for a
        // result, as the next lines assert.
        LandFullScreenActivity.launchWithType(host, article, 0, false, 8);
        // getNextStartedActivityForResult returns the intent together with its request code.
        ShadowActivity.IntentForResult forResult = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ReverseLandFullScreenActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(500, forResult.requestCode);
        // The launcher without a type starts the ordinary landscape player, and not for a result.
        LandFullScreenActivity.launch(host, article, 0, false);
        assertEquals(LandFullScreenActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The reversed player is held as a LandFullScreenActivity, which it extends, and is built
        // from the exact intent the launcher sent.
        LandFullScreenActivity player = Robolectric.buildActivity(ReverseLandFullScreenActivity.class, forResult.intent).setup().get();
        player.onBackPressed();
        assertTrue(player.isFinishing());
        Intent result = shadowOf(player).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        // The default of true means a missing extra would also fail. False is expected because
        // nothing was played.
        assertEquals(false, result.getBooleanExtra("key_is_playing", true));
        server.stop();
    }
}
