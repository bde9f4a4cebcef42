/*
 * Runs a password login against MeServer, which serves both the passport's /web paths and the
 * app's /api paths because the passport's base URL points at the same server. setUp must wait for
 * the passport to load its signature key from /web/init before any login. The test scripts the
 * credential check to return code c-42. It then checks that this code is forwarded to auth_login
 * and that the returned account becomes the current one. tearDown logs out and removes the stored
 * last login account, so later tests start signed out with nothing remembered.
 */
package cn.com.jalvimex.me.activity.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import com.selrovel.core.db.SPHelper;
import com.selrovel.passport.ZbConfig;
import com.selrovel.passport.ZbPassport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Logging in with a password (M2): the passport checks it, and its code signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginActivityTest {
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
        server.reply("/web/init", "{\"signature_key\":\"k1\"}");
        ZbPassport.initWithBuilder(RuntimeEnvironment.getApplication(),
                new ZbConfig.Builder().setBaseUrl(server.url("")).setClientId(7).setAppName("新闻"));
        MeServer.await(() -> ZbPassport.getConfig().getSignatureKey() != null);
    }

    @After
    public void tearDown() {
        server.stop();
        UserBiz.get().logout();
        SPHelper.getInstance().remove("last_login_account");
    }

    private static void tap(Activity activity, int id) {
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        activity.findViewById(id).performClick();
    }

    @Test
    public void theAgreedPasswordLoginSignsTheUserIn() {
        server.reply("/web/oauth/credential_auth", "{\"code\":\"c-42\"}");
        server.reply("/api/account/auth_login", "{\"session\":{\"id\":\"s2\",\"account_id\":\"a2\",\"anonymous\":false},"
                + "\"account\":{\"id\":\"a2\",\"nick_name\":\"密码用户\",\"phone_number\":\"13800000001\"}}");
        Activity page = MeServer.start("/native/login_password");
        ((EditText) page.findViewById(R.id.input_mobile)).setText("13800000001");
        ((EditText) page.findViewById(R.id.input_password)).setText("news2026");
        // The agreement box is ticked before the login button is tapped.
        tap(page, R.id.module_me_allow_agreement);
        tap(page, R.id.btn_login);
        // Waits for both the request and the new nick name, since the account changes only after
        // the reply is handled.
        assertTrue(MeServer.await(() -> server.asked("/api/account/auth_login")
                && UserBiz.get().getAccount() != null && "密码用户".equals(UserBiz.get().getAccount().getNick_name())));
        assertTrue(server.body("/api/account/auth_login").contains("c-42"));
        // The success note stays up a moment before the screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page.isFinishing());
    }
}
