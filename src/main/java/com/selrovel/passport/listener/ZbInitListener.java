package com.selrovel.passport.listener;

import com.selrovel.passport.Entity.ClientInfo;

/**
 * The client settings from /web/init.
 */
public interface ZbInitListener extends IFailure {

    void onSuccess(ClientInfo info);
}
