// Stand-in for the Getui base SDK (com.getui.gtc, served only from the vendor's own repository),
// which the in-tree GInsight code (com.getui.gis.sdk) calls.
// The reporting servers are the vendor's: every call fails as an unreachable server would.
package com.getui.gtc.base.http;

import java.io.IOException;

public class GtHttpClient {
    public Call newCall(Request request) {
        return new Call(request);
    }

    public static final class Call {
        private final Request request;

        Call(Request request) {
            this.request = request;
        }

        public Response execute() throws IOException {
            throw new IOException("vendor server not available: " + request.url());
        }
    }
}
