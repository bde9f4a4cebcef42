/*
 * Hands a two-video list to the local vertical player through the Nav route and checks the
 * activity it starts. The test then builds that activity from the same intent and checks that the
 * list and position come through. A PlayerServer supplies API and session setup, and the test
 * stops it at the end.
 */
package zjol.com.cn.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.nav.Nav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.PlayerServer;
import zjol.com.cn.player.activity.shortvideo.PlayLocalDataActivity;

/**
 * P1: a list card opens the full-screen player on its own articles; the player pages through
 * them from the card's position and asks for no more.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayLocalDataActivityTest {

    /**
     * Builds a minimal playable article: an id, doc type 9 as in the other player tests, and a
     * video URL made from the id.
     */
    private static ArticleBean video(String id) {
        ArticleBean bean = new ArticleBean();
        bean.setId(id);
        bean.setDoc_type(9);
        bean.setVideo_url("https://m.news.example/v/" + id + ".mp4");
        return bean;
    }

    @Test
    public void handedOverListIsPagedFromTheCardsPosition() throws Exception {
        PlayerServer server = new PlayerServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ArticleBean> list = new ArrayList<>();
        list.add(video("1"));
        list.add(video("2"));
        Bundle extras = new Bundle();
        // The list travels as a binder extra under "data", wrapped in BigDataWrapper.
        extras.putBinder("data", new BigDataWrapper<>(list));
        // Position 1 is the second card, the video with id "2".
        extras.putInt("position", 1);
        // The route string alone chooses the activity. The extras are attached to the intent that
        // Nav starts.
        Nav.with(host).setExtras(extras).to("/native/player_full_screen_local_vertical");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayLocalDataActivity.class.getName(), started.getComponent().getClassName());

        PlayLocalDataActivity player = Robolectric.buildActivity(PlayLocalDataActivity.class, started).setup().get();
        // Idling the main looper lets the player bind the list and lay out its pages before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, player.scrollPageAdapter.getDataSize());
        assertEquals("2", player.articles.get(1).getId());
        // A laid-out view at position 1 shows the player opened on the card's item rather than the
        // first one.
        assertNotNull(player.layoutManager.findViewByPosition(1));
        // The handed-over list is all there is: the end toasts are on and no page is asked for.
        assertTrue(player.layoutManager.isToastEnabled());
        server.stop();
    }
}
