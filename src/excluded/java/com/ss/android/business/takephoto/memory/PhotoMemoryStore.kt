/*
 * Holds processed photo bitmaps in memory under random tokens while a background writer saves them
 * to disk. Each entry is freed only after the writer, the owner and every reader are done with it.
 * register stores the entry and starts the writer, which waits for the owner gate, saves both
 * bitmaps and can report clarity from a camera crop. The writer then shrinks the recorded byte
 * size as the export and prediction releases complete. Every map and counter change happens while
 * synchronized on the object, and disposeIfDone is the single place that removes and recycles an
 * entry.
 */
package com.ss.android.business.takephoto.memory

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.business.takephoto.TakePhotoProcess
import com.ss.android.business.takephoto.performance.CameraPerformanceTracker
import com.ss.android.business.takephoto.utils.PhotoClarityDetector
import com.ss.android.common.utility.extension.launch
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.common.ehiphoto.EhiphotoPlugin
import com.ss.common.ehiphoto.PhotoProcessResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import logging.Logger
import java.io.File
import java.util.UUID

internal object PhotoMemoryStore {
    /**
     * Keyed by the token returned from register; a token stays here until disposeIfDone removes
     * it.
     */
    private val entries = mutableMapOf<String, PhotoEntry>()
    private val maxReservedBytes = minOf(Runtime.getRuntime().maxMemory() / 2L, 128 * 1024 * 1024L)
    /**
     * Changed only by deltas: each trim adds the new size minus the entry's recorded bytes, and
     * disposal subtracts what is recorded.
     */
    private var reservedBytes = 0L

    fun register(
        prepared: PreparedBitmap,
        result: PhotoProcessResult,
        capture: BaseTakePhotoFragment.CapturedPicture,
        rotation: Int,
        aspect: Float?,
        cameraType: String?,
        retakeStrategy: String,
        reportQuality: Boolean,
    ): String {
        val token = UUID.randomUUID().toString()
        val entry = PhotoEntry(result, prepared.bytes)
        // The entry is published before the writer starts, so acquire, release and openOwnerGate
        // can find it right away.
        synchronized(this) { entries[token] = entry }
        result.attemptResult.memoryToken = token
        GlobalScope.launch(ThreadManager.backgroundDispatcher()) {
            // Nothing is written until openOwnerGate or release completes this gate.
            entry.ownerGate.await()

            var error: Throwable? = null
            val writeStarted = SystemClock.elapsedRealtime()
            try {
                // An empty originPhotoPath counts as a failed save without touching disk, and
                // saveGate gets that outcome before the prediction save begins.
                val savedOriginal = result.attemptResult.originPhotoPath.isNotEmpty() &&
                    EhiphotoPlugin.saveBitmap(result.serverBitmap, File(result.attemptResult.originPhotoPath))
                entry.saveGate.complete(savedOriginal)

                // When both paths name the same file, the prediction is not written twice and
                // takes the original's outcome.
                val savedPrediction = if (result.attemptResult.jpegPhotoPath == result.attemptResult.originPhotoPath) {
                    savedOriginal
                } else {
                    result.attemptResult.jpegPhotoPath.isNotEmpty() &&
                        EhiphotoPlugin.saveBitmap(result.predictionBitmap, File(result.attemptResult.jpegPhotoPath))
                }
                entry.predictionGate.complete(savedPrediction)

                val cameraCropPath = if (!reportQuality) {
                    null
                } else {
                TakePhotoProcess.saveCapturedPicture(
                    capture = capture,
                    rotation = rotation,
                )
                }
                // The crop is saved only when reportQuality is true; with a null aspect, detection
                // runs without the compatibility crop step.
                cameraCropPath?.let { path ->
                    if (aspect == null || TakePhotoProcess.saveCompatibilityCrop(aspect, path)) {
                        CameraPerformanceTracker.reportPhotoClarity(
                            result.attemptResult,
                            PhotoClarityDetector.detect(
                                path,
                                result.attemptResult.faceRect,
                                result.attemptResult.landmarksRatio,
                                cameraType,
                            ),
                            capture.traceId,
                            retakeStrategy,
                        )
                    }
                }
                Logger.i("PhotoMemorySpeed", "capture=${result.attemptResult.requestId} attempt_trace_id=${capture.traceId} memory_token=$token stage=background_save success=$savedPrediction ms=${SystemClock.elapsedRealtime() - writeStarted}")
            } catch (throwable: Throwable) {
                error = throwable
            }
            // Gates not completed by a successful save are completed with false.
            entry.predictionGate.complete(false)
            entry.saveGate.complete(false)
            // Once export releases the server bitmap, the size is re-estimated from the JPEG
            // length and both bitmaps; for example, recorded 40 MB and estimated 30 MB lowers
            // reservedBytes by 10 MB.
            result.exportReleased.await()
            synchronized(this@PhotoMemoryStore) {
                val retainedBytes = estimateRetainedBytes(capture.data.size, result.serverBitmap, result.predictionBitmap) { it.allocationByteCount }
                reservedBytes += retainedBytes - entry.bytes
                Logger.i("PhotoMemorySpeed", "capture=${result.attemptResult.requestId} memory_token=$token stage=reservation_trim phase=save_done from_bytes=${entry.bytes} to_bytes=$retainedBytes reserved=$reservedBytes server_bitmap_done=${result.exportReleased.isCompleted} prediction_done=${result.predictionReleased.isCompleted} same_bitmap=${result.serverBitmap === result.predictionBitmap} input_bytes=${result.serverBitmap.allocationByteCount} output_bytes=${result.predictionBitmap.allocationByteCount} jpeg_bytes=${capture.data.size} owner_released=${entry.ownerReleased} readers=${entry.readers} input_recycled=${result.serverBitmap.isRecycled} output_recycled=${result.predictionBitmap.isRecycled}")
                entry.bytes = retainedBytes
            }
            result.predictionReleased.await()
            synchronized(this@PhotoMemoryStore) {
                entry.writerDone = true
                // After the prediction release only predictionBitmap is kept for readers, so a
                // distinct server bitmap is recycled and the size drops to the prediction bitmap's
                // allocation.
                if (result.serverBitmap !== result.predictionBitmap) result.serverBitmap.recycle()
                val retained = result.predictionBitmap.allocationByteCount.toLong()
                reservedBytes += retained - entry.bytes
                entry.bytes = retained
                Logger.i("PhotoMemorySpeed", "capture=${result.attemptResult.requestId} memory_token=$token stage=reservation_trim phase=prediction_done to_bytes=$retained reserved=$reservedBytes same_bitmap=${result.serverBitmap === result.predictionBitmap} input_recycled=${result.serverBitmap.isRecycled} output_recycled=${result.predictionBitmap.isRecycled}")
                // The entry may be disposed here if the owner has already released and no reader
                // holds a handle.
                disposeIfDone(token, entry)
            }
            // The stored exception is rethrown only after gates and bookkeeping are finished.
            error?.let { throw it }
        }
        // Releases the entry after a minute unless it is kept alive.
        GlobalScope.launch(ThreadManager.backgroundDispatcher()) {
            delay(60_000L)
            // Entries already disposed are skipped, and release only marks the owner done, so
            // pending writers or readers still finish first.
            synchronized(this@PhotoMemoryStore) { entries[token]?.takeIf { !it.keepAlive }?.let { release(token) } }
        }
        return token
    }

