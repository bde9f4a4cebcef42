// Stand-in for the Shumei anti-fraud SDK (com.ishumei.smantifraud, a vendor AAR that no registry serves;
// only its .uaid and .storage parts are in the tree): the device-fingerprint service is the vendor's,
// so no device id is ever issued.
package com.ishumei.smantifraud.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** A request timestamp, yyyyMMddHHmmssSSS. */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date(millis));
    }

    /** A fresh id for one request session. */
    public static String sessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
