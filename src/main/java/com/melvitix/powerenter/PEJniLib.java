package com.melvitix.powerenter;

import android.inputmethodservice.Keyboard.Key;
import android.text.TextUtils;
import android.util.Base64;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the keyboard vendor's native library (libPEJniLib), written in Java. The typed characters of each
 * named field are kept here, never in the EditText (which shows only mask characters). Every PEJniLib built with
 * the same name shares one field, as the edit text, its keyboard util and its keyboard view each build their own.
 * Key codes of character keys are 200 + the character.
 */
public class PEJniLib {

    /** validityVerify results. */
    public static final int VALID = 0;
    public static final int INVALID_EMPTY = 1;
    public static final int INVALID_TOO_SHORT = 2;
    public static final int INVALID_NOT_ACCEPTED = 3;
    public static final int INVALID_IN_DICTIONARY = 4;

    /** getContentType bits: which kinds of characters the cipher holds (0 when empty). */
    public static final int CONTENT_DIGIT = 1;
    public static final int CONTENT_LOWER = 2;
    public static final int CONTENT_UPPER = 4;
    public static final int CONTENT_SYMBOL = 8;

    /** keyboardInput / keyboardDelete results besides the new length. */
    public static final int ERROR_FULL = -1;
    public static final int ERROR_NOT_CHARACTER = -2;
    /** onDestroy result while the keyboard is showing. */
    public static final int ERROR_KEYBOARD_SHOWING = -3;

    private static final Map<String, Field> FIELDS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Field {
        final StringBuilder text = new StringBuilder();
        int maxLength = 12;
        int minLength = 6;
        String regex = "[:print:]+";
        int encryptType;
        boolean random = true;
        boolean showing;
        String publicKey;
        String[] dictionary = new String[0];
        List<Key> keys;
    }

    private final String name;

    public PEJniLib(String name) {
        this.name = name;
        synchronized (FIELDS) {
            if (!FIELDS.containsKey(name)) {
                FIELDS.put(name, new Field());
            }
        }
    }

    private Field field() {
        synchronized (FIELDS) {
            Field f = FIELDS.get(name);
            if (f == null) {
                f = new Field();
                FIELDS.put(name, f);
            }
            return f;
        }
    }

    public void setMaxLength(int maxLength) {
        field().maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        field().minLength = minLength;
    }

    /** The accept pattern; POSIX classes such as [:print:] are read as \p{Print}. */
    public void setRegexCode(String regex) {
        field().regex = regex;
    }

    public void setEncryptType(int type) {
        field().encryptType = type;
    }

    public void setKeyboardSequence(boolean random) {
        field().random = random;
    }

    public void setKeyboardState(boolean showing) {
        field().showing = showing;
    }

    public void setPublicKey(String key) {
        field().publicKey = key;
    }

    /** Comma-separated values the cipher may not equal (weak passwords, birthdays, account numbers). */
    public void setDataDictionary(String dictionary) {
        field().dictionary = TextUtils.isEmpty(dictionary) ? new String[0] : dictionary.split(",");
    }

    /** Takes the keys of a freshly loaded layout; with a random sequence the character keys swap places. */
    public void getKeysDetails(List<Key> keys) {
        Field f = field();
        f.keys = keys;
        if (!f.random) {
            return;
        }
        List<Key> chars = new ArrayList<>();
        for (Key key : keys) {
            if (key.codes[0] > 200) {
                chars.add(key);
            }
        }
        List<Integer> codes = new ArrayList<>();
        for (Key key : chars) {
            codes.add(key.codes[0]);
        }
        Collections.shuffle(codes, RANDOM);
        for (int i = 0; i < chars.size(); i++) {
            int code = codes.get(i);
            chars.get(i).codes[0] = code;
            chars.get(i).label = String.valueOf((char) (code - 200));
        }
    }

    public void releaseKeysDetails() {
        field().keys = null;
    }

    /** Adds the character of a key code; returns the new length, ERROR_FULL or ERROR_NOT_CHARACTER. */
    public int keyboardInput(int code) {
        Field f = field();
        int c = code - 200;
        if (c < 0x20 || c > 0x7e) {
            return ERROR_NOT_CHARACTER;
        }
        if (f.text.length() >= f.maxLength) {
            return ERROR_FULL;
        }
        f.text.append((char) c);
        return f.text.length();
    }

    /** Removes the last character; returns the new length, or -1 when there was none. */
    public int keyboardDelete() {
        StringBuilder text = field().text;
        if (text.length() == 0) {
            return -1;
        }
        text.deleteCharAt(text.length() - 1);
        return text.length();
    }

