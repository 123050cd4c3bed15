/*
 * Clears the view's pending progress task, then posts a playback reset to the main handler instead
 * of resetting inline.
 */
package solnonor

import com.ss.android.business.guide.widget.SolnoNorPlayerView

internal class ResetPendingRunnable(
    private val playerView: SolnoNorPlayerView
) : Runnable {

    override fun run() {
        playerView.progressTask = null
        playerView.mainHandler.post(PlaybackResetRunnable(playerView))
    }
}
