// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, a vendor jar with a native engine; no registry
// serves it): speech recognition is a vendor service.
package com.iflytek.cloud;

public interface InitListener {
    /** code 0 means the engine is ready. */
    void onInit(int code);
}
