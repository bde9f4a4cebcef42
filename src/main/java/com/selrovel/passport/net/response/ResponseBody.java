package com.selrovel.passport.net.response;

import java.nio.charset.StandardCharsets;

/**
 * The bytes of a response body, readable any number of times.
 */
public class ResponseBody {

    private final byte[] bytes;

    ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] bytes() {
        return bytes;
    }

    public String string() {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
