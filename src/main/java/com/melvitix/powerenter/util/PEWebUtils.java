/*
 * Bridges JavaScript in a WebView to a set of named PEEditText secure input controls. Four public
 * lists run in parallel: index i in PEKeyboards, PEKbdName, PEKbdattr and PEKbdinit all describe
 * the same control, and create and destroy add or remove at the same index in every list. The page
 * calls createKeyBoard, which also records mKeyboardname and mFunName, then the attribute setters,
 * initPEKeyBoard, boardState and openKeyBoard. Control callbacks reach the page through
 * web.loadUrl("javascript:...") calls that use function names the page supplied.
 */
package com.melvitix.powerenter.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.melvitix.powerenter.PEEditText;
import com.melvitix.powerenter.PEKeyboardAttribute;
import com.melvitix.powerenter.listener.PEKeyboardState;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理WebView的JavaScript
 */
public class PEWebUtils {
    /**
     * Receives the previous currentKeyboard each time boardState selects a control.
     */
    private PEEditText lastKeyboard;
    /**
     * Set to the new control by createKeyBoard and to the looked-up control by boardState.
     */
    private PEEditText currentKeyboard;
    /**
     * Starts true and becomes false once keyShow notifies the page. closeAllKeyBoard acts only
     * while it is false and then sets it back to true.
     */
    private boolean keyboardHidden = true;
    public final List<PEEditText> PEKeyboards;
    public final List<String> PEKbdName;
    public final List<PEKeyboardAttribute> PEKbdattr;
    /**
     * "False" on creation and "Ture" once initPEKeyBoard has run for that index.
     */
    public final List<String> PEKbdinit;
    private WebView web;
    Context context;
    /**
     * The last name passed to createKeyBoard. boardState and closeAllKeyBoard act on this name,
     * not on an argument.
     */
    public String mKeyboardname;
    /**
     * Name of the page function that receives cipher text, captured by boardState.
     */
    public String mFunName;
    /**
     * Set by createKeyBoard and openKeyBoard. onKeyboardShowed calls keyShow only while it is true
     * and then clears it, so the page's show function runs once per open request.
     */
    boolean pendingOpen;

    /**
     * initPEKeyBoard casts this context to Activity, so it must be one for initialisation to work.
     */
    public PEWebUtils(Context context, WebView webView) {
        this.context = context;
        this.web = webView;
        PEKeyboards = new ArrayList<>();
        PEKbdName = new ArrayList<>();
        PEKbdattr = new ArrayList<>();
        PEKbdinit = new ArrayList<>();
    }

