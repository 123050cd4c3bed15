/*
 * Defers the player view's openVideoInternal call until the handler or thread it is posted to runs
 * it.
 */
package solnonor

import com.ss.android.business.guide.widget.SolnoNorPlayerView

internal class PrepareRunnable(
    private val playerView: SolnoNorPlayerView
) : Runnable {

    override fun run() {
        playerView.openVideoInternal()
    }
}
