/*
 * Points ZbPassport at a MeServer that answers /web/init with a signature key, then opens the
 * phone-change screen by its route. There it types a code and confirms. The test passes when the
 * next started activity is ChangeMobileActivity and the server has seen the old-number code check.
 * A blank AccountBean is stored in UserBiz for the test, and UserBiz is logged out after the
 * server stops.
 */
package cn.com.jalvimex.me.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.EditText;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import com.selrovel.passport.ZbConfig;
import com.selrovel.passport.ZbPassport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Changing the phone number (M11): the code sent to the present number leads on to the new number's step. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileVerifyOriginActivityTest {
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
        server.reply("/web/init", "{\"signature_key\":\"k1\"}");
        // The base URL comes from server.url(""), so every passport request in this test reaches
        // the MeServer.
        ZbPassport.initWithBuilder(RuntimeEnvironment.getApplication(),
                new ZbConfig.Builder().setBaseUrl(server.url("")).setClientId(7).setAppName("新闻"));
        // Setup waits until the key from the /web/init reply is in the passport config, so the
        // test never starts before initialisation has finished.
        MeServer.await(() -> ZbPassport.getConfig().getSignatureKey() != null);
        UserBiz.get().setAccount(new AccountBean());
    }

    @After
    public void tearDown() {
        server.stop();
        UserBiz.get().logout();
    }

    @Test
    public void theCheckedCodeLeadsToTheNewNumber() {
        // The reply is set before the screen opens so the confirm step finds an answer waiting.
        server.reply("/api/account/get_access_token", "{\"access_token\":\"t1\"}");
        Activity page = MeServer.start("/native/user_account_mobile_change");
        ((EditText) page.findViewById(R.id.input_code)).setText("123456");
        // Before the tap, the wall clock is set 10 000 ms past the uptime clock, as the other
        // tests here do before each click.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        page.findViewById(R.id.btn_confirm).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so updateAndGet keeps the first
        // one found instead of losing it on the next poll.
        assertTrue(MeServer.await(() -> next.updateAndGet(i -> i != null ? i : shadowOf(page).getNextStartedActivity()) != null));
        assertEquals(ChangeMobileActivity.class.getName(), next.get().getComponent().getClassName());
        assertTrue(server.asked("/web/security/valid_security_code_old"));
    }
}
