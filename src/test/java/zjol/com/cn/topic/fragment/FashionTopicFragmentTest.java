/*
 * Hosts FashionTopicFragment in a bare FragmentActivity against a TopicServer that returns page
 * one for a list request without start= and page two otherwise. After the first load, the test
 * calls the adapter's onLoadMore with a callback. That callback passes the reply to
 * onLoadMoreSuccess and records the mode it gives back. The test checks that the next page starts
 * from the last topic's sort number, that a topic found on both pages is kept once, and that the
 * mode reports no more pages.
 */
package zjol.com.cn.topic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zjol.com.cn.topic.R;
import zjol.com.cn.topic.TopicServer;
import zjol.com.cn.topic.adapter.FashionTopicAdapter;
import zjol.com.cn.topic.bean.UGCTopicListBean;

/**
 * 潮客 “话题”: the topic list from the server, and its next pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FashionTopicFragmentTest {
    /**
     * Page one ends with t2, whose sort_number of 20 becomes the start value of the next request.
     */
    private static final String PAGE_1 = "{\"has_more\":true,\"elements\":["
            + "{\"id\":\"t1\",\"name\":\"#one\",\"sort_number\":30},{\"id\":\"t2\",\"name\":\"#two\",\"sort_number\":20}]}";
    /**
     * t2 repeats from page one, so t3 is the only new topic.
     */
    private static final String PAGE_2 = "{\"has_more\":false,\"elements\":["
            + "{\"id\":\"t2\",\"name\":\"#two\",\"sort_number\":20},{\"id\":\"t3\",\"name\":\"#three\",\"sort_number\":10}]}";

    private TopicServer server;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        // A query containing start= gets page two; a null query or any other query gets page one.
        server.serve("/api/ugc_topic/list", query -> query != null && query.contains("start=") ? PAGE_2 : PAGE_1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTopicsAndTheNextPageStartsAfterTheLastOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FashionTopicFragment fragment = FashionTopicFragment.newInstance(null);
        // commitNow attaches the fragment at once, so its view exists when the next line reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler);
        // The first load reads the cache, then the list refreshes itself from the network.
        await(() -> server.requests.size() >= 2 && !fragment.isLoading() && list.getAdapter() != null);
        FashionTopicAdapter adapter = (FashionTopicAdapter) list.getAdapter();
        assertEquals(2, adapter.getDataSize());
        assertEquals("#two", adapter.getData(1).getName());

        // A one-element array lets the anonymous callback write the mode; -1 means no result has
        // arrived yet.
        int[] state = {-1};
        adapter.onLoadMore(new APIExpandCallBack<UGCTopicListBean>() {
            @Override
            public void onSuccess(UGCTopicListBean data) {
                // The page reply goes through onLoadMoreSuccess, which merges it into the list and
                // reports a mode.
                adapter.onLoadMoreSuccess(data, mode -> state[0] = mode);
            }
        });
        await(() -> state[0] != -1);
        // 20 is t2's sort_number, and t2 is the last topic of page one.
        assertTrue(server.last(), server.last().contains("start=20"));
        // 2 topics from page one plus 2 from page two, less the repeated t2, give 3.
        assertEquals("the repeated topic is dropped", 3, adapter.getDataSize());
        assertEquals("#three", adapter.getData(2).getName());
        // Page two has has_more false, and the mode then reported is 2.
        assertEquals("no more pages", 2, state[0]);
    }
}
