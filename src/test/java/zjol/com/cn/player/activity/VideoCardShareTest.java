/*
 * Opens a vertical video through its Nav route and presses share once the first article is loaded.
 * The test waits for the share sheet's card list to hold two cards, lays the list out so a card
 * view exists, and clicks the first. It then reads the intent sent to CardShareActivity and checks
 * the card passed under "data". tearDown destroys the activity only if it was built, but always
 * stops the StandInServer, which the test creates first.
 */
package zjol.com.cn.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.share.CardShareActivity;
import cn.com.jalvimex.biz.core.share.ShareDialogFragment;
import cn.com.jalvimex.me.MeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import zjol.com.cn.player.R;
import zjol.com.cn.player.activity.shortvideo.PlayVerticalFullScreenActivity;

/**
 * Sharing a video as a card (Chinese readers only: the share sheet leaves the cards out for English ones): the
 * video's share sheet offers its cards, and a card opens the card share with that card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VideoCardShareTest {
    private StandInServer standIn;
    private ActivityController<PlayVerticalFullScreenActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        standIn.stop();
    }

    @Test
    public void aVideosCardOpensTheCardShare() throws Exception {
        standIn = new StandInServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Nav.with(host).to("/native/normal_vertical_video?id=1004");
        screen = Robolectric.buildActivity(PlayVerticalFullScreenActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        PlayVerticalFullScreenActivity player = screen.get();
        // Waits for both the loaded article list and an existing share control before reading
        // either.
        assertTrue(MeServer.await(() -> !player.articles.isEmpty() && player.findViewById(R.id.ll_share) != null));
        assertEquals("1004", player.articles.get(0).getId());
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        player.findViewById(R.id.ll_share).performClick();
        AtomicReference<RecyclerView> cards = new AtomicReference<>();
        // The sheet is searched for among all attached fragments, since it only has a view once it
        // has been shown.
        assertTrue(MeServer.await(() -> {
            for (Fragment f : player.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShareDialogFragment && f.getView() != null) cards.set(f.getView().findViewById(R.id.module_biz_news_card_list));
            }
            // The wait ends only when the card list exists, has an adapter and holds exactly two
            // cards.
            return cards.get() != null && cards.get().getAdapter() != null && cards.get().getAdapter().getItemCount() == 2;
        }));
        // A spec of 0 is UNSPECIFIED. The fixed 1080×600 layout that follows makes the
        // RecyclerView create child views, and getChildAt(0) would be null without it.
        cards.get().measure(0, 0);
        cards.get().layout(0, 0, 1080, 600);
        View first = cards.get().getChildAt(0);
        // The clock is moved again before the second click, as it was before the share click.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        first.performClick();
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertEquals(CardShareActivity.class.getName(), opened.getComponent().getClassName());
        // The card share receives a List under "data"; its first element is the clicked card.
        List<?> sent = (List<?>) opened.getSerializableExtra("data");
        assertEquals(1, ((CardListBean) sent.get(0)).getType());
        // The card's content is checked for the "getNewsDetail" marker rather than compared in
        // full.
        assertTrue(((CardListBean) sent.get(0)).getContent().contains("getNewsDetail"));
    }
}
