/*
 * Renders a guide page's media, either drawing an image resource directly or playing a raw video
 * resource in a muted VideoPlayerView embedded through AndroidView. For video, a SolnoNorPlayback
 * remembered per media and lifecycle holds the view and the opened raw file descriptor, and is
 * added as a lifecycle observer so the video pauses and resumes with the screen. It is released
 * when AndroidView releases the view or when opening the resource throws. Media of any other type
 * renders nothing.
 */
package com.ss.android.business.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.ss.android.service.guide.CandidateLogWrapper
import logging.Logger
import player.VideoPlayerView

@Composable
fun HomeGuideMediaContent(
    preparedPage: GuidePage
) {
    val media = preparedPage.page.media
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val mediaModifier = g_2.a(SizeKt.f(Modifier), preparedPage.mediaLayoutValue)

    when (media) {
        is CandidateLogWrapper.ImageMedia -> Image(
            painter = painterResource(id = media.resId),
            contentDescription = null,
            modifier = mediaModifier,
            contentScale = ContentScale.c_5
        )

        is CandidateLogWrapper.VideoMedia -> {
            // A change of media or lifecycle creates a new playback object.
            val playback = remember(media, lifecycle) {
                SolnoNorPlayback(lifecycle)
            }
            AndroidView(
                modifier = mediaModifier,
                factory = { context ->
                    VideoPlayerView(context).apply {
                        val videoView = this
                        // Set first so release can detach and release the view even if a later
                        // step throws.
                        playback.videoView = videoView
                        setMuted(true)
                        setPrepareWithoutSurfaceEnabled(true)
                        setOnPreparedListener(
                            FeatureGuideDebugLogger(
                                playback,
                                videoView
                            )
                        )
                        setOnErrorListener(VideoErrorListener())
                        try {
                            // Stored on playback so release closes the descriptor, both on failure
                            // and on normal teardown.
                            val fd = resources.openRawResourceFd(media.resId)
                            playback.rawVideoDescriptor = fd
                            if (fd != null) {
                                setVideoPath(fd)
                            }
                            // Only reached after the path is set; if an earlier step throws, the
                            // observer is never added.
                            playback.lifecycle.addObserver(playback)
                        } catch (e: Exception) {
                            Logger.instance.e("HomeSolnoNor", "open raw video failed", e)
                            // Clears the view's listeners and closes any descriptor already
                            // opened.
                            playback.release()
                        }
                    }
                },
                onRelease = { playback.release() }
            )
        }
    }
}
