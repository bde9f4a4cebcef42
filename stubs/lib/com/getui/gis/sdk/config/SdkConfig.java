// Stand-in for part of the Getui GInsight SDK (com.getui.gis.sdk) that the tree does not hold; the
// vendor SDK is not served. The insight servers are the vendor's, so reports stay off and server calls
// fail as an unreachable server would.
package com.getui.gis.sdk.config;

public final class SdkConfig {

    private static final long DAY_MS = 24L * 3600 * 1000;

    /** The remote config lives on the vendor's server; the defaults below stay. */
    public static void fetchConfig() {
    }

    public static boolean isAlEnabled() {
        return false;
    }

    public static long getAlInterval() {
        return DAY_MS;
    }

    public static boolean isType51Enabled() {
        return false;
    }

    public static long getType51Interval() {
        return DAY_MS;
    }
}
