package com.melvitix.powerenter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;

/**keyboard config class*/
public class PEKeyboardAttribute {
    /**
     * Static, so this setting is shared by every keyboard component in the process rather than
     * held per attribute object.
     */
    public static boolean screenCapture = true;
    /**
     * Values for keyboardMode. They are declared short while that field is an int, so they widen
     * on assignment; only the number identifies the mode.
     */
    public static final short SOFT_KBD_MODE_KDOWN_CHANGE = 0;
    public static final short SOFT_KBD_MODE_KDOWN_NOCHANGE = 1;
    public static final short SOFT_KBD_MODE_KDOWN_CHANGE_ONLY_BUTTON = 2;
    /**Used for avoid fast click twice */
    public static long anti_shake_period;
    /**Record previous click time in java millis.*/
    public static long timestamp = 0L;

    /**
     * Values for encryptType. The range 0 to 35 has no gaps. initialise passes the chosen int
     * straight to PEJniLib.setEncryptType, so the number itself selects the scheme on the native
     * side. Renumbering or reusing a value silently changes which encryption an already configured
     * component gets, so a new scheme must take an unused number.
     */
    public static final int ENCRYPT_STANDARD = 0;
    public static final int ENCRYPT_TWICE_CRYPTO = 1;
    public static final int ENCRYPT_KEYOU = 2;
    public static final int ENCRYPT_PKCS11 = 3;
    public static final int ENCRYPT_KEYOU_PKCS1 = 4;
    public static final int ENCRYPT_KEYOU_OTHER_PKCS1 = 5;
    public static final int ENCRYPT_SM2_KEOU_OTHER = 6;
    public static final int ENCRYPT_STANDARD_PKCS1 = 7;
    public static final int ENCRYPT_STANDARD_PKCS1_X98 = 8;
    public static final int ENCRYPT_STANDARD_PKCS1_X98_ACCNO = 9;
    public static final int ENCRYPT_SM2_NO_PADDING = 10;
    public static final int ENCRYPT_SM2_KEOU_PKCS1 = 11;
    public static final int ENCRYPT_SM2_NCBANK = 12;
    public static final int ENCRYPT_KEYOU_ZERO_PADDING_SMALL_EXP = 13;
    public static final int ENCRYPT_KEYOU_PKCS1_SMALL_EXP = 14;
    public static final int ENCRYPT_STANDARD_PKCS1_WITH_PADDING = 15;
    
    /**
     * Login variant; the value that follows, 17, is the matching trade variant.
     */
    public static final int ENCRYPT_GDHX_LOGIN_ENCRYPT = 16;

    /**
     * 交易加密
     */
    public static final int ENCRYPT_GDHX_TRADE_ENCRYPT = 17;

    /**
     * RSA加密标准
     */
    public static final int ENCRYPT_STANDARD_PKCS1_WITH_BASE64 = 18;

    public static final int ENCRYPT_STANDARD_SM2_NO_PADDING_X98_PIN = 19;

    /**
     * RSA加密标准
     */
    public static final int ENCRYPT_STANDARD_PKCS1_NOLENGTH_X98 = 20;
    
    public static final int ENCRYPT_STANDARD_CCB = 21;

    public static final int ENCRYPT_GRCB_SM2_NO_PADDING = 22;

    /**
     * 加密为HEX格式，并填充 RSA加密标准
     */
    public static final int ENCRYPT_STANDARD_PKCS1_WITH_HEX_PADDING = 23;

    public static final int ENCRYPT_STANDARD_SM2_NO_PADDING_X98_ACCNO_32 = 24;

    /**
     * Sm2加密
     */
    public static final int ENCRYPT_SM2_KEYOU_PIN_PADDING = 25;


    /**
     * Sm2加密: C1C3C2 密文
     */
    public static final int ENCRYPT_SM2_STANDARD_KEYOU_PIN_PADDING_C1C3C2 = 26;

    /**
     * 加密16
     */
    public static final int ENCRYPT_SM2_KEYOU_PIN_PADDING_16 = 27;

    /**
     * 无填充 C1C3C2
     */
    public static final int ENCRYPT_SM2_STANDARD_NO_PADDING_C1C3C2 = 28;

    /***
     * 兼容3des
     */
    public static final int ENCRYPT_SM2_STANDARD_3DES_EX = 29;

    /**
     * SM2 标准
     */
    public static final int ENCRYPT_STANDARD_SM2_TEXT = 30;

    public static final int ENCRYPT_SM2_PIN_PADDING = 31;

    /**
     * 使用标准Sm2加密
     */
    public static final int ENCRYPT_SM2_STANDARD = 32;

    /**
     * 二次密文
     */
    public static final int ENCRYPT_SM2_STANDARD_TWICE_WITH_LENGTH = 33;
    /**
     * 登录
     */
    public static final int ENCRYPT_SM2_CHAYANG_LOGIN = 34;
    /**
     * 交易
     */
    public static final int ENCRYPT_SM2_CHAOYANG_TRADE = 35;
    /**字母软键盘*/
    public static final int KEYBOARD_TYPE_LETTER = 0;
    /**纯数字软键盘*/
    public static final int KEYBOARD_TYPE_PURE_NUMBER = 1;
    /**数字软键盘*/
    public static final int KEYBOARD_TYPE_NUMBER = 2;
    /**特殊符号软键盘*/
    public static final int KEYBOARD_TYPE_SYMBOL = 3;    
    /**Cipher component's identify name.*/
    public String name = "CSII-password";

    /**the text color of cipher component*/
    public @ColorInt int textColor = Color.BLACK;

    /**mask character, it’s placeholder for cipher in UI.*/
    public char maskchar = '*';

    /**Regular expression of the characters which are accepted.*/
    public String accept = "[:print:]+";


    /**Cipher maximum length**/
    public int maxLength = 12;

    /**Cipher minimum length**/
    public int minLength = 6;

    /**Cipher encryption method, one of the ENCRYPT_* constants.**/
    public int encryptType = ENCRYPT_STANDARD;

    /**"true" means use random keyboard, "false" use simple keyboard.*/
    public boolean kbdRandom = true;

    /**"true" means keyboard vibrate.*/
    public boolean kbdVibrator = false;

    /**whether to clear the cipher component when the keyboard is opened*/
    public boolean clearWhenOpenKbd = true;

    /**whether to close the soft keyboard when the biggest length is reached*/
    public boolean whenMaxCloseKbd = false;

    /**the keyboard does not scroll the corresponding masked cipher editbox up
     * */
    public boolean notScrollUp = false;

    /**Content view of the keyboard dialog.*/
    public View dialogContentView;

    /**Keyboard layout style(default is letter).*/
    public int keyboardType = KEYBOARD_TYPE_LETTER;

    /**Key-down animation mode, one of the SOFT_KBD_MODE_* constants.*/
    public int keyboardMode = SOFT_KBD_MODE_KDOWN_CHANGE;
}
