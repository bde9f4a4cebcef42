package cn.com.jalvimex.me.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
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

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
        UserBiz.get().setAccount(new Gson().fromJson("{\"nick_name\":\"小明\"}", AccountBean.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity logOut() {
        Activity page = MeServer.start("/native/native_user_setting");
        View logout = page.findViewById(R.id.btn_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        logout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_right).performClick();
        return page;
    }

    @Test
    public void loggingOutSwapsInTheAnonymousSessionAndCloses() {
        server.reply("/api/account/log_out",
                "{\"session\":{\"id\":\"s2\",\"account_id\":\"g1\",\"anonymous\":true},\"account\":{\"nick_name\":\"游客\"}}");
        Activity page = logOut();
        assertTrue(MeServer.await(page::isFinishing));
        assertFalse(UserBiz.get().isLoginUser());
        assertEquals("s2", UserBiz.get().getSessionId());
    }

    @Test
    public void aLogoutAnswerWithoutAccountKeepsTheUserSignedIn() {
        server.reply("/api/account/log_out", "{\"session\":{\"id\":\"s2\",\"anonymous\":true}}");
        Activity page = logOut();
        assertTrue(MeServer.await(() -> server.asked("/api/account/log_out")));
        MeServer.settle();
        assertFalse(page.isFinishing());
        assertTrue(UserBiz.get().isLoginUser());
    }
}
