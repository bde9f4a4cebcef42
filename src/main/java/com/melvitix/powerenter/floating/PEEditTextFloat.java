package com.melvitix.powerenter.floating;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.melvitix.powerenter.PEJniLib;
import com.melvitix.powerenter.PEKeyboardAttribute;
import com.melvitix.powerenter.listener.PEKeyboardState;

/**
 * 密码输入编辑框
 */
public class PEEditTextFloat extends AppCompatEditText {
    /**
     * Cipher keyboard attribute.
     */
    private PEKeyboardAttribute keyboardAttribute = null;

    /**
     * Mark whether there is a logic unit and initialise execution by
     * {@link #initialise(PEKeyboardAttribute, Activity)}.
     */
    private boolean initialised;
    /**JNI permission logic unit*/
    private PEJniLib jniLib = null;
    /**Cipher keyboard progress control logic unit**/
    private PEKbdDialogUtil kbdDialogUtil = null;
    /**PE Keyboard listener controlled by external*/
    private PEKeyboardState keyboardStateListener = null;

    /**
     * Cipher cut, copy, paste, select listener
     */
    private class customActionMode implements ActionMode.Callback {
        /**
         * This will be used for replacing the built in menus.
         * @return If it returns false, the action mode is not started.
         */
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            // Returning false stops the action mode from starting, so no cut, copy, paste or
            // select menu appears over the masked field.
            return false;
        }

