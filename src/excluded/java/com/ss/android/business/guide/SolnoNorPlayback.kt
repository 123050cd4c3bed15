/*
 * Ties a video view's playback to a lifecycle: pause and resume pass through to the view, and
 * destroy runs release. release detaches the listeners, releases the player, closes the raw
 * descriptor and nulls both fields, so a repeated call skips that work.
 */
package com.ss.android.business.guide

import android.content.res.AssetFileDescriptor
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import player.VideoPlayerView

internal class SolnoNorPlayback(
    val lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    var videoView: VideoPlayerView? = null
    var rawVideoDescriptor: AssetFileDescriptor? = null

    fun release() {
        lifecycle.removeObserver(this)
        videoView?.let { video ->
            video.setOnPreparedListener(null)
            video.setOnErrorListener(null)
            video.release(true)
        }
        videoView = null
        rawVideoDescriptor?.close()
        rawVideoDescriptor = null
    }

    override fun onPause(owner: LifecycleOwner) {
        videoView?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        videoView?.resume()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }
}
