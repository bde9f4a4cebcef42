/*
 * Drives a short video's comment sheet through two comments. A StandInServer signs a user in, and
 * the sheet opens over an activity for a video with no comments. Each comment is written by
 * tapping the sheet's write row with real touch events, filling the comment box that this opens,
 * and sending. The helper waits until the sent text appears in the sheet's list. The final check
 * is that the first comment is still listed after the second one has joined.
 */
package cn.com.jalvimex.comment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;
import cn.com.jalvimex.comment.dialog.ShortVideoCommentDialogFragment;

import com.selrovel.zjxw.detail.DetailServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A short video's comment sheet: the first comment on a video with none joins the list (the list
 * stopped the app there), and the write row under it starts a second one, which joins above it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h760dp")
public class ShortVideoCommentDialogFragmentTest {
    private StandInServer standIn;

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void aFirstAndASecondCommentBothShow() throws Exception {
        standIn = new StandInServer();
        standIn.signIn("13800000002", "wang1234");
        CommentWindowDialogTest.Host host = Robolectric.buildActivity(CommentWindowDialogTest.Host.class).setup().get();
        ArticleBean video = new ArticleBean();
        video.setId("1007");
        ShortVideoCommentDialogFragment sheet = ShortVideoCommentDialogFragment.newInstance(video, false);
        sheet.show(host.getSupportFragmentManager(), "comments");
        // Commits the show transaction so the sheet's view exists before it is searched.
        ShadowLooper.idleMainLooper();
        RecyclerView list = sheet.getView().findViewById(R.id.rv_content);
        // The list is only usable once its adapter is set.
        DetailServer.await(() -> list.getAdapter() != null);
        comment(sheet, "沙发");
        comment(sheet, "第二条");
        // The first comment must survive the second one being added.
        assertTrue(DetailServer.shows(list, "沙发"));
    }

    /** Taps the sheet's write row and sends text from the comment box it opens. */
    private static void comment(ShortVideoCommentDialogFragment sheet, String text) throws Exception {
        // The write row is tapped through the window rather than with performClick, so the touch
        // goes through the view hierarchy as a finger's would.
        View write = sheet.getView().findViewById(R.id.bottom_container);
        // Moves the clock ten seconds past uptime, so this tap lands well after any earlier one.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        int[] at = new int[2];
        write.getLocationInWindow(at);
        // Centre of the row in window coordinates; for example, a row at (0, 700) that is 360 by
        // 60 is tapped at (180, 730).
        float x = at[0] + write.getWidth() / 2f, y = at[1] + write.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        write.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down 50 ms later at the same point, which makes a short tap rather than a
        // long press.
        write.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the tap's work run, including adding the comment box fragment.
        ShadowLooper.idleMainLooper();
        CommentWindowDialog box = null;
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            // Keeps the last added CommentWindowDialog; boxes that were removed, for example after
            // the first comment, are skipped by the isAdded check.
            if (f instanceof CommentWindowDialog && f.isAdded()) box = (CommentWindowDialog) f;
        }
        assertNotNull(box);
        ((EditText) box.getView().findViewById(R.id.module_comment_et_input_comment)).setText(text);
        box.getView().findViewById(R.id.module_comment_tv_send_comment).performClick();
        RecyclerView list = sheet.getView().findViewById(R.id.rv_content);
        // Waits until the sent text is listed, so the next comment starts from a settled list.
        DetailServer.await(() -> DetailServer.shows(list, text));
        assertTrue(DetailServer.shows(list, text));
    }
}
