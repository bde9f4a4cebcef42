package com.selrovel.passport.net.interfaces;

/**
 * One passport request; cancel drops its outcome.
 */
public interface Call {

    void enqueue(CallBack callBack);

    void cancel();
}
