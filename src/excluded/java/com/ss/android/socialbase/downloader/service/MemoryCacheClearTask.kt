/*
 * A Runnable that passes its stored threshold to the downloader's memory-cache clearing when run.
 */
package com.ss.android.socialbase.downloader.service

import com.ss.android.socialbase.downloader.downloader.Downloader2

internal class MemoryCacheClearTask(private val threshold: Double) : Runnable {
    override fun run() {
        Downloader2.getDownloader().clearMemoryCacheData(threshold)
    }
}
