/*
 * Opens CommentWindowDialog over a Host activity for article 42 with a given comment article id,
 * and drives its input and send button against DetailServer replies. A local-broadcast receiver
 * registered in setUp collects every "refresh_comment" intent into refreshes, which tests read to
 * see whether a post asked the list to reload. tearDown stops only the server.
 */
package cn.com.jalvimex.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;
import cn.com.jalvimex.comment.dialog.ForbidCommentDialog;
import cn.com.jalvimex.comment.model.CommentDialogBean;

import com.selrovel.zjxw.detail.DetailServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Posting a comment through the input sheet, as an article screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class CommentWindowDialogTest {
    /**
     * setTheme must come before super.onCreate for the theme to apply to the activity's window and
     * the views the dialog inflates.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private DetailServer server;
    private ActivityController<Host> controller;
    private AppCompatActivity activity;
    /**
     * Every refresh broadcast received, in order.
     */
    private final List<Intent> refreshes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(Host.class).setup();
        activity = controller.get();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.add(intent);
            }
        }, new IntentFilter("refresh_comment"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The article id 42 and the comment article id differ, so the checks show which one the
     * request and broadcast use.
     */
    private CommentWindowDialog open(String commentArticleId) {
        ArticleBean article = new ArticleBean();
        article.setId("42");
        article.setComment_article_id(commentArticleId);
        CommentDialogBean bean = new CommentDialogBean();
        bean.mArticleBean = article;
        CommentWindowDialog dialog = CommentWindowDialog.createWithBean(bean);
        dialog.show(activity.getSupportFragmentManager(), "comment");
        // DialogFragment.show commits asynchronously; idling the looper creates the view so
        // getView() is not null.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void sendingTextPostsItForTheArticleAndAsksTheListToRefresh() throws Exception {
        // A successful reply that carries a comment id.
        server.reply("/api/comment/create", "{\"comment_id\":\"c9\"}");
        CommentWindowDialog dialog = open("ca42");
        EditText input = dialog.getView().findViewById(R.id.module_comment_et_input_comment);
        // At least the leading spaces must be dropped for the content check below to match.
        input.setText("  nice piece  ");
        dialog.getView().findViewById(R.id.module_comment_tv_send_comment).performClick();
        DetailServer.await(() -> !refreshes.isEmpty());
        String sent = server.request("/api/comment/create");
        assertNotNull(sent);
        // The request names the comment article id, not the article id 42.
        assertTrue(sent, sent.contains("channel_article_id=ca42"));
        assertTrue(sent, sent.contains("content=nice piece"));
        assertEquals(1, refreshes.size());
        // The broadcast carries the comment article id under "id".
        assertEquals("ca42", refreshes.get(0).getStringExtra("id"));
    }

    @Test
    public void blankTextSendsNothing() throws Exception {
        CommentWindowDialog dialog = open("ca42");
        EditText input = dialog.getView().findViewById(R.id.module_comment_et_input_comment);
        input.setText("   ");
        dialog.getView().findViewById(R.id.module_comment_tv_send_comment).performClick();
        // A condition that never holds waits the full await period, so a request sent late would
        // still be recorded before the checks.
        DetailServer.await(() -> false);
        assertNull(server.request("/api/comment/create"));
        assertTrue(refreshes.isEmpty());
    }

    @Test
    public void afterATooFrequentPostHidingTheKeyboardStillClosesTheSheet() throws Exception {
        // The create call fails with error 10400 and message "too often".
        server.replyError("/api/comment/create", 10400, "too often");
        CommentWindowDialog dialog = open("ca42");
        // The keyboard is reported shown first, so the later report is a change to hidden.
        dialog.onKeyboardStateChanged(true, 1520, 0, 900);
        EditText input = dialog.getView().findViewById(R.id.module_comment_et_input_comment);
        input.setText("nice piece");
        dialog.getView().findViewById(R.id.module_comment_tv_send_comment).performClick();
        // A toast shows that the error reply has been handled.
        DetailServer.await(() -> ShadowToast.getLatestToast() != null);
        // Hiding the keyboard after the failed post must still dismiss the sheet.
        dialog.onKeyboardStateChanged(false, 1520, 0, 1520);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theMutedNoticeOutlivesARotation() throws Exception {
        // The create call fails with error 10408, and its message is the text the notice must
        // show.
        server.replyError("/api/comment/create", 10408, "你已被禁言");
        CommentWindowDialog dialog = open("ca42");
        EditText input = dialog.getView().findViewById(R.id.module_comment_et_input_comment);
        input.setText("nice piece");
        dialog.getView().findViewById(R.id.module_comment_tv_send_comment).performClick();
        DetailServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ForbidCommentDialog") != null);
        // Recreation rebuilds the activity; the notice is looked up in the new fragment manager
        // and must still hold the server's message.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ForbidCommentDialog forbid = (ForbidCommentDialog) controller.get().getSupportFragmentManager().findFragmentByTag("ForbidCommentDialog");
        assertEquals("你已被禁言", ((TextView) forbid.getView().findViewById(R.id.tv_forbid_msg)).getText().toString());
    }
}
