/*
 * Vibrates through the application's Vibrator service, so UIUtils.init must have run first.
 * Devices without a vibrator are skipped, and exceptions from the vibrate call are printed and
 * swallowed.
 */
package com.selrovel.core.utils;

import android.app.Service;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibratorUtil {

    public static void vibrateShort() {
        vibrate(10l);
    }

    public static void vibrate(long vibrateMS) {
        Vibrator vibrator = (Vibrator) UIUtils.getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            try {
                vibrator.vibrate(VibrationEffect.createOneShot(vibrateMS, VibrationEffect.DEFAULT_AMPLITUDE));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * timing alternates off and on durations in milliseconds, starting with off, and -1 means play
     * once: {0, 50, 100, 50} buzzes 50 ms, pauses 100 ms, then buzzes 50 ms.
     */
    public static void vibratePattern(long[] timing) {
        Vibrator vibrator = (Vibrator) UIUtils.getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            try {
                vibrator.vibrate(VibrationEffect.createWaveform(timing, -1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
