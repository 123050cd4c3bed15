/*
 * Reopens the player view's asset file descriptor for the given path and then opens the video on
 * it; if opening fails, it reports error -1 with handleError and returns without calling
 * openVideoInternal.
 */
package solnonor

import com.ss.android.business.guide.widget.SolnoNorPlayerView
import logging.Logger

internal class OpenAssetRunnable(
    private val playerView: SolnoNorPlayerView,
    private val assetPath: String
) : Runnable {

    override fun run() {
        try {
            runCatching {
                playerView.assetFd?.close()
            }.onFailure { e ->
                Logger.instance.e(playerView.getLogTag(), "[Handler] Exception during AssetFileDescriptor close", e)
            }
            // Cleared even when close threw, so a failed openFd below leaves assetFd null rather
            // than pointing at the old descriptor.
            playerView.assetFd = null

            playerView.assetFd = playerView.context.assets.openFd(assetPath)
        } catch (e: Throwable) {
            Logger.instance.e(playerView.getLogTag(), "[Handler] openFd failed for $assetPath", e)
            playerView.handleError(-1, 0)
            return
        }
        playerView.openVideoInternal()
    }
}
