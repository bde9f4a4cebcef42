/*
 * Opens CirclesActivity from a VIEW intent carrying a circle URL with id 301, against a
 * StandInServer made for each test, and waits on the main looper with TopicServer.await until the
 * page has loaded. One test checks that a signed-in manager sees the circle name, a filled board
 * list and the manage button. Another opens the manage dialog, recreates the activity and taps a
 * row in the restored dialog. The third, without signing in, taps publish and follows the popup's
 * short-video row to the circle-rules tip dialog. tearDown destroys the activity, stops the server
 * and clears the stored rule-dialog flag.
 */
package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.ui.dialog.CommonCirclePublishTipDialog;

import com.selrovel.core.db.SPHelper;

import com.obribex.adapter.BaseRecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zjol.com.cn.topic.R;

/**
 * A circle URL opens the circle home: its detail, the posts of its first board ("全部") and, for a
 * manager of the circle, the manage button.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclesActivityTest {
    private StandInServer server;
    /**
     * Kept in a field so tearDown can pause, stop and destroy whatever activity the test built.
     */
    private ActivityController<CirclesActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        // Stays null when a test fails before building the activity.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
        // Resets the stored content-rule dialog flag in shared preferences, so a test that changes
        // it does not carry over to the next test.
        SPHelper.getInstance().put("sp_key_common_circle_content_rule_dialog", false).commit();
    }

    @Test
    public void aManagerSeesTheCircleItsPostsAndTheManageButton() throws Exception {
        server.signIn("13800000002", "wang1234");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/circles.html?id=301"));
        controller = Robolectric.buildActivity(CirclesActivity.class, intent).setup();
        CirclesActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.module_topic_tv_circles_name);
        // Waits for the name, the board list and its adapter together, because the assertions
        // below read each of them.
        await(() -> "摄影圈".contentEquals(name.getText()) && activity.findViewById(R.id.module_topic_rv_board) != null
                && ((RecyclerView) activity.findViewById(R.id.module_topic_rv_board)).getAdapter() != null);
        assertEquals("摄影圈", name.getText().toString());
        RecyclerView board = activity.findViewById(R.id.module_topic_rv_board);
        // A data size above zero means the first board's posts reached the adapter.
        assertTrue("the circle's posts", ((BaseRecyclerAdapter<?>) board.getAdapter()).getDataSize() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.module_topic_iv_circles_manager).getVisibility());
    }

    /** The phone turned with the manage dialog open: a tap on its 内容管理 row closes it. */
    @Test
    public void theManageDialogTakesATapAfterTheScreenTurns() throws Exception {
        server.signIn("13800000002", "wang1234");
        // Called once before the first tap and again before the tap on the restored dialog.
        LauncherServer.forgetTaps();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/circles.html?id=301"));
        controller = Robolectric.buildActivity(CirclesActivity.class, intent).setup();
        TextView name = controller.get().findViewById(R.id.module_topic_tv_circles_name);
        await(() -> "摄影圈".contentEquals(name.getText()));
        StandInServer.tap(controller.get().findViewById(R.id.module_topic_iv_circles_manager));
        // recreate rebuilds the activity as a rotation would. The dialog is then looked up by its
        // tag in the new activity's fragment manager.
        controller.recreate();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("ManageCirclesDialogFragment");
        // The restored fragment has to build its Dialog again, so the test waits until it is
        // showing before tapping.
        await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        LauncherServer.forgetTaps();
        StandInServer.tap(dialog.getDialog().findViewById(R.id.module_topic_cl_manage_content));
        // Passes whether the dialog was removed or only hidden after the tap.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void thePublishButtonOffersShortVideoAndGoesOnToTheCircleRules() throws Exception {
        LauncherServer.forgetTaps();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/circles.html?id=301"));
        controller = Robolectric.buildActivity(CirclesActivity.class, intent).setup();
        CirclesActivity activity = controller.get();
        // Waits until the publish button is visible before tapping it.
        await(() -> activity.findViewById(R.id.module_topic_iv_publish).getVisibility() == View.VISIBLE);
        StandInServer.tap(activity.findViewById(R.id.module_topic_iv_publish));
        // The publish tap opens a popup window. Its content is read from the latest popup
        // Robolectric recorded for the application.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StandInServer.tap(popup.findViewById(R.id.module_biz_cl_short_video));
        // The tip dialog is found using its class's full name as the fragment tag.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(CommonCirclePublishTipDialog.class.getName()));
    }
}
