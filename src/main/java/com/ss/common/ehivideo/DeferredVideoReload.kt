/*
 * Posts a reload of a view's video through the data loader. When it runs, it does nothing if the
 * view has moved on since the reload was requested.
 */
package com.ss.common.ehivideo

import com.ss.android.common.utility.utils.ThreadManager

private class DeferredVideoReload(
    private val requestGeneration: Long,
    private val view: EhiVideoView,
    private val path: String
) : () -> Unit {
    override fun invoke() {
        ThreadManager.post { reloadIfCurrent(requestGeneration, view, path) }
    }

    private fun reloadIfCurrent(
        requestGeneration: Long,
        view: EhiVideoView,
        path: String
    ) {
        // The reload is dropped if releaseEngine has bumped the generation, the path has changed,
        // or no reload is pending. For example, a captured generation of 3 against a view now at 4
        // means the view was released since.
        if (requestGeneration != view.requestGeneration || view.videoPath != path || !view.pendingReload) {
            return
        }
        view.engineReady = false
        view.loadVideo(path, useDataLoader = true)
    }
}
