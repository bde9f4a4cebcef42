/*
 * Shows a custom in-app keyboard in a bottom-anchored dialog for one floating edit text. The real
 * characters go to a native library, and only mask characters are put into the field. attach must
 * run first: it creates the dialog, finds the keyboard view inside it, creates the native library
 * object and binds focus, click and key listeners to the field. Focus or a click opens the
 * keyboard through showKeyboard, which may scroll the host content up so the field stays above the
 * keyboard. Closing the dialog by any route runs dismissListener, which scrolls the content back
 * and tells the native library and the state listener that the keyboard is hidden.
 */
package com.melvitix.powerenter.floating;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.melvitix.powerenter.PEJniLib;
import com.melvitix.powerenter.PEKeyboardAttribute;
import com.melvitix.powerenter.R;
import com.melvitix.powerenter.listener.PEKeyboardState;
import com.melvitix.powerenter.view.PEKeyboard;
import com.melvitix.powerenter.view.PEKeyboardView;

import java.lang.reflect.Method;

public class PEKbdDialogUtil {
    /**
     * Rebuilt on every attach; showKeyboard only builds one when it is still null.
     */
    private Dialog dialog;
    /**
     * Kept from the first attach; later attach calls with another activity do not replace it.
     */
    private Activity activity;
    /**
     * The layout currently shown, replaced by a new PEKeyboard on every open and on each
     * layout-switch key.
     */
    private PEKeyboard keyboard;
    private PEEditTextFloat editText;
    private View popupView;
    private PEKeyboardView keyboardView;
    private PEJniLib jniLib;
    private PEKeyboardState keyboardStateListener;
    private PEKeyboardAttribute attribute;
    /**
     * Copied from the attribute in bindEditText; when the native input count equals it and
     * closeWhenMax is set, the keyboard closes.
     */
    private int maxLength;
    /**
     * Only values 0 to 3 are accepted from the attribute; any other value leaves this field as it
     * was, which starts at 0, the letter layout.
     */
    private int keyboardType;   // 0 for qwerty, 1 for pure number, 2 for number and 3 for symbol
    public static final int KEYBOARD_TYPE_LETTER = 0;
    public static final int KEYBOARD_TYPE_PURE_NUMBER = 1;
    public static final int KEYBOARD_TYPE_NUMBER = 2;
    public static final int KEYBOARD_TYPE_SYMBOL = 3;
    /**
     * Types 4 and 5 are set only by the symbol keys while the keyboard is open, never taken from
     * the attribute.
     */
    public static final int KEYBOARD_TYPE_NUMBER_SYMBOL = 4;
    public static final int KEYBOARD_TYPE_NUMBER_SYMBOL_2 = 5;
    /**
     * editBottom and keyboardTop are saved by scrollContentForKeyboard so the dismiss listener can
     * scroll back the same distance.
     */
    private int editBottom;
    private int keyboardTop;
    /**
     * Looked up once from the activity's decor view and then reused.
     */
    private FrameLayout contentFrame;



    /**
     * 键盘关闭时恢复内容滚动并通知监听器
     */
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            /* 1、当点击键盘完成按钮时，监听器也会执行
             * 2、点击返回键、点击键盘外面也会执行
             */

            if (attribute.dialogContentView != null) {
                // Undoes the scroll from scrollContentForKeyboard using the values it stored: with
                // animation the offset runs from editBottom - keyboardTop back to 0, and without
                // it the content jumps straight to 0.
                if (animationSwitch) {
                    if (editBottom > keyboardTop) {
                        animateScrollTo((editBottom - keyboardTop), 0);
                    }
                } else {
                    if (editBottom > keyboardTop) {
                        attribute.dialogContentView.scrollTo(0, 0);
                    }
                }
            }

            // Tells the native side the keyboard is closed before the view releases its keyboard.
            jniLib.setKeyboardState(false);

