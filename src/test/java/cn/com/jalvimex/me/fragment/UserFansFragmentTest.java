/*
 * Adds UserFansFragment for account "a2" to a plain FragmentActivity and lets a MeServer answer
 * the fans list. The first page works and the error footer's retry fails. A later refresh must
 * still send a new request. Requests to the list path are counted from the server's log to follow
 * this.
 */
package cn.com.jalvimex.me.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import com.obribex.adapter.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An account's fans list (M13): first page, more pages, refresh. */
@RunWith(RobolectricTestRunner.class)
public class UserFansFragmentTest {
    /**
     * The list path; asked counts log entries that start with this path and a space.
     */
    private static final String FANS = "/api/user_follow/fans_list";
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts only requests to the fans list, holding the list's lock so the count is not taken
     * while the list is being changed under the same lock.
     */
    private int asked() {
        synchronized (server.requests) {
            return (int) server.requests.stream().filter(r -> r.startsWith(FANS + " ")).count();
        }
    }

    @Test
    public void aFailedPageDoesNotStopLaterRefreshes() {
        // The first page says has_more is true, so the adapter has a load-more footer to retry
        // from.
        server.reply(FANS, "{\"has_more\":true,\"elements\":[{\"account_id\":\"f1\",\"nick_name\":\"Fan\",\"sort_number\":5}]}");
        FragmentActivity host = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        UserFansFragment fans = UserFansFragment.newInstance("a2");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fans).commitNow();
        RecyclerView list = fans.getView().findViewById(R.id.recycler);
        assertTrue(MeServer.await(() -> list.getAdapter() != null));

        // From here every fans request fails with status 500, so the retry below gets an error.
        server.fail(FANS, 500, "busy");
        ((BaseRecyclerAdapter<?>) list.getAdapter()).getFooterLoadMore()
                .findViewById(com.obribex.adapter.R.id.layout_more_error).performClick();
        // The second request is the retry sent when the footer's error view is clicked.
        assertTrue(MeServer.await(() -> asked() == 2));
        MeServer.settle();

        fans.onRefresh();
        // The await's result is ignored; the equals check that follows reports the count it
        // actually found.
        MeServer.await(() -> asked() == 3);
        assertEquals(3, asked());
    }
}
