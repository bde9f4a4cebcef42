/*
 * Launches HotRecommendDetailActivity for article id 42 from a fixed hot URL and checks how it
 * renders against DetailServer stubs of the article-detail path. One test gives an article with a
 * recommend widget of two articles and expects the page title and both recommended titles on
 * screen. The other stubs an error reply and expects CancelDraftFragment in the v_container slot.
 * setUp and tearDown start and stop one server per test.
 */
package com.selrovel.zjxw.detail.ui.normal;

import static com.selrovel.zjxw.detail.DetailServer.shows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.jalvimex.biz.core.ui.dialog.fragment.CancelDraftFragment;

import com.selrovel.zjxw.detail.DetailServer;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.normal.activity.HotRecommendDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A hot-news recommendation: the page loads its article and lists the recommended articles; a withdrawn one shows the withdrawn notice. */
@RunWith(RobolectricTestRunner.class)
public class HotRecommendDetailActivityTest {
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The id 42 in the launch URL is what the detail request is later checked for.
     */
    private HotRecommendDetailActivity open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/hot?id=42"))
                .setClass(RuntimeEnvironment.getApplication(), HotRecommendDetailActivity.class);
        return Robolectric.buildActivity(HotRecommendDetailActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheRecommendedArticles() throws Exception {
        // The test waits for Second hot, then checks First hot and the doc_title Hot today, so the
        // main article and both widget entries must all be in the window.
        server.reply("/api/article/detail", "{\"article\":{\"id\":\"42\",\"doc_title\":\"Hot today\",\"recommend_widget\":{\"style\":21,"
                + "\"articles\":[{\"id\":\"1\",\"doc_type\":2,\"list_title\":\"First hot\",\"doc_title\":\"First hot\"},"
                + "{\"id\":\"2\",\"doc_type\":2,\"list_title\":\"Second hot\",\"doc_title\":\"Second hot\"}]}}}");
        HotRecommendDetailActivity activity = open();
        View root = activity.getWindow().getDecorView();
        DetailServer.await(() -> shows(root, "Second hot"));
        assertTrue(server.request("/api/article/detail").contains("id=42"));
        assertTrue(shows(root, "First hot"));
        assertTrue(shows(root, "Hot today"));
    }

    @Test
    public void aWithdrawnArticleShowsTheWithdrawnNotice() throws Exception {
        // replyError makes the detail path answer with code 10010 and the message withdrawn; the
        // test expects that reply to replace the page body with CancelDraftFragment.
        server.replyError("/api/article/detail", 10010, "withdrawn");
        HotRecommendDetailActivity activity = open();
        // The fragment is added by a transaction after the failed reply, so the test looks it up
        // by container id until it appears.
        DetailServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.v_container) instanceof CancelDraftFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.v_container) instanceof CancelDraftFragment);
    }
}
