package com.melvitix.powerenter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.melvitix.powerenter.listener.PEKeyboardState;
import com.melvitix.powerenter.view.PEKeyboard;
import com.melvitix.powerenter.view.PEKeyboardContainer;
import com.melvitix.powerenter.view.PEKeyboardView;

import java.lang.reflect.Method;

/**
 * Drives one keyboard container per util. The container is inflated once and then added to or
 * removed from android.R.id.content. "Shown" means the container has a parent. onKeyboardHided
 * reason codes used here: 0 focus lost, 1 close key or hide click, 2 back key, 3 maximum length
 * reached, 4 manual hideKeyboard.
 */
public class PEKeyBoardUtil {


    /**
     * These values are also the type index passed to setPEKeyboard. Only 0 to 3 can be chosen
     * through the attribute. Types 4 and 5 are reached only through keys 112 and 113.
     */
    public static final int KEYBOARD_TYPE_LETTER = 0;

    public static final int KEYBOARD_TYPE_PURE_NUMBER = 1;

    public static final int KEYBOARD_TYPE_NUMBER = 2;

    public static final int KEYBOARD_TYPE_SYMBOL = 3;

    public static final int KEYBOARD_TYPE_NUMBER_SYMBOL = 4;

    public static final int KEYBOARD_TYPE_NUMBER_SYMBOL_2 = 5;
    private Activity activity;
    /**
     * The instance reference of the PEEditText which this keyBoardUtil sets to.
     */

    private PEEditText editText;
    /**
     * The attribute instance which is using by this keyUtil.
     */
    private PEKeyboardAttribute attribute;
    /**
     * Identification of the animation setting status which defines whether the animation system is in service.
     *
     * Its default value is true.
     */
    private boolean animationEnabled = true;
    /**
     * Switch which decides whether the keyboard should be closed when the input reaches its maximum length.
     * <p>
     * Its default value is false; it is taken from {@link PEKeyboardAttribute#whenMaxCloseKbd} when the editText is bound.
     */

    private boolean closeWhenMax = false;

    /**
     * The bottom of the editText.
     */

    private int editTextBottom;

    /**
     * The top of the keyboard.
     */

    private int keyboardTop;

    /**
     * Whether the keyboard height change has already been handled.
     */

    private boolean heightChanged = false;

    /**
     * The Jni instance handling the cipher of the bound editText.
     */

    private PEJniLib jniLib;

    /**
     * The keyboard instance that based on keyboard_main.
     */

    private PEKeyboard keyboard;

    /**
     * The KeyboardView instance which actually displays the keyboard.
     */

    private PEKeyboardView keyboardView;


    /**
     * The keyboard container layout which actually settled the KeyboardView.
     */

    private PEKeyboardContainer keyboardContainer;

    /**
     * Listener which is going to be triggered when the keyboard_main shows or disappears.
     */

    private PEKeyboardState stateListener;

    /**
     * The maximum of the entered cipher characters number of this PEEditText.
     */

    private int maxLength;

    /**
     * The keyboard main layout which is going to hold the keyboardContainer.
     */

    private FrameLayout contentLayout;

    /**
     * The main layout which is going to holds the whole content view.
     */

    private FrameLayout parentLayout;

    /**
     * The keyboard type which is shown when the keyboard opens.
     * The initial value is 0.
     * Only {@link #KEYBOARD_TYPE_LETTER}, {@link #KEYBOARD_TYPE_PURE_NUMBER}, {@link #KEYBOARD_TYPE_NUMBER}
     * and {@link #KEYBOARD_TYPE_SYMBOL} are taken from the attribute.
     */
    private int keyboardType;

    /**
     * The OnClickListener which is going to show the keyboard_main if it doesn't exist.
     */

