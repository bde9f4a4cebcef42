// Stand-in for the MSA OAID SDK (com.bun.miitmdid, a vendor AAR that no registry serves): the advertising
// id comes from the device maker's service, which is not here, so no id is ever supplied.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** What InitSdk answers here: the device offers no id service. */
    public static final int NOT_SUPPORTED = -1;

    private MdidSdkHelper() {
    }

    /** The certificate is not checked: no service would use it. */
    public static boolean InitCert(Context context, String pem) {
        return false;
    }

    public static void setGlobalTimeout(long millis) {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        Log.i("MdidSdkHelper", "OAID service not available");
        return NOT_SUPPORTED;
    }
}
