/*
 * Tests logging out from settings against two backends. One test signs in for real through
 * StandInServer; the other uses MeServer with a scripted log_out reply. Each test builds only the
 * server it needs, so tearDown checks both fields for null. The StandInServer test has no
 * MeServer.stop(), so its screens are closed through MeServer.closeScreens. logOut opens settings,
 * checks that the logout button is shown, taps it and confirms in the newest dialog.
 */
package cn.com.jalvimex.me.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings (M7): a signed-in user sees the account rows and logs out through the confirm
 * dialog; the server's anonymous session then replaces the signed-in one.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private MeServer server;
    private StandInServer standIn;

    @After
    public void tearDown() {
        if (server != null) server.stop();
        if (standIn != null) {
            MeServer.closeScreens();
            standIn.stop();
        }
    }

    private static Activity logOut() {
        Activity page = MeServer.start("/native/native_user_setting");
        View logout = page.findViewById(R.id.btn_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        logout.performClick();
        // The confirm dialog is the latest one shown; its right button confirms the logout.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_right).performClick();
        return page;
    }

    @Test
    public void loggingOutSwapsInTheAnonymousSessionAndCloses() throws Exception {
        standIn = new StandInServer();
        standIn.signIn("13800000002", "wang1234");
        // Kept so the test can prove the session id changes after logout.
        String signedIn = UserBiz.get().getSessionId();
        Activity page = logOut();
        assertTrue(MeServer.await(page::isFinishing));
        assertFalse(UserBiz.get().isLoginUser());
        assertNotEquals(signedIn, UserBiz.get().getSessionId());
    }

    @Test
    public void aLogoutAnswerWithoutAccountKeepsTheUserSignedIn() throws Exception {
        server = new MeServer();
        // Adds an account to the signed-in session that MeServer's constructor set up.
        UserBiz.get().setAccount(new Gson().fromJson("{\"nick_name\":\"小明\"}", AccountBean.class));
        // The reply carries only an anonymous session and no account, and the test expects the app
        // to leave the user signed in.
        server.reply("/api/account/log_out", "{\"session\":{\"id\":\"s2\",\"anonymous\":true}}");
        Activity page = logOut();
        // First waits until the request arrives, then settles so the reply has been handled before
        // checking that the page is still open.
        assertTrue(MeServer.await(() -> server.asked("/api/account/log_out")));
        MeServer.settle();
        assertFalse(page.isFinishing());
        assertTrue(UserBiz.get().isLoginUser());
    }
}
