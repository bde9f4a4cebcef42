/*
 * Drives AudioSquareActivity against a StandInServer created for each test. It checks what the
 * square shows, that recreation keeps one AudioSquareFragment, how a broadcast swipe interacts
 * with a list queued through AudioPlayerCompat, and that playing a column queues its audios. Each
 * test stores its ActivityController in the shared field so tearDown can take the activity down.
 * tearDown then releases the AudioPlayer returned by getInstance and stops the server. Waits poll
 * visible state through TopicServer.await instead of sleeping for fixed times, except for the one
 * deliberate settle period.
 */
package zjol.com.cn.fashion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.task.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频广场: the square's sections from the stand-in server: listening time, “猜你喜欢” and the
 * column tabs, whose first lists the column of audio articles.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioSquareActivityTest {
    private StandInServer server;
    private ActivityController<AudioSquareActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        // Every test assigns controller in its first step; the calls run the lifecycle backward,
        // from pause through destroy.
        controller.pause().stop().destroy();
        // The player is reached through getInstance, so its playlist and current article outlive
        // the activity; releasing it keeps one test's queue out of the next.
        AudioPlayer.getInstance().release();
        server.stop();
    }

    @Test
    public void showsTheSectionsAndTheColumnOfTheSquare() {
        AudioSquareActivity activity = (controller = Robolectric.buildActivity(AudioSquareActivity.class).setup()).get();
        View top = activity.findViewById(R.id.module_listen_top);
        // Waiting for the top section to turn visible marks that the server's data has reached the
        // screen; the counts below rely on it.
        await(() -> top.getVisibility() == View.VISIBLE);
        RecyclerView guessLike = activity.findViewById(R.id.module_listen_guess_like_list);
        // Two 猜你喜欢 items and two column tabs, as the server returns them.
        assertEquals(2, guessLike.getAdapter().getItemCount());
        ViewPager columns = activity.findViewById(R.id.view_pager);
        assertEquals(2, columns.getAdapter().getCount());
        View root = activity.getWindow().getDecorView();
        // Each poll measures and lays out the whole window at 1080 by 5000 pixels, so the column
        // page inside the ViewPager gets laid out and StandInServer.shows can find its text. The
        // wait ends once 早晚听新闻 is shown.
        await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 5000);
            return StandInServer.shows(columns, "早晚听新闻");
        });
        assertTrue(StandInServer.shows(columns, "早晚听新闻"));
    }

    /** Rotation recreates the screen with the square it showed, not a second one over it. */
    @Test
    public void aRecreatedScreenHoldsOneSquare() {
        View top = (controller = Robolectric.buildActivity(AudioSquareActivity.class).setup()).get().findViewById(R.id.module_listen_top);
        await(() -> top.getVisibility() == View.VISIBLE);
        // recreate destroys the activity and creates a new one from its saved state, so a square
        // restored from that state and a square added again by onCreate would both be counted.
        controller.recreate();
        View recreated = controller.get().findViewById(R.id.module_listen_top);
        await(() -> recreated.getVisibility() == View.VISIBLE);
        // Counts only AudioSquareFragment instances among the recreated activity's fragments; a
        // duplicate would make this 2.
        long squares = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof zjol.com.cn.fashion.fragment.AudioSquareFragment).count();
        assertEquals(1, squares);
    }

    @Test
    public void swipingToABroadcastPlaysItWhileAnotherListIsAtThatIndex() {
        AudioSquareActivity activity = (controller = Robolectric.buildActivity(AudioSquareActivity.class).setup()).get();
        View top = activity.findViewById(R.id.module_listen_top);
        await(() -> top.getVisibility() == View.VISIBLE);
        ArticleBean first = new ArticleBean();
        first.setAudio_url("http://127.0.0.1:9/a1.mp3");
        ArticleBean second = new ArticleBean();
        second.setAudio_url("http://127.0.0.1:9/a2.mp3");
        // Puts a different two-article list in the player at index 1 before the swipe, so the
        // player is already at that index when the broadcast pager changes page.
        AudioPlayerCompat.playListAt(List.of(first, second), 1);
        ViewPager2 broadcasts = activity.findViewById(R.id.module_listen_vp_broadcast);
        // false skips the smooth scroll, so the page change takes effect at once, before the
        // assertion reads the player's current article.
        broadcasts.setCurrentItem(broadcasts.getCurrentItem() + 1, false);
        // The player type of whatever article is current after the swipe must be 1; the two
        // articles queued above had no type set on them.
        assertEquals(1, AudioPlayer.getInstance().getCurrentArticle().getAudio_player_type());
    }

    @Test
    public void playingAColumnQueuesEachOfItsAudiosOnce() {
        AudioSquareActivity activity = (controller = Robolectric.buildActivity(AudioSquareActivity.class).setup()).get();
        ViewPager columns = activity.findViewById(R.id.view_pager);
        View root = activity.getWindow().getDecorView();
        // Same forced layout as above, needed before the column's play button can be found and
        // clicked.
        await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 5000);
            return StandInServer.shows(columns, "早晚听新闻");
        });
        // Clicks the first play button found under the pager, on the laid-out column page.
        columns.findViewById(R.id.module_listen_column_article_play).performClick();
        // Waits until the column page request has gone out and at least two audios are queued.
        await(() -> server.requested("/openApi/biz/c/tmu/music/audioColumnPage") && AudioPlayer.getInstance().getPlaylist().size() >= 2);
        // Then waits a further second, so that later responses that could queue an audio again
        // have arrived before the playlist is read.
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled);
        List<String> queued = new ArrayList<>();
        for (ArticleBean a : AudioPlayer.getInstance().getPlaylist()) {
            queued.add(a.getId());
        }
        // The exact list fails on any audio queued twice or out of order: ids 1008 and 1011, once
        // each.
        assertEquals(List.of("1008", "1011"), queued);
    }
}
