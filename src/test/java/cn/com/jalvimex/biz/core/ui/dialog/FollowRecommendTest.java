/*
 * Shows the recommended-accounts dialog with three people, one of them already followed, and
 * clicks follow all. It checks that one batch_follow request names the two unfollowed accounts,
 * which are of different types, and that the dialog then closes.
 */
package cn.com.jalvimex.biz.core.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Biz job 20: "follow all" in the recommended-accounts dialog follows those not yet followed, in one request. */
@RunWith(RobolectricTestRunner.class)
public class FollowRecommendTest {

    @Test
    public void followAllSendsTheUnfollowedAccountsAndCloses() throws Exception {
        MeServer server = new MeServer().reply("/api/user_follow/batch_follow", "null");
        try {
            FragmentActivity host = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            // u2 has follow_status 1 and must be left out. u1 and u3 differ in type, and both must
            // be sent.
            ArrayList<RecommendPersonBean> people = new Gson().fromJson(
                    "[{\"id\":\"u1\",\"type\":1,\"follow_status\":0},{\"id\":\"u2\",\"type\":1,\"follow_status\":1},{\"id\":\"u3\",\"type\":2,\"follow_status\":0}]",
                    new TypeToken<ArrayList<RecommendPersonBean>>() { }.getType());
            FollowNavRecommendDialog dialog = FollowNavRecommendDialog.newInstance(people);
            dialog.showDialog(host.getSupportFragmentManager());
            MeServer.settle();
            // The follow-all button is looked up on the dialog's window, which exists after
            // settling.
            dialog.getDialog().findViewById(R.id.module_biz_tv_fetch_follow).performClick();

            assertTrue(MeServer.await(() -> server.asked("/api/user_follow/batch_follow")));
            // Uri.decode leaves '+' as it is, so form-encoded spaces are turned back first. The
            // ids are then checked in the decoded text.
            String sent = Uri.decode(server.body("/api/user_follow/batch_follow").replace('+', ' '));
            assertTrue(sent, sent.contains("u1") && sent.contains("u3"));
            assertFalse(sent, sent.contains("u2"));
            // Closing is checked by waiting until the dialog is no longer added to its manager.
            assertTrue(MeServer.await(() -> !dialog.isAdded()));
        } finally {
            server.stop();
            UserBiz.get().logout();
        }
    }
}
