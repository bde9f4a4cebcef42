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
 * A circle URL opens the circle home: its detail, then the posts of its first board ("全部").
 */
@RunWith(RobolectricTestRunner.class)
public class CirclesActivityTest {
    private TopicServer server;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        server.serve("/api/circle/home_detail", q -> "{\"detail\":{\"id\":5,\"name\":\"Circle five\",\"board_list\":[{\"id\":1,\"name\":\"Board one\"}]}}");
        server.serve("/api/circle/article_list", q -> "{\"has_more\":false,\"article_list\":[{\"id\":11,\"list_title\":\"Post one\",\"doc_type\":12},{\"id\":12,\"list_title\":\"Post two\",\"doc_type\":12}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheCircleAndTheBoardPosts() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/circles.html?id=5"));
        CirclesActivity activity = Robolectric.buildActivity(CirclesActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.module_topic_tv_circles_name);
        await(() -> "Circle five".contentEquals(name.getText()) && activity.findViewById(R.id.module_topic_rv_board) != null
                && ((RecyclerView) activity.findViewById(R.id.module_topic_rv_board)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.module_topic_rv_board)).getAdapter().getItemCount() >= 2);
        assertEquals("Circle five", name.getText().toString());
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/api/circle/article_list") && r.contains("id=5")));
        RecyclerView board = activity.findViewById(R.id.module_topic_rv_board);
        assertTrue(board.getAdapter().getItemCount() >= 2);
    }
}
