/*
 * Opens PublishLongNewsActivity for draft d3 against a TopicServer that returns the draft with a
 * title, cover media id 55 and one picture, and that accepts validate and edit. Once the title
 * field shows the draft's title, the test commits a PublishLongNewsFragment holding the new title
 * and body. It then clicks submit and parses the JSON sent to the edit path. tearDown tolerates a
 * null controller, since the controller is set inside the test.
 */
package zjol.com.cn.fashion.activity;

import static org.junit.Assert.assertEquals;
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

import zjol.com.cn.fashion.R;
import zjol.com.cn.fashion.fragment.PublishLongNewsFragment;
import zjol.com.cn.topic.TopicServer;

/**
 * Editing my long article: the draft loads, the next step (as after the editor hands over its content) submits
 * the new title and body with the article's existing cover.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishLongNewsActivityTest {
    private TopicServer server;
    private ActivityController<PublishLongNewsActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        server.serve("/api/article/edit_detail", q -> "{\"article\":{\"uuid\":\"d3\",\"list_title\":\"Old title\",\"short_media_ids\":\"55\",\"list_pics\":[\"https://m.news.example/c.jpg\"]}}");
        server.serve("/api/community/validate", q -> "{}");
        server.serve("/api/community/edit", q -> "{}");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void submitsTheArticleWithItsCover() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_publish_long_news")).putExtra("uuid", "d3");
        controller = Robolectric.buildActivity(PublishLongNewsActivity.class, intent).setup();
        PublishLongNewsActivity activity = controller.get();
        EditText title = activity.findViewById(R.id.module_fashion_et_title);
        // The draft must be loaded before submitting, so that its cover is known when the request
        // is built.
        await(() -> "Old title".contentEquals(title.getText()));
        // commitNow adds the fragment synchronously, so the new title and both forms of the body
        // are in place before the submit click; the HTML body and the plain text are passed
        // separately.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.module_fashion_fl_container, PublishLongNewsFragment.newInstance(null, "New title", "<p>Body</p>", "Body", 0))
                .commitNow();
        activity.findViewById(R.id.module_fashion_tv_submit).performClick();
        await(() -> server.lastTo("/api/community/edit") != null);
        JSONObject sent = new JSONObject(TopicServer.publishJson(server.lastTo("/api/community/edit")));
        // The request sent from this screen has doc_type 13.
        assertEquals(13, sent.getInt("doc_type"));
        assertEquals("New title", sent.getString("title"));
        assertEquals("<p>Body</p>", sent.getString("content"));
        // 55 comes only from short_media_ids in the detail response; the fragment was given no
        // cover, so the article's existing one is sent.
        assertEquals("55", sent.getString("cover_id"));
        // The draft's uuid is sent, which is what the edit path receives for an existing article.
        assertEquals("d3", sent.getString("uuid"));
    }
}
