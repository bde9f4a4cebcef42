/*
 * Builds CommentActivity from an intent that carries article 1001 as a binder extra under "data",
 * waits for its rows and finds rows by their comment text through StandInServer.rowShowing. Each
 * test creates its own StandInServer before opening the list; tearDown destroys the last screen
 * openList left and stops that server, so every test must assign standIn first.
 */
package cn.com.jalvimex.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.comment.activity.CommentActivity;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;

import com.selrovel.zjxw.detail.DetailServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/**
 * The full comment list of an article, opened by its route with the article handed in: it lists the
 * server's comments (a comment's only reply under it, with no row to show more), and tapping another
 * reader's comment opens the reply box naming them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    private StandInServer standIn;
    /**
     * The most recent screen; each openList call replaces it.
     */
    private ActivityController<CommentActivity> screen;

    @After
    public void tearDown() {
        // A test may fail before openList ever builds a screen.
        if (screen != null) screen.pause().stop().destroy();
        standIn.stop();
    }

    /** Opens the comment list of article 1001 and waits for its rows. */
    private RecyclerView openList() throws Exception {
        ArticleBean article = new ArticleBean();
        article.setId("1001");
        article.setDoc_title("全省数字经济发展大会今日开幕");
        Bundle extras = new Bundle();
        // The article travels as a binder wrapper under "data", not as a parcelable extra.
        extras.putBinder("data", new BigDataWrapper<>(article));
        // The route URI sits in the data, while the explicit class makes Robolectric build
        // CommentActivity itself.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/detail_comment_activity"))
                .setClass(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtras(extras);
        screen = Robolectric.buildActivity(CommentActivity.class, intent).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_comment);
        // A count above one is taken as the server's comments having reached the list.
        DetailServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return list;
    }

    @Test
    public void aLikedCommentIsHotAndKeepsItsReplies() throws Exception {
        standIn = new StandInServer();
        standIn.signIn("13800000002", "wang1234");
        cn.com.jalvimex.biz.core.network.task.LauncherServer.forgetTaps();
        // The clock is moved ten seconds ahead before the tap, as the other screen tests do.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        // Likes the comment through its ly_prise view.
        StandInServer.tap(StandInServer.rowShowing(openList(), "希望多关注中小企业数字化。").findViewById(R.id.ly_prise));
        DetailServer.await(() -> standIn.requested("/api/comment/like"));
        // The first screen is destroyed and a new one opened so the list is loaded again from the
        // server after the like.
        screen.pause().stop().destroy();
        RecyclerView list = openList();
        // All three rows are awaited together because they may bind at different times.
        DetailServer.await(() -> StandInServer.rowShowing(list, "希望多关注中小企业数字化。") != null
                && StandInServer.rowShowing(list, "希望多关注中小企业数字化。").findViewById(R.id.module_comment_iv_hot_tip).getVisibility() == View.VISIBLE
                && StandInServer.rowShowing(list, "期待数字经济带来更多便利！") != null);
        assertEquals(View.VISIBLE, StandInServer.rowShowing(list, "希望多关注中小企业数字化。").findViewById(R.id.module_comment_iv_hot_tip).getVisibility());
        assertNotNull(StandInServer.rowShowing(list, "感谢关注，我们会持续报道。"));
        // The comment that was not liked shows no hot tip.
        assertEquals(View.GONE, StandInServer.rowShowing(list, "期待数字经济带来更多便利！").findViewById(R.id.module_comment_iv_hot_tip).getVisibility());
    }

    @Test
    public void aCommentsOnlyReplyShowsWithoutAShowMoreRow() throws Exception {
        standIn = new StandInServer();
        RecyclerView list = openList();
        assertNotNull(StandInServer.rowShowing(list, "感谢关注，我们会持续报道。"));
        // A single reply shows under its comment, and no row carries the show-one-comment text.
        assertNull(StandInServer.rowShowing(list, list.getContext().getString(R.string.module_comment_show_one_comment)));
    }

    @Test
    public void listsTheCommentsAndOpensAReplyToAnothersComment() throws Exception {
        standIn = new StandInServer();
        RecyclerView list = openList();
        CommentActivity activity = screen.get();
        View row = StandInServer.rowShowing(list, "希望多关注中小企业数字化。");
        assertNotNull(row);
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        row.performClick();
        // Runs the click's queued work so the reply dialog is added before the fragments are
        // searched.
        ShadowLooper.idleMainLooper();
        CommentWindowDialog reply = null;
        // The reply dialog is found by its type, since the test does not rely on its tag.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentWindowDialog) reply = (CommentWindowDialog) f;
        }
        assertNotNull(reply);
        EditText input = reply.getView().findViewById(R.id.module_comment_et_input_comment);
        // The hint names the author of the tapped comment.
        assertEquals("回复钱塘观潮人", String.valueOf(input.getHint()));
        assertTrue(standIn.requested("/api/comment/floor_list"));
    }
}
