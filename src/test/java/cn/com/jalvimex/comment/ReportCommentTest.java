/*
 * Exercises the comment report page end to end. A MeServer serves two report reasons, and a plain
 * FragmentActivity routes to the report page with a comment id, the same way the row menu does.
 * The started intent is then used to build the page. The test waits for the reason list to fill,
 * taps the second reason and then submit. Finally it checks that the complaint request carried
 * both the comment id and the chosen reason id.
 */
package cn.com.jalvimex.comment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.activity.ReportCommentActivity;
import cn.com.jalvimex.me.MeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Comment job C4: pick a report reason for a comment and submit it. */
@RunWith(RobolectricTestRunner.class)
public class ReportCommentTest {

    @Test
    public void theChosenReasonIsSubmittedForTheComment() throws Exception {
        // Two reasons, r1 and r2, in that order; the test later picks the second row and so
        // expects r2.
        MeServer server = new MeServer()
                .reply("/api/comment/complain/select_list", "{\"list\":[{\"id\":\"r1\",\"type_name\":\"广告\"},{\"id\":\"r2\",\"type_name\":\"谩骂\"}]}");
        try {
            // The comment's menu opens the page as DetailCommentHolder does.
            FragmentActivity detail = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            Bundle comment = new Bundle();
            comment.putString("id", "c9");
            // The route path comes from a string resource, so the test follows whatever path the
            // app registers rather than a copy of it.
            Nav.with(detail).setExtras(comment).to(detail.getString(R.string.router_path_native_report_comment));
            // The route only starts an activity, so the shadow hands back the intent it recorded
            // for the page to be built from.
            Intent open = shadowOf(detail).getNextStartedActivity();
            Activity page = MeServer.track(Robolectric.buildActivity(ReportCommentActivity.class, open)).setup().get();
            RecyclerView reasons = page.findViewById(R.id.module_comment_rv_report_reason);
            // Requires more than one child, since the click below needs row index 1 to exist.
            assertTrue(MeServer.await(() -> reasons.getAdapter() != null && reasons.getChildCount() > 1));
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            // Index 1 is the second reason, r2.
            reasons.getChildAt(1).performClick();
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            page.findViewById(R.id.module_comment_tv_submit).performClick();

            // Waits until a request has reached the complaint endpoint before reading its body.
            assertTrue(MeServer.await(() -> server.asked("/api/comment/complain")));
            String body = server.body("/api/comment/complain");
            // Passes the body as the failure message, so a mismatch shows what was actually sent.
            assertTrue(body, body.contains("comment_id=c9") && body.contains("complain_id=r2"));
        } finally {
            server.stop();
            // Logs out whatever the outcome, so later tests begin signed out.
            UserBiz.get().logout();
        }
    }
}
