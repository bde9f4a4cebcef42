/*
 * Tests MorningEveningNewsPaperActivity launched from a paper URL whose pub_date and time_type
 * pick the day and the edition. setUp starts a DetailServer whose reply stubs set the bodies of
 * the read_paper paths. The first test runs against a StandInServer that it creates and stops
 * itself. Each test waits with DetailServer.await until the window or the recorded requests show
 * the expected change, then asserts on that state.
 */
package com.selrovel.zjxw.detail.ui.morningevening;

import static com.selrovel.zjxw.detail.DetailServer.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.StandInServer;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.morningevening.activity.MorningEveningNewsPaperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The morning paper of a day: its pages come from the server, and a page whose article count doesn't fit its type is dropped. */
@RunWith(RobolectricTestRunner.class)
public class MorningEveningNewsPaperActivityTest {
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The stand-in server's paper of a day: its articles, and the read-aloud row named after the paper. */
    @Test
    public void theDaysPaperListsItsArticlesAndCanBeListenedTo() throws Exception {
        // The StandInServer is stopped in finally, so a failing assert does not leave it running
        // into the next test.
        StandInServer standIn = new StandInServer();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/paper?pub_date=20261214&time_type=1"))
                    .setClass(RuntimeEnvironment.getApplication(), MorningEveningNewsPaperActivity.class);
            MorningEveningNewsPaperActivity activity = Robolectric.buildActivity(MorningEveningNewsPaperActivity.class, intent).setup().get();
            View root = activity.getWindow().getDecorView();
            // Text is looked up from the decor view, so a match anywhere in the window counts, not
            // only inside one list.
            DetailServer.await(() -> shows(root, "全省数字经济发展大会今日开幕"));
            assertTrue(shows(root, "全省数字经济发展大会今日开幕"));
            // The expected read-aloud label is the launch pub_date followed by 早报, so the date
            // shown comes from the URL.
            assertTrue(shows(root, "20261214 早报"));
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void showsTheDaysPagesThatFitTheirType() throws Exception {
        // Two pages are given. P1, with page_type 4, holds three articles and P2, with page_type
        // 5, holds one. The test expects P1's first title Dropped to be missing and P2's Kept to
        // be shown, so the page whose count does not fit its type is removed as a whole.
        server.reply("/api/read_paper/detail", "{\"template\":\"\",\"detail\":{\"pub_date\":20261215,\"time_type\":1,"
                + "\"page_list\":[{\"page_type\":4,\"title\":\"P1\",\"article_list\":[{\"id\":\"2\",\"list_title\":\"Dropped\"},"
                + "{\"id\":\"3\",\"list_title\":\"x\"},{\"id\":\"4\",\"list_title\":\"y\"}]},"
                + "{\"page_type\":5,\"title\":\"P2\",\"article_list\":[{\"id\":\"1\",\"list_title\":\"Kept\"}]}]}}");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/paper?pub_date=20261215&time_type=1"))
                .setClass(RuntimeEnvironment.getApplication(), MorningEveningNewsPaperActivity.class);
        MorningEveningNewsPaperActivity activity = Robolectric.buildActivity(MorningEveningNewsPaperActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        DetailServer.await(() -> shows(root, "Kept"));
        String request = server.request("/api/read_paper/detail");
        // The request string is passed as the failure message, so a failed check prints what was
        // actually sent; both launch parameters must reach the detail call.
        assertTrue(request, request.contains("pub_date=20261215") && request.contains("time_type=1"));
        assertTrue(shows(root, "Kept"));
        assertFalse(shows(root, "Dropped"));
    }

    @Test
    public void pickingTheEveningPaperInTheCalendarLoadsIt() throws Exception {
        // Only the title path is stubbed here; for the detail path the test needs only that the
        // request is recorded.
        server.reply("/api/read_paper/title", "{\"morning_title\":\"M\",\"evening_title\":\"E\"}");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/paper?pub_date=20261215&time_type=1"))
                .setClass(RuntimeEnvironment.getApplication(), MorningEveningNewsPaperActivity.class);
        MorningEveningNewsPaperActivity activity = Robolectric.buildActivity(MorningEveningNewsPaperActivity.class, intent).setup().get();
        // Waiting for the first detail request keeps the calendar click after the initial load, so
        // the later request with time_type=2 can be told apart from it.
        DetailServer.await(() -> server.request("/api/read_paper/detail") != null);
        activity.findViewById(R.id.module_detail_cl_calendar).performClick();
        // The dialog is added by a fragment transaction, so the test waits until the fragment
        // exists, has a view, and shows the evening option; clicking earlier could hit a null view
        // or a hidden option.
        DetailServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("CalendarDialogFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("CalendarDialogFragment").getView() != null
                && activity.getSupportFragmentManager().findFragmentByTag("CalendarDialogFragment").getView()
                        .findViewById(R.id.module_detail_cl_evening_news).getVisibility() == View.VISIBLE);
        activity.getSupportFragmentManager().findFragmentByTag("CalendarDialogFragment").getView()
                .findViewById(R.id.module_detail_cl_evening_news).performClick();
        // Each entry in requests starts with the path, followed by a space. Matching with the
        // trailing space keeps out other paths that share the prefix. The click must yield
        // time_type=2 while pub_date stays 20261215.
        DetailServer.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/api/read_paper/detail ") && r.contains("time_type=2")));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/api/read_paper/detail ")
                && r.contains("pub_date=20261215") && r.contains("time_type=2")));
    }

    @Test
    public void aFlatPaperOpeningWithItsCoverCanBeShared() throws Exception {
        // The test expects paper_page_style 1 to produce module_detail_flat_view, here with a
        // page_type -1 cover ahead of one page that has an article.
        server.reply("/api/read_paper/detail", "{\"template\":\"\",\"detail\":{\"pub_date\":20261215,\"time_type\":1,\"paper_page_style\":1,"
                + "\"page_list\":[{\"page_type\":-1,\"title\":\"Cover\"},"
                + "{\"page_type\":1,\"title\":\"P1\",\"article_list\":[{\"id\":\"1\",\"list_title\":\"Kept\"}]}]}}");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/paper?pub_date=20261215&time_type=1"))
                .setClass(RuntimeEnvironment.getApplication(), MorningEveningNewsPaperActivity.class);
        MorningEveningNewsPaperActivity activity = Robolectric.buildActivity(MorningEveningNewsPaperActivity.class, intent).setup().get();
        DetailServer.await(() -> activity.findViewById(R.id.module_detail_flat_view) != null
                && ((RecyclerView) activity.findViewById(R.id.module_detail_flat_view)).getAdapter() != null);
        RecyclerView list = activity.findViewById(R.id.module_detail_flat_view);
        // Only bound rows are in the view tree, so the list is scrolled to its last item before
        // the share view is looked up.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        DetailServer.await(() -> list.findViewById(R.id.module_detail_zwb_flat_share) != null);
        // Sets the clock 10 000 ms past current uptime before the click; the poster click in
        // NewsDetailCardShareTest is preceded by the same step.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        list.findViewById(R.id.module_detail_zwb_flat_share).performClick();
        // The share dialog is committed through the main looper, so the looper is idled before the
        // fragment is looked up by tag.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment"));
    }
}
