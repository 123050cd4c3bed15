/*
 * Handles the media player's prepared callback by setting the view's state to 3, queueing a
 * prepared notification on the main handler and starting playback at once.
 */
package solnonor

import android.media.MediaPlayer
import com.ss.android.business.guide.widget.SolnoNorPlayerView
import logging.Logger

internal class PreparedListener(
    private val playerView: SolnoNorPlayerView
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        Logger.instance.i(playerView.getLogTag(), "[Callback] onPrepared, State -> PREPARED")

        // 3 is the prepared state
        playerView.playerState = 3
        playerView.mainHandler.post(PreparedNotifyRunnable(playerView))
        playerView.startPlayback()
    }
}
