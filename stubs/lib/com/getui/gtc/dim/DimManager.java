// Stand-in for the Getui base SDK (com.getui.gtc, served only from the vendor's own repository),
// which the in-tree GInsight code (com.getui.gis.sdk) calls.
// The vendor's device-information keys are not known here: every value is unavailable (null).
package com.getui.gtc.dim;

public class DimManager {
    private static final DimManager INSTANCE = new DimManager();

    private DimManager() {
    }

    public static DimManager getInstance() {
        return INSTANCE;
    }

    public Object get(DimRequest request) {
        return null;
    }
}
