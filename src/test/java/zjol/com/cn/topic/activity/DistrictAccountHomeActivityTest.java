/*
 * Drives DistrictAccountHomeActivity under Robolectric against a local TopicServer that answers
 * the class-list and followed-article endpoints with fixed JSON. setUp registers both routes
 * before any activity is built, because setup() is when the screen starts its requests. Each test
 * then polls with await until the adapters are filled. tearDown pauses, stops and destroys the
 * activity before stopping the server. The second test replaces the server with one whose class
 * request fails, and checks that the article list still fills on its own.
 */
package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.BaseRecyclerAdapter;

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
 * The district home merges the account classes (with "我的关注" put first) and the followed accounts' articles.
 */
@RunWith(RobolectricTestRunner.class)
public class DistrictAccountHomeActivityTest {
    private TopicServer server;
    /**
     * Set only inside the tests, so it is still null if a test fails before building the activity;
     * tearDown checks for that.
     */
    private ActivityController<DistrictAccountHomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        // Two classes are served; the first test expects three class rows, which are these two
        // plus the entry the screen puts first.
        server.serve("/api/topic_label/cloumns_class_list", q -> "{\"class_list\":[{\"id\":3,\"name\":\"City\"},{\"id\":4,\"name\":\"Town\"}]}");
        server.serve("/api/topic_label/followed_article_list", q -> "{\"has_followed\":true,\"has_more\":false,\"article_list\":[{\"id\":31,\"list_title\":\"News one\",\"doc_type\":1},{\"id\":32,\"list_title\":\"News two\",\"doc_type\":1}]}");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showsTheClassesAndTheFollowedArticles() {
        controller = Robolectric.buildActivity(DistrictAccountHomeActivity.class).setup();
        DistrictAccountHomeActivity activity = controller.get();
        RecyclerView classes = activity.findViewById(R.id.module_topic_rv_district_account_class);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The replies arrive asynchronously after setup(), so this waits for both adapters and at
        // least two article rows before asserting.
        await(() -> classes.getAdapter() != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // Two served classes plus the one added entry give 3.
        assertEquals(3, classes.getAdapter().getItemCount());
        assertTrue(list.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void showsTheArticlesWhenTheClassesFail() throws Exception {
        // Routes belong to a server instance, so the shared server is stopped and a new one takes
        // its place before the failing class route is registered. The article route has to be
        // registered again on it.
        server.stop();
        server = new TopicServer();
        server.fail("/api/topic_label/cloumns_class_list", 10001);
        server.serve("/api/topic_label/followed_article_list", q -> "{\"has_followed\":true,\"has_more\":false,\"article_list\":[{\"id\":31,\"list_title\":\"News one\",\"doc_type\":1},{\"id\":32,\"list_title\":\"News two\",\"doc_type\":1}]}");
        controller = Robolectric.buildActivity(DistrictAccountHomeActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_list);
        // Here the data size is compared exactly with the two served articles, whereas the first
        // test only requires getItemCount to reach two.
        await(() -> list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize() == 2);
        assertTrue(list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSize() == 2);
    }
}
