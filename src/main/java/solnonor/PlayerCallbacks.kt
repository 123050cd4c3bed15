package solnonor

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.TextureView
import android.view.View
import com.ss.android.business.guide.widget.SolnoNorPlayerView

/*
 * The guide video player's listeners and tasks: MediaPlayer and texture callbacks arrive on the
 * video thread, and what the caller sees is posted to the main thread.
 */

/** The end of the video goes to the caller. */
internal class CompletionListener(private val playerView: SolnoNorPlayerView) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        playerView.mainHandler.post { playerView.callback?.onCompletion() }
    }
}

/** A player error: the player goes to the error state and the error takes the common path. */
internal class ErrorListener(private val playerView: SolnoNorPlayerView) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        playerView.playerState = -1
        playerView.handleError(what, extra)
        return true
    }
}

/** The first rendered frame: the still preview gives way to the video, and the caller hears of it. */
internal class InfoListener(private val playerView: SolnoNorPlayerView) : MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && !playerView.frameReady) {
            playerView.frameReady = true
            playerView.mainHandler.post {
                playerView.previewImage?.visibility = View.GONE
                playerView.callback?.onFirstFrame()
            }
        }
        return false
    }
}

/** Scales the texture so the video keeps its proportions inside the view (letterboxed). */
internal class VideoSizeListener(private val playerView: SolnoNorPlayerView) : MediaPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        playerView.mainHandler.post {
            val viewWidth = playerView.width.toFloat()
            val viewHeight = playerView.height.toFloat()
            if (viewWidth <= 0f || viewHeight <= 0f) return@post
            val scale = minOf(viewWidth / width, viewHeight / height)
            // The texture is stretched to the view, so the matrix undoes the stretch and scales
            // the video to fit, centred.
            val matrix = Matrix()
            matrix.setScale(width * scale / viewWidth, height * scale / viewHeight, viewWidth / 2, viewHeight / 2)
            playerView.setTransform(matrix)
            playerView.invalidate()
        }
    }
}

/** Opens the video once the texture can take it, and lets the texture go when it is destroyed. */
internal class SurfaceReadyListener(private val playerView: SolnoNorPlayerView) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        playerView.videoHandler?.post(PrepareRunnable(playerView))
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}

/** Shows the still first frame over the texture until the video draws. */
internal class ShowFirstFrameTask(private val playerView: SolnoNorPlayerView) : Runnable {
    override fun run() {
        playerView.placeholderImage?.visibility = View.GONE
        playerView.previewImage?.visibility = View.VISIBLE
    }
}

/** The first frame did not come in time: the video counts as failed. */
internal class FirstFrameTimeoutTask(private val playerView: SolnoNorPlayerView) : Runnable {
    override fun run() {
        if (!playerView.frameReady) playerView.handleError(MediaPlayer.MEDIA_ERROR_TIMED_OUT, 0)
    }
}

/** After an error the placeholder image stands in for the video. */
internal class NotifyErrorStateTask(private val playerView: SolnoNorPlayerView) : Runnable {
    override fun run() {
        playerView.previewImage?.visibility = View.GONE
        playerView.placeholderImage?.visibility = View.VISIBLE
    }
}

/** After an error the player and its surface are freed; the asset stays for another try. */
internal class ResetPlayerTask(private val playerView: SolnoNorPlayerView) : Runnable {
    override fun run() {
        playerView.releasePlayerResources()
    }
}

internal class DispatchErrorTask(private val playerView: SolnoNorPlayerView, private val what: Int, private val extra: Int) : Runnable {
    override fun run() {
        playerView.callback?.onError(what, extra)
    }
}

internal class ReportErrorTask(private val playerView: SolnoNorPlayerView, private val throwable: Throwable) : Runnable {
    override fun run() {
        playerView.callback?.onException(throwable)
    }
}

internal class PreparedNotifyRunnable(private val playerView: SolnoNorPlayerView) : Runnable {
    override fun run() {
        playerView.callback?.onPrepared()
    }
}

/** A player that took too long to create: the video view is hidden (playAsset shows it again). */
internal class TimeoutResetRunnable(private val playerView: SolnoNorPlayerView) : Runnable {
    override fun run() {
        playerView.alpha = 0f
    }
}

/** The saved playback position is dropped, so the next play starts from the beginning. */
internal class PlaybackResetRunnable(private val playerView: SolnoNorPlayerView) : Runnable {
    override fun run() {
        playerView.lastPositionMs = 0L
    }
}

/** The guide page went to the background: the video holds where it is. */
internal class PausePlayerRunnable(private val playerView: SolnoNorPlayerView) : Runnable {
    override fun run() {
        playerView.pausePlayback()
    }
}

/** The guide page is back: the video goes on. */
internal class StartPlayerRunnable(private val playerView: SolnoNorPlayerView) : Runnable {
    override fun run() {
        playerView.startPlayback()
    }
}
