/*
 * Robolectric tests that drive a PEEditText's on-screen keyboard without touch events. Each test
 * builds an attribute set and opens the keyboard. It then feeds key codes straight into the
 * KeyboardView's action listener and checks the masked text, length, digest, content flags,
 * validity result and the hidden events the state listener records. Character keys are sent as 200
 * plus the character's code, and smaller codes act as function keys. The static attribute fields
 * are reset in setUp because, being static, they would otherwise carry over from one test to the
 * next.
 */
package com.melvitix.powerenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitix.powerenter.listener.PEKeyboardState;
import com.melvitix.powerenter.view.PEKeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PEKeyboardTest {
    private Activity activity;
    private PEEditText editText;
    /**
     * Collects state-listener callbacks as "shown" or "hidden <reason> <cipherLength>", so a test
     * can assert which close reason fired and how many characters were held at that moment.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Static counter, so every attribute built in this JVM gets a distinct name: pwd0, pwd1, and
     * so on.
     */
    private static int field;
    private PEKeyboardView keyboardView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The field is attached to the content view so it sits in the activity's window before its
        // keyboard is opened.
        editText = new PEEditText(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(editText);
        PEKeyboardAttribute.anti_shake_period = 0;
        PEKeyboardAttribute.timestamp = 0;
    }

    /**
     * Builds an attribute with a fixed minimum length of 6 and an unshuffled layout, so key
     * positions are predictable unless a test turns kbdRandom back on.
     */
    private PEKeyboardAttribute attribute(int maxLength, boolean closeWhenMax) {
        PEKeyboardAttribute attr = new PEKeyboardAttribute();
        attr.name = "pwd" + (field++);
        attr.maxLength = maxLength;
        attr.minLength = 6;
        attr.whenMaxCloseKbd = closeWhenMax;
        attr.kbdRandom = false;
        return attr;
    }

    private void open(PEKeyboardAttribute attr) {
        editText.initialise(attr, activity);
        // The listener is registered before openKeyboard so that events from the opening are
        // recorded too.
        editText.setKeyboardStateListener(new PEKeyboardState() {
            @Override
            public void onKeyboardShowed() {
                events.add("shown");
            }

            @Override
            public void onKeyboardHided(int reason, int cipherLength) {
                events.add("hidden " + reason + " " + cipherLength);
            }

            @Override
            public void onTextChanged(int length) {
            }

            @Override
            public void onTextDataChanged(String maskText) {
            }
        });
        editText.openKeyboard();
        // Opening posts work to the main looper; the keyboard view is only found in the decor view
        // after that work has run.
        ShadowLooper.idleMainLooper();
        keyboardView = activity.getWindow().getDecorView().findViewById(R.id.pekeyboardview);
    }

    private PEKeyboardView keyboardView() {
        return keyboardView;
    }

    /**
     * KeyboardView does not expose its action listener publicly, so reflection fetches it, and
     * onKey is called with the code and a one-element codes array, the same entry point a key tap
     * reaches.
     */
    private void press(int code) throws Exception {
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        ((KeyboardView.OnKeyboardActionListener) m.invoke(keyboardView())).onKey(code, new int[]{code});
    }

    /**
     * Example: 'a' (97) is sent as code 297 and '1' (49) as code 249.
     */
    private void type(String text) throws Exception {
        for (char c : text.toCharArray()) {
            press(200 + c);
        }
    }

    /**
     * %032x pads the hex with leading zeros, because BigInteger drops them and an MD5 digest is
     * always 32 hex digits.
     */
    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    @Test
    public void typedCharactersAreKeptOutOfTheFieldAndGivenBack() throws Exception {
        open(attribute(12, false));
        // Code 102 erases the last character, so "ab3$x" leaves "ab3$". That is four masks, a
        // digest of "ab3$", digit, lower and symbol flags, and too short against the minimum of 6.
        type("ab3$x");
        press(102);

        assertEquals("****", editText.getText().toString());
        assertEquals(4, editText.getLength());
        assertEquals(md5("ab3$"), editText.getMd5Hash());
        assertEquals(PEJniLib.CONTENT_DIGIT | PEJniLib.CONTENT_LOWER | PEJniLib.CONTENT_SYMBOL,
                editText.getCipherContentType());
        assertEquals(PEJniLib.INVALID_TOO_SHORT, editText.cipherValidityVerify());
    }

    @Test
    public void deleteOnEmptyFieldChangesNothing() throws Exception {
        open(attribute(12, false));
        // Code 101 on an empty field leaves text and length at zero and the digest null.
        press(101);
        assertEquals("", editText.getText().toString());
        assertEquals(0, editText.getLength());
        assertNull(editText.getMd5Hash());
    }

    @Test
    public void fieldIsFullAtMaxLengthAndClosesWhenAsked() throws Exception {
        open(attribute(6, true));
        type("123456");

        // A null grandparent means the keyboard view was detached. Reaching maxLength 6 with
        // whenMaxCloseKbd closes it with reason 3 and 6 characters.
        assertNull(keyboardView().getParent().getParent());
        assertTrue(events.contains("hidden 3 6"));

        // A fresh field with maxLength 3 and no auto-close: the last two of five typed digits are
        // dropped, and the keyboard stays attached.
        PEKeyboardAttribute longer = attribute(3, false);
        editText = new PEEditText(activity);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(editText);
        open(longer);
        type("12345");
        assertEquals("***", editText.getText().toString());
        assertNotNull(keyboardView().getParent().getParent());
    }

    @Test
    public void acceptPatternAndDictionaryRuleTheCipher() throws Exception {
        PEKeyboardAttribute attr = attribute(12, false);
        // The accept regex allows only 6 to 8 digits, so "12345a" fails even though its length is
        // within range.
        attr.accept = "\\d{6,8}";
        open(attr);
        type("12345a");
        assertEquals(PEJniLib.INVALID_NOT_ACCEPTED, editText.cipherValidityVerify());

        editText.clear();
        // The main looper is idled after clear so any work the clear posts has run before typing
        // starts again.
        ShadowLooper.idleMainLooper();
        type("123456");
        assertEquals(PEJniLib.VALID, editText.cipherValidityVerify());
        // The dictionary is a comma-separated list; "123456" matches its second entry, so a cipher
        // that was valid becomes rejected.
        editText.setDataDictionary("111111,123456");
        assertEquals(PEJniLib.INVALID_IN_DICTIONARY, editText.cipherValidityVerify());
    }

    @Test
    public void defaultAcceptPatternTakesPrintableCharacters() throws Exception {
        open(attribute(12, false));
        type("Ab 1!?~z");
        assertEquals(PEJniLib.VALID, editText.cipherValidityVerify());
    }

    @Test
    public void functionKeysSwitchLayouts() throws Exception {
        open(attribute(12, false));
        // 104 shows upper-case letters, 106 shows digits and 105 returns to lower case; none of
        // them adds to the cipher length.
        press(104);
        assertEquals("Q", firstCharacterLabel());
        press(106);
        assertTrue(Character.isDigit(firstCharacterLabel().charAt(0)));
        press(105);
        assertEquals("q", firstCharacterLabel());
        assertEquals(0, editText.getLength());
    }

    /**
     * Returns the label of the first character key (code above 200), skipping function keys, or
     * null if the layout has none.
     */
    private String firstCharacterLabel() {
        for (Keyboard.Key key : keyboardView().getKeyboard().getKeys()) {
            if (key.codes[0] > 200) {
                return key.label.toString();
            }
        }
        return null;
    }

    @Test
    public void shuffledKeysStillTypeTheirLabels() throws Exception {
        // maxLength 40 leaves room for every letter key. Each label is compared with the
        // unshuffled QWERTY order, and the digest of the labels in layout order must equal the
        // field's digest, which proves each moved key still types its own label.
        PEKeyboardAttribute attr = attribute(40, false);
        attr.kbdRandom = true;
        open(attr);
        StringBuilder labels = new StringBuilder();
        boolean moved = false;
        int i = 0;
        for (Keyboard.Key key : keyboardView().getKeyboard().getKeys()) {
            if (key.codes[0] > 200) {
                labels.append(key.label);
                press(key.codes[0]);
                moved |= key.label.charAt(0) != "qwertyuiopasdfghjklzxcvbnm".charAt(i++);
            }
        }
        assertTrue(moved);
        assertEquals(md5(labels.toString()), editText.getMd5Hash());
    }

    @Test
    public void backKeyClosesOnlyOnRelease() throws Exception {
        open(attribute(12, false));
        type("12");
        // View keeps its OnKeyListener in the private mListenerInfo holder with no getter, so
        // getKeyListener reads it by reflection.
        View.OnKeyListener listener = getKeyListener();
        // Key down is not consumed. Key up closes the keyboard with reason 2 and returns true. A
        // second key up returns false because the keyboard is already hidden.
        assertFalse(listener.onKey(editText, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(listener.onKey(editText, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(events.contains("hidden 2 2"));
        assertFalse(listener.onKey(editText, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    }

    private View.OnKeyListener getKeyListener() throws Exception {
        java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object li = info.get(editText);
        java.lang.reflect.Field key = li.getClass().getDeclaredField("mOnKeyListener");
        key.setAccessible(true);
        return (View.OnKeyListener) key.get(li);
    }

    @Test
    public void fieldCannotBeDestroyedWhileItsKeyboardShows() throws Exception {
        open(attribute(12, false));
        type("99");
        // onDestroy refuses while the keyboard shows and keeps the typed length. After code 110
        // closes it with reason 1, onDestroy returns 0 and the length reads -1.
        assertEquals(PEJniLib.ERROR_KEYBOARD_SHOWING, editText.onDestroy());
        assertEquals(2, editText.getLength());

        press(110);
        assertTrue(events.contains("hidden 1 2"));
        assertEquals(0, editText.onDestroy());
        assertEquals(-1, editText.getLength());
    }

    @Test
    public void valueIsEncryptedWithThePublicKey() throws Exception {
        open(attribute(12, false));
        // getValue returns an empty string both before any input and when no public key is set.
        assertEquals("", editText.getValue("1"));
        type("123456");
        assertEquals("", editText.getValue("1"));
        editText.setPublicKey("24F4AEDD11B17C67F7B8A771950A7C3B1CF968243EF7D2101F0DAC4C483B3CB842D3C4A34D8F8247AA079421BD3E47FB4F219276A6F13FC66657AADA3AD1CB5B");
        String value = editText.getValue("1");
        // SM2 C1C3C2: 65-byte point, 32-byte hash, then as many bytes as the plain text ("1234561").
        assertEquals((65 + 32 + 7) * 2, value.length());
        // Two encryptions of the same text differ because SM2 encryption draws a fresh random
        // point each time.
        assertNotEquals(value, editText.getValue("1"));
    }
}
