/*
 * Opens EditShortVideoActivity for uuid u9 against a TopicServer that answers the edit-detail,
 * validate and edit paths, and checks what the screen loads and what it sends. The article field
 * is the JSON body of edit_detail. setUp's lambda reads it each time a request arrives, so a test
 * can replace it before building the activity, as the topic test does. The sent request is read
 * through lastTo and publishJson and parsed as JSON for field checks.
 */
package zjol.com.cn.fashion.activity;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.com.jalvimex.biz.core.ui.widget.richedittext.RichEditText;
import zjol.com.cn.fashion.R;
import zjol.com.cn.topic.TopicServer;

/**
 * Editing my short video loads its text and submits the new text for the same video.
 */
@RunWith(RobolectricTestRunner.class)
public class EditShortVideoActivityTest {
    private TopicServer server;
    private ActivityController<EditShortVideoActivity> controller;
    /**
     * Not final: the served lambda concatenates it per request, so a later assignment changes what
     * edit_detail returns.
     */
    private String article = "{\"uuid\":\"u9\",\"list_title\":\"Old words\",\"short_media_ids\":\"77\",\"video_id\":\"v1\"}";

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        server.serve("/api/article/edit_detail", q -> "{\"article\":" + article + "}");
        server.serve("/api/community/validate", q -> "{}");
        server.serve("/api/community/edit", q -> "{}");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void submitsTheEditedText() throws Exception {
        // The deep link chooses the screen, and the uuid extra names the article to edit.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/edit_short_video")).putExtra("uuid", "u9");
        controller = Robolectric.buildActivity(EditShortVideoActivity.class, intent).setup();
        EditShortVideoActivity activity = controller.get();
        EditText edit = activity.findViewById(R.id.module_fashion_et_content);
        // The loaded list_title must reach the field before anything is edited.
        await(() -> "Old words".contentEquals(edit.getText()));
        // The detail request carries id=u9, taken from the intent's uuid extra.
        assertTrue(server.lastTo("/api/article/edit_detail").contains("id=u9"));
        // The trailing space shows that the title is trimmed: New words with a space becomes New
        // words in the request.
        edit.setText("New words ");
        activity.findViewById(R.id.module_fashion_tv_confirm).performClick();
        await(() -> server.lastTo("/api/community/edit") != null);
        JSONObject sent = new JSONObject(TopicServer.publishJson(server.lastTo("/api/community/edit")));
        assertEquals("New words", sent.getString("title"));
        assertEquals("u9", sent.getString("uuid"));
        // Neither cover_id 77 nor video_id v1 was typed; both come from the detail response's
        // short_media_ids and video_id.
        assertEquals("77", sent.getString("cover_id"));
        assertEquals("v1", sent.getString("video_id"));
    }

    @Test
    public void coloursTheWholeTopicWithItsMarks() {
        // Assigned before the activity is built, because the detail lambda reads this field when
        // the request arrives.
        article = "{\"uuid\":\"u9\",\"list_title\":\"Sunset #Ride#\",\"topic_labels\":[{\"name\":\"Ride\"}]}";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/edit_short_video")).putExtra("uuid", "u9");
        controller = Robolectric.buildActivity(EditShortVideoActivity.class, intent).setup();
        RichEditText edit = controller.get().findViewById(R.id.module_fashion_et_content);
        await(() -> "Sunset #Ride#".contentEquals(edit.getText()));
        // The topic list holds the whole #Ride#, both marks included, matching the topic_labels
        // entry named Ride.
        assertEquals(singletonList("#Ride#"), edit.getTopicList());
    }
}
