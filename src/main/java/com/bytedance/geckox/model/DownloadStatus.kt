package com.bytedance.geckox.model

/**
 * Lifecycle of one download, moving from PENDING through FINISHED.
 */
enum class DownloadStatus {
    /**
     * Waiting for download.
     */
    PENDING,

    /**
     * Under downloading.
     */
    DOWNLOADING,

    /**
     * Download is paused.
     */
    PAUSED,

    /**
     * Download is completed.
     */
    FINISHED
}