    public int getCipherLength() {
        return field().text.length();
    }

    public void clearText() {
        field().text.setLength(0);
    }

    public int validityVerify() {
        Field f = field();
        String text = f.text.toString();
        if (text.isEmpty()) {
            return INVALID_EMPTY;
        }
        if (text.length() < f.minLength) {
            return INVALID_TOO_SHORT;
        }
        if (!TextUtils.isEmpty(f.regex) && !Pattern.matches(javaRegex(f.regex), text)) {
            return INVALID_NOT_ACCEPTED;
        }
        for (String word : f.dictionary) {
            if (word.trim().equals(text)) {
                return INVALID_IN_DICTIONARY;
            }
        }
        return VALID;
    }

    static String javaRegex(String regex) {
        StringBuilder out = new StringBuilder();
        java.util.regex.Matcher m = Pattern.compile("\\[:(\\w+):]").matcher(regex);
        while (m.find()) {
            String cls = m.group(1);
            m.appendReplacement(out, "\\\\p{" + Character.toUpperCase(cls.charAt(0)) + cls.substring(1) + "}");
        }
        m.appendTail(out);
        return out.toString();
    }

    public int getContentType() {
        int type = 0;
        for (char c : field().text.toString().toCharArray()) {
            if (c >= '0' && c <= '9') {
                type |= CONTENT_DIGIT;
            } else if (c >= 'a' && c <= 'z') {
                type |= CONTENT_LOWER;
            } else if (c >= 'A' && c <= 'Z') {
                type |= CONTENT_UPPER;
            } else {
                type |= CONTENT_SYMBOL;
            }
        }
        return type;
    }

    /** Strength: "0" empty, "1" weak, "2" medium, "3" strong (kinds of characters, and length 8 or more). */
    public String getContentDegree() {
        int length = field().text.length();
        if (length == 0) {
            return "0";
        }
        int kinds = Integer.bitCount(getContentType());
        if (kinds >= 3 && length >= 8) {
            return "3";
        }
        return kinds >= 2 && length >= 6 ? "2" : "1";
    }

    /** MD5 of the cipher in lower-case hex; null while nothing is typed. */
    public String getMd5() {
        String text = field().text.toString();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return Hex.toHexString(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The cipher followed by ivs (the caller's request id), encrypted with the public key: an SM2 key (hex, 64-byte
     * point with or without the 04 prefix) gives SM2 C1C3C2, an RSA key (Base64 X.509) gives RSA PKCS#1; hex upper
     * case. The encrypt types name vendor formats this stand-in lacks: all use these two. "" without a cipher or key.
     */
    public String getValue(String ivs) {
        Field f = field();
        if (f.text.length() == 0 || TextUtils.isEmpty(f.publicKey)) {
            return "";
        }
        byte[] plain = (f.text + (ivs == null ? "" : ivs)).getBytes(StandardCharsets.UTF_8);
        try {
            return Hex.toHexString(publicEncrypt(f.publicKey, plain)).toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    static byte[] publicEncrypt(String key, byte[] plain) throws Exception {
        if (key.matches("(04)?[0-9a-fA-F]{128}")) {
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN());
            byte[] point = Hex.decode(key.length() == 128 ? "04" + key : key);
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(true, new ParametersWithRandom(
                    new ECPublicKeyParameters(curve.getCurve().decodePoint(point), domain), RANDOM));
            return engine.processBlock(plain, 0, plain.length);
        }
        PublicKey rsa = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsa);
        return cipher.doFinal(plain);
    }

    /** Ends the field; refused (ERROR_KEYBOARD_SHOWING) while its keyboard shows. */
    public int onDestroy() {
        Field f = field();
        if (f.showing) {
            return ERROR_KEYBOARD_SHOWING;
        }
        f.text.setLength(0);
        synchronized (FIELDS) {
            FIELDS.remove(name);
        }
        return 0;
    }

    /** AES of content under the SHA-256 of key (first 16 bytes), hex upper case. */
    public static String getNativeTextOfStandardEncrypt(String content, String key) {
        try {
            byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"));
            return Hex.toHexString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8))).toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two passes: the standard encryption under key, then that text under n. The vendor's type variants are
     * not in this stand-in, so type does not change the result.
     */
    public static String getNativeTextOfDoubleEncrypt(String content, String key, String n, int type) {
        String first = getNativeTextOfStandardEncrypt(content, key);
        return first == null ? null : getNativeTextOfStandardEncrypt(first, n);
    }
}
