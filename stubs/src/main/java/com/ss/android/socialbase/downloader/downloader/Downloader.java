// Stand-in for the download SDK's entry (com.ss.android.socialbase.downloader, an engine that no
// registry serves): init keeps the configuration the app hands in; no download is run.
package com.ss.android.socialbase.downloader.downloader;

import download.DownloaderInitConfig;

public final class Downloader {
    private static volatile DownloaderInitConfig config;

    private Downloader() {
    }

    public static void init(DownloaderInitConfig initConfig) {
        config = initConfig;
    }
}
