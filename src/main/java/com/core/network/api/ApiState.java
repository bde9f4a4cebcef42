package com.core.network.api;

/**
 * Phase of a progress report: the request body going up, or the response body coming down.
 */
public enum ApiState {
    REQUEST_START, REQUEST_PROCESS, REQUEST_END,
    RESPONSE_START, RESPONSE_PROCESS, RESPONSE_END;

    public boolean isRequest() {
        return this == REQUEST_START || this == REQUEST_PROCESS || this == REQUEST_END;
    }
}
