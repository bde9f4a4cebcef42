/*
 * Checks how one comment row in an article's comment list handles a like and its long-press menu.
 * Each test builds a DetailCommentHolder under a FrameLayout in a Robolectric activity, binds a
 * CommentBean with three likes, and drives the row's views directly. A DetailServer answers the
 * like endpoint and records what was sent. The like tests wait on the bean's liked flag rather
 * than on the view, since that flag is set only once the request has been answered. The last test
 * long-presses the row, rebuilds the activity and then taps the menu that the fragment manager
 * restored.
 */
package cn.com.jalvimex.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.comment.dialog.ReportCommentDialogFragment;
import cn.com.jalvimex.comment.holder.DetailCommentHolder;
import cn.com.jalvimex.comment.model.CommentLevelType;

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

/** Liking a comment from its row in an article's comment list. */
@RunWith(RobolectricTestRunner.class)
public class DetailCommentHolderTest {
    /**
     * Created fresh in setUp and stopped in tearDown, so a recorded request never leaks into the
     * next test.
     */
    private DetailServer server;
    private DetailCommentHolder holder;
    private CommentBean comment;

    @Before
    public void setUp() throws Exception {
        server = new DetailServer(RuntimeEnvironment.getApplication());
        // The row needs a real parent view attached to an activity before the holder can inflate
        // into it.
        CommentWindowDialogTest.Host activity = Robolectric.buildActivity(CommentWindowDialogTest.Host.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        ArticleBean article = new ArticleBean();
        article.setId("42");
        holder = new DetailCommentHolder(parent, "新闻详情页", article, CommentLevelType.TYPE_FIRST_COMMENT);
        comment = new CommentBean();
        comment.setId("c1");
        comment.setContent("first!");
        // Every test starts from three likes, so a counted like is expected to show as 4.
        comment.setLike_count(3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void likingSendsTheCommentIdAndCountsItOnceTheServerAgrees() throws Exception {
        // The like endpoint answers with the body "null"; the test expects that answer to be
        // enough to count the like.
        server.reply("/api/comment/like", "null");
        holder.setData(comment);
        holder.itemView.findViewById(R.id.ly_prise).performClick();
        // Blocks until the server's answer has marked the bean liked; asserting before this point
        // would race the request.
        DetailServer.await(() -> comment.isLiked());
        assertTrue(server.request("/api/comment/like").contains("comment_id=c1"));
        // 3 likes before the click plus this one gives 4, and the row's count text must match it.
        assertEquals(4, comment.getLike_count());
        assertEquals("4", ((TextView) holder.itemView.findViewById(R.id.tv_prise_num)).getText().toString());
    }

    @Test
    public void anAlreadyLikedCommentSendsNothing() throws Exception {
        comment.setLiked(true);
        holder.setData(comment);
        holder.itemView.findViewById(R.id.ly_prise).performClick();
        // The condition never holds, so this wait only gives a stray request time to reach the
        // server before the check below.
        DetailServer.await(() -> false);
        // No request at all was recorded for an already liked comment, and its count stays at 3.
        assertEquals(null, server.request("/api/comment/like"));
        assertEquals(3, comment.getLike_count());
    }

    @Test
    public void aLikeAnsweredAfterTheRowShowsAnotherCommentCountsTheLikedOne() throws Exception {
        server.reply("/api/comment/like", "null");
        holder.setData(comment);
        holder.itemView.findViewById(R.id.ly_prise).performClick();
        CommentBean other = new CommentBean();
        other.setId("c2");
        other.setContent("second");
        other.setLike_count(7);
        // Rebinds the row to a different comment while the like for c1 is still in flight.
        holder.setData(other);
        DetailServer.await(() -> comment.isLiked());
        // The late answer still counts against c1 (3 becomes 4), because the like belongs to the
        // comment that was tapped, not to whatever the row shows now.
        assertEquals(4, comment.getLike_count());
        assertFalse(other.isLiked());
        assertEquals(7, other.getLike_count());
        // The row keeps showing the second comment's own 7 likes; the late answer must not
        // overwrite it.
        assertEquals("7", ((TextView) holder.itemView.findViewById(R.id.tv_prise_num)).getText().toString());
    }

    @Test
    public void theRowMenuStillTakesATapAfterTheScreenIsRebuilt() throws Exception {
        ActivityController<CommentWindowDialogTest.Host> controller = Robolectric.buildActivity(CommentWindowDialogTest.Host.class).setup();
        FrameLayout parent = new FrameLayout(controller.get());
        controller.get().setContentView(parent);
        ArticleBean article = new ArticleBean();
        article.setId("42");
        DetailCommentHolder row = new DetailCommentHolder(parent, "新闻详情页", article, CommentLevelType.TYPE_FIRST_COMMENT);
        row.setData(comment);
        // A long press on position 0 opens the report menu as a ReportCommentDialogFragment, which
        // the test later finds by its simple class name as tag.
        row.onItemLongClick(row.itemView, 0);
        // Runs the queued fragment transaction so the menu is actually added before the activity
        // is rebuilt.
        ShadowLooper.idleMainLooper();
        // Destroys and recreates the activity, so the menu looked up below is the instance the
        // fragment manager restored, not the one the row created.
        controller.recreate();
        String tag = ReportCommentDialogFragment.class.getSimpleName();
        ReportCommentDialogFragment menu = (ReportCommentDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(menu);
        // Moves the clock ten seconds past the current uptime, so the tap lands well after the
        // menu was opened.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        menu.getView().findViewById(R.id.module_comment_tv_copy).performClick();
        ShadowLooper.idleMainLooper();
        // After the copy item is tapped, the restored menu must have dismissed itself, so its tag
        // no longer resolves.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(tag));
    }
}
