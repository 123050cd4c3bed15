/*
 * Restores the player view to an identity transform and redraws it, and logs the error instead of
 * throwing if either step fails.
 */
package solnonor

import android.graphics.Matrix
import com.ss.android.business.guide.widget.SolnoNorPlayerView
import logging.Logger

internal class ResetTransformRunnable(
    private val playerView: SolnoNorPlayerView
) : Runnable {

    override fun run() {
        runCatching {
            // A new Matrix is the identity, so this removes any scaling or offset that was set
            // earlier.
            val matrix = Matrix()
            playerView.setTransform(matrix)
            playerView.invalidate()
        }.onFailure { e ->
            Logger.instance.e(playerView.getLogTag(), "[Transform] resetVideoTransform failed", e)
        }
    }
}
