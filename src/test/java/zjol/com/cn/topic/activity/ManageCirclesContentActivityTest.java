/*
 * Runs ManageCirclesContentActivity for circle 301 against a signed-in StandInServer and exercises
 * ManageCirclesContentDialogFragment, the post menu. The first test takes the full path. It taps a
 * post's edit control, picks the featuring entry in the menu dialog and confirms the second
 * dialog. It then waits until the server has recorded set_selected and the row's featured mark is
 * visible. The other two tests build the menu directly with a null permission list and a no-op
 * callback. They check that it opens with no actions, and that a recreated activity no longer
 * holds it.
 */
package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import zjol.com.cn.topic.R;
import zjol.com.cn.topic.fragment.ManageCirclesContentDialogFragment;

/** A circle manager features a post from 圈子管理 → 内容管理: the post's menu, 设为精选, confirmed; its row then shows the featured mark. */
@RunWith(RobolectricTestRunner.class)
public class ManageCirclesContentActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        // The account is signed in before the content screen is built, so its requests go out
        // signed in.
        server.signIn("13800000002", "wang1234");
        // Clears the taps LauncherServer has recorded, so earlier tests do not affect this one.
        LauncherServer.forgetTaps();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aManagerFeaturesAPostFromItsMenu() {
        ManageCirclesContentActivity activity = Robolectric.buildActivity(ManageCirclesContentActivity.class, manageIntent()).setup().get();
        // The edit control exists only once a post row has been bound, so the test waits for it
        // before tapping.
        await(() -> activity.findViewById(R.id.module_topic_iv_edit) != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandInServer.tap(activity.findViewById(R.id.module_topic_iv_edit));
        // The menu is the most recently shown dialog, and its featuring entry is read from it.
        View menu = ShadowDialog.getLatestDialog().findViewById(R.id.module_biz_cl_selected);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Tapping the featuring entry opens a confirmation dialog, whose right button confirms.
        StandInServer.tap(menu);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        await(() -> server.requested("/api/circle/manager/article/set_selected"));
        // The mark appears only after the row updates from the server's reply, so it is polled
        // rather than checked at once.
        await(() -> featuredMarkShown(activity));
        assertTrue(featuredMarkShown(activity));
    }

    /** The post menu made with its default (null) permission list opens with only its close button. */
    @Test
    public void theMenuWithoutPermissionsOpensWithNoActions() {
        ManageCirclesContentActivity activity = Robolectric.buildActivity(ManageCirclesContentActivity.class, manageIntent()).setup().get();
        // The arguments are a null permission list, two false flags, and a callback that returns
        // Unit.INSTANCE, as a Kotlin function type requires when it is called from Java.
        new ManageCirclesContentDialogFragment(null, false, false, key -> Unit.INSTANCE).show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // isShown is false when the view or any ancestor is not visible, so the featuring entry is
        // hidden.
        assertFalse(menu.findViewById(R.id.module_biz_cl_selected).isShown());
    }

    /** Recreated after a rotation, the post menu has no callback to hand its actions to, so it closes. */
    @Test
    public void theMenuClosesWhenItsScreenIsRecreated() {
        ActivityController<ManageCirclesContentActivity> controller = Robolectric.buildActivity(ManageCirclesContentActivity.class, manageIntent()).setup();
        // The tag "menu" lets the fragment be looked up again after the activity is recreated.
        new ManageCirclesContentDialogFragment(null, false, false, key -> Unit.INSTANCE).show(controller.get().getSupportFragmentManager(), "menu");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // recreate destroys and rebuilds the activity, and its fragment manager restores the
        // fragments that were added. A null lookup afterwards therefore means the menu dismissed
        // itself.
        controller.recreate();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("menu"));
    }

    /**
     * Every test uses the same intent: the content-management router path with circleId 301.
     */
    private static Intent manageIntent() {
        String path = RuntimeEnvironment.getApplication().getString(R.string.router_path_native_manage_circles_content);
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example" + path)).putExtra("circleId", 301L);
    }

    private static boolean featuredMarkShown(ManageCirclesContentActivity activity) {
        View mark = activity.findViewById(R.id.module_topic_iv_selected);
        // The null check covers a screen with no post row yet; isShown also requires every
        // ancestor to be visible.
        return mark != null && mark.isShown();
    }
}
