/*
 * Checks build properties first, then known emulator files, and stops at the first match, so the
 * reason logged names just one sign; of() returns a new instance on each call, and instances hold
 * no state.
 */
package com.sellavo.play.arch.utils;

import android.os.Build;

import java.io.File;

import logging.AppLog;

/**
 * Tells whether the app runs in an emulator, from the build properties and files that the
 * common emulators (the SDK's, Genymotion, and the PC players built on VirtualBox) leave.
 */
public class Detector {

    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd",
            "/system/bin/nox-prop",
            "/system/bin/ttVM-prop",
            "/system/lib/libdroid4x.so",
    };

    private Detector() {
    }

    public static Detector of() {
        return new Detector();
    }

    /**
     * @param log whether to log which sign gave the emulator away
     */
    public boolean isEmulator(boolean log) {
        // The search runs again on each call; nothing is cached.
        String reason = findEmulatorSign();
        if (log && reason != null) {
            AppLog.e("emulator detected: " + reason);
        }
        return reason != null;
    }

    /**
     * Returns a description of the first matching sign, or null when none match; the order of
     * checks decides only which sign is named, not the result.
     */
    private static String findEmulatorSign() {
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")) {
            return "fingerprint " + Build.FINGERPRINT;
        }
        if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")) {
            return "model " + Build.MODEL;
        }
        if (Build.MANUFACTURER.contains("Genymotion")) {
            return "manufacturer " + Build.MANUFACTURER;
        }
        // Brand and device must both start with "generic"; either one alone is not taken as a
        // sign.
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return "brand and device " + Build.DEVICE;
        }
        // "google_sdk" must match exactly, "sdk" is a prefix, and "vbox" may appear anywhere.
        if ("google_sdk".equals(Build.PRODUCT) || Build.PRODUCT.startsWith("sdk")
                || Build.PRODUCT.contains("vbox")) {
            return "product " + Build.PRODUCT;
        }
        if (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("vbox86")) {
            return "hardware " + Build.HARDWARE;
        }
        // File checks run only when no property matched; a file's existence alone counts, whatever
        // it holds.
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                return "file " + path;
            }
        }
        return null;
    }
}
