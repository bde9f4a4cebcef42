/*
 * Callback for the account details call: the data on success, otherwise a code and message.
 */
package com.selrovel.passport.listener;

import com.selrovel.passport.Entity.AccountInfo;

/**
 * The account details.
 */
public interface ZbGetAccountInfoListener extends IFailure {

    void onSuccess(AccountInfo info);
}
