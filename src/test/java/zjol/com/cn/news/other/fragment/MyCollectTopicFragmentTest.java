/*
 * Checks that the favourite-topics fragment asks for the favourites list with category 2 and puts
 * the returned entries in its recycler. setUp stores a canned reply in the LauncherServer before
 * any fragment exists. The test attaches the fragment and waits for an adapter, and tearDown stops
 * the server.
 */
package zjol.com.cn.news.other.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;

import com.obribex.adapter.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zjol.com.cn.news.R;

/**
 * My favourite topics: the page asks the favourites list for category 2 and lists what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTopicFragmentTest {
    private LauncherServer server;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        // The reply has two entries and has_more false, so the adapter should hold exactly two
        // rows.
        server.replies.put("/api/favorite/collect_list", "{\"code\":0,\"data\":{\"has_more\":false,\"collection_list\":["
                + "{\"id\":11,\"name\":\"话题一\"},{\"id\":12,\"name\":\"话题二\"}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFavouriteTopicsAreListed() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = MyCollectTopicFragment.newInstance();
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler);
        // The test treats a non-null adapter as the sign that loading has ended. Counting rows
        // before that could find no adapter.
        LauncherServer.await(() -> list.getAdapter() != null);
        assertEquals(2, ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize());
        // The expected string includes the query, so the category the fragment sends is checked
        // along with the path.
        assertTrue(server.requested("/api/favorite/collect_list?category=2"));
    }
}
