package zjol.com.cn.fashion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.jalvimex.video.utils.PublishHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.widget.PublishVideoLayout;
import zjol.com.cn.topic.TopicServer;

/**
 * A moment written under a topic is handed to the publish card, which posts its text.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishMomentsActivityTest {
    private TopicServer server;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        server.serve("/api/community/validate", q -> "{}");
        server.serve("/api/circle/list", q -> "{\"circle_list\":[]}");
        server.serve("/api/community/publish", q -> "{\"article\":{\"url\":\"https://m.news.example/a/1\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void publishingPostsTheTextWithTheTopic() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_community_publish_moments?topicName=Spring"));
        PublishMomentsActivity activity = Robolectric.buildActivity(PublishMomentsActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.et_content);
        assertEquals("#Spring#", edit.getText().toString());
        edit.append(" first walk");
        activity.findViewById(R.id.btnPublish).performClick();
        await(activity::isFinishing);
        assertNotNull(PublishHelper.getCurrentOpt());

        new PublishVideoLayout(RuntimeEnvironment.getApplication(), null).refreshPublishState();
        await(() -> server.lastTo("/api/community/publish") != null);
        JSONObject sent = new JSONObject(TopicServer.publishJson(server.lastTo("/api/community/publish")));
        assertEquals(12, sent.getInt("doc_type"));
        assertEquals("#Spring# first walk", sent.getString("content"));
        assertTrue(sent.toString(), sent.isNull("images") || sent.getJSONArray("images").length() == 0);
    }
}
