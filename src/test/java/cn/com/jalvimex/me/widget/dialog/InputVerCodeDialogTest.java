/*
 * Robolectric tests show InputVerCodeDialog in a fresh FragmentActivity with a country code and
 * phone number. They check the masked number text, the resend countdown, and that the code
 * listener fires only once the full code is typed. The helper show wires a listener that records
 * every entered code into codes, then drains the looper so the dialog's view exists before view()
 * is used. Time moves only through idleFor on the main looper, so the countdown advances exactly
 * as far as each test tells it to.
 */
package cn.com.jalvimex.me.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selrovel.core.utils.UIUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.com.jalvimex.me.R;

/**
 * The code step of the SMS login (M1): the number it was sent to, the 60-second resend countdown
 * and the entered code handed to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class InputVerCodeDialogTest {

    /**
     * Holds the codes passed to onCodeEntered, in order; JUnit makes a new test object per method,
     * so each test starts with an empty list.
     */
    private final List<String> codes = new ArrayList<>();
    /**
     * Set by show; view() and the tests read it only after show has run.
     */
    private InputVerCodeDialog dialog;

    @Before
    public void setUp() {
        UIUtils.init(RuntimeEnvironment.getApplication());
    }

    private void show(String countryCode, String phone) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new InputVerCodeDialog();
        dialog.setCountryCode(countryCode);
        dialog.setPhoneNumber(phone);
        dialog.setInputCodeListener(new InputVerCodeDialog.OnInputCodeListener() {
            @Override
            public void onSendClick() {
            }

            @Override
            public void onCodeEntered(String code) {
                codes.add(code);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "code");
        // Draining the looper commits the dialog's fragment transaction, so getView() is non-null
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView view(int id) {
        return dialog.getView().findViewById(id);
    }

    @Test
    public void codeStepShowsTheMaskedNumberCountsDownAndHandsOnTheFullCode() {
        show("86", "13800000001");
        // An 11-digit number keeps its first 3 and last 4 digits with four stars between them:
        // 13800000001 shows as 138****0001.
        assertEquals("已发送至+86 138****0001", view(R.id.module_me_tv_login_phone_number).getText().toString());

        TextView resend = view(R.id.module_me_tv_send_ver_code);
        assertFalse(resend.isEnabled());
        assertEquals("60秒后重发", resend.getText().toString());
        // After 30 of the 60 seconds the button is still disabled. Another 31 seconds brings the
        // total to 61, which is past the end, so the button enables and reads 重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(resend.isEnabled());
        assertEquals("重新获取", resend.getText().toString());

        // The code view is a container, and findEdit walks into it to find the first EditText
        // inside.
        EditText input = findEdit(dialog.getView().findViewById(R.id.module_me_ver_code_view));
        input.setText("12345");
        // Five digits do not reach the listener; the sixth digit hands over the whole six-digit
        // string once.
        assertTrue(codes.isEmpty());
        input.setText("123456");
        assertEquals(List.of("123456"), codes);
    }

    @Test
    public void shortNumbersShowOnlyTheirLastDigit() {
        show("852", "12345");
        // A 5-digit number shows four stars and only its last digit: 12345 becomes ****5.
        assertEquals("已发送至+852 ****5", view(R.id.module_me_tv_login_phone_number).getText().toString());
    }

    @Test
    public void closingTheStepStopsTheCountdown() {
        show("86", "13800000001");
        TextView resend = view(R.id.module_me_tv_send_ver_code);
        // The dialog is dismissed before any time passes. Sixty-one seconds later the resend
        // button must still be disabled, so the countdown must not run on after the dialog closes.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(resend.isEnabled());
    }

    /**
     * A depth-first search checks the view itself first, then its children in index order, and
     * returns the first EditText it finds. It returns null if there is none, in which case the
     * caller's setText would throw.
     */
    private static EditText findEdit(android.view.View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
