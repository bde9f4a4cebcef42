package com.selrovel.passport.listener;

import com.selrovel.passport.Entity.UidInfo;

/**
 * A third-party user id.
 */
public interface ZbGetUidListener extends IFailure {

    void onGetUid(UidInfo info);
}
