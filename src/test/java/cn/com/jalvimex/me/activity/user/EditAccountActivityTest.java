/*
 * Signs in on a StandInServer as 13800000002 and opens the account edit screen. Once the phone row
 * shows the masked number, it taps the row and then the right button of the dialog that appears.
 * It checks that the next started activity is ChangeMobileVerifyOriginActivity.
 */
package cn.com.jalvimex.me.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;

import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Account and security (M10): a signed-in user with a mainland number sees it masked, and the
 * phone row leads through its confirm dialog to changing the number.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAccountActivityTest {
    /**
     * Created inside the test and stopped in tearDown after the screens are closed.
     */
    private StandInServer standIn;

    @After
    public void tearDown() {
        MeServer.closeScreens();
        standIn.stop();
    }

    @Test
    public void thePhoneRowLeadsToChangingTheNumber() throws Exception {
        standIn = new StandInServer();
        standIn.signIn("13800000002", "wang1234");
        Activity page = MeServer.start("/native/user_account_edit");
        // Masking example: 13800000002 must show as "138****0002", keeping the first three and
        // last four digits and starring the middle four.
        assertTrue(MeServer.await(() -> StandInServer.shows(page.findViewById(R.id.module_me_item_phone_number), "138****0002")));
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        page.findViewById(R.id.module_me_item_phone_number).performClick();
        // The newest dialog is taken to be the confirm dialog that the row tap just opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_right).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        // The first intent found is kept, because getNextStartedActivity empties the slot it
        // reads.
        assertTrue(MeServer.await(() -> next.updateAndGet(i -> i != null ? i : shadowOf(page).getNextStartedActivity()) != null));
        assertEquals(ChangeMobileVerifyOriginActivity.class.getName(), next.get().getComponent().getClassName());
    }
}