        /**
         * Called to refresh the menu of the action mode.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

            return false;
        }

        /**
         * Called when an action item is clicked.
         */
        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // Never reached while onCreateActionMode returns false; false reports the item as not
            // handled.
            return false;
        }

        /**
         * Called when the action mode is exited.
         */
        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
        }
    }


    /**
     * initialises cipher keyboard attributes.
     */
    private void initState() {
        // Every constructor runs this. Until initialise succeeds, each public method except
        // setKeyboardStateListener logs and returns early or returns a sentinel. kbdDialogUtil is
        // created here so that it exists before initialise.
        initialised = false;
        kbdDialogUtil = new PEKbdDialogUtil();
    }

    /**
     * initialises PE keyboard attributes.
     * @param cipherContext The PE keyboard-configuration set up by developer .
     * @param activity soft keyboard context bound to context, typically an
     * Activity.
     */
    public void initialise(PEKeyboardAttribute cipherContext, Activity activity) {
        // A second call is refused and logged, so the attribute object, native unit and dialog
        // attachment from the first call stay in place. A successful onDestroy clears the flag,
        // and then initialise can run again.
        if (!initialised) {
            initialised = true;
            keyboardAttribute = cipherContext;
            jniLib = new PEJniLib(cipherContext.name);
            // These settings are passed by value now, so changing the attribute's fields after
            // initialise does not reach the native unit; only name is read again later, by
            // onDestroy.
            jniLib.setMaxLength(cipherContext.maxLength);
            jniLib.setMinLength(cipherContext.minLength);
            jniLib.setRegexCode(cipherContext.accept);
            jniLib.setEncryptType(cipherContext.encryptType);
            jniLib.setKeyboardSequence(cipherContext.kbdRandom);
            setTextColor(cipherContext.textColor);
            kbdDialogUtil.attach(activity, this, cipherContext);
            // Long-press is disabled and both menu callbacks are replaced, so selection and
            // insertion menus do not start on this field.
            setLongClickable(false);
            setCustomSelectionActionModeCallback(new customActionMode());
            // setCustomInsertionActionModeCallback exists only from API 23. Below that, only the
            // selection callback and the long-click block apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setCustomInsertionActionModeCallback(new customActionMode());
            }
        } else {
            Log.e("PEEditText", "initialise: this PEEditText has been registered and initialised failed.");
        }
    }

    /**
     * All three constructors must call initState, or kbdDialogUtil would be null for openKeyboard
     * and setKeyboardStateListener.
     */
    public PEEditTextFloat(Context context) {
        super(context);
        initState();
    }

    public PEEditTextFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public PEEditTextFloat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initState();
    }

    /**
     * Moves the cursor to the end and shows it while focused.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus) {
            // The caret is placed at the end on focus. onSelectionChanged then keeps it there.
            setSelection(getText().length());
            setCursorVisible(true);
        } else {
            setCursorVisible(false);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * override the onSelectionChanged method, keeping the cursor at the end.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any caret move or range selection is collapsed back to the end, so the caret cannot sit
        // in the middle of the masked text.
        setSelection(getText().length());
    }


    /**
     * Destroy this PEEditText
     * @return status description. The following list contains some of the possible return codes.
     *  <br>ok: 0;
     *  <br>not initialised: 1;
     *  <br>Component keyboard is showing: -3.
     */
    public int onDestroy() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute yhr destroy operation.");
            return 1;
        }
        // The native result decides the outcome. -3 means the keyboard is showing: the component
        // stays initialised and the call can be repeated after closing it. 0 clears initialised.
        // Any other code also leaves it initialised and is returned unchanged.
        int rc = jniLib.onDestroy();
        if(rc == -3) {
            Log.e("PEEditText", "Sorry, this PEEditText can't be destroyed when the keyboard is showing.");
            return rc;
        }
        if (rc == 0) {
            String s1 = "PEEditText " + keyboardAttribute.name + " destroys successful.";
            initialised = false;
        }
        else {
            Log.e("PEEditText", "Sorry, this PEEditText can't be destroyed, because of some errors of handle in JNI..");
        }
        return rc;
    }

    /**
     * Set the key-down change animation
     * @param state true: enable, flase: disable.
     */
    public void setKeyboardAnimationSwitch(boolean state) {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return;
        }
        kbdDialogUtil.setAnimationSwitch(state);
    }

    /**
     * Sets the public key used for encryption.
     *
     * @param publicKey public key string
     */
    public void setPublicKey(String publicKey) {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return;
        }
        jniLib.setPublicKey(publicKey);
    }

    /**
     * After initial successes, set the corresponding data dictionary to encrypt data.
     *
     * @param accountInfo the data dictionary of cipher component.
     */
    public void setDataDictionary(String accountInfo) {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't set relevant data.");
            return;
        }
        jniLib.setDataDictionary(accountInfo);
    }

    /**
     * Clear PEEditText data to avoid residue.
     */
    public void clear() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return;
        }
        // The typed value lives in jniLib, and length, value and hash are all read from there.
        // Both the native buffer and the displayed text are cleared.
        jniLib.clearText();
        setText("");
    }

    /**
     * the external open keyboard
     */
    public void openKeyboard() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return;
        }
        kbdDialogUtil.openKeyboard();
    }

    /**
     * the external close keyboard
     */
    public void closeKeyboard() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return;
        }
        kbdDialogUtil.hideKeyboard();
    }

    /**
     * the length of ciphertext
     * @return length of ciphertext
     */
    public int getLength() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            // -1 marks "not initialised", distinct from a real length of 0.
            return -1;
        }
        return jniLib.getCipherLength();
    }

    /**
     * Get ciphertext verify.
     * @return cipher valid data.
     */
    public int cipherValidityVerify() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't get cipher valid data.");
            // -11 is returned before initialise; callers must tell it apart from the results of
            // jniLib.validityVerify.
            return -11;
        }
        return jniLib.validityVerify();
    }

    /**
     * Get ciphertext.
     *
     * @param data Transaction data, to use prompt information.
     * @return cipher encryption data.
     */
    public String getValue(String data) {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't get cipher encryption data.");
            // Before initialise this returns an empty string, never null.
            return "";
        }
        return jniLib.getValue(data);
    }

    /**
     * Get ciphertext's MD5.
     *
     * @return cipher encryption data MD5.
     */
    public String getMd5Hash() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return "";
        }
        return jniLib.getMd5();
    }

    /**
     * Get content degree of ciphertext.
     *
     * @return content degree of the cipher.
     */
    public String getCipherContentDegree() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return "";
        }
        return jniLib.getContentDegree();
    }

    /**
     * Get content type of ciphertext.
     *
     * @return content type of the cipher.
     */
    public int getCipherContentType() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return -1;
        }
        return jniLib.getContentType();
    }

    /**
     * Component keyboard listener
     * @param listener PEKeyBoardListener
     */
    public void setKeyboardStateListener(PEKeyboardState listener) {
        // Needs no initialise, because kbdDialogUtil already exists from the constructor. A
        // listener can therefore be registered before initialise.
        keyboardStateListener = listener;
        kbdDialogUtil.setPEKeyboardStateListener(listener);
    }
}