    private View.OnClickListener showOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null parent means the keyboard is hidden, so repeated clicks while it is open do
            // nothing.
            if (keyboardContainer.getParent() == null) {
                disableSoftInput(editText);
                editText.setSelection(editText.getText().length());
                showKeyboardView();
            }
        }
    };

    /**
     * The KeyboardView.OnKeyboardActionListener instance which monitors all of keystrokes' event.
     */

    private KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
            // Each key press vibrates for 50 ms when enabled. This needs the VIBRATE permission.
            if (attribute.kbdVibrator == true) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50);
            }
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }

        /**
         * The hit event for cipher characters or functional keys.
         * <p>When user clicks the function key on the virtual keyboard_main, whether it will close the virtual keyboard_main or register cipher characters can be decided by the procedure in here.
         * <p>When user clicks some function keys such as CapsLock and uppercase keys, the keyboard_main
         * will be changed into a keyboard_main which corresponds the given functional key, if there is one.
         * @param primaryCode The hit key's code of this operation.
         * @param keyCodes The key codes of this component.
         * @see PEKeyboardAttribute
         */
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // All three delete codes share one path. The native value is shortened first. The mask
            // text changes only when the result is >= 0, so the shown length follows the native
            // count.
            if (primaryCode == 102
                    || primaryCode == 101
                    || primaryCode == 103) {
                if (editText == null) {
                    return;
                }

                int result = jniLib.keyboardDelete();
                if (result >= 0) {
                    // With the cursor at the end, the delete removes the last mask character.
                    // Position 0 means the text is empty, and nothing is removed.
                    editText.setSelection(editText.getText().length());
                    Editable enText = editText.getText();

                    int cursorPos = editText.getSelectionStart();
                    if (cursorPos != 0) {
                        enText.delete(cursorPos - 1, cursorPos);
                    }
                    if (stateListener != null) {
                        stateListener.onTextChanged(result);
                        stateListener.onTextDataChanged(enText.toString());
                    }
                }
            } else if (primaryCode >= 200) {
                if (editText == null) {
                    return;
                }
                int result = jniLib.keyboardInput(primaryCode);
                Editable enText;
                if (result > 0) {
                    editText.setSelection(editText.getText().length());
                    enText = editText.getText();
                    enText.append(attribute.maskchar);

                    if (stateListener != null) {
                        stateListener.onTextChanged(result);
                        stateListener.onTextDataChanged(enText.toString());
                    }
                }

                // With closeWhenMax set, the keyboard closes when the count reaches maxLength or
                // when the result is -1. It reports reason 3.
                if ((result == maxLength || result == -1) && closeWhenMax == true) {
                    hideKeyboardView();
                    if (stateListener != null) {
                        stateListener.onKeyboardHided(3, jniLib.getCipherLength());
                    }
                }

            } else if (primaryCode == 110) {
                hideKeyboardView();
                if (stateListener != null) {
                    stateListener.onKeyboardHided(1, jniLib.getCipherLength());
                }
            } else if (primaryCode == 104) {
                // Layout keys replace the keyboard object but leave keyboardType unchanged, so the
                // next open starts again from the configured type. Codes 105 and 108 both return
                // to the lowercase layout.
                keyboard = new PEKeyboard(activity, R.xml.qwerty_capital);
                keyboardView.setPEKeyboard(keyboard, 0);
            } else if (primaryCode == 105) {
                keyboard = new PEKeyboard(activity, R.xml.qwerty);
                keyboardView.setPEKeyboard(keyboard, 0);
            } else if (primaryCode == 108) {
                keyboard = new PEKeyboard(activity, R.xml.qwerty);
                keyboardView.setPEKeyboard(keyboard, 0);
            } else if (primaryCode == 112) {
                keyboard = new PEKeyboard(activity, R.xml.number_symbol);
                keyboardView.setPEKeyboard(keyboard, 4);
            } else if (primaryCode == 113) {
                keyboard = new PEKeyboard(activity, R.xml.number_symbol_2);
                keyboardView.setPEKeyboard(keyboard, 5);
            } else if (primaryCode == 107) {
                keyboard = new PEKeyboard(activity, R.xml.symbol);
                keyboardView.setPEKeyboard(keyboard, 3);
            } else if (primaryCode == 106) {
                keyboard = new PEKeyboard(activity, R.xml.number);
                keyboardView.setPEKeyboard(keyboard, 2);
            }
        }
    };

    /**
     * The ValueAnimator scroll animation which scrolls the whole parent layout between the given pixel values.
     * <p>
     * The animation uses a {@link android.view.animation.LinearInterpolator}.
     */
    private void animateScroll(int from, int to) {
        // This is a 500 ms linear scroll of child 0 of the content layout. The keyboard container
        // is added later to that same layout, so it does not move with the scroll.
        ValueAnimator va = ValueAnimator.ofInt(from, to).setDuration(500);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                Integer value = (Integer) va.getAnimatedValue();
                parentLayout.getChildAt(0).scrollTo(0, value);
            }
        });
        va.start();
    }

    //Shows the keyboard_main when the editText gains focus and hides it when the focus is lost.

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // On focus gain the system IME is suppressed before the custom keyboard opens. On
            // focus loss the keyboard closes with reason 0.
            if (hasFocus) {
                editText.setSelection(editText.getText().length());
                disableSoftInput(editText);
                if (keyboardContainer.getParent() == null) {
                    showKeyboardView();
                }
            } else if (keyboardContainer.getParent() != null) {
                hideKeyboardView();
                if (stateListener != null) {
                    stateListener.onKeyboardHided(0, jniLib.getCipherLength());
                }
            }
        }
    };

    /**
     * Make the InputMethodManager disable itself and allow our keyboard_main to display.
     * @param editText The editText in this page.
     */
    private void disableSoftInput(EditText editText) {
        // The method is looked up by reflection. Any failure is only printed, and the explicit IME
        // hide below still runs. Below API 11 the input type is cleared instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);

            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }

        // This also dismisses a system keyboard that was already showing for this window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);


    }

    /**
     * The OnClickListener which is going to hide the keyboard_main if it exists.
     */
    private View.OnClickListener hideOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideKeyboardView();
            if (stateListener != null) {
                stateListener.onKeyboardHided(1, jniLib.getCipherLength());
            }
        }
    };

    /**
     * The OnKeyListener which can be used to capture the back button of the mobile phone and close the keyboard.
     */

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The back key is consumed only on ACTION_UP while the keyboard is attached.
            // ACTION_DOWN and all other keys return false and reach the default handling.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyboardContainer.getParent() != null
                    && event.getAction() == KeyEvent.ACTION_UP) {
                hideKeyboardView();
                if (stateListener != null) {
                    stateListener.onKeyboardHided(2, jniLib.getCipherLength());
                }
                String message = "KEYCODE_BACK event has been consumed by PEEditText " + attribute.name + ".";
                //The return value of this method represents whether this listener has been consumed the KEYCODE_BACK event.
                return true;
            }
            return false;
        }
    };

    /**
     * The listener interface for the keyboard height changes.
     */

    private PEKeyboardView.keyboardHeightListener keyboardHeightListener = new PEKeyboardView.keyboardHeightListener() {
        @Override
        public void keyboardHeightHasChanged(int keyboardHeight) {
            // This class never clears heightChanged, so this callback scrolls at most once per
            // util. Later opens scroll from showKeyboardView.
            if (heightChanged == false) {
                if (attribute.notScrollUp == false) {
                    scrollUp();
                }

                heightChanged = true;
            }
        }
    };

    /**
     * Check whether it is necessary to scroll the whole layout up and show the full keyboard_main after the keyboard_main shows.
     */
    private void scrollUp() {
        // Example: content top 0, content height 1920, keyboard height 700 gives keyboardTop =
        // 1220. An edit text bottom of 1400 then scrolls up by 180.
        int[] contentArray = new int[2];
        parentLayout.getLocationInWindow(contentArray);
        int[] editArray = new int[2];
        editText.getLocationOnScreen(editArray);
        editTextBottom = editArray[1] + editText.getHeight();
        keyboardTop = contentArray[1] + parentLayout.getHeight() - keyboardView.getHeight() - 0;

        // The scroll happens only when the edit text would be covered. The two values are kept so
        // that hideKeyboardView can scroll back.
        if (editTextBottom > keyboardTop) {
            if (animationEnabled == true) {
                animateScroll(0, editTextBottom - keyboardTop);
            } else {
                parentLayout.getChildAt(0).scrollTo(0, editTextBottom - keyboardTop);
            }
        }
    }


    /**
     * Hides the keyboard_main at the bottom of the screen.
     * <p>
     * Using the animation defined in keyboard_down.xml to slide the keyboardContainer down.
     */
    private void hideKeyboardView() {
        // The animation is set before removeView, and the native keyboard state is cleared on
        // every hide. Scrolling back reuses the offsets from the last scrollUp.
        if (keyboardContainer != null && keyboardContainer.getParent() != null) {
            if (animationEnabled == true) {
                keyboardContainer.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.keyboard_down));
                if (editTextBottom > keyboardTop) {
                    animateScroll(editTextBottom - keyboardTop, 0);
                }
            } else {
                if (editTextBottom > keyboardTop) {
                    parentLayout.getChildAt(0).scrollTo(0, 0);
                }
            }


            ViewGroup contentContainer = (ViewGroup) keyboardContainer.getParent();
            contentContainer.removeView(keyboardContainer);
            jniLib.setKeyboardState(false);
            keyboardView.releaseKeyboard();
        }
    }

    /**
     * Shows the keyboard_main at the bottom of the screen.
     * <p>
     * Using the animation defined in keyboard_up.xml to slide the keyboardContainer bottom up.
     * <p>
     * If the keyboardContainer is shown, this method will be forbidden.
     */
    private void showKeyboardView() {
        // Opening again while the keyboard is already visible is ignored.
        if (keyboardContainer != null && keyboardContainer.isShown()) {
            return;
        }
        long curTimestamp = System.currentTimeMillis();
        // The timestamp is static, so this debounce is shared by every keyboard. Opens within
        // anti_shake_period ms of the last accepted open are dropped.
        if (curTimestamp - PEKeyboardAttribute.timestamp < PEKeyboardAttribute.anti_shake_period) {
            return;
        }
        PEKeyboardAttribute.timestamp = curTimestamp;
        if (keyboardType == KEYBOARD_TYPE_NUMBER) {
            keyboard = new PEKeyboard(activity, R.xml.number);
        } else if (keyboardType == KEYBOARD_TYPE_PURE_NUMBER) {
            keyboard = new PEKeyboard(activity, R.xml.number_pure);
        } else if (keyboardType == KEYBOARD_TYPE_SYMBOL) {
            keyboard = new PEKeyboard(activity, R.xml.symbol);
        } else {
            // Any other type falls back to the letter layout and resets keyboardType to match.
            keyboard = new PEKeyboard(activity, R.xml.qwerty);
            keyboardType = KEYBOARD_TYPE_LETTER;
        }
        keyboardView.setPEKeyboard(keyboard, keyboardType);
        if (activity != null) {
            contentLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if(this.keyboardContainer != null) {
            // addView must run on the UI thread. From the UI thread it runs at once, before
            // setKeyboardState(true) below.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    contentLayout.addView(keyboardContainer);
                    keyboardContainer.setFocusable(true);
                }
            });
        }
        jniLib.setKeyboardState(true);

        // clear posts its work to the UI thread. The listener is likewise told of the empty text
        // on the UI thread.
        if (attribute.clearWhenOpenKbd == true) {
            editText.clear();
        }
        // keyboardHeightListener repeats this check once, when the keyboard view reports its
        // height.
        if (attribute.notScrollUp == false) {
            scrollUp();
        }
        if (animationEnabled == true) {
            keyboardContainer.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.keyboard_up));
        }
        if (stateListener != null) {
            stateListener.onKeyboardShowed();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (attribute.clearWhenOpenKbd == true) {
                        stateListener.onTextDataChanged("");
                    }
                }
            });
        }

    }

    /**
     * Binds the given editText to the keyBoardUtil, preparing for the subsequent extra handling of the given edit text.
     * <p>
     * Configurations in {@link com.melvitix.powerenter.PEKeyboardAttribute} will be used in this process.
     * <p>
     * This method is called at the end of {@link #attach(Activity, PEEditText, PEKeyboardAttribute)}.
     * @param editText The edit text which this keyBoardUtil will be bound with.
     * @param attribute The PEKeyboardAttribute instance that this keyBoardUtil should use.
     * @see #attach(Activity, PEEditText, PEKeyboardAttribute)
     * @see com.melvitix.powerenter.PEKeyboardAttribute
     */
    private void bindEditText(PEEditText editText, PEKeyboardAttribute attribute) {
        this.editText = editText;
        disableSoftInput(editText);
        this.editText.setOnFocusChangeListener(focusChangeListener);
        this.editText.setOnClickListener(showOnClickListener);
        this.editText.setOnKeyListener(keyListener);
        this.maxLength = attribute.maxLength;
        this.closeWhenMax = attribute.whenMaxCloseKbd;
        // Only types 0 to 3 are accepted. Otherwise the attribute is rewritten to the letter type,
        // and keyboardType keeps its previous value (0 at first).
        if (attribute.keyboardType == KEYBOARD_TYPE_LETTER || attribute.keyboardType == KEYBOARD_TYPE_PURE_NUMBER
                || attribute.keyboardType == KEYBOARD_TYPE_NUMBER || attribute.keyboardType == KEYBOARD_TYPE_SYMBOL) {
            keyboardType = attribute.keyboardType;
        } else {
            attribute.keyboardType = KEYBOARD_TYPE_LETTER;
        }

    }

    /**
     * Attaches this keyBoardUtil to the Activity instance and initialises its essential settings.
     *
     * @param activity The Activity which originates the keyboard_main registration of the given PEEditText.
     * @param editText The edittext which this keyBoardUtil will be bound with.
     * @param attribute The PEkeyboardAttribute instance that contains the relevant settings for keyboard_main showing.
     * @see #bindEditText(PEEditText, PEKeyboardAttribute)
     * @see com.melvitix.powerenter.PEKeyboardAttribute
     * @return The result of executing this method.
     */
    public boolean attach(Activity activity, PEEditText editText, PEKeyboardAttribute attribute) {
        // The first Activity is kept. Later attach calls with another Activity still use it. The
        // static screenCapture switch sets FLAG_SECURE on that window, which blocks screenshots.
        if (this.activity == null) {
            this.activity = activity;
            if (PEKeyboardAttribute.screenCapture == true) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        // The container is inflated without being attached. It joins the content layout only when
        // the keyboard is shown.
        if (keyboardContainer == null) {
            /**
             * Indicated that keyboardView will be located in the view which corresponds to the android.R.id.content.
             */
            parentLayout = (FrameLayout) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            keyboardContainer = (PEKeyboardContainer) LayoutInflater.from(this.activity).inflate(R.layout.include_pekeyboardview, parentLayout, false);

        }
        // From API 29, force dark is turned off for the container. setDefaultNightMode changes the
        // default for the whole app, not just this view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            keyboardContainer.setForceDarkAllowed(false);
        }

        if (keyboard == null) {
            keyboard = new PEKeyboard(this.activity, R.xml.qwerty);
        }
        // The keyboard view is set up only once, so later attach calls keep the name and mode from
        // the first attribute.
        if (keyboardView == null) {

            keyboardView = (PEKeyboardView) keyboardContainer.findViewById(R.id.pekeyboardview);
            keyboardView.initialisePeJnilib(attribute.name);
            keyboardView.setPEKeyboard(keyboard, attribute.keyboardType);
            keyboardView.setFloating(false);
            keyboardView.setEnabled(true);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.setOnKeyboardActionListener(keyboardActionListener);
            keyboardView.setKeyboardHeightListener(keyboardHeightListener);
            keyboardView.setKeyboardMode(attribute.keyboardMode);
            keyboardView.setTextColor(attribute.textColor);

        }

        // Unlike the keyboard view, jniLib is rebuilt from the current attribute name on every
        // attach.
        jniLib = new PEJniLib(attribute.name);
        this.attribute = attribute;
        bindEditText(editText, this.attribute);
        return true;
    }

    /**
     * Hides the keyboard_main manually.
     */
    public void hideKeyboard() {
        hideKeyboardView();

        if (stateListener != null) {
            // The listener hears reason 4 even when the keyboard was already hidden.
            stateListener.onKeyboardHided(4, jniLib.getCipherLength());
        }
    }
    /**
     * Opens the virtual keyboard_main manually.
     */
    public void openKeyboard() {
        // showKeyboardView notifies the listener when it opens. The listener is notified here
        // only when showKeyboardView returned early because the keyboard was visible or the open
        // was debounced.
        long lastOpenTimestamp = PEKeyboardAttribute.timestamp;
        showKeyboardView();
        if (stateListener != null && PEKeyboardAttribute.timestamp == lastOpenTimestamp) {
            stateListener.onKeyboardShowed();
        }
    }

    /**
     * Set the animationEnabled property which can decides whether the animation is allowed to show in the keyboard_main.
     * @param status Whether the animation is allowed to show in the keyboard_main.
     */
    public void setAnimationSwitch(boolean status) {
        this.animationEnabled = status;
    }

    /**
     * Sets the interface listening to the PEKeyboardState changing events, to handle certain works during these process such as text input event handling.
     * <p>
     * These events mainly contain keyboard showing, hiding and the text inputting of the keyboard_main.
     * @param stateListener The listener interface that listens to the keyboard state changing event.
     * @see com.melvitix.powerenter.listener.PEKeyboardState
     */
    public void setPeKeyboardStateListener(PEKeyboardState stateListener) {
        this.stateListener = stateListener;
    }

}
