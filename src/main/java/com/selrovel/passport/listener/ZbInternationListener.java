/*
 * Callback receiving the dialling code list, or a failure code and message through IFailure.
 */
package com.selrovel.passport.listener;

import com.selrovel.passport.Entity.InternationInfo;

/**
 * The international dialling codes.
 */
public interface ZbInternationListener extends IFailure {

    void onGetInternationCode(InternationInfo info);
}
