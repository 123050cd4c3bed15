package com.ss.android.common.utility.utils;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * Reads the channel block that a channel build writes into its APK: the archive comment, a JSON
 * object with at least "meta_channel".
 */
public final class ApkUtil {
    private ApkUtil() {}

    /** The channel block of the APK at apkPath, or null when there is none or it can't be read. */
    public static String readChannelInfo(String apkPath) {
        if (apkPath == null || !new File(apkPath).isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apkPath)) {
            return zip.getComment();
        } catch (Exception e) {
            return null;
        }
    }
}
