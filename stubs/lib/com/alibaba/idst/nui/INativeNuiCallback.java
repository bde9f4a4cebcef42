// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, a vendor AAR with a native engine; no
// registry serves it): speech recognition is a vendor service.
package com.alibaba.idst.nui;

public interface INativeNuiCallback {
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    /** Fills buffer with up to length bytes of recorded audio; returns the count, or a negative error. */
    int onNuiNeedAudioData(byte[] buffer, int length);

    void onNuiAudioStateChanged(Constants.AudioState state);

    void onNuiAudioRMSChanged(float rms);

    void onNuiVprEventCallback(Constants.NuiVprEvent event);
}