            keyboardView.releaseKeyboard();
            if (keyboardStateListener != null) {
                // The first argument is 2 on this hide path; the second is the length reported by
                // the native library.
                keyboardStateListener.onKeyboardHided(2, jniLib.getCipherLength());
            }
        }
    };


    /**
     * Animates the content view's vertical scroll from valueFrom to valueTo over 500 ms at
     * constant speed, calling scrollTo(0, value) on each frame; with no content view it does
     * nothing.
     */
    private void animateScrollTo(int valueFrom, int valueTo) {
        if (attribute.dialogContentView == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(valueFrom, valueTo).setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                attribute.dialogContentView.scrollTo(0, value);
            }
        });
        animator.start();
    }


    /**
     * Keeps the system soft keyboard from appearing for the field. On API 11 and later it calls
     * setShowSoftInputOnFocus(false) through reflection, and any failure is only printed. On older
     * versions it sets the input type to TYPE_NULL. In both cases it then hides any soft keyboard
     * already shown for the field's window.
     */
    private void disableSoftInput(EditText editText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Method cls = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                cls.setAccessible(true);
                cls.invoke(editText, false);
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
        // 再隐藏原软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }



    /**
     * 绑定EditText
     */
    private void bindEditText(PEEditTextFloat editText, PEKeyboardAttribute attribute) {
        // Stores the field, blocks the system keyboard for it and attaches the focus, click and
        // key listeners, so that from then on focus and clicks open the custom keyboard.
        this.editText = editText;
        // 禁止软键盘弹出
        disableSoftInput(editText);
        // 设置监听
        // 获取焦点
        this.editText.setOnFocusChangeListener(focusListener);
        // 被点击
        this.editText.setOnClickListener(clickListener);
        // 键盘监听
        this.editText.setOnKeyListener(keyListener);
        maxLength = attribute.maxLength;
        closeWhenMax = attribute.whenMaxCloseKbd;

        // Only types 0 to 3 are kept. For 4, 5 or any other value, the attribute itself is reset
        // to the letter type and this.keyboardType keeps its previous value.
        if (attribute.keyboardType == KEYBOARD_TYPE_LETTER || attribute.keyboardType == KEYBOARD_TYPE_PURE_NUMBER || attribute.keyboardType == KEYBOARD_TYPE_NUMBER || attribute.keyboardType == KEYBOARD_TYPE_SYMBOL) {// 如果设置了可用键盘类型之一
            this.keyboardType = attribute.keyboardType;
        } else {
            attribute.keyboardType = KEYBOARD_TYPE_LETTER;
        }
    }


    private void showKeyboard() {

        // 控制点击的间隔时间
        long timeStamp = System.currentTimeMillis();
        // Debounce: the timestamp is a static on PEKeyboardAttribute, so it is shared by all
        // instances. An open within anti_shake_period of the last accepted one returns at once,
        // without notifying the listener.
        if (timeStamp - PEKeyboardAttribute.timestamp < PEKeyboardAttribute.anti_shake_period) {
            return;
        }
        PEKeyboardAttribute.timestamp = timeStamp;

        // 根据键盘类型选择布局，默认为字母键盘
        if (keyboardType == KEYBOARD_TYPE_NUMBER) {
            keyboard = new PEKeyboard(activity, R.xml.number);
        } else if (keyboardType == KEYBOARD_TYPE_PURE_NUMBER) {
            keyboard = new PEKeyboard(activity, R.xml.number_pure);
        } else if (keyboardType == KEYBOARD_TYPE_SYMBOL) {
            keyboard = new PEKeyboard(activity, R.xml.symbol);
        } else {
            keyboard = new PEKeyboard(activity, R.xml.qwerty);
            keyboardType = KEYBOARD_TYPE_LETTER;
        }
        keyboardView.setPEKeyboard(keyboard, keyboardType);

        if (dialog == null) {
            createDialog();
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }


        // Marks the native keyboard as open once the dialog is showing.
        jniLib.setKeyboardState(true);

        if (attribute.clearWhenOpenKbd) {
            editText.clear();
        }

        // Scrolls at once; heightListener also runs this scroll, but only on the first height
        // change it reports.
        if (!attribute.notScrollUp) {
            scrollContentForKeyboard();
        }

        if (keyboardStateListener != null) {
            keyboardStateListener.onKeyboardShowed();
            // Posts the empty-text notification to the UI thread, after onKeyboardShowed; it only
            // does anything when the field was cleared on open.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (attribute.clearWhenOpenKbd) {
                        keyboardStateListener.onTextDataChanged("");
                    }
                }
            });

        }

    }

    /**
     * 使得内容跟随键盘高度一起滚动<br>
     *
     */
    private void scrollContentForKeyboard() {
        if (attribute.dialogContentView == null) {// 无内容容器就取消滚动
            return;
        }

        if (contentFrame == null) {
            contentFrame = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);// 获取内容布局
        }

        // 获取contentFrame在窗口的坐标[left, top]
        int[] contentXY = new int[2];
        contentFrame.getLocationInWindow(contentXY);

        // 获取当前输入框底边y坐标
        int[] editXY = new int[2];
        editText.getLocationOnScreen(editXY);
        // editBottom is the field's bottom edge in screen coordinates.
        editBottom = editXY[1] + editText.getHeight();
        // 键盘顶部的y坐标
        keyboardTop = contentXY[1] + contentFrame.getHeight() - (keyboardView.getHeight()) - 0;

        // 如果输入框底边被键盘遮挡就需要向上滚动
        if (editBottom > keyboardTop) {
            // Example: a field whose bottom is at 1400, with keyboardTop 1280, is scrolled up by
            // 120; a bottom at or above 1280 causes no scroll.
            if (animationSwitch) {
                animateScrollTo(0, (editBottom - keyboardTop));
            } else {
                attribute.dialogContentView.scrollTo(0, (editBottom - keyboardTop));
            }
        }
    }

    /**
     * 监听屏幕键盘高度的变化
     */
    private PEKeyboardView.keyboardHeightListener heightListener = new PEKeyboardView.keyboardHeightListener() {

        @Override
        public void keyboardHeightHasChanged(int height) {
            // scrollHandled is only ever set to true in this class, so only the first height
            // change triggers a scroll for the life of this instance.
            if (!scrollHandled) {// 如果滚动事件尚未处理过
                if (!attribute.notScrollUp) {
                    scrollContentForKeyboard();
                }
                scrollHandled = true;// 标记为已处理
            }
        }
    };

    // 滚动内容时是否使用动画
    private boolean animationSwitch = true;

    // 键盘触发类滚动事件是否已经处理过
    private boolean scrollHandled = false;


    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Closes the dialog if it is showing; dismissListener does the rest of the cleanup.
        dismissKeyboard();
    }


    /**
     * 显示键盘
     */
    public void openKeyboard() {
        // showKeyboard notifies the listener when it opens. The listener is notified here only
        // when showKeyboard returned early on the debounce.
        long lastOpenTimestamp = PEKeyboardAttribute.timestamp;
        showKeyboard();
        if (keyboardStateListener != null && PEKeyboardAttribute.timestamp == lastOpenTimestamp) {
            keyboardStateListener.onKeyboardShowed();
        }
    }


    private View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (dialog != null && dialog.isShowing()) {
                // Only the BACK key release is consumed, and only while the dialog is showing; it
                // closes the keyboard. Every other key, and BACK while the keyboard is closed,
                // goes on to the activity.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupView != null && event.getAction() == KeyEvent.ACTION_UP) {
                    dismissKeyboard();
                    Log.e("PEKbdDialogUtil", "KEYCODE_BACK event has been consumed by PEEditText " + attribute.name + ".");
                    return true;// 处理掉back事件，Activity不再处理
                } else {
                    return false;// 未处理的事件传递给Activity处理
                }
            } else {
                return false;// 未处理的事件传递给Activity处理
            }
        }
    };


    /**
     * 输入框点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The soft-input block is applied again on each click before the custom keyboard
            // opens.
            disableSoftInput(editText);
            // 输入框一被点击就将光标移动到最一侧
            editText.setSelection(editText.getText().length());
            // 弹出软键盘
            showKeyboard();
        }
    };


    // android软件盘获取输入焦点事件
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus opens the keyboard and losing it closes the keyboard.
            if (hasFocus) {
                editText.setSelection(editText.getText().length());
                disableSoftInput(editText);
                // 弹出软件盘
                showKeyboard();
            } else {
                // 隐藏软件盘
                dismissKeyboard();
            }
        }
    };


    /**
     * 键盘监听事件 创建自定义键盘的点击事件
     */
    private KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Codes 101, 102 and 103 all delete. The native library deletes first. Only when it
            // returns 0 or more is the last character removed from the field, after the cursor is
            // moved to the end. The listener then gets the new text and the returned value.
            if (primaryCode == 102 || primaryCode == 101 || primaryCode == 103) {// 删除类按键
                if (editText == null) {
                    return;
                }
                int ret = jniLib.keyboardDelete();
                if (ret >= 0) {
                    editText.setSelection(editText.getText().length());
                    Editable editable = editText.getText();
                    int selectionIndex = editText.getSelectionStart();
                    if (selectionIndex != 0) {
                        editable.delete(selectionIndex - 1, selectionIndex);
                    }
                    // 通知监听器
                    if (keyboardStateListener != null) {
                        keyboardStateListener.onTextDataChanged(editable.toString());
                        keyboardStateListener.onTextChanged(ret);
                    }
                }
            } else if (primaryCode == 104) {// 大写
                keyboard = new PEKeyboard(activity, R.xml.qwerty_capital);
                keyboardView.setPEKeyboard(keyboard, KEYBOARD_TYPE_LETTER);
            } else if (primaryCode == 105) {// 小写
                keyboard = new PEKeyboard(activity, R.xml.qwerty);
                keyboardView.setPEKeyboard(keyboard, KEYBOARD_TYPE_LETTER);
            } else if (primaryCode == 110) {// 完成
                dismissKeyboard();
            } else if (primaryCode == 108) {// ABC 【相当于 105】
                keyboard = new PEKeyboard(activity, R.xml.qwerty);
                keyboardView.setPEKeyboard(keyboard, KEYBOARD_TYPE_LETTER);
            } else if (primaryCode == 112) {// 符号
                keyboard = new PEKeyboard(activity, R.xml.number_symbol);
                keyboardView.setPEKeyboard(keyboard, KEYBOARD_TYPE_NUMBER_SYMBOL);
            } else if (primaryCode == 113) {// 符号2
                keyboard = new PEKeyboard(activity, R.xml.number_symbol_2);
                keyboardView.setPEKeyboard(keyboard, KEYBOARD_TYPE_NUMBER_SYMBOL_2);
            } else if (primaryCode >= 200 && editText != null) {// 可输入的按键
                int ret = jniLib.keyboardInput(primaryCode);
                if (ret > 0) {
                    editText.setSelection(editText.getText().length());
                    Editable editable = editText.getText();
                    editable.append(attribute.maskchar);
                    // 通知监听器
                    if (keyboardStateListener != null) {
                        keyboardStateListener.onTextDataChanged(editable.toString());
                        keyboardStateListener.onTextChanged(ret);
                    }
                }
                // With closeWhenMax on, the keyboard closes when the returned count equals
                // maxLength or the library returns -1; for example, with maxLength 6 the sixth
                // accepted key closes it.
                if ((ret == maxLength || ret==-1) && closeWhenMax) {// 如果启用了在输入字符满指定长度后自动关闭键盘
                    dismissKeyboard();
                }

            }
        }

        @Override
        public void onPress(int primaryCode) {
            // Vibrates for 50 ms on each key press when kbdVibrator is set.
            if (attribute.kbdVibrator) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50L);
            }
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };


    // 点击后关闭键盘
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissKeyboard();
        }
    };


    /**
     * 关闭输入法
     *
     */
    private void dismissKeyboard() {
        // Does nothing when the dialog was never built or is already hidden; otherwise dismiss
        // triggers dismissListener.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    /**
     * Builds a new dialog around the single popupView on each call.
     */
    private void createDialog() {
        if (popupView == null) {
            // 添加键盘view
            popupView = LayoutInflater.from(activity).inflate(R.layout.popup_keyboard, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and later, a night-mode default is switched to day mode for the whole app,
            // and force dark is turned off for the keyboard view.
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }

            popupView.setForceDarkAllowed(false);
        }
        dialog = new Dialog(activity, R.style.style_dialog_main);// 构建dialog对象


        // 先从原父布局中移除键盘view
        ViewGroup temp = (ViewGroup) popupView.getParent();
        // A view can have only one parent, so popupView is detached from the previous dialog
        // before it becomes this dialog's content.
        if (temp != null) {
            temp.removeView(popupView);
        }

        dialog.setContentView(popupView);// 设置键盘view
        // 点击外部关闭
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        // When screenCapture is set, the window is marked secure, which keeps the keyboard out of
        // screenshots and screen recordings.
        if (PEKeyboardAttribute.screenCapture) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }


        // Set on every new dialog, so each close restores the scroll and notifies the listener.
        dialog.setOnDismissListener(dismissListener);

        // Full width, content height, placed at the bottom of the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度为充满父窗口
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度为包裹内容
        params.gravity = Gravity.BOTTOM;// 设置窗口位于底部
        window.setAttributes(params);
    }


    /**
     * Must run before the keyboard can be used, and it returns true in all cases. A second call
     * rebuilds the dialog and the native library object but reuses the activity, the keyboard view
     * and its settings from the first call.
     */
    public boolean attach(Activity activity, PEEditTextFloat editText, PEKeyboardAttribute attribute) {
        if (this.activity == null) {
            this.activity = activity;
        }

        createDialog();

        // The initial layout is pure-number; showKeyboard replaces it with the configured type
        // when the keyboard opens.
        if (keyboard == null) {
            keyboard = new PEKeyboard(this.activity, R.xml.number_pure); // 初始化键盘--数字（纯数字）
        }
        if (keyboardView == null) {
            keyboardView = (PEKeyboardView) popupView.findViewById(R.id.pekeyboardview);// 获取键盘view
            keyboardView.initialisePeJnilib(attribute.name);
            // Uses the attribute's type as given; bindEditText only adjusts that type afterwards.
            keyboardView.setPEKeyboard(keyboard, attribute.keyboardType); // keyboard新键盘
            keyboardView.setFloating(true);
            keyboardView.setEnabled(true);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.setOnKeyboardActionListener(keyboardActionListener);
            keyboardView.setKeyboardMode(attribute.keyboardMode);
            keyboardView.setKeyboardHeightListener(heightListener);
            keyboardView.setTextColor(attribute.textColor);
        }
        // The native library object and the keyboard view are both tied to the attribute's name.
        jniLib = new PEJniLib(attribute.name);
        this.attribute = attribute;
        bindEditText(editText, attribute); // 设置监听事件等各项设置

        return true;
    }


    // 输入达到最大长度时是否自动关闭键盘
    private boolean closeWhenMax = false;

    // 设置滚动内容时是否使用动画，默认开启
    public void setAnimationSwitch(boolean animationSwitch) {
        // Read at each open and close, so changing it while the content is scrolled only changes
        // how the scroll back is done.
        this.animationSwitch = animationSwitch;
    }

    /**
     * 设置监听
     */
    public void setPEKeyboardStateListener(PEKeyboardState keyboardStateListener) {
        // May be null; every notification checks for null first.
        this.keyboardStateListener = keyboardStateListener;
    }

}
