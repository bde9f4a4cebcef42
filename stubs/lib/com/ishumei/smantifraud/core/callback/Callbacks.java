// Stand-in for the Shumei anti-fraud SDK (com.ishumei.smantifraud, a vendor AAR that no registry serves;
// only its .uaid and .storage parts are in the tree): the device-fingerprint service is the vendor's,
// so no device id is ever issued.
package com.ishumei.smantifraud.core.callback;

public final class Callbacks {
    private Callbacks() {
    }

    public interface ResultListener {
        void onResult(Object result);
    }
}
