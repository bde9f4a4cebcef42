/*
 * Robolectric test of the floating field, whose keyboard is shown in a Dialog instead of the
 * activity's decor view. It sets up a four-digit numeric field that closes when full, types
 * through the dialog keyboard's action listener, and checks masking, an erase, and dismissal once
 * the maximum length is reached.
 */
package com.melvitix.powerenter.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.widget.FrameLayout;

import com.melvitix.powerenter.PEJniLib;
import com.melvitix.powerenter.PEKeyboardAttribute;
import com.melvitix.powerenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class PEEditTextFloatTest {

    @Test
    public void dialogKeyboardTypesMasksAndClosesWhenFull() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PEEditTextFloat field = new PEEditTextFloat(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(field);
        PEKeyboardAttribute attr = new PEKeyboardAttribute();
        attr.name = "float-pin";
        attr.keyboardType = PEKeyboardAttribute.KEYBOARD_TYPE_PURE_NUMBER;
        attr.kbdRandom = false;
        attr.maxLength = 4;
        attr.minLength = 4;
        attr.whenMaxCloseKbd = true;
        // The static timestamp is reset so timing state left by other tests in the same JVM does
        // not affect this one.
        PEKeyboardAttribute.timestamp = 0;
        field.initialise(attr, activity);
        field.openKeyboard();
        // Opening the keyboard posts the dialog's show; idling runs it so getLatestDialog finds a
        // showing dialog.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        KeyboardView keyboard = dialog.findViewById(R.id.pekeyboardview);
        // The action listener is not public on KeyboardView, so reflection fetches it to deliver
        // key codes directly.
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) m.invoke(keyboard);

        // Types 1, 2 and 9, then 102 erases the 9 before 0 is typed, leaving "120": three masks
        // with length 3, below the maximum, so the dialog stays up.
        for (char c : "1290".toCharArray()) {
            listener.onKey(200 + c, new int[]{200 + c});
            if (c == '9') {
                listener.onKey(102, new int[]{102});
            }
        }
        assertEquals("***", field.getText().toString());
        assertEquals(3, field.getLength());
        assertTrue(dialog.isShowing());

        listener.onKey(200 + '5', new int[]{200 + '5'});
        // The fourth digit reaches maxLength 4. Idling lets the posted dismissal run, and four
        // digits meet minLength 4, so the cipher verifies as valid.
        ShadowLooper.idleMainLooper();
        assertEquals(4, field.getLength());
        assertFalse(dialog.isShowing());
        assertEquals(PEJniLib.VALID, field.cipherValidityVerify());
    }
}
