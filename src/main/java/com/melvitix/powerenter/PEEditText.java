package com.melvitix.powerenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.melvitix.powerenter.listener.PEKeyboardState;

/**
 * An EditText that takes its characters only from the custom keyboard run by keyBoardUtil. The
 * entered value is held by jniLib, and the view itself only shows mask characters. Until
 * initialise has run on the UI thread, most public methods log an error and return a fallback
 * value instead of touching jniLib.
 */
public class PEEditText extends EditText {

    /**
     * The Activity of this PEEditText has been attached to.
     */
    private Activity mActivity;

    /**
     * The PEKeyboardAttribute instance of this PEEditText sets to when it registers.
     */
    private PEKeyboardAttribute attribute;

    /**
     * The initialise state of this PEEditText.
     */
    private boolean initialised;

    /**
     * The based Jni instance of this PEEditText will get its reference.
     */
    private PEJniLib jniLib;

    /**
     * The util which you can reach some basic PEKeyboard operations by this editText.
     */
    private PEKeyBoardUtil keyBoardUtil;

    /**
     * The KeyName instance of this PEEditText. Its value is from PEKeyboardAttribute.name variable.
     */
    private String keyName;

    /**
     * The keyboard listener of this PEEditText.
     * <p>
     * Pass this variable to the keyBoardUtil.setPeKeyboardStateListener method in setKeyboardStateListener method.
     *
     * @see PEKeyBoardUtil#setPeKeyboardStateListener(PEKeyboardState)
     * @see #setKeyboardStateListener(PEKeyboardState)
     */
    private PEKeyboardState keyboardStateListener;

    /**
     * The maximum of the entered cipher characters number of this PEEditText.
     * <p>
     * Its default value is 12.
     */
    private int maxLength;

    /**
     * The minimum of the entered cipher characters number of this PEEditText.
     * <p>
     * Its default value is 6.
     */
    private int minLength;

    /**
     * A simple customized {@link ActionMode.Callback} interface object which prevents this PEEditText from copying and cutting operations.
     */
    private class customActionMode implements ActionMode.Callback {
        /**
         * Returning false cancels the action mode, so no copy, cut or paste menu appears for a
         * selection or an insertion handle.
         */
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    };

