package com.selrovel.passport.listener;

/**
 * A passport call whose success carries no data.
 */
public interface IResult extends IFailure {

    void onSuccess();
}
