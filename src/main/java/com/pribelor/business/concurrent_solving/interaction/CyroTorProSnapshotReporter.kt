/*
 * Captures a rendered card as a bitmap and uploads it in the background, at most once per process.
 * reportAfterRender checks a setting, then the gate's sampler, then flips the gate's flag. It
 * captures the view at once and hands the bitmap to an IO coroutine. uploadSnapshot writes the
 * bitmap to a temp file and uploads it. If the upload succeeds, it passes the returned key with
 * the answer and explanation text to the share tracker. Failures at each stage are logged and stop
 * the flow rather than being thrown to the caller.
 */
package com.pribelor.business.concurrent_solving.interaction

import android.graphics.Bitmap
import android.view.View
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.pribelor.business.concurrent_solving.result.ScreenshotBitmap
import com.pribelor.business.concurrent_solving.tracker.ShareTargetTracker
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object CyroTorProSnapshotReporter {
    private val gate = CyroTorProSnapshotReportGate()
    /**
     * SupervisorJob keeps one failed upload from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun reportAfterRender(cardView: View, answerText: String, explanationText: String) {
        // Any exception while reading the setting counts as disabled.
        val settingsEnabled = runCatching {
            SettingManagerDelegator.solvingSettings().proSnapshotReportEnabled
        }.getOrDefault(false)
        if (!settingsEnabled) return
        // The sampler runs before compareAndSet, so only a sampled render uses up the flag. Once
        // it is set, no later render reports, even if this capture then fails.
        if (!gate.sampler() || !gate.reported.compareAndSet(false, true)) return

        // A null capture, which happens when the card has no size, becomes an exception so it
        // takes the same log-and-return path as other capture errors.
        val snapshot = try {
            ScreenshotBitmap.Factory.capture(cardView)
                ?: throw IllegalStateException("Pro card has no size")
        } catch (throwable: Throwable) {
            CyroTorLogger.errorWithThrowable(
                "ConcurrentProSnapshot",
                "capture Pro card snapshot failed",
                throwable
            )
            return
        }
        // The cache directory is resolved here, so the coroutine holds only a File and the
        // strings, not the view.
        val cacheDir = cardView.context.applicationContext.cacheDir
        scope.launch {
            uploadSnapshot(snapshot, cacheDir, answerText, explanationText)
        }
    }

    private suspend fun uploadSnapshot(
        snapshot: ScreenshotBitmap,
        cacheDir: File,
        answer: String,
        fullSolution: String
    ) {
        val file = try {
            writeSnapshotFile(snapshot.bitmap, cacheDir)
        } catch (throwable: Throwable) {
            CyroTorLogger.errorWithThrowable(
                "ConcurrentProSnapshot",
                "write Pro card snapshot failed",
                throwable
            )
            null
        } finally {
            // The bitmap is recycled whether or not writing succeeded; nothing uses it after
            // encoding.
            snapshot.recycle()
        }
        if (file == null) return

        try {
            val result = EhiImageUploader.uploadImage(
                filePath = file.absolutePath,
                compressMode = CompressMode.COMPRESS_BY_SIZE,
                scene = UploadImageScene.GAUTH_PRO_TAB_CARD
            )
            val tosKey = result.tosKey
            // The tracker is called only when the upload reports success and a non-blank key.
            if (result.isSuccess && !tosKey.isBlank()) {
                ShareTargetTracker.shareTracker.trackProTabCardRender(tosKey, answer, fullSolution)
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // logged as an upload failure.
            if (throwable is CancellationException) throw throwable
            CyroTorLogger.errorWithThrowable(
                "ConcurrentProSnapshot",
                "upload Pro card snapshot failed",
                throwable
            )
        } finally {
            // The temp file is removed after every upload attempt, whether it succeeded or failed.
            file.delete()
        }
    }

    // Tries lossless PNG first and falls back to JPEG.
    @Throws(IOException::class)
    private fun writeSnapshotFile(bitmap: Bitmap, cacheDir: File): File {
        val pngFile = File.createTempFile("gauthpro_snapshot_", ".png", cacheDir)
        // A thrown error or a false return from compress both count as failure; the partial PNG is
        // deleted and JPEG at quality 90 is tried next.
        val pngResult = runCatching {
            pngFile.outputStream().use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        }.getOrDefault(false)
        if (pngResult) return pngFile
        pngFile.delete()

        val jpegFile = File.createTempFile("gauthpro_snapshot_", ".jpg", cacheDir)
        return try {
            val jpegResult = jpegFile.outputStream().use { stream ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    stream
                )
            }
            // If JPEG also fails, check throws, the catch deletes the file and rethrows, and
            // uploadSnapshot logs the error and skips the upload.
            check(jpegResult) { "snapshot bitmap encode failed" }
            jpegFile
        } catch (throwable: Throwable) {
            jpegFile.delete()
            throw throwable
        }
    }
}
