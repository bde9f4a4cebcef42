package com.getui.gis.sdk.crypto;

import java.util.List;
import java.util.Map;

/**
 * 加解密算法注册表。
 */
public final class CryptoRegistry {

    public interface Cipher2 {

        /**
         * 算法版本
         *
         * @return 版本
         */
        String getVersion();

        /**
         * 加密入口
         *
         * @param payload 待加密数据
         * @param extra   协商字段
         * @return 加密数据
         */
        byte[] encrypt(byte[] payload, Map<String, List<String>> extra);
    }

    public Map<String, Cipher2> ciphers;
}
