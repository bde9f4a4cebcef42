/*
 * Holds a name-to-encoder map; each encoder reports a version and turns raw bytes into an
 * EncodedPayload, which pairs the encrypted body with the string headers a receiver needs to
 * reverse it.
 */
package com.getui.gis.sdk.crypto;

import java.util.Map;

/**
 * 编码器注册表，管理所有可用编码器。
 */
public final class EncoderRegistry {
    public interface Encoder {
        /**
         * 编码器版本
         *
         * @return 版本
         */
        String getVersion();

        /**
         * 编码入口
         *
         * @param payload 待加密数据
         * @return 加密数据
         */
        EncodedPayload encode(byte[] payload);

        /**
         * 编码结果：协商字段与加密后的数据。
         */
        final class EncodedPayload {
            public Map<String, String> headers;
            public byte[] body;

            public EncodedPayload(Map<String, String> headers, byte[] body) {
                this.headers = headers;
                this.body = body;
            }
        }
    }

    /**
     * Public and unset here, so a caller must fill it before any lookup.
     */
    public Map<String, Encoder> encoders;
}
