/*
 * Covers PublishMomentsActivity posting a new moment under a topic and editing an existing one,
 * against a TopicServer serving validate, circle list and publish. A new moment is not posted by
 * the activity's click alone: the click finishes the screen and leaves a current operation in
 * PublishHelper. A PublishVideoLayout refreshing its publish state is what leads to the request
 * awaited afterwards. setUp clears LauncherServer's static taps and tearDown resets
 * PublishMomentsHelper, so neither carries state from one test to the next.
 */
package zjol.com.cn.fashion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvimex.video.utils.PublishHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.utils.PublishMomentsHelper;
import zjol.com.cn.fashion.widget.PublishVideoLayout;
import zjol.com.cn.topic.TopicServer;

/**
 * A moment written under a topic is handed to the publish card, which posts its text; an edited moment keeps its
 * uploaded pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishMomentsActivityTest {
    private TopicServer server;
    private ActivityController<PublishMomentsActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        cn.com.jalvimex.biz.core.network.task.LauncherServer.forgetTaps();
        server.serve("/api/community/validate", q -> "{}");
        server.serve("/api/circle/list", q -> "{\"circle_list\":[]}");
        // The publish path answers with an article url, the shape the publish step reads back.
        server.serve("/api/community/publish", q -> "{\"article\":{\"url\":\"https://m.news.example/a/1\"}}");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // The publish started here runs on in the process-wide helper: stop it and drop the current opt.
        PublishMomentsHelper.reset();
        server.stop();
    }

    @Test
    public void publishingPostsTheTextWithTheTopic() throws Exception {
        // The topicName query parameter selects the topic the moment is written under.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_community_publish_moments?topicName=Spring"));
        controller = Robolectric.buildActivity(PublishMomentsActivity.class, intent).setup();
        PublishMomentsActivity activity = controller.get();
        EditText edit = activity.findViewById(R.id.et_content);
        // The topic from the link is prefilled between # marks before anything is typed.
        assertEquals("#Spring#", edit.getText().toString());
        edit.append(" first walk");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the publish button drops a second tap within its interval
        activity.findViewById(R.id.btnPublish).performClick();
        // Finishing means the screen handed the moment over; a current operation must then be
        // waiting in PublishHelper.
        await(activity::isFinishing);
        assertNotNull(PublishHelper.getCurrentOpt());

        // A new layout, attached to no window, refreshes the publish state; the publish request
        // awaited below follows from this call.
        new PublishVideoLayout(RuntimeEnvironment.getApplication(), null).refreshPublishState();
        await(() -> server.lastTo("/api/community/publish") != null);
        JSONObject sent = new JSONObject(TopicServer.publishJson(server.lastTo("/api/community/publish")));
        // A moment is sent with doc_type 12.
        assertEquals(12, sent.getInt("doc_type"));
        assertEquals("#Spring# first walk", sent.getString("content"));
        // With no pictures chosen, images may be absent, null or an empty array; the sent JSON is
        // the failure message.
        assertTrue(sent.toString(), sent.isNull("images") || sent.getJSONArray("images").length() == 0);
    }

    @Test
    public void editingAMomentKeepsItsUploadedPictures() throws Exception {
        // Two media ids, m1 and m2, paired with two picture urls, so the edit screen restores two
        // already uploaded pictures.
        server.serve("/api/article/edit_detail", q -> "{\"article\":{\"uuid\":\"u5\",\"list_title\":\"Old moment\",\"short_media_ids\":\"m1,m2\","
                + "\"list_pics\":[\"https://m.news.example/p1.jpg\",\"https://m.news.example/p2.jpg\"]}}");
        server.serve("/api/community/edit", q -> "{}");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_community_publish_moments")).putExtra("uuid", "u5");
        controller = Robolectric.buildActivity(PublishMomentsActivity.class, intent).setup();
        PublishMomentsActivity activity = controller.get();
        EditText edit = activity.findViewById(R.id.et_content);
        await(() -> "Old moment".contentEquals(edit.getText()));
        // two restored pictures and the add tile
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.imagesListView)).getAdapter().getItemCount());
        // setText replaces the loaded text instead of appending to it.
        edit.setText("New moment");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the publish button drops a second tap within its interval
        activity.findViewById(R.id.btnPublish).performClick();
        await(() -> server.lastTo("/api/community/edit") != null);
        JSONObject sent = new JSONObject(TopicServer.publishJson(server.lastTo("/api/community/edit")));
        assertEquals("New moment", sent.getString("content"));
        assertEquals("u5", sent.getString("uuid"));
        // The restored pictures are sent by their existing media ids, in order: m1 then m2.
        assertEquals("m1", sent.getJSONArray("images").getJSONObject(0).getString("image_id"));
        assertEquals("m2", sent.getJSONArray("images").getJSONObject(1).getString("image_id"));
    }
}
