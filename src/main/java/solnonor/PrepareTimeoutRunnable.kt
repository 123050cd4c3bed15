/*
 * Aborts player creation that has not finished in time: if the state is still 1 when this runs, it
 * sets the state to -1, reports error -110 and posts a reset to the main handler.
 */
package solnonor

import android.os.SystemClock
import com.ss.android.business.guide.widget.SolnoNorPlayerView
import logging.Logger

internal class PrepareTimeoutRunnable(
    private val playerView: SolnoNorPlayerView,
    private val startTimeMillis: Long
) : Runnable {

    override fun run() {
        // Only act while the player is still being created
        if (playerView.playerState != 1) return

        // startTimeMillis must be an elapsedRealtime reading; a start at 1000 and a run at 6000
        // logs 5000ms.
        val elapsed = SystemClock.elapsedRealtime() - startTimeMillis
        Logger.instance.e(playerView.getLogTag(), "[Handler] MediaPlayer creation TIMEOUT after ${elapsed}ms!")
        playerView.playerState = -1
        playerView.handleError(-110, 0)
        playerView.mainHandler.post(TimeoutResetRunnable(playerView))
    }
}
