/*
 * Opens UGCTopicHomeActivity from a ugc_topic URL with an id, against a TopicServer whose detail
 * route always serves two posts; each test registers its own info route. When info returns the
 * topic, the title is set and the hot tab's posts load from detail with the same id. When info
 * fails with an error code, the empty container becomes visible and detail is never requested.
 */
package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zjol.com.cn.topic.R;
import zjol.com.cn.topic.TopicServer;

/**
 * A UGC topic URL opens the topic home: its header, then the posts of the hot tab; a removed topic shows the
 * empty page and loads no posts.
 */
@RunWith(RobolectricTestRunner.class)
public class UGCTopicHomeActivityTest {
    private TopicServer server;
    private ActivityController<UGCTopicHomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        // Registered for both tests; the removed-topic test checks that this route is never
        // called.
        server.serve("/api/ugc_topic/detail", q -> "{\"has_more\":false,\"article_list\":[{\"id\":21,\"list_title\":\"Post one\",\"doc_type\":12},{\"id\":22,\"list_title\":\"Post two\",\"doc_type\":12}]}");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showsTheTopicAndItsPosts() {
        // The info route is registered per test, so that the other test can make it fail instead.
        server.serve("/api/ugc_topic/info", q -> "{\"topic_label\":{\"id\":\"7\",\"name\":\"Topic seven\",\"type\":0}}");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/ugc_topic.html?id=7"));
        controller = Robolectric.buildActivity(UGCTopicHomeActivity.class, intent).setup();
        UGCTopicHomeActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_title);
        // The recycler is looked up again on each poll rather than held, because it may not exist
        // yet when setup returns.
        await(() -> activity.findViewById(R.id.recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount() >= 2);
        assertEquals("Topic seven", title.getText().toString());
        // The list of recorded requests is the failure message. One of them must be a detail
        // request that carries id=7.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/api/ugc_topic/detail") && r.contains("id=7")));
        assertTrue(((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount() >= 2);
    }

    @Test
    public void aRemovedTopicShowsTheEmptyPage() {
        // For this test only, info fails with error code 54001.
        server.fail("/api/ugc_topic/info", 54001);
        controller = Robolectric.buildActivity(UGCTopicHomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/ugc_topic.html?id=8"))).setup();
        UGCTopicHomeActivity activity = controller.get();
        View empty = activity.findViewById(R.id.module_topic_empty_container);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // lastTo returns null when no request reached that path, so the posts were never loaded.
        assertNull(server.lastTo("/api/ugc_topic/detail"));
    }
}
