// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, a vendor jar with a native engine; no registry
// serves it): speech recognition is a vendor service.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