    /***
     * 延时打开键盘
     *
     * @param mKeyboardname 要打开的键盘控件
     */
    private void openKeyboardDelayed(final PEEditText mKeyboardname) {
        // JavascriptInterface methods run off the UI thread, so the open is posted to the main
        // looper and delayed by 500 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mKeyboardname.openKeyboard();
            }
        }, 500);
    }

    /***
     * 监听键盘状态
     *
     * @param boardShow 显示键盘的function
     * @param exitboard 退出键盘的function
     * @param textData
     */
    @android.webkit.JavascriptInterface
    public void boardState(final String boardShow, final String exitboard, final String textData) {
        // Copying into locals lets the listener keep the name and function current now, even if a
        // later createKeyBoard changes the fields.
        String mKeyboardname = this.mKeyboardname;
        String funName = this.mFunName;
        PEEditText keyboard = null;
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(mKeyboardname)) {
                keyboard = PEKeyboards.get(i);
                break;
            }
        }
        // An unknown name registers no listener and returns silently.
        if (keyboard == null) {
            return;
        }
        lastKeyboard = currentKeyboard;
        currentKeyboard = keyboard;
        // Replaces any listener this control had from an earlier boardState call.
        currentKeyboard.setKeyboardStateListener(new PEKeyboardState() {
            @Override
            public void onKeyboardHided(int msg_what, int pid) {
                keyHide(exitboard, mKeyboardname, msg_what, pid);
            }

            @Override
            public void onKeyboardShowed() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only proceeds when the captured name is still in the list, since
                        // destroyKeyBoard may have removed it.
                        for (int i = 0; i < PEKeyboards.size(); i++) {
                            if (PEKbdName.get(i).equals(mKeyboardname)) {
                                if (pendingOpen) {
                                    // keyShow gets the field's current value here, not the
                                    // captured name, and the two differ if createKeyBoard ran for
                                    // another name since.
                                    keyShow(PEWebUtils.this.mKeyboardname, boardShow);
                                }
                                // Cleared after a match whether or not it was set, so later show
                                // events do not re-notify the page until another open request.
                                pendingOpen = false;
                                break;
                            }
                        }
                    }
                });
            }

            @Override
            public void onTextChanged(int length) {

            }

            @Override
            public void onTextDataChanged(String CipherData) {
                // Forwards each cipher text update to the page function that was in mFunName when
                // boardState ran.
                setJsData(CipherData, mKeyboardname, funName);
            }
        });
    }

    /**
     * 清屏
     *
     * @param keyboardName 键盘名字
     */
    @android.webkit.JavascriptInterface
    public void clearKeyBoard(String keyboardName) {
        // Clears only the first control with this name.
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardName)) {
                PEKeyboards.get(i).clear();
                break;
            }
        }
    }

    /**
     * 关闭安全键盘
     */
    @android.webkit.JavascriptInterface
    public void closeAllKeyBoard() {
        // Closes only controls named mKeyboardname, and only while keyboardHidden is false. The
        // first close sets it true, so later matches are skipped.
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(mKeyboardname)) {
                if (!keyboardHidden) {
                    PEKeyboards.get(i).closeKeyboard();
                    keyboardHidden = true;
                }
            }
        }
    }

    /**
     * 关闭安全键盘
     *
     * @param keyboardname 要关闭的键盘名字
     */
    @android.webkit.JavascriptInterface
    public void closeKeyBoard(String keyboardname) {
        // Closes every match without a break and leaves keyboardHidden unchanged.
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                PEKeyboards.get(i).closeKeyboard();
            }
        }
    }

    /**
     * 创建安全控件，最多保留10个，超出时销毁最早创建的
     *
     * @param keyboardname
     * @param funName
     */
    @android.webkit.JavascriptInterface
    public boolean createKeyBoard(String keyboardname, String funName) {
        // A null name returns false and changes nothing.
        if (keyboardname == null) {
            return false;
        }
        // The fields are updated before the duplicate check. Naming an existing control therefore
        // switches the target and callback function, then returns true without creating a control
        // or setting pendingOpen.
        mKeyboardname = keyboardname;
        mFunName = funName;
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                return true;
            }
        }
        // With 10 controls, creating an 11th destroys the one at index 0 and removes that index
        // from all four lists to keep them aligned, leaving 9 before the add brings it back to 10.
        if (PEKeyboards.size() >= 10) {
            PEKeyboards.get(0).onDestroy();
            PEKeyboards.remove(0);
            PEKbdName.remove(0);
            PEKbdattr.remove(0);
            PEKbdinit.remove(0);
        }

        PEKeyboardAttribute info = new PEKeyboardAttribute();
        info.name = keyboardname;
        PEKbdName.add(keyboardname);
        PEKbdattr.add(info);
        PEKbdinit.add("False");
        // The new control gets its attributes only when initPEKeyBoard passes PEKbdattr to
        // initialise.
        currentKeyboard = new PEEditText(context);
        PEKeyboards.add(currentKeyboard);
        pendingOpen = true;
        return true;
    }

    /**
     * 销毁安全控件
     *
     * @param keyboardname
     */
    @android.webkit.JavascriptInterface
    public void destroyKeyBoard(String keyboardname) {
        // Removes the same index from all four lists. The break is needed because removal shifts
        // later indexes.
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                PEKeyboards.get(i).onDestroy();
                PEKeyboards.remove(i);
                PEKbdName.remove(i);
                PEKbdattr.remove(i);
                PEKbdinit.remove(i);
                break;
            }
        }
    }

    /**
     * 获取密文熵
     *
     * @param keyboardname 要获取的安全键盘名字
     * @return 返回密文熵
     */
    @android.webkit.JavascriptInterface
    public String getContentDegree(String keyboardname) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // Returns null when no control has this name.
                return PEKeyboards.get(i).getCipherContentDegree();
            }
        }
        return null;
    }

    /**
     * 获取输入内容类型
     *
     * @param keyboardname 要获取的安全键盘名字
     * @return 返回密文类型，找不到键盘时返回-11
     */
    @android.webkit.JavascriptInterface
    public int getContentType(String keyboardname) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // -11 is the not-found value shared by the int getters here.
                return PEKeyboards.get(i).getCipherContentType();
            }
        }
        return -11;
    }

    /**
     * 获取存储信息的哈希值
     *
     * @param keyboardname 要获取的安全键盘名字
     * @return 返回安全键盘的哈希值
     */
    @android.webkit.JavascriptInterface
    public String getKeyBoardHash(String keyboardname) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                return PEKeyboards.get(i).getMd5Hash();
            }
        }
        return null;
    }

    /**
     * 获取实际键盘输入长度
     *
     * @param keyboardname 要获取的安全键盘名字
     * @return 返回实际输入长度，找不到键盘时返回-11
     */
    @android.webkit.JavascriptInterface
    public int getLength(String keyboardname) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                return PEKeyboards.get(i).getLength();
            }
        }
        return -11;
    }

    /**
     * 获取密文
     *
     * @param keyboardname 要获取的安全键盘名字
     * @param key
     * @return 返回密文
     */
    @android.webkit.JavascriptInterface
    public String getValue(String keyboardname, String key) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // The page-supplied key is passed through to the control's getValue.
                return PEKeyboards.get(i).getValue(key);
            }
        }
        return null;
    }

    /**
     * 初始化安全键盘
     *
     * @param keyboardname 要初始化的安全键盘名字
     */
    @android.webkit.JavascriptInterface
    public void initPEKeyBoard(String keyboardname) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // "Ture" marks a control as already initialised, so repeated calls skip
                // initialise. Only the first match is handled.
                if (PEKbdinit.get(i).equals("Ture")) {
                } else {
                    PEKeyboards.get(i).initialise(PEKbdattr.get(i), (Activity) context);
                    PEKbdinit.set(i, "Ture");
                }
                break;
            }
        }
    }

    /**
     * 键盘控件隐藏
     *
     * @param exitboard    退出键盘的function
     * @param keyboardname 要退出的安全键盘名字
     * @param msg_what
     * @param pid
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void keyHide(String exitboard, String keyboardname, int msg_what, int pid) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // With exitboard "onHide", name "pwd", msg_what 2 and pid 1234, this loads
                // javascript:onHide('pwd','2','1234'), with every argument quoted as a string. The
                // call is made once per matching name.
                web.loadUrl("javascript:" + exitboard + "('" + keyboardname + "','" + msg_what + "','" + pid + "')");
            }
        }
    }

    /**
     * 键盘控件显示
     *
     * @param keyboardname   要显示的键盘名字
     * @param showBoardShove 显示键盘的function
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void keyShow(String keyboardname, String showBoardShove) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // Marks the keyboard as shown so that closeAllKeyBoard will act on it.
                web.loadUrl("javascript:" + showBoardShove + "('" + keyboardname + "')");
                keyboardHidden = false;
                break;
            }
        }
    }

    /**
     * 设置服务器公钥
     *
     * @param keyboardname 安全键盘名字
     * @param nullandname  公钥
     */
    @android.webkit.JavascriptInterface
    public void onSetPublicKey(String keyboardname, String nullandname) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // Sets the key on every control with this name.
                PEKeyboards.get(i).setPublicKey(nullandname);
            }
        }
    }

    /**
     * 打开键盘
     *
     * @param keyboardname
     */
    @android.webkit.JavascriptInterface
    public void openKeyBoard(String keyboardname) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // pendingOpen lets the following onKeyboardShowed callback notify the page through
                // keyShow.
                openKeyboardDelayed(PEKeyboards.get(i));
                pendingOpen = true;
                break;
            }
        }
    }

    /**
     * 设置可输入的字符格式
     *
     * @param keyboardname
     * @param accept
     */
    @android.webkit.JavascriptInterface
    public void setAccept(String keyboardname, String accept) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // Like the other attribute setters below, this writes into PEKbdattr at the first
                // match, and the value reaches the control through initPEKeyBoard.
                PEKbdattr.get(i).accept = accept;
                break;
            }
        }
    }

    /**
     * 设置防抖动时间
     *
     * @param keyboardname
     * @param anti_shake_period
     */
    @android.webkit.JavascriptInterface
    public void setAntiShakePeriod(String keyboardname, long anti_shake_period) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // anti_shake_period is static, so this sets it for every control. The name only
                // has to exist in the list.
                PEKeyboardAttribute.anti_shake_period = anti_shake_period;
                break;
            }
        }
    }

    /**
     * 清空安全键盘被打开时控件中的数据
     *
     * @param keyboardname
     */
    @android.webkit.JavascriptInterface
    public void setClearWhenOpenKbd(String keyboardname, boolean mode) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                PEKbdattr.get(i).clearWhenOpenKbd = mode;
                break;
            }
        }
    }

    /**
     * 设置数据字典
     *
     * @param keyboardname
     */
    @android.webkit.JavascriptInterface
    public void setDataDictionary(String keyboardname, String buff) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // Applies to every control with this name.
                PEKeyboards.get(i).setDataDictionary(buff);
            }
        }
    }

    /**
     * 设置安全键盘输出密文的类型
     *
     * @param keyboardname
     */
    @android.webkit.JavascriptInterface
    public void setEncryptType(String keyboardname, int encryptType) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                PEKbdattr.get(i).encryptType = encryptType;
                break;
            }
        }
    }

    /**
     * 传回的Function
     *
     * @param CipherData
     * @param keyboardname
     * @param mFunName
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setJsData(String CipherData, String keyboardname, String mFunName) {
        // No list lookup is done here. Function "onCipher", data "abc" and name "pwd" load
        // javascript:onCipher('abc','pwd').
        web.loadUrl("javascript:" + mFunName + "('" + CipherData + "','" + keyboardname + "')");
    }

    /**
     * 设置安全键盘模式
     *
     * @param keyboardname
     */
    @android.webkit.JavascriptInterface
    public void setKeyBoardMode(String keyboardname, short mode) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                PEKbdattr.get(i).keyboardMode = mode;
                break;
            }
        }
    }

    /**
     * 设置安全键盘数字键、功能键位置是否随机
     *
     * @param keyboardname
     * @param kbdRandom
     */
    @android.webkit.JavascriptInterface
    public void setKeyBoardRandom(String keyboardname, boolean kbdRandom) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                PEKbdattr.get(i).kbdRandom = kbdRandom;
                break;
            }
        }
    }

    /**
     * 设置安全键盘的类型
     *
     * @param keyboardname
     */
    @android.webkit.JavascriptInterface
    public void setKeyBoardType(String keyboardname, short type) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // The type is stored as a short, as is the mode in setKeyBoardMode.
                PEKbdattr.get(i).keyboardType = type;
                break;
            }
        }
    }

    /**
     * 设置键盘点击是否振动
     *
     * @param keyboardname
     */
    @android.webkit.JavascriptInterface
    public void setKeyBoardVibrator(String keyboardname, boolean mode) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                PEKbdattr.get(i).kbdVibrator = mode;
                break;
            }
        }
    }

    /**
     * 输入内容的最大长度
     *
     * @param keyboardname
     * @param maxLength
     */
    @android.webkit.JavascriptInterface
    public void setMaxLength(String keyboardname, int maxLength) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                PEKbdattr.get(i).maxLength = maxLength;
                break;
            }
        }
    }

    /**
     * 输入内容的最小长度
     *
     * @param keyboardname
     */
    @android.webkit.JavascriptInterface
    public void setMinLength(String keyboardname, int minLength) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                PEKbdattr.get(i).minLength = minLength;
                break;
            }
        }
    }

    /**
     * 输入内容达到最大长度后自动隐藏键盘
     *
     * @param keyboardname
     */
    @android.webkit.JavascriptInterface
    public void setWhenMaxCloseKbd(String keyboardname, boolean mode) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                PEKbdattr.get(i).whenMaxCloseKbd = mode;
                break;
            }
        }
    }

    /**
     * 检测输入内容合法性
     *
     * @param keyboardname 要检测的安全键盘名字
     * @return 返回检测结果，找不到键盘时返回-11
     */
    @android.webkit.JavascriptInterface
    public int validity_check(String keyboardname) {
        for (int i = 0; i < PEKeyboards.size(); i++) {
            if (PEKbdName.get(i).equals(keyboardname)) {
                // Returns the control's own verification result, or -11 when the name is not
                // found.
                return PEKeyboards.get(i).cipherValidityVerify();
            }
        }
        return -11;
    }
}
