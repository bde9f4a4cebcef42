package com.selrovel.passport.listener;

/**
 * Result of a passport call without data.
 */
public interface ZbResultListener extends IResult {

}
