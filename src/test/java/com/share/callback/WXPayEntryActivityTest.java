/*
 * Calls WXPayEntryActivity's onResp directly with hand-built WeChat SDK responses. Each test
 * checks the last broadcast action and whether the screen finishes.
 */
package com.share.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Returns the action of the most recent broadcast the application sent, or null when there was
     * none. This lets one helper check both which broadcast went out and that none did.
     */
    private String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void aCancelledPaymentIsBroadcastAsFailedAndTheScreenCloses() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        // errCode -2 is the value this test treats as cancelled. It expects the failure broadcast
        // and the screen to close.
        cancelled.errCode = -2;
        activity.onResp(cancelled);
        assertEquals("afterWXPayFail", lastBroadcast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherResponsesLeaveTheScreenOpen() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // This is an auth response rather than a PayResp, even with errCode 0. It must send no
        // broadcast and leave the screen open.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = 0;
        activity.onResp(auth);
        assertFalse(activity.isFinishing());
        assertEquals(null, lastBroadcast());
    }
}
