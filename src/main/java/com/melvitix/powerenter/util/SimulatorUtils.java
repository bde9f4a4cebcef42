/*
 * Reports whether the app runs in an emulator, first by matching build properties such as
 * fingerprint, model, product and hardware against emulator markers, then by looking for qemu
 * device files; the first hit returns true.
 */
package com.melvitix.powerenter.util;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Emulator detection for DebuggerUtils: build properties of the stock emulators and their qemu device files.
 */
public class SimulatorUtils {

    private static final String[] QEMU_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so"};

    public static boolean isEmulator(Context c) {
        String fingerprint = Build.FINGERPRINT, model = Build.MODEL, product = Build.PRODUCT, hardware = Build.HARDWARE;
        // A single match is enough: hardware "ranchu", for example, returns true without touching
        // the file system.
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || product.equals("sdk") || product.equals("google_sdk") || product.startsWith("sdk_")
                || product.contains("vbox") || hardware.equals("goldfish") || hardware.equals("ranchu")
                || hardware.contains("vbox")) {
            return true;
        }
        // Reached only when no property matched; any one existing path counts.
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
