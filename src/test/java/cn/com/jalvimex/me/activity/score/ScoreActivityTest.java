/*
 * Checks the points screen and the ranking screens behind it, all fed by MeServer. setUp gives the
 * signed-in session an account with a nick name and score level. The first test scripts a score
 * detail and a failing sign query. The second scripts a detail and one rank object used for both
 * the total and week lists. It then follows the rank card and the see-all row, building each next
 * screen by hand from the intent the previous screen recorded. Screens built here go through
 * MeServer.track so stop() destroys them as well.
 */
package cn.com.jalvimex.me.activity.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My points (M9): the balance and the points about to expire come from the server; a failed
 * sign-in query hides only the sign row.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
        UserBiz.get().setAccount(new Gson().fromJson("{\"nick_name\":\"小明\",\"score_level\":4}", AccountBean.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePointsPageShowsTheBalanceAndWhatExpires() {
        server.reply("/api/account_score/my_score_detail", "{\"score_mall_switch\":false,\"score_detail\":"
                + "{\"total_score\":120,\"expired_score\":30,\"expired_score_tip\":\"月底过期\",\"expired_score_date\":\"12-31\"},\"score_list\":[]}");
        // A 500 error envelope for the sign query; the rest of the page is expected to render
        // anyway.
        server.fail("/api/account_sign/query", 500, "busy");
        Activity page = MeServer.start("/native/native_center_score");
        TextView balance = page.findViewById(R.id.module_me_my_score_available_score);
        // The balance is awaited because it fills in only after the detail reply is handled.
        assertTrue(MeServer.await(() -> "120".contentEquals(balance.getText())));
        assertEquals("小明", ((TextView) page.findViewById(R.id.module_me_my_score_nickname)).getText().toString());
        // expired_score of 30 makes the expire row visible and shows that number.
        assertEquals(View.VISIBLE, page.findViewById(R.id.module_me_my_score_expire).getVisibility());
        assertEquals("30", ((TextView) page.findViewById(R.id.module_me_my_score_expire_soon_score)).getText().toString());
        // score_mall_switch false hides the mall entry.
        assertEquals(View.GONE, page.findViewById(R.id.module_me_my_score_mall).getVisibility());
        assertTrue(MeServer.await(() -> page.findViewById(R.id.module_me_my_score_sign_container).getVisibility() == View.GONE));
    }

    /** The rank card opens the ranking, which shows the total and the week ranks; "see all" opens the whole total list. */
    @Test
    public void theRankCardOpensTheRanking() {
        server.reply("/api/account_score/my_score_detail", "{\"score_detail\":{\"total_score\":120},\"score_list\":[]}");
        // One entry, with the same rank object used for both the total and the week ranking.
        String rank = "{\"rank_max_num\":100,\"self_rank\":{\"current_rank\":\"1\",\"nick_name\":\"小明\",\"total_score\":120},"
                + "\"rank_list\":[{\"current_rank\":\"1\",\"nick_name\":\"小明\",\"total_score\":120}]}";
        server.reply("/api/account_score/score_rank", "{\"total_score_rank\":" + rank + ",\"week_score_rank\":" + rank + "}");
        Activity page = MeServer.start("/native/native_center_score");
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        page.findViewById(R.id.module_me_my_score_rank).performClick();
        // The next screen is only recorded as an intent, so it is built explicitly on the next
        // line.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ScoreRankActivity.class.getName(), next.getComponent().getClassName());
        Activity ranking = MeServer.track(Robolectric.buildActivity(ScoreRankActivity.class, next)).setup().get();
        RecyclerView total = ranking.findViewById(R.id.recycler_total);
        // The single rank_list entry gives 3 adapter items, so the list adds rows of its own; the
        // one at position 0 holds the see-all button used below.
        assertTrue(MeServer.await(() -> total.getAdapter() != null && total.getAdapter().getItemCount() == 3));
        RecyclerView week = ranking.findViewById(R.id.recycler_week);
        // The week list is filled from the same reply, so it needs no separate wait.
        assertEquals(3, week.getAdapter().getItemCount());

        // The total ranking's "see all" opens the whole list.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        // Position 0 must already be laid out, which the earlier await on the item count leads up
        // to.
        total.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_see_all).performClick();
        next = shadowOf(ranking).getNextStartedActivity();
        assertEquals(ScoreTotalRankActivity.class.getName(), next.getComponent().getClassName());
        Activity all = MeServer.track(Robolectric.buildActivity(ScoreTotalRankActivity.class, next)).setup().get();
        RecyclerView list = all.findViewById(R.id.recycler);
        // The full list only has to show at least one entry from the shared rank reply.
        assertTrue(MeServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
    }
}