    /**
     * Checks the validity of the entered cipher.
     *
     * @return check result which is an identification defined in {@link PEJniLib} class.
     */
    public int cipherValidityVerify() {
        // jniLib is still null before initialise, so every guarded method returns a fixed fallback
        // (-11 here) rather than dereferencing it.
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't get cipher valid data.");
            return -11;
        }
        return jniLib.validityVerify();
    }

    /**
     * Clear the cipher characters shown in this PEEditText, meanwhile clear the cipher value in {@link PEJniLib}.
     */
    public void clear() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return;
        }
        // The native value is cleared first, then the mask text. setText must run on the UI
        // thread, so callers on other threads return before the clear takes effect.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Clean the value in this cipher object.
                jniLib.clearText();
                setText("");
            }
        });
    }

    /**
     * Close keyboard manually.
     */
    public void closeKeyboard() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return;
        }
        // hideKeyboard removes the keyboard container from the view tree, so it is posted to the
        // UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                keyBoardUtil.hideKeyboard();
            }
        });
    }

    /**
     * Gets the cipher content degree identification which cipher password measures.
     *
     * @return the cipher content degree identification which is defined in {@link PEJniLib} class.
     */
    public String getCipherContentDegree() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return "";
        }
        return jniLib.getContentDegree();
    }

    /**
     * Gets the content cipher type of the entered cipher.
     *
     * @return The content type identification defined in {@link PEJniLib} class.
     */
    public int getCipherContentType() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return -1;
        }

        return jniLib.getContentType();
    }

    /**
     * Gets the gross number of cipher character.
     *
     * @return The number of cipher character.
     */
    public int getLength() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return -1;
        }

        return jniLib.getCipherLength();
    }

    /**
     * Gets the md5 hash value of the original password .
     *
     * @return The MD5 hash value for the the original password .
     */
    public String getMd5Hash() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return "";
        }
        return jniLib.getMd5();
    }

    /**
     * Gets the cipher's encryption data.
     *
     * @param ivs the parameter passed to {@link PEJniLib#getValue(String)}.
     * @return encryption data String.
     * @see PEJniLib#getValue(String)
     */
    public String getValue(String ivs) {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't get cipher encryption data.");
            return "";
        }
        return jniLib.getValue(ivs);
    }

    /**
     * Initialise this PEEditText and put this keyBoardUtils into effect.
     * <p>
     * The PEEditText will be bound to its {@link #attribute} which is an {@link PEKeyboardAttribute} instance.
     *
     * @param att      The registered PEKeyboardAttribute instance for this PEEditText.
     * @param activity The Activity which this PEEditText will be attached to .
     */
    public void initialise(final PEKeyboardAttribute att, final Activity activity) {
        // mActivity is set at once so that clear and closeKeyboard can post to it. On the UI
        // thread runOnUiThread runs the block immediately. From another thread the block is
        // queued, and initialised stays false until it runs.
        mActivity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A second initialise is rejected. Only a successful onDestroy (result 0) clears
                // the flag and allows initialising again.
                if (initialised) {

                    Log.e("PEEditText", "initialise: this PEEditText has been registered and initialised failed.");
                    return;
                }
                initialised = true;
                attribute = att;
                // keyBoardUtil.attach builds its own PEJniLib from the same attribute name.
                jniLib = new PEJniLib(attribute.name);
                keyName = attribute.name;
                jniLib.setMaxLength(attribute.maxLength);
                jniLib.setMinLength(attribute.minLength);
                jniLib.setRegexCode(attribute.accept);
                jniLib.setEncryptType(attribute.encryptType);
                jniLib.setKeyboardSequence(attribute.kbdRandom);
                setTextColor(attribute.textColor);
                // attach installs the focus, click and key listeners on this view, so keyboard
                // input can start only after the limits and types above are set.
                keyBoardUtil.attach(activity, PEEditText.this, attribute);
            }
        });
        //Prevent its default context menu from showing.
        setLongClickable(false);
        // Disabling long click and overriding both action mode callbacks keeps the system text
        // menu away. The insertion callback setter exists only from API 23 (M).
        setCustomSelectionActionModeCallback(new customActionMode());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setCustomInsertionActionModeCallback(new customActionMode());
        }
    }

    /**
     * Destroy the resource of this PEEditText from PEJniLib.
     *
     * @return the errors identification of {@link PEJniLib#onDestroy()} method.
     */
    public int onDestroy() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute yhr destroy operation.");
            return 1;
        }

        int result = jniLib.onDestroy();
        // The keyboard must be hidden before destroying. On any non-zero result initialised stays
        // true, so the view keeps working.
        if (result == -3) {
            Log.e("PEEditText", "Sorry, this PEEditText can't be destroyed when the keyboard is showing.");
        } else if (result == 0) {
            String message = "PEEditText " + attribute.name + " destroys successful.";
            initialised = false;
        } else {
            Log.e("PEEditText", "Sorry, this PEEditText can't be destroyed, because of some errors of handle in JNI..");
        }
        return result;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        // On focus gain the cursor moves to the end. It is hidden while the view is unfocused.
        if (focused == true) {
            setSelection(getText().length());
            setCursorVisible(true);
        } else {
            setCursorVisible(false);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The selection is always forced to the end, because the keyboard only appends or removes
        // the last mask character. The nested call finds the selection already at the end and
        // changes nothing, which stops the recursion.
        super.onSelectionChanged(selStart, selEnd);
        setSelection(getText().length());
    }

    /**
     * Open the keyboard of this PEEditText.
     */
    public void openKeyboard() {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return;
        }
        keyBoardUtil.openKeyboard();
    }

    /**
     * Set the data dictionary of cipher encryption.
     *
     * @param dataDctString the data dictionary of cipher encryption.
     */
    public void setDataDictionary(String dataDctString) {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't set relevant data.");
            return;
        }

        jniLib.setDataDictionary(dataDctString);
    }

    /**
     * Set keyboard animation work on or not .
     *
     * @param status switch of animation.
     */
    public void setKeyboardAnimationSwitch(boolean status) {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return;
        }

        keyBoardUtil.setAnimationSwitch(status);
    }

    /**
     * Set the listener which is a interface including keyboard's opening and shutting down and input events.
     *
     * @param listener keyboard event listener.
     */
    public void setKeyboardStateListener(PEKeyboardState listener) {
        // No initialised check is needed here, because keyBoardUtil is created in the constructor.
        this.keyboardStateListener = listener;
        keyBoardUtil.setPeKeyboardStateListener(listener);
    }

    /**
     * Set the value of public key of cipher encryption.
     *
     * @param key Public key which is used for cipher encryption.
     */
    public void setPublicKey(String key) {
        if (!initialised) {
            Log.e("PEEditText", "Sorry, this PEEditText isn't initialised yet and can't execute this operation.");
            return;
        }

        jniLib.setPublicKey(key);
    }

    /**
     * Every constructor runs init, so keyBoardUtil is never null after construction.
     */
    public PEEditText(Context context) {
        super(context);
        init();
    }

    public PEEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public PEEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initialised = false;
        // These defaults are only field values. The limits actually given to jniLib come from the
        // attribute in initialise.
        maxLength = 12;
        minLength = 6;
        keyBoardUtil = new PEKeyBoardUtil();
    }
}
