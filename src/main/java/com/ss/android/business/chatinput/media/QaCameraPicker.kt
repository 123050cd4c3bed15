/*
 * Opens the take-photo route under a fresh request id, waits for its result, then turns the media
 * the page left in ChatInputMediaStore under that id into local image file paths. A camera shot is
 * persisted from its bitmap; album picks, capped at maxPhotoCount, are copied into temp files in
 * the cache dir. Each file is then post-processed on the IO dispatcher. A failed item is logged,
 * counted and skipped, and the call shows one toast for all failures. The finally block evicts the
 * store entry and deletes the created files unless the list was returned.
 */
package com.ss.android.business.chatinput.media

import android.app.Activity
import android.content.Context
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.business.takephoto.TakePhotoProcess
import com.ss.android.business.takephoto.engine.CameraShotSource
import com.ss.android.business.takephoto.performance.CameraPerformanceTracker
import com.ss.android.service.photo.IPhotoService
import router.SchemeRouter
import activity.context.IntentContextResolver
import app.toast.ToastManager
import logging.Logger
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun Context.pickQaCamera(maxPhotoCount: Int, pageName: String?): List<String> {
    val requestId = UUID.randomUUID().toString()
    // The slot is created before the route opens. Cache access here and at the later remove is
    // done under a lock on the store object.
    synchronized(ChatInputMediaStore) { ChatInputMediaStore.cache[requestId] = null }
    val createdFiles = mutableListOf<File>()
    var failedPhotoCount = 0
    // 成功返回后文件交给调用方，finally 中不再删除
    var filesHandedOver = false
    return try {
        val result = SchemeRouter.buildRoute(
            this,
            "pribelor://writing_take_photo",
        ).apply {
            intent.putExtra("qa_camera_result_request", requestId)
            intent.putExtra("need_crop", false)
            intent.putExtra("support_max_photo_count", maxPhotoCount)
            intent.putExtra(
                "key_take_photo_scene",
                IPhotoService.TakePhotoScene.ADD_INFO.str,
            )
            pageName?.let { addParam("override_page_name", it) }
        }.let { IntentContextResolver.resolveContext(it, 100) }
        // A cancelled or failed page, or a null result, gives an empty list; the finally block
        // still evicts the id.
        if (result?.resultCode != Activity.RESULT_OK) return emptyList()
        // remove yields null when the slot still holds its initial null, which also ends in an
        // empty list.
        val source = synchronized(ChatInputMediaStore) {
            ChatInputMediaStore.cache.remove(requestId)
        } ?: return emptyList()
        val appContext = applicationContext
        // Album paths are split into one single-path source each, so every file is prepared and
        // can fail on its own. For example, 5 paths with maxPhotoCount 3 give 3 sources.
        val sources: List<ChatInputMediaSource> = when (source) {
            is ChatInputMediaSource.Photo -> listOf(source)
            is ChatInputMediaSource.Album -> source.paths
                .take(maxPhotoCount)
                .map { ChatInputMediaSource.Album(listOf(it)) }
        }
        val prepared = withContext(Dispatchers.IO) {
            sources.mapNotNull { mediaSource ->
                coroutineContext.ensureActive()
                var outputFile: File? = null
                try {
                    val preparedPath = when (mediaSource) {
                        is ChatInputMediaSource.Photo -> TakePhotoProcess.persistCapture(
                            appContext,
                            BaseTakePhotoFragment.CaptureParams(
                                bitmap = mediaSource.data,
                                rotation = mediaSource.rotation,
                                traceId = mediaSource.traceId,
                                source = CameraShotSource.REAL_CAPTURE,
                            ),
                        )?.also { path ->
                            val file = File(path)
                            // outputFile lets the catch delete just this item's file; createdFiles
                            // lets the finally block delete every file if the call does not
                            // complete.
                            outputFile = file
                            createdFiles.add(file)
                        } ?: throw IllegalStateException("cannot persist camera image")

                        is ChatInputMediaSource.Album -> {
                            val source = File(mediaSource.paths.first())
                            val file = File.createTempFile(
                                "qa_camera_",
                                ".jpg",
                                appContext.cacheDir,
                            ).also {
                                outputFile = it
                                createdFiles.add(it)
                            }
                            // overwrite is required because createTempFile has already created the
                            // empty target file.
                            source.copyTo(file, overwrite = true)
                            file.path
                        }
                    }
                    // Only camera shots pass an aspect ratio; album copies pass null.
                    TakePhotoProcess.postProcess(
                        appContext,
                        preparedPath,
                        (mediaSource as? ChatInputMediaSource.Photo)?.aspectRatio,
                    )
                    coroutineContext.ensureActive()
                    preparedPath
                } catch (exception: Exception) {
                    // Cancellation is rethrown so the whole loop aborts and the finally block
                    // cleans up; any other exception only drops this item.
                    if (exception is CancellationException) throw exception
                    Logger.AppLoggerHolder.e(
                        "QaCameraPicker",
                        "local camera image preparation failed",
                        exception,
                    )
                    outputFile?.delete()
                    failedPhotoCount += 1
                    null
                }
            }
        }
        // At most one item comes from a camera shot, so any prepared path counts as a successful
        // capture.
        if (source is ChatInputMediaSource.Photo) {
            if (prepared.isNotEmpty()) {
                CameraPerformanceTracker.succeedCapture(source.traceId, null)
            } else {
                CameraPerformanceTracker.failCapture(source.traceId, "local_image_process", null)
            }
        }
        if (failedPhotoCount > 0) {
            ToastManager.currentToastRef
            ToastManager.ToastBuilderFactory.create()
                .showUnlessShowing(getString(R.string.qa_camera_prepare_failed))
        }
        // A cancellation arriving after preparation throws here, before the handover flag is set,
        // so the prepared files are deleted instead of leaked.
        coroutineContext.ensureActive()
        filesHandedOver = true
        prepared
    } finally {
        // Eviction also covers the early returns and exceptions that leave the slot in place.
        ChatInputMediaStore.evict(requestId)
        if (!filesHandedOver) {
            // NonCancellable lets the deletion run even when the coroutine was already cancelled.
            withContext(NonCancellable + Dispatchers.IO) {
                createdFiles.forEach(File::delete)
            }
        }
    }
}
