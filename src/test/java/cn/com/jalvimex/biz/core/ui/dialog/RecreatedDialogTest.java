package cn.com.jalvimex.biz.core.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import cn.com.dorvabex.gpt.dialog.AskCompanyDialog;
import cn.com.dorvabex.gpt.dialog.AskFundDialog;
import cn.com.dorvabex.gpt.dialog.AskInvestmentDialog;
import cn.com.dorvabex.gpt.dialog.SearchVideoDialog;
import cn.garretix.engine.PermissionFragment;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Dialogs that hand their result to a callback: when the system recreates the screen (a rotation),
 * the dialog comes back without its callback, so it closes instead of taking input it cannot deliver.
 */
@RunWith(RobolectricTestRunner.class)
public class RecreatedDialogTest {

    /** Shows the dialog, recreates its screen, and returns the dialog still shown there, if any. */
    private static DialogFragment afterRecreation(DialogFragment dialog) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        dialog.show(controller.get().getSupportFragmentManager(), "dialog");
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded()); // opened with its callback, it stays
        controller.recreate();
        ShadowLooper.idleMainLooper();
        DialogFragment shown = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("dialog");
        controller.pause().stop().destroy();
        return shown;
    }

    @Test
    public void theVideoSearchClosesWhenItsScreenIsRecreated() {
        assertNull(afterRecreation(new SearchVideoDialog(query -> Unit.INSTANCE)));
    }

    @Test
    public void theAskCompanyInvestmentAndFundDialogsCloseWhenTheirScreenIsRecreated() {
        assertNull(afterRecreation(new AskCompanyDialog(question -> Unit.INSTANCE)));
        assertNull(afterRecreation(new AskInvestmentDialog(question -> Unit.INSTANCE)));
        assertNull(afterRecreation(new AskFundDialog(question -> Unit.INSTANCE)));
    }

    @Test
    public void thePictureCaptionDialogClosesWhenItsScreenIsRecreated() {
        assertNull(afterRecreation(new AIImageToTextDialogFragment(Collections.emptyList(), null, null, text -> Unit.INSTANCE)));
    }

    @Test
    public void theAiCoverDialogClosesWhenItsScreenIsRecreated() {
        assertNull(afterRecreation(new AITextToImageDialogFragment("春天的故事", null, null, url -> Unit.INSTANCE)));
    }

    /** The AR engine's permission fragment, recreated without its permissions and callback, removes itself. */
    @Test
    public void theEnginePermissionFragmentGoesWhenItsScreenIsRecreated() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        FragmentManager fm = controller.get().getFragmentManager();
        fm.beginTransaction().add(PermissionFragment.newInstance(7, new String[] {Manifest.permission.CAMERA},
                (objectId, status, message) -> { }, fm), "permission").commitNow();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getFragmentManager().findFragmentByTag("permission"));
        controller.pause().stop().destroy();
    }

    /** The AR engine's permission fragment: a request the system cancels (empty answer) is reported as refused. */
    @Test
    public void aCancelledEnginePermissionRequestIsReportedRefused() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        int[] status = {-1};
        PermissionFragment fragment = PermissionFragment.newInstance(7, new String[] {Manifest.permission.CAMERA},
                (objectId, s, message) -> status[0] = s, controller.get().getFragmentManager());
        controller.get().getFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
        fragment.onRequestPermissionsResult(0x4554, new String[0], new int[0]); // the fragment's request code
        assertEquals(1, status[0]);
        controller.pause().stop().destroy();
    }
}
