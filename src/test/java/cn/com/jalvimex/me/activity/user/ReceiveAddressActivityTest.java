/*
 * Opens the delivery-address screen against a MeServer whose query answers with an empty object,
 * and fills the form. A valid form must enable save and send a body that holds the consignee's
 * name and the phone encrypted with EncryptUtil. After sending, save must turn disabled again. An
 * empty form keeps save disabled with the phone tip hidden, and a short phone shows the tip while
 * save stays disabled.
 */
package cn.com.jalvimex.me.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import cn.com.jalvimex.biz.core.utils.EncryptUtil;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** The delivery address (M12, M4): a new address is typed and saved, phone and address encrypted; an empty form or a wrong phone can't be saved. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveAddressActivityTest {
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewAddressIsSaved() throws Exception {
        // reply returns the server, so both routes are set in one chain before the screen opens.
        server.reply("/api/account/query_delivery_info", "{}").reply("/api/account/update_delivery_info", "null");
        Activity page = MeServer.start("/native/user_receive_address");
        // Typing waits until the query has been made and pending work has run, so the empty answer
        // is handled before the fields are filled.
        assertTrue(MeServer.await(() -> server.asked("/api/account/query_delivery_info")));
        MeServer.settle();
        ((EditText) page.findViewById(R.id.module_me_consignee_input)).setText("李雷");
        ((EditText) page.findViewById(R.id.module_me_phone_num_input)).setText("13800000001");
        ((EditText) page.findViewById(R.id.module_me_receive_address_input)).setText("西湖区文三路 1 号");
        // Save is enabled only once all three fields are filled and the phone is accepted.
        assertTrue(page.findViewById(R.id.module_me_receive_address_save).isEnabled());
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        page.findViewById(R.id.module_me_receive_address_save).performClick();
        assertTrue(MeServer.await(() -> server.asked("/api/account/update_delivery_info")));
        // The form body is URL-decoded as UTF-8 so the Chinese name can be matched as written.
        String sent = URLDecoder.decode(server.body("/api/account/update_delivery_info"), StandardCharsets.UTF_8.name());
        assertTrue(sent, sent.contains("delivery_user_name=李雷"));
        // The expected phone is built with the same EncryptUtil.encrypt call, so the check does
        // not rest on any fixed cipher text.
        assertTrue(sent, sent.contains("delivery_phone_number=" + EncryptUtil.encrypt("YOUR_ADDRESS_KEY", "13800000001")));
        // After a successful save the button turns disabled again, and this is awaited because the
        // reply is handled after the request.
        assertTrue(MeServer.await(() -> !page.findViewById(R.id.module_me_receive_address_save).isEnabled()));
    }

    @Test
    public void anEmptyFormOrAWrongPhoneIsNotSaved() throws Exception {
        server.reply("/api/account/query_delivery_info", "{}");
        Activity page = MeServer.start("/native/user_receive_address");
        assertTrue(MeServer.await(() -> server.asked("/api/account/query_delivery_info")));
        MeServer.settle();
        View save = page.findViewById(R.id.module_me_receive_address_save);
        View phoneTip = page.findViewById(R.id.module_me_phone_num_input_tip);
        // On an empty form, save starts disabled and the phone tip starts hidden.
        assertFalse(save.isEnabled());
        assertEquals(View.GONE, phoneTip.getVisibility());
        ((EditText) page.findViewById(R.id.module_me_consignee_input)).setText("李雷");
        ((EditText) page.findViewById(R.id.module_me_phone_num_input)).setText("12345");
        ((EditText) page.findViewById(R.id.module_me_receive_address_input)).setText("西湖区文三路 1 号");
        // "12345" has only five digits, so the tip shows and save stays disabled even though the
        // name and address are filled.
        assertEquals(View.VISIBLE, phoneTip.getVisibility());
        assertFalse(save.isEnabled());
    }
}
