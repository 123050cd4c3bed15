/*
 * Defers a call to the player view's releaseInternal until whatever handler or thread it is posted
 * to runs it.
 */
package solnonor

import com.ss.android.business.guide.widget.SolnoNorPlayerView

internal class ForwardRunnable(
    private val playerView: SolnoNorPlayerView
) : Runnable {

    override fun run() {
        playerView.releaseInternal()
    }
}
