// Stand-in for the Shumei anti-fraud SDK (com.ishumei.smantifraud, a vendor AAR that no registry serves;
// only its .uaid and .storage parts are in the tree): the device-fingerprint service is the vendor's,
// so no device id is ever issued.
// The envelope is the vendor's own encryption for its server: not available.
package com.ishumei.smantifraud.dfp;

public final class SMSDK {
    private SMSDK() {
    }

    public static String u1(String body, String publicKey, String organization, String appId) {
        throw new UnsupportedOperationException("anti-fraud service not available");
    }
}
