/*
 * A Robolectric test turns push on, opens the settings page through MeServer, and clicks its push
 * SwitchView twice. After each click it checks both Push.isPushTurnedOn and the push_status value
 * stored in SPHelper. Notification permission is granted first, and the finally block stops the
 * server and logs out.
 */
package cn.com.jalvimex.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import cn.com.jalvimex.biz.core.ui.widget.SwitchView;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.push.utils.Push;

import com.selrovel.core.db.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push job 2: the settings push switch turns news alerts off and back on. */
@RunWith(RobolectricTestRunner.class)
public class PushSwitchTest {

    @Test
    public void theSettingsSwitchTurnsAlertsOffAndOn() throws Exception {
        MeServer server = new MeServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Push.turnOnPush(app);
        try {
            Activity page = MeServer.start("/native/native_user_setting");
            SwitchView push = page.findViewById(R.id.switch_push);
            // Push was turned on before the page opened, so the switch must start in the on state.
            assertTrue(push.getState());

            push.performClick();
            assertFalse(Push.isPushTurnedOn(app));
            // The default passed to getBoolean is the opposite of the expected value, so the check
            // fails if push_status was never written.
            assertFalse(SPHelper.getInstance().getBoolean("push_status", true));

            push.performClick();
            assertTrue(Push.isPushTurnedOn(app));
            assertTrue(SPHelper.getInstance().getBoolean("push_status", false));
        } finally {
            server.stop();
            // UserBiz is logged out in finally, so this runs even when a check fails.
            UserBiz.get().logout();
        }
    }
}
