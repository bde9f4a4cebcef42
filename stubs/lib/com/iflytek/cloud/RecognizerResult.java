// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, a vendor jar with a native engine; no registry
// serves it): speech recognition is a vendor service.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
