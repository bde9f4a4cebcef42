// Stand-in for the Getui analytics SDK (com.getui.gs, served only from the vendor's own repository):
// analytics is a vendor service, so events are accepted and logged, and go nowhere.
package com.getui.gs.ias.core;

public final class GsConfig {
    private static boolean debug;

    private GsConfig() {
    }

    public static void setDebugEnable(boolean enable) {
        debug = enable;
    }

    public static void setInstallChannel(String channel) {
    }

    public static void setAppId(String appId) {
    }

    public static void setSessionTimoutMillis(long millis) {
    }

    public static boolean isDebugEnable() {
        return debug;
    }
}
