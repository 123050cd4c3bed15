/*
 * Declares callbacks for one download: a DownloadResult on success, an error message on failure.
 */
package com.bytedance.lynx.hybrid.resource.config

import internal.platform.hybrid.kit.resource.download.DownloadResult

interface RLDownloaderListener {
    fun onSuccess(result: DownloadResult)
    fun onFailed(errorMessage: String)
}
