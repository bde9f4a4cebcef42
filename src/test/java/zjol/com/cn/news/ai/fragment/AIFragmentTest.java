/*
 * Attaches AIFragment with an empty TabBean and checks the AI channel against two kinds of server:
 * StandInServer supplies its own content for the daily paper tests, while LauncherServer answers
 * from a replies map for one channel response written by hand. Views load asynchronously, so tests
 * wait with LauncherServer.await and lay out the list inside the condition. The audio test builds
 * AIAudioHolder directly and checks which article the shared AudioPlayer plays. tearDown stops
 * whichever server a test started and resets the player and its pending queue, since both outlive
 * a single test.
 */
package zjol.com.cn.news.ai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.selrovel.core.model.TabBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import zjol.com.cn.news.R;
import zjol.com.cn.news.ai.holder.AIAudioHolder;
import zjol.com.cn.news.ai.model.AIChannelHeaderBean;
import zjol.com.cn.news.ai.model.AIChannelItemBean;
import zjol.com.cn.news.ai.model.AIChannelItemDetailBean;

/**
 * The AI channel: its daily paper lists the titles of the stand-in server's newest articles; with
 * more than one top shortcut the shortcuts head the list and the static footer hides; entries
 * without details or of an unknown type are dropped; expanded, the paper scrolls on the screen to its
 * last row and 收起; a broadcast row tapped while another list is queued with the same article at
 * that index plays its own audio.
 */
@RunWith(RobolectricTestRunner.class)
public class AIFragmentTest {
    /**
     * Each test starts at most one of these, which is why tearDown checks for null.
     */
    private LauncherServer server;
    private StandInServer standIn;

    @After
    public void tearDown() {
        if (server != null) server.stop();
        if (standIn != null) standIn.stop();
        AudioPlayer.getInstance().release();
        AudioPlayerCompat.clearPending();
    }

    private static AIFragment show() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AIFragment fragment = AIFragment.newInstance(new TabBean());
        // commitNow makes the fragment's view exist at once for requireView.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theDailyPaperListsTheNewestArticlesByTitle() throws Exception {
        standIn = new StandInServer();
        RecyclerView list = show().requireView().findViewById(R.id.rv_content);
        LauncherServer.await(() -> {
            // measure(0, 0) uses an unspecified spec; a 5000 px layout lets many rows bind, and
            // both repeat on each check because rows arrive asynchronously.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            return StandInServer.shows(list, "全省数字经济发展大会今日开幕");
        });
        // await's result is ignored, so this assert does the actual check.
        assertTrue(StandInServer.shows(list, "全省数字经济发展大会今日开幕"));
    }

    @Test
    public void theExpandedPaperScrollsToItsLastRowAndFold() throws Exception {
        standIn = new StandInServer();
        View root = show().requireView();
        RecyclerView list = root.findViewById(R.id.rv_content);
        // cl_more exists only after the channel data has loaded.
        LauncherServer.await(() -> root.findViewById(R.id.cl_more) != null);
        root.findViewById(R.id.cl_more).performClick();
        LauncherServer.await(() -> StandInServer.shows(list, "收起"));
        LauncherServer.await(() -> {
            // Scrolls 10,000 px at a time until no layout is pending and the list can scroll no
            // further down.
            list.scrollBy(0, 10_000);
            return !list.isLayoutRequested() && !list.canScrollVertically(1);
        });
        View fold = root.findViewById(R.id.tv_more);
        Rect at = new Rect();
        fold.getDrawingRect(at);
        ((ViewGroup) root).offsetDescendantRectToMyCoords(fold, at);
        assertTrue(at + " in " + list.getBottom() + " of " + root.getHeight(),
                StandInServer.shows(list, "收起") && at.top >= list.getTop() && at.bottom <= list.getBottom() && list.getBottom() <= root.getHeight());
    }

    @Test
    public void shortcutsHeadTheChannelAndEmptyOrUnknownEntriesAreDropped() throws Exception {
        server = new LauncherServer();
        // nav_menu_top is a JSON string that holds an array, hence the escaped quotes; its two
        // titles are more than one shortcut.
        String top = "[{\\\"title\\\":\\\"问答\\\"},{\\\"title\\\":\\\"写作\\\"}]";
        // Entry 1 has no details and entry 2 has type 99; both should be dropped.
        server.replies.put("/api/channel/ai/list", "{\"code\":0,\"data\":{\"nav_menu_top\":\"" + top + "\",\"list\":["
                + "{\"id\":1,\"type\":2,\"details\":[]},{\"id\":2,\"type\":99,\"details\":[{}]}]}}");
        AIFragment fragment = show();
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_content);
        LauncherServer.await(() -> list.getAdapter() != null);
        assertTrue(server.requested("/api/channel/ai/list"));
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        // Only the header remains, so the adapter holds exactly one item.
        assertEquals(1, adapter.getDataSize());
        assertTrue(adapter.getData(0) instanceof AIChannelHeaderBean);
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.view_footer).getVisibility());
    }

    /**
     * The article id is reused as its audio play id and in its URL.
     */
    private static AIChannelItemDetailBean audio(String id) {
        ArticleBean article = new ArticleBean();
        article.setId(id);
        article.setAudio_url("http://127.0.0.1:9/" + id + ".mp3");
        article.setAudio_play_id(id);
        AIChannelItemDetailBean detail = new AIChannelItemDetailBean();
        detail.setArticle(article);
        return detail;
    }

    @Test
    public void aBroadcastRowPlaysItsOwnAudioWhileAnotherListIsQueuedAtTheSameIndex() {
        AIChannelItemDetailBean shared = audio("b");
        // The queue is q1, b, q2 and playback starts at index 1, the shared article b.
        AudioPlayerCompat.playListAt(Arrays.asList(audio("q1").getArticle(), shared.getArticle(), audio("q2").getArticle()), 1);
        AIChannelItemBean card = new AIChannelItemBean();
        // The card's list is x, b, y, so b is at index 1 here as well.
        card.setDetails(new ArrayList<>(Arrays.asList(audio("x"), shared, audio("y"))));
        AIAudioHolder holder = new AIAudioHolder(new FrameLayout(Robolectric.setupActivity(FragmentActivity.class)));
        holder.setData(card);
        holder.onItemClick(holder.itemView, 2);
        // Clicking row 2 must play the card's y, not q2 from the queued list.
        assertEquals("y", AudioPlayer.getInstance().getCurrentArticle().getId());
    }
}
