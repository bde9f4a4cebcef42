package cn.com.jalvimex.comment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.comment.activity.CommentActivity;
import cn.com.jalvimex.comment.adapter.CommentAdapter;

import com.selrovel.zjxw.detail.DetailServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full comment list of an article, opened by its route with the article handed in. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    private DetailServer server;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensWithTheArticleAndListsItsComments() throws Exception {
        server.reply("/api/comment/floor_list", "{\"comment_count\":1,\"has_more\":false,"
                + "\"comment_list\":[{\"id\":\"c1\",\"content\":\"first!\",\"nick_name\":\"Ann\"}]}");
        ArticleBean article = new ArticleBean();
        article.setId("42");
        article.setDoc_title("A title");
        Bundle extras = new Bundle();
        extras.putBinder("data", new BigDataWrapper<>(article));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/detail_comment_activity"))
                .setClass(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtras(extras);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_comment);
        DetailServer.await(() -> list.getAdapter() != null);
        String sent = server.request("/api/comment/floor_list");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("channel_article_id=42"));
        boolean shown = false;
        for (Object item : ((CommentAdapter) list.getAdapter()).getData()) {
            shown |= item instanceof CommentBean && "first!".equals(((CommentBean) item).getContent());
        }
        assertTrue(shown);
    }
}
