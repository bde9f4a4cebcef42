/*
 * Runs GuessLikeActivity against a TopicServer whose guessLikePage handler returns two records per
 * page, ids prefixed a for page 1 and b for page 2, always with totalPage 2. A volatile offline
 * flag makes only page 2 fail, so the retry test can fail a load-more and then let the same page
 * succeed. Tests poll the adapter's data size and read server.last to see which page number was
 * requested.
 */
package zjol.com.cn.fashion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zjol.com.cn.fashion.R;
import zjol.com.cn.topic.TopicServer;

/**
 * “猜你喜欢”: the first page of audios from the audio host, each ready for the player.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessLikeActivityTest {
    private TopicServer server;
    private ActivityController<GuessLikeActivity> controller;
    /**
     * Volatile because the test thread writes it while the handler may read it on another thread.
     */
    private volatile boolean offline;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        server.serve("/openApi/biz/c/tmu/music/guessLikePage", q -> {
            // Only page 2 fails; the first page still loads while offline is set.
            if (offline && q.contains("pageNumber=2")) throw new IllegalStateException("no network");
            // Page 2 yields b1 and b2, so a successful load-more gives four distinct items; the
            // pageNumber field in the body stays 1 either way.
            String id = q.contains("pageNumber=2") ? "b" : "a";
            return "{\"pageNumber\":1,\"totalPage\":2,\"records\":["
                + "{\"id\":\"" + id + "1\",\"list_title\":\"one\",\"audio_url\":\"http://127.0.0.1/1.mp3\"},"
                + "{\"id\":\"" + id + "2\",\"list_title\":\"two\",\"audio_url\":\"http://127.0.0.1/2.mp3\"}]}";
        });
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showsTheFirstPageOfAudios() {
        GuessLikeActivity activity = (controller = Robolectric.buildActivity(GuessLikeActivity.class).setup()).get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The adapter may still be null and then short of data, so both are waited out before the
        // request is checked.
        await(() -> list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize() >= 2);
        assertTrue(server.last(), server.last().contains("pageNumber=1"));
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        assertEquals(2, adapter.getDataSize());
        // The second record's play id is the fixed prefix followed by its record id a2.
        assertEquals("audio_square_guess_like_audio_a2",
                ((cn.com.jalvimex.biz.core.model.ArticleBean) adapter.getData(1)).getAudio_play_id());
    }

    @Test
    public void aFailedLoadMoreIsRetriedForTheSamePage() {
        GuessLikeActivity activity = (controller = Robolectric.buildActivity(GuessLikeActivity.class).setup()).get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        await(() -> list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize() >= 2);
        // The load-more footer's error view, found by the adapter library's id; clicking it asks
        // for the next page again.
        View more = list.findViewById(com.obribex.adapter.R.id.layout_more_error);
        // Set before the click, so this page 2 request throws on the server side.
        offline = true;
        more.performClick();
        // The error view turning visible shows that the failed load was reported.
        await(() -> more.getVisibility() == View.VISIBLE);
        // The failed request was for page 2.
        assertTrue(server.last(), server.last().contains("pageNumber=2"));

        offline = false;
        // Retry with the network back; the same error view triggers it.
        more.performClick();
        await(() -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize() >= 4);
        // Four items and a last request again for page 2, not page 3: the failed load did not move
        // the page counter on.
        assertTrue(server.last(), server.last().contains("pageNumber=2"));
    }
}
