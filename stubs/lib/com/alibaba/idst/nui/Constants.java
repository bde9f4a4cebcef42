// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, a vendor AAR with a native engine; no
// registry serves it): speech recognition is a vendor service.
package com.alibaba.idst.nui;

public final class Constants {
    private Constants() {
    }

    public enum NuiEvent {
        EVENT_VAD_START, EVENT_VAD_END, EVENT_ASR_PARTIAL_RESULT, EVENT_SENTENCE_END,
        EVENT_TRANSCRIBER_COMPLETE, EVENT_ASR_ERROR, EVENT_MIC_ERROR
    }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum VadMode { TYPE_P2T }

    public enum NuiVprEvent { }
}
