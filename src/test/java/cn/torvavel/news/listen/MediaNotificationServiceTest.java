/*
 * Builds MediaNotificationService in Robolectric and feeds it the intents its notification buttons
 * send, then checks the AudioPlayer singleton. The second test opens RegularTimeDialog in a bare
 * activity and records the player's timer callbacks. The sleep timer's state lives in AudioUtils'
 * static fields, so tearDown zeroes them as well as releasing the player.
 */
package cn.torvavel.news.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.dialog.RegularTimeDialog;
import cn.torvavel.news.listen.service.MediaNotificationService;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;
import cn.torvavel.news.listen.utils.AudioUtils;

import com.selrovel.core.utils.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The notification's buttons and the sleep timer, as the notification service runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaNotificationServiceTest {
    private final List<Integer> timerTicks = new ArrayList<>();
    /**
     * Records only timer changes, as the seconds left, in the order they arrive.
     */
    private final AbsPlayerCallbacks recorder = new AbsPlayerCallbacks() {
        @Override
        public void onRegularTimeChanged(int seconds) {
            timerTicks.add(seconds);
        }
    };

    @Before
    public void setUp() {
        UIUtils.init(RuntimeEnvironment.getApplication());
        AudioPlayer.getInstance().addCallback(recorder);
    }

    @After
    public void tearDown() {
        AudioPlayer.getInstance().release();
        AudioPlayer.getInstance().removeCallback(recorder);
        AudioUtils.lastPosition = 0;
        AudioUtils.regularTimeCount = 0;
    }

    private static ArticleBean columnAudio(String id) {
        ArticleBean bean = new ArticleBean();
        bean.setId(id);
        bean.setAudio_url("http://127.0.0.1:9/" + id + ".mp3");
        // Every column audio here has the same player type.
        bean.setAudio_player_type(5);
        return bean;
    }

    private static Intent click(int id) {
        // The two extras mark the intent as a notification press and name the pressed button by
        // its view id.
        return new Intent(RuntimeEnvironment.getApplication(), MediaNotificationService.class)
                .putExtra("notification_click_from", true)
                .putExtra("notification_click_id", id);
    }

    @Test
    public void notificationButtonsSkipAndClose() {
        AudioPlayerCompat.playListAt(Arrays.asList(columnAudio("c1"), columnAudio("c2")), 0);
        MediaNotificationService service = Robolectric.buildService(MediaNotificationService.class).create().get();

        // The next press moves from c1 to c2 at once, without any idling.
        service.onStartCommand(click(R.id.iv_next), 0, 1);
        assertEquals("c2", AudioPlayer.getInstance().getCurrentArticle().getId());

        // A second of main-looper time runs before the close press.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        service.onStartCommand(click(R.id.iv_close), 0, 2);
        // Close releases the player, which leaves no player and an empty queue.
        assertNull(AudioPlayer.getInstance().getPlayer());
        assertTrue(AudioPlayer.getInstance().getPlaylist().isEmpty());
    }

    @Test
    public void choosingASleepTimeCountsDownTheNewLength() {
        // Created, not started, so the service's onCreate has run before the dialog is used.
        Robolectric.buildService(MediaNotificationService.class).create();
        // What a 20-minute timer left when it was stopped.
        AudioUtils.lastPosition = 20 * 60;
        AudioUtils.regularTimeCount = 300;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RegularTimeDialog dialog = RegularTimeDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "time");
        ShadowLooper.idleMainLooper();
        // The dialog's views are reached through getDialog once an idle has let it show.
        View tenMinutes = dialog.getDialog().findViewById(R.id.module_listen_audio_regular_time_10_container);
        tenMinutes.performClick();
        ShadowLooper.idleMainLooper();

        // The first tick reports the newly chosen 600 seconds, not the 300 left from the earlier
        // timer.
        assertEquals(Arrays.asList(600), timerTicks);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // Two seconds later there are two more ticks, one each second.
        assertEquals(Arrays.asList(600, 599, 598), timerTicks);
        // regularTimeCount follows the latest tick.
        assertEquals(598, AudioUtils.regularTimeCount);
    }
}
