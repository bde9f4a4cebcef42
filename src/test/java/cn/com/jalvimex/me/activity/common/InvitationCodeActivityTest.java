/*
 * Uses StandInServer for the network and signs in the same phone and password before each test. No
 * MeServer instance is made, so only its static start, await and closeScreens are used. The tests
 * check that a friend's code typed in mixed case is stored in lower case, that it is still there
 * after a second sign-in, and what the invite page shows.
 */
package cn.com.jalvimex.me.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inviting friends (M16): the page shows one's code and invite count; a friend's code is taken whatever its case, and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        // No MeServer.stop() runs in this class, so the screens tracked by MeServer.start have to
        // be destroyed here explicitly.
        MeServer.closeScreens();
        server.stop();
    }

    @Test
    public void aFriendsCodeIsTakenAndThePageCloses() throws Exception {
        server.signIn("13800000002", "wang1234");
        Activity page = MeServer.start("/native/native_invitation_code");
        ((EditText) page.findViewById(R.id.input)).setText("News01");
        page.findViewById(R.id.btn_confirm).performClick();
        assertTrue(MeServer.await(page::isFinishing));
        assertEquals("news01", UserBiz.get().getAccount().getRef_user_code());
    }

    @Test
    public void anEnteredCodeIsShownBackAtTheNextSignIn() throws Exception {
        server.signIn("13800000002", "wang1234");
        Activity page = MeServer.start("/native/native_invitation_code");
        ((EditText) page.findViewById(R.id.input)).setText("News01");
        page.findViewById(R.id.btn_confirm).performClick();
        assertTrue(MeServer.await(page::isFinishing));
        // A second sign-in with the same credentials; the code must still read back lower-cased
        // afterwards.
        server.signIn("13800000002", "wang1234");
        assertEquals("news01", UserBiz.get().getAccount().getRef_user_code());
        // Once a referrer code is set, the invite page keeps its tv_menu hidden.
        assertEquals(View.GONE, MeServer.start("/native/invite_html").findViewById(R.id.tv_menu).getVisibility());
    }

    @Test
    public void theInvitePageShowsTheCodeAndHowManyWereInvited() throws Exception {
        server.signIn("13800000002", "wang1234");
        // The invite count is set on the held account just before the page opens, and the page is
        // expected to show exactly that number.
        UserBiz.get().getAccount().setInvitation_number(2);
        Activity page = MeServer.start("/native/invite_html");
        // WANG88 is the code that the sign-in above leaves on the account.
        assertEquals("WANG88", ((TextView) page.findViewById(R.id.tv_invite_code)).getText().toString());
        assertEquals("已邀请2位好友", ((TextView) page.findViewById(R.id.tv_invite_share_info)).getText().toString());
    }
}
