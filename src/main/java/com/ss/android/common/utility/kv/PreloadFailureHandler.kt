/*
 * Failure hook for repo preloading that logs the repo name and exception at error level under the
 * KevaRepoPreloader tag.
 */
package com.ss.android.common.utility.kv

import logging.Logger

internal object PreloadFailureHandler : Function2<String, Exception, Unit> {

    override fun invoke(repoName: String, exception: Exception) {
        Logger.e(
            "KevaRepoPreloader",
            "repo=$repoName, result=failure",
            exception,
        )
    }
}
