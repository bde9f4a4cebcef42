/*
 * Drives an AdPlayerManager under Robolectric by calling its player callbacks directly, without
 * real playback, and records each listener call as a string in call order. The manager is started
 * on a builder whose title carries the ad's URL. Then the listener is attached, and prepared,
 * started and stopped are fed in that order. The recorded list is checked once after the start and
 * again after the stop.
 */
package zjol.com.cn.player.manager.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.selrovel.core.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.impl.ShortVideoBuilder;

/**
 * The splash ad's video: the splash page ends the ad on the listener's onVideoUrlReady (as on a
 * failed ad image), so only a playback error may send it, never the start of playback.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlayerManagerTest {

    @Test
    public void theAdEndsOnAPlaybackErrorNotWhenItStartsPlaying() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UIUtils.init(activity.getApplication());
        AdPlayerManager manager = new AdPlayerManager();
        // The URL is passed as the title. The last assertion expects this same string to come back
        // through onVideoUrlReady.
        manager.start(new ShortVideoBuilder(activity).setContainer(new FrameLayout(activity)).setTitle("https://cdn.example/ad.mp4"));
        List<String> events = new ArrayList<>();
        manager.setOnProgressListener(new AdPlayerManager.OnProgressListener() {
            @Override
            public void onPrepared() {
                events.add("prepared");
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onVideoUrlReady(String videoUrl) {
                events.add("end " + videoUrl);
            }
        });

        manager.onPlayPrepared();
        manager.onPlayStarted();
        // Only the prepared call is recorded after onPlayStarted, so starting playback must not
        // end the ad.
        assertEquals(List.of("prepared"), events);
        manager.onPlayStopped();
        // The stop adds exactly one call: the ad's end, carrying the builder's title string.
        assertEquals(List.of("prepared", "end https://cdn.example/ad.mp4"), events);
    }
}
