// Stand-in for part of the Getui GInsight SDK (com.getui.gis.sdk) that the tree does not hold; the
// vendor SDK is not served. The insight servers are the vendor's, so reports stay off and server calls
// fail as an unreachable server would.
package com.getui.gis.sdk.report;

import com.getui.gtc.base.http.GtHttpClient;

public final class HttpClients {

    public static final GtHttpClient encryptedClient = new GtHttpClient();
}
