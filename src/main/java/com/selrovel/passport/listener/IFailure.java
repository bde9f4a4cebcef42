package com.selrovel.passport.listener;

/**
 * Told that a passport call failed, with the server's code or an HTTP/IO error.
 */
public interface IFailure {

    void onFailure(int errorCode, String msg);
}
