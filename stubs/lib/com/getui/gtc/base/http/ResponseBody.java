// Stand-in for the Getui base SDK (com.getui.gtc, served only from the vendor's own repository),
// which the in-tree GInsight code (com.getui.gis.sdk) calls.
package com.getui.gtc.base.http;

import java.nio.charset.StandardCharsets;

public final class ResponseBody {
    private final byte[] bytes;

    public ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    public String string() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