    fun releaseCandidates(ownerToken: String?, tokens: List<String>) {
        if (tokens.isEmpty()) return
        // With owner "a" and tokens [a, b, c], only b and c are released, after a's owner gate
        // opens; if the owner has no entry, there is no gate and they are released at once.
        val discarded = tokens.filterNot { it == ownerToken }
        if (discarded.isEmpty()) return
        val gate = synchronized(this) { entries[ownerToken]?.ownerGate }
        GlobalScope.launch(ThreadManager.backgroundDispatcher()) {
            gate?.await()
            discarded.forEach(::release)
        }
    }

    suspend fun awaitPrediction(token: String?): Boolean {
        // An unknown or already disposed token returns true without waiting.
        val entry = synchronized(this) { entries[token] } ?: return true
        return entry.predictionGate.await()
    }

    fun openOwnerGate(token: String?) {
        synchronized(this) { entries[token]?.ownerGate?.complete(Unit) }
    }

    fun acquire(token: String?): BitmapHandle? = synchronized(this) {
        // Returns null for an unknown token or once the owner has released; each handle returned
        // adds a reader that blocks disposal until its release.
        val entry = entries[token] ?: return null
        if (entry.ownerReleased) return null
        entry.readers++
        BitmapHandle(token!!, entry.result.predictionBitmap)
    }

    fun release(token: String?) {
        synchronized(this) {
            // Completing the owner gate here lets the writer proceed even if openOwnerGate was
            // never called; a repeat call changes nothing new.
            val entry = entries[token] ?: return
            entry.ownerReleased = true
            entry.ownerGate.complete(Unit)
            disposeIfDone(token!!, entry)
        }
    }

    private fun disposeIfDone(token: String, entry: PhotoEntry) {
        // Disposal needs all three: writer finished, owner released, and no open handles.
        if (!entry.writerDone || !entry.ownerReleased || entry.readers != 0) return
        entries.remove(token)
        // Only the prediction bitmap is recycled here, because writerDone means the writer already
        // recycled a distinct server bitmap.
        entry.result.predictionBitmap.recycle()
        reservedBytes -= entry.bytes
        Logger.i("PhotoMemorySpeed", "capture=${entry.result.attemptResult.requestId} memory_token=$token stage=dispose reserved=$reservedBytes writer_done=${entry.writerDone} owner_released=${entry.ownerReleased} readers=${entry.readers} output_recycled=${entry.result.predictionBitmap.isRecycled}")
    }

    internal class PreparedBitmap(val bytes: Long, val bitmap: Bitmap)
    data class CropState(val rect: Rect, val degrees: Int, val userRotateCount: Int)

    internal class PhotoEntry(
        val result: PhotoProcessResult,
        var bytes: Long,
    ) {
        /**
         * ownerGate holds back the writer, predictionGate and saveGate carry the two save
         * outcomes, and the remaining fields are guarded by the store's lock.
         */
        val ownerGate: CompletableDeferred<Unit> = CompletableDeferred()
        val predictionGate: CompletableDeferred<Boolean> = CompletableDeferred()
        val saveGate: CompletableDeferred<Boolean> = CompletableDeferred()
        var writerDone = false
        var ownerReleased = false
        var readers = 0
        var keepAlive = false
        var cropState: CropState? = null
    }

    internal class BitmapHandle(val token: String, val bitmap: Bitmap) {
        /**
         * Makes release idempotent, so one handle cannot decrement readers twice.
         */
        private var closed = false

        fun release(): Unit = synchronized(PhotoMemoryStore) {
            if (closed) return
            closed = true
            // If the entry is already gone, closing the handle only marks it closed.
            entries[token]?.let { entry ->
                entry.readers--
                disposeIfDone(token, entry)
            }
        }
    }
}
