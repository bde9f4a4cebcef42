package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zjol.com.cn.topic.R;
import zjol.com.cn.topic.TopicServer;

/**
 * A UGC topic URL opens the topic home: its header, then the posts of the hot tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UGCTopicHomeActivityTest {
    private TopicServer server;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        server.serve("/api/ugc_topic/info", q -> "{\"topic_label\":{\"id\":\"7\",\"name\":\"Topic seven\",\"type\":0}}");
        server.serve("/api/ugc_topic/detail", q -> "{\"has_more\":false,\"article_list\":[{\"id\":21,\"list_title\":\"Post one\",\"doc_type\":12},{\"id\":22,\"list_title\":\"Post two\",\"doc_type\":12}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheTopicAndItsPosts() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/ugc_topic.html?id=7"));
        UGCTopicHomeActivity activity = Robolectric.buildActivity(UGCTopicHomeActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        await(() -> activity.findViewById(R.id.recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount() >= 2);
        assertEquals("Topic seven", title.getText().toString());
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/api/ugc_topic/detail") && r.contains("id=7")));
        assertTrue(((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount() >= 2);
    }
}
