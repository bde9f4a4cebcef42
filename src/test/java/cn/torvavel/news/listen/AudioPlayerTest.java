/*
 * Drives the AudioPlayer singleton through AudioPlayerCompat's static calls and records the
 * player's callbacks as strings in events, so each test checks both the queue and the order of
 * notifications. setUp registers the recorder. tearDown releases the player, removes the recorder
 * and clears AudioPlayerCompat's pending list, because the singleton and the pending state outlive
 * each test. The last test runs CountDownTimer on its own, advancing the main looper by set spans.
 */
package cn.torvavel.news.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.timer.CountDownTimer;
import cn.torvavel.news.listen.timer.OnTimerTickListener;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.selrovel.core.utils.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shared player as list pages drive it: which articles a tap queues, what later pages add,
 * how the pages hear of changes and of the end, and the sleep timer's count.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Only index changes, closing and timer changes are recorded; the other callbacks keep the
     * base class's behaviour.
     */
    private final AbsPlayerCallbacks recorder = new AbsPlayerCallbacks() {
        @Override
        public void onPlayIndexChanged(int index) {
            events.add("index " + index);
        }

        @Override
        public void onPlayerClosed() {
            events.add("closed");
        }

        @Override
        public void onRegularTimeChanged(int seconds) {
            events.add("timer " + seconds);
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        UIUtils.init(app);
        AudioPlayer.getInstance().addCallback(recorder);
    }

    @After
    public void tearDown() {
        // Release comes while the recorder is still registered, so its closed event lands in this
        // test's list, which is then dropped with the instance.
        AudioPlayer.getInstance().release();
        AudioPlayer.getInstance().removeCallback(recorder);
        AudioPlayerCompat.clearPending();
    }

    private static ArticleBean article(String id, boolean audio) {
        ArticleBean bean = new ArticleBean();
        bean.setId(id);
        // Only articles with an audio URL are playable, and the first test shows that ones without
        // one are left out of the queue.
        if (audio) {
            bean.setAudio_url("http://127.0.0.1:9/" + id + ".mp3");
        }
        return bean;
    }

    private static List<String> ids(List<ArticleBean> articles) {
        List<String> ids = new ArrayList<>();
        for (ArticleBean a : articles) {
            ids.add(a.getId());
        }
        return ids;
    }

    @Test
    public void tappingAFeedItemPlaysTheFeedsAudiosFromIt() {
        ArticleBean tapped = article("a2", true);
        List<ArticleBean> feed = new ArrayList<>(Arrays.asList(article("a1", true), article("t1", false), tapped, article("a3", true)));
        // The feed is registered as pending along with its tapped item, so the play call that
        // follows queues the feed rather than the lone article.
        AudioPlayerCompat.setPending(feed, tapped);
        AudioPlayerCompat.play(tapped);

        AudioPlayer player = AudioPlayer.getInstance();
        // From a1, t1, a2, a3 the text-only t1 is dropped, which leaves a2 at index 1 and explains
        // the single "index 1" event.
        assertEquals(Arrays.asList("a1", "a2", "a3"), ids(player.getPlaylist()));
        assertEquals(tapped, player.getCurrentArticle());
        assertTrue(player.hasNext() && player.hasPrevious());
        assertEquals(Arrays.asList("index 1"), events);

        // The next page of the same feed joins the queue; another list's page does not.
        AudioPlayerCompat.appendPlayable(feed, Arrays.asList(article("a4", true), article("t2", false)));
        // An equal copy of the feed is a different list object, so a5 is not added: the feed is
        // matched by identity, not by contents.
        AudioPlayerCompat.appendPlayable(new ArrayList<>(feed), Arrays.asList(article("a5", true)));
        assertEquals(Arrays.asList("a1", "a2", "a3", "a4"), ids(player.getPlaylist()));

        // Tapping the current article again keeps it going instead of starting over.
        AudioPlayerCompat.play(article("a2", true));
        assertEquals(1, player.getCurrentIndex());
        assertEquals(1, events.size());

        // With nothing pending, an article plays alone.
        AudioPlayerCompat.clearPending();
        // With no pending feed, the queue becomes just this article.
        AudioPlayerCompat.play(article("b1", true));
        assertEquals(Arrays.asList("b1"), ids(player.getPlaylist()));
    }

    @Test
    public void closingThePlayerTellsThePagesAndForgetsTheQueue() {
        ArticleBean one = article("a1", true);
        AudioPlayerCompat.playSingle(one);
        // playSingle reports index 0. release then clears the player, the current article and the
        // queue, and reports closed.
        AudioPlayer.getInstance().release();

        assertNull(AudioPlayer.getInstance().getPlayer());
        assertNull(AudioPlayer.getInstance().getCurrentArticle());
        assertTrue(AudioPlayer.getInstance().getPlaylist().isEmpty());
        assertEquals(Arrays.asList("index 0", "closed"), events);
    }

    @Test
    public void countDownTicksEverySecondAndFinishesInsteadOfZero() {
        List<String> ticks = new ArrayList<>();
        CountDownTimer timer = new CountDownTimer(3, new OnTimerTickListener() {
            @Override
            public void onTick(int time) {
                ticks.add(String.valueOf(time));
            }

            @Override
            public void onFinish() {
                ticks.add("finish");
            }
        });
        timer.start();
        // Five seconds covers the ticks at 3, 2 and 1 and the finish that takes the place of a
        // tick at 0.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("3", "2", "1", "finish"), ticks);

        ticks.clear();
        // The same timer can be started again after it has finished.
        timer.start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one second only 3 and 2 have ticked. stop cancels the rest, so nothing more
        // arrives over the next five seconds.
        timer.stop();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("3", "2"), ticks);
    }
}
