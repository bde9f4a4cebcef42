/*
 * Opens CissKbdActivity with an AppCompat theme and types digits into its two PEEditText password
 * fields. enter focuses a field and calls onKey on the keyboard listener of the library's
 * KeyboardView, reached by reflection. Pressing confirm with matching passwords finishes with
 * RESULT_OK, the key "cissKbd" and a long uppercase-hex result; destroying the activity then
 * clears the field and the cipher. Empty or mismatched input shows a toast and leaves the screen
 * open.
 */
package com.meldavik.cissKbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;

import com.meldavik.live.R;
import com.melvitix.powerenter.PEEditText;
import com.melvitix.powerenter.PEKeyboardAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class CissKbdActivityTest {

    private ActivityController<CissKbdActivity> controller;

    private CissKbdActivity open() {
        // The static timestamp is reset before each build, so a value from one test does not carry
        // into the next.
        PEKeyboardAttribute.timestamp = 0;
        controller = Robolectric.buildActivity(CissKbdActivity.class);
        // The theme is set before setup() because setup creates the views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    private void enter(CissKbdActivity activity, int fieldId, String digits) throws Exception {
        PEEditText field = activity.findViewById(fieldId);
        // Focusing the field and idling the main looper let posted work run before the keyboard
        // view is looked up in the decor view.
        field.requestFocus();
        ShadowLooper.idleMainLooper();
        KeyboardView keyboard = activity.getWindow().getDecorView().findViewById(com.melvitix.powerenter.R.id.pekeyboardview);
        // getOnKeyboardActionListener is protected on KeyboardView, so it is made accessible and
        // called reflectively.
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) m.invoke(keyboard);
        for (char c : digits.toCharArray()) {
            // Each key code is 200 plus the char value: '1' (49) is sent as 249.
            listener.onKey(200 + c, new int[]{200 + c});
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void matchingPasswordsReturnTheEncryptedValue() throws Exception {
        CissKbdActivity activity = open();
        enter(activity, R.id.password1, "135790");
        enter(activity, R.id.password2, "135790");

        // btn_testJs is the confirm button in both tests.
        activity.findViewById(R.id.btn_testJs).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("cissKbd", data.getStringExtra("key"));
        // The result must be at least 200 uppercase hex characters.
        assertTrue(data.getStringExtra("result").matches("[0-9A-F]{200,}"));

        // Leaving the screen destroys the typed passwords.
        PEEditText field = activity.findViewById(R.id.password1);
        controller.pause().stop().destroy();
        // After destroy the field reports a length of -1.
        assertEquals(-1, field.getLength());
        // A PEJniLib opened with the id "csiipwd1" reports a cipher length of 0 after the screen
        // is destroyed.
        assertEquals(0, new com.melvitix.powerenter.PEJniLib("csiipwd1").getCipherLength());
    }

    @Test
    public void mismatchOrMissingPasswordsKeepTheScreen() throws Exception {
        CissKbdActivity activity = open();
        activity.findViewById(R.id.btn_testJs).performClick();
        // Pressing confirm with nothing typed shows this toast.
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());

        enter(activity, R.id.password1, "135790");
        enter(activity, R.id.password2, "135791");
        activity.findViewById(R.id.btn_testJs).performClick();
        // Different passwords show a different toast.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // A mismatch does not finish the activity.
        assertFalse(activity.isFinishing());
    }
}
