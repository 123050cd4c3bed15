/*
 * Lists three storage preferences, favoring the SD card, external storage or private storage.
 */
package com.ss.android.ugc.aweme.video.preload.api;

public enum IStorageManager$StorageStrategy {
    PREFER_SD_CARD,
    PREFER_EXTERNAL,
    PREFER_PRIVATE
}
