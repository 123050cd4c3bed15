/*
 * Shows a bottom-sheet guide for the AI lesson feature with a headline, a description, a try
 * button and a muted, looping video. AiLessonGuideBottomSheet turns the try and close actions into
 * AiLessonGuideDismissAction values for onDone, and hands its content slot to
 * AiLessonGuideContent, which fills the shared guide layout and puts AiLessonSolnoNor in the video
 * slot. AiLessonSolnoNor opens the raw video as a file descriptor and keeps it in an
 * AtomicReference until the view is released. Any open, setup or playback failure sets a flag that
 * removes the player and leaves the grey background.
 */
package com.ss.android.business.guide.ai_lesson

import logging.Logger

import android.content.res.AssetFileDescriptor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

import com.renvenia.android.h.intelligence.R
import com.ss.android.business.guide.HomeGuideBottomSheet
import com.ss.android.business.guide.HomeGuideContent

import java.util.concurrent.atomic.AtomicReference

import video.VideoView

@Composable
fun AiLessonGuideBottomSheet(
    videoResId: Int,
    onDone: (AiLessonGuideDismissAction) -> Unit,
    onFullyDismissed: () -> Unit,
) {
    // The sheet gets TRY_IT from the try button and CLOSE from any other dismissal, and passes
    // onFullyDismissed through unchanged. The content uses the onTryClick handed back by the sheet
    // and does not call onDone itself.
    HomeGuideBottomSheet(
        onTryClick = { onDone(AiLessonGuideDismissAction.TRY_IT) },
        onDismiss = { onDone(AiLessonGuideDismissAction.CLOSE) },
        onFullyDismissed = onFullyDismissed,
    ) { onTryClick ->
        AiLessonGuideContent(
            videoResId = videoResId,
            onTryClick = onTryClick,
        )
    }
}

@Composable
fun AiLessonGuideContent(
    videoResId: Int,
    onTryClick: () -> Unit,
) {
    HomeGuideContent(
        headline = stringResource(R.string.lesson_guide_title),
        description = stringResource(R.string.lesson_guide_description),
        tryText = stringResource(R.string.lesson_guide_cta_try_now),
        onTryClick = onTryClick,
        video = {
            AiLessonSolnoNor(videoResId = videoResId)
        },
    )
}

@Composable
fun AiLessonSolnoNor(
    videoResId: Int,
) {
    // 加载失败后移除 AndroidView，只保留背景作为占位。
    var videoLoadFailed by remember { mutableStateOf(false) }
    // The reference outlives recompositions, so the factory, the failure paths and onRelease all
    // see the same descriptor. Each handover goes through getAndSet or compareAndSet, so a given
    // descriptor is closed at most once.
    val currentVideoFileDescriptor = remember { AtomicReference<AssetFileDescriptor?>() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFEFEFEF)),
        contentAlignment = Alignment.Center,
    ) {
        // When the flag turns true, the AndroidView leaves composition, which runs onRelease and
        // closes any descriptor still held.
        if (!videoLoadFailed) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    VideoView(context).apply {
                        setMuted(true)
                        // Any player error sets the failure flag.
                        setOnErrorListener { _, _, _ ->
                            videoLoadFailed = true
                            true
                        }
                        // Looping and zero volume are applied only once the player is prepared. If
                        // any of these calls throws, the video is hidden instead of crashing.
                        setOnPreparedListener { mediaPlayer ->
                            runCatching {
                                mediaPlayer.isLooping = true
                                mediaPlayer.setVolume(0f, 0f)
                                start()
                            }.onFailure { throwable ->
                                Logger.e("AiLessonSolnoNor", "start guide video failed", throwable)
                                videoLoadFailed = true
                            }
                        }
                        // raw 资源通过 Resources 以文件描述符打开，描述符由 currentVideoFileDescriptor 持有，释放时关闭。
                        runCatching {
                            resources.openRawResourceFd(videoResId)
                                ?: error("AI Lesson guide video resource cannot be opened as fd.")
                        }.onSuccess { afd ->
                            closeAiLessonSolnoNorFd(currentVideoFileDescriptor.getAndSet(afd))
                            runCatching { setVideoPath(afd) }
                                .onFailure { throwable ->
                                    Logger.e("AiLessonSolnoNor", "set guide video fd failed", throwable)
                                    // The descriptor is cleared and closed only if the reference
                                    // still holds it, so one already taken by onRelease is not
                                    // closed again.
                                    if (currentVideoFileDescriptor.compareAndSet(afd, null)) {
                                        closeAiLessonSolnoNorFd(afd)
                                    }
                                    videoLoadFailed = true
                                }
                        }.onFailure { throwable ->
                            Logger.e("AiLessonSolnoNor", "open guide video raw resource failed", throwable)
                            videoLoadFailed = true
                        }
                    }
                },
                onRelease = { videoView ->
                    runCatching { videoView.release(true) }
                        .onFailure { throwable ->
                            Logger.e("AiLessonSolnoNor", "release guide video player failed", throwable)
                        }
                    closeAiLessonSolnoNorFd(currentVideoFileDescriptor.getAndSet(null))
                },
            )
        }
    }
}

/**
 * A null value means no descriptor is held, so the function returns at once. Close errors are
 * logged and swallowed, so the release path always continues.
 */
fun closeAiLessonSolnoNorFd(afd: AssetFileDescriptor?) {
    if (afd == null) {
        return
    }
    runCatching { afd.close() }
        .onFailure { throwable ->
            Logger.e("AiLessonSolnoNor", "close guide video fd failed", throwable)
        }
}

@Preview
@Composable
private fun AiLessonGuideContentPreview() {
    // Renders the guide content with a try handler that does nothing.
    AiLessonGuideContent(
        videoResId = 0,
        onTryClick = { },
    )
}
