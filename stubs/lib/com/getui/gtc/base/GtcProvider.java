// Stand-in for the Getui base SDK (com.getui.gtc, served only from the vendor's own repository),
// which the in-tree GInsight code (com.getui.gis.sdk) calls.
package com.getui.gtc.base;

import android.content.Context;

public final class GtcProvider {
    private static Context context;

    private GtcProvider() {
    }

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    /** The application context, once known; before that the running application's. */
    public static Context context() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context;
    }
}
