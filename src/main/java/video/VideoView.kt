package video

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * Plays one video, given as a file descriptor, with the platform MediaPlayer on this view's
 * surface. The listeners set here get the player's error and prepared events; start is left to the
 * prepared listener.
 */
class VideoView(context: Context) : SurfaceView(context), SurfaceHolder.Callback {
    private var player: MediaPlayer? = MediaPlayer()
    private var muted = false

    init {
        holder.addCallback(this)
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
        val volume = if (muted) 0f else 1f
        player?.setVolume(volume, volume)
    }

    fun setOnErrorListener(listener: MediaPlayer.OnErrorListener) {
        player?.setOnErrorListener(listener)
    }

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener) {
        player?.setOnPreparedListener(listener)
    }

    /** Loads the video and prepares it in the background; a file it cannot read throws here. */
    fun setVideoPath(afd: AssetFileDescriptor) {
        val mediaPlayer = player ?: return
        mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        setMuted(muted)
        mediaPlayer.prepareAsync()
    }

    fun start() {
        player?.start()
    }

    /** Frees the player; with detachSurface it also stops following this view's surface. */
    fun release(detachSurface: Boolean) {
        player?.release()
        player = null
        if (detachSurface) holder.removeCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player?.setDisplay(null)
    }
}
