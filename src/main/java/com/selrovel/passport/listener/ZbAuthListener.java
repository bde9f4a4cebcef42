package com.selrovel.passport.listener;

import com.selrovel.passport.Entity.AuthInfo;

/**
 * Result of a passport login.
 */
public interface ZbAuthListener extends IFailure {

    void onSuccess(AuthInfo info);
}
