package com.meldavik;

/**
 * Run-time settings of the face liveness check.
 */
public class Constants {
    /** How long a liveness check may run, set from the caller's timeOut parameter (BaseLiveActivity). */
    public static long TIME_OUT_DELAY_MS = 30 * 1000L;
}
