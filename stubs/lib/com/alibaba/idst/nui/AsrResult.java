// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, a vendor AAR with a native engine; no
// registry serves it): speech recognition is a vendor service.
package com.alibaba.idst.nui;

public class AsrResult {
    /** The recognizer's whole JSON response. */
    public final String allResponse;

    public AsrResult(String allResponse) {
        this.allResponse = allResponse;
    }
}
