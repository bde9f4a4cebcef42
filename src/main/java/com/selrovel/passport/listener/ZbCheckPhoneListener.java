package com.selrovel.passport.listener;

import com.selrovel.passport.Entity.CheckPhoneInfo;

/**
 * Whether a phone number is registered.
 */
public interface ZbCheckPhoneListener extends IFailure {

    void onSuccess(CheckPhoneInfo info);
}
