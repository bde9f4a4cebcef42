package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.StandInServer;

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

/**
 * A circle manager opens the board list of the circle through the router path, with the permissions the
 * circle page passes: the stand-in server's boards of the circle.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageCirclesBoardActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.signIn("13800000002", "wang1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheBoardsOfTheCircle() {
        String path = RuntimeEnvironment.getApplication().getString(R.string.router_path_native_manage_circles_board);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example" + path))
                .putExtra("circleId", 301L)
                .putStringArrayListExtra("data", new ArrayList<>(Arrays.asList("board_update", "board_delete")));
        ManageCirclesBoardActivity activity = Robolectric.buildActivity(ManageCirclesBoardActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.module_topic_rv);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(StandInServer.shows(list, "风光"));
        assertTrue(StandInServer.shows(list, "人像"));
    }
}
