/*
 * Lazily builds one shared native document-scanner engine from a model file and serializes scan
 * and crop calls through one mutex. getOrInit returns the cached engine or, under initMutex on the
 * IO dispatcher, creates it, reports its timing and outcome, and caches it only on success. A
 * blank path or a failed creation therefore returns null and is tried again on the next call.
 * Callers pass the returned engine to scan or cropWithPoints, which share scanMutex, so at most
 * one of them runs at a time. Both rethrow cancellation and turn other exceptions into a logged
 * null.
 */
package com.ss.android.business.takephoto.docscan.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import com.renvenia.m.lib.camera.scanner.CameraIntrinsics
import com.renvenia.m.lib.camera.scanner.CropResult
import com.renvenia.m.lib.camera.scanner.ScanResult
import com.renvenia.m.lib.camera.scanner.TutorDocScannerEngine
import com.ss.android.business.takephoto.docscan.monitor.DocScanMonitor
import com.ss.android.business.takephoto.docscan.monitor.FullPageScanDevTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

object WholePageDocScannerEngineProvider {

    /**
     * Locked by both scan and cropWithPoints, so a crop never overlaps a scan made through this
     * object.
     */
    val scanMutex = Mutex()
    val initMutex = Mutex()
    /**
     * Volatile so the unlocked read at the start of getOrInit sees an engine written by another
     * thread inside initMutex.
     */
    @Volatile
    private var cachedEngine: TutorDocScannerEngine? = null

    /**
     * 初始化只需要初始化一次
     */
    suspend fun getOrInit(
        modelPath: String,
        context: Context
    ): TutorDocScannerEngine? {
        // Fast path without lock. [initMutex] below will handle it again inside.
        // This avoids where engine is non-null and lock is busy.
        cachedEngine?.let { return it }
        // 初始化不能阻塞
        return withContext(dispatcher = Dispatchers.IO) {
            initMutex.withLock {
                // Checked again under the lock: when two callers both miss the fast path, the
                // second finds the engine cached by the first and does not create another.
                cachedEngine ?: run {
                    // An empty or whitespace-only path is logged as a fallback and yields null
                    // without caching and without a tracker report.
                    if (modelPath.isBlank()) {
                        DocScanMonitor.logInfo(
                            tag = "init", "fallback",
                            params = mapOf("model_path_empty" to true),
                        )
                        null
                    } else {
                        val startTimeMs = System.currentTimeMillis()
                        DocScanMonitor.logInfo(
                            tag = "init", "start",
                            params = mapOf("model_path_empty" to false),
                        )
                        // Any throwable from createEngine, including the one thrown for a -1
                        // handle, is reported as init_failed and becomes null, leaving
                        // cachedEngine unset.
                        runCatching {
                            createEngine(context = context, modelPath = modelPath)
                        }.onSuccess {
                            // Only a successful creation is cached, so later calls take the fast
                            // path.
                            cachedEngine = it
                            FullPageScanDevTracker.reportSdkInitResult(
                                costMs = System.currentTimeMillis() - startTimeMs,
                                errorType = "",
                                errorMsg = "",
                                isSuccess = true
                            )
                            DocScanMonitor.logInfo(tag = "init", msg = "success", params = emptyMap())
                        }
                            .onFailure {
                                FullPageScanDevTracker.reportSdkInitResult(
                                    costMs = System.currentTimeMillis() - startTimeMs,
                                    errorType = "init_failed",
                                    errorMsg = it.message ?: "",
                                    isSuccess = false
                                )
                                DocScanMonitor.logThrowable(
                                    tag = "init",
                                    throwable = it
                                )
                            }.getOrNull()
                    }
                }
            }

        }
    }

    private fun createEngine(
        context: Context,
        modelPath: String
    ): TutorDocScannerEngine {
        return TutorDocScannerEngine().apply {
            // The app cache directory path is passed to initByModelPath as its fourth argument.
            val ocl = context.cacheDir.toString()
            synchronized(this) {
                val t1 = System.currentTimeMillis()
                val nativeHandler = initByModelPath(modelPath, 4, 1, ocl, null)
                // A handle of -1 means native creation failed; throwing here sends control to
                // onFailure in getOrInit.
                if (-1L == nativeHandler) {
                    throw RuntimeException("Create Failed from Model Path")
                } else {
                    val t2 = System.currentTimeMillis()
                }
                // The handle is stored on the engine only after the -1 check has passed.
                nativeHandle = nativeHandler
            }
        }
    }


    /**
     * 使用特定点位裁切
     */
    suspend fun cropWithPoints(
        engine: TutorDocScannerEngine,
        bitmap: Bitmap,
        points: List<PointF?>
    ): CropResult? {
        return scanMutex.withLock {
            try {
                engine.crop(bitmap, points)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DocScanMonitor.logThrowable(
                    tag = "crop",
                    throwable = e
                )
                null
            }
        }
    }

    suspend fun scan(
        engine: TutorDocScannerEngine,
        bitmap: Bitmap,
        intrinsics: CameraIntrinsics?,
        tag: String
    ): ScanResult? {
        return scanMutex.withLock {
            try {
                engine.scanDocument(bitmap, intrinsics)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Logged under the caller's tag, so failures from different scan call sites stay
                // distinguishable; null intrinsics are passed through unchanged.
                DocScanMonitor.logThrowable(
                    tag = tag,
                    throwable = e
                )
                null
            }
        }
    }

}
