// Stand-in for the Shumei anti-fraud SDK (com.ishumei.smantifraud, a vendor AAR that no registry serves;
// only its .uaid and .storage parts are in the tree): the device-fingerprint service is the vendor's,
// so no device id is ever issued.
package com.ishumei.smantifraud.result;

public class FraudResult {
}
