/*
 * Opens NormalTopicHomeActivity from a URL carrying id=3, against a TopicServer that serves a
 * studio column that is not yet followed and accepts follow requests. The test waits for the title
 * and checks the recorded query. It then clicks the follow control and waits for the status text
 * to change before reading what was sent.
 */
package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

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
 * A column (studio) home shows the column, and its follow button asks the server to follow it.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalTopicHomeActivityTest {
    private TopicServer server;
    private ActivityController<NormalTopicHomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        // follow_studio is false, so the follow status starts as "+关注".
        server.serve("/api/topic_label/group_list", q -> "{\"topic_label\":{\"id\":\"3\",\"name\":\"Column three\",\"is_studio\":true,\"follow_studio\":false}}");
        // An empty object is enough as the reply, because the test reads only the request.
        server.serve("/api/topic_label_column/follow", q -> "{}");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void followsTheColumn() {
        controller = Robolectric.buildActivity(NormalTopicHomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/?id=3"))).setup();
        NormalTopicHomeActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_title);
        // The title is filled from the group_list reply, so matching it shows that the load has
        // finished.
        await(() -> "Column three".contentEquals(title.getText()));
        // The id from the URL is sent as topic_label_id.
        assertTrue(server.lastTo("/api/topic_label/group_list").contains("topic_label_id=3"));
        TextView status = activity.findViewById(R.id.module_topic_tv_follow_status);
        assertEquals("+关注", status.getText().toString());

        activity.findViewById(R.id.module_topic_cl_follow).performClick();
        // The status changes to "已关注" after the follow reply arrives. The request must then name
        // column 3 and carry action=true.
        await(() -> "已关注".contentEquals(status.getText()));
        String sent = server.lastTo("/api/topic_label_column/follow");
        assertTrue(sent, sent.contains("topic_label_column_id=3") && sent.contains("action=true"));
    }
}
