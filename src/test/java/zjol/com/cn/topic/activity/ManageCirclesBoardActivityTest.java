package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import zjol.com.cn.topic.R;
import zjol.com.cn.topic.TopicServer;

/**
 * A circle manager opens the board list of the circle through the router path.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageCirclesBoardActivityTest {
    private TopicServer server;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        server.serve("/api/circle/manager/board/list", q -> "{\"id\":5,\"board_list\":[{\"id\":1,\"name\":\"全部\"},{\"id\":2,\"name\":\"Board two\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheBoardsOfTheCircle() {
        String path = RuntimeEnvironment.getApplication().getString(R.string.router_path_native_manage_circles_board);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example" + path))
                .putExtra("circleId", 5L)
                .putStringArrayListExtra("data", new ArrayList<>(Arrays.asList("board")));
        ManageCirclesBoardActivity activity = Robolectric.buildActivity(ManageCirclesBoardActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.module_topic_rv);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(server.last(), server.last().contains("circle_id=5"));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
