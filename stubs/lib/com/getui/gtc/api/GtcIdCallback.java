// Stand-in for the Getui base SDK (com.getui.gtc, served only from the vendor's own repository),
// which the in-tree GInsight code (com.getui.gis.sdk) calls.
package com.getui.gtc.api;

public interface GtcIdCallback {
    void onSuccess(String id);

    void onFailure(String error);

    /** Base class the callers extend. */
    abstract class Stub implements GtcIdCallback {
    }
}
