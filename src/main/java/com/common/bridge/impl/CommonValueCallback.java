package com.common.bridge.impl;

/**
 * Receives a value computed asynchronously, such as the result of a script run in the page.
 */
public interface CommonValueCallback<T> {

    void onReceiveValue(T value);
}
