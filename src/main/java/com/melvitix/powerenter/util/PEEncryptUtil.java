package com.melvitix.powerenter.util;

import android.text.TextUtils;

import com.melvitix.powerenter.PEJniLib;

/**
 * 安全键盘传给第三方APP的密文
 */
public class PEEncryptUtil {
    /**
     * 标准加密
     *
     * @param content 明文
     * @param key     密钥
     * @return 密文，明文为空时返回null
     */
    public static String getTextOfStandardEncrypt(String content, String key) {
        if (TextUtils.isEmpty(content)) return null;
        return PEJniLib.getNativeTextOfStandardEncrypt(content, key);
    }

    /***
     * 双次加密
     *
     * @param content 要加密的明文
     * @param key     密钥
     * @param n       第二个密钥参数
     * @param type    加密参数类型
     * @return 密文，明文为空时返回null
     */
    public static String getTextOfDoubleEncrypt(String content, String key, String n, int type) {
        if (TextUtils.isEmpty(content)) return null;
        return PEJniLib.getNativeTextOfDoubleEncrypt(content, key, n, type);
    }
}
