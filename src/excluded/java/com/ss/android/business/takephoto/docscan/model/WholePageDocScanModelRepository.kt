/*
 * Ensures the on-device "document_scanner" model package is present and reports whether it can be
 * used, working through the Teldalix core from the pitaya library. awaitReadyTeldalixCoreOrNull
 * gates everything on a ready core and waits up to 15 seconds for host setup when needed.
 * doEnsureModelPackageDownloaded runs under a mutex: it queries the package, downloads only on a
 * miss, then queries again. getOrStartDownloadTask runs that sequence on an IO scope, shares one
 * Deferred among concurrent callers and passes the outcome to registered listeners.
 * getReadyModelPath is a lookup that never downloads, and every step logs through DocScanMonitor
 * with common tags.
 */
package com.ss.android.business.takephoto.docscan.model

import android.os.SystemClock
import appinfo.AppInfo
import com.bytedance.pitaya.api.ITeldalixCore
import com.bytedance.pitaya.api.PTYPackageCallback
import com.bytedance.pitaya.api.TeldalixCoreFactory
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.pitaya.api.bean.PTYPackageInfo
import com.bytedance.pitaya.api.mutilinstance.HostSetupListener
import com.bytedance.pitaya.api.mutilinstance.HostSetupWatcher
import com.ss.android.business.takephoto.docscan.monitor.DocScanMonitor
import com.ss.android.business.takephoto.docscan.monitor.FullPageScanDevTracker
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object WholePageDocScanModelRepository {
    /**
     * The same package name is used for querying and downloading, so the post-download query looks
     * up what was just fetched.
     */
    private const val DOCUMENT_SCANNER_PACKAGE = "document_scanner"
    /**
     * State values reported in ModelPackageEnsureResult.state. not_ready covers a missing core, a
     * first query that timed out, or an exception. local_hit means the first query found a path.
     * download covers every outcome after a download was attempted, failures included.
     */
    private const val MODEL_STATE_NOT_READY = "not_ready"
    private const val MODEL_STATE_LOCAL_HIT = "local_hit"
    private const val MODEL_STATE_DOWNLOAD = "download"
    /**
     * Bounds the wait for onHostSetup; when it runs out, awaitReadyTeldalixCoreOrNull returns null
     * with reason host_setup_timeout.
     */
    private const val HOST_SETUP_WAIT_MS = 15_000L
    /**
     * Applies to each of the two queries in the ensure flow; getReadyModelPath uses its own
     * shorter 8_000 ms limit.
     */
    private const val PACKAGE_QUERY_TIMEOUT_MS = 20_000L

    /**
     * Serializes whole ensure runs, so two runs never query or download at the same time.
     */
    private val mutex = Mutex()
    /**
     * With SupervisorJob, a failing task does not cancel the scope, so later download tasks can
     * still be started on it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * forEach iterates a snapshot, so listeners added or removed during notification do not
     * disturb the loop.
     */
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /**
     * Holds the in-flight Deferred shared by callers of getOrStartDownloadTask. The task itself
     * sets it back to null when it finishes.
     */
    @Volatile
    private var downloadTask: Deferred<Boolean>? = null

    /**
     * Returns a ready core or null by one of three paths. If the core is already ready, it returns
     * at once. If the host is set up but the core is not ready, it checks once more without
     * waiting. Otherwise it waits for the host setup callback.
     */
    suspend fun awaitReadyTeldalixCoreOrNull(): ITeldalixCore? {
        val core = TeldalixCoreFactory.getCore(aidText())
        if (core.isReady()) {
            logReadyState(event = "download_gate_ready", core = core, reason = null)
            return core
        }
        if (HostSetupWatcher.isHostSetup()) {
            // Fetches the core again from the factory rather than reusing core, so the check
            // reflects what the factory returns now.
            val readyCore = TeldalixCoreFactory.getCore(aidText()).takeIf { it.isReady() }
            if (readyCore != null) {
                logReadyState(event = "download_gate_ready", core = readyCore, reason = null)
            } else {
                logReadyState(
                    event = "download_fallback",
                    core = TeldalixCoreFactory.getCore(aidText()),
                    reason = "model_not_ready",
                )
            }
            return readyCore
        }

        logReadyState(event = "download_wait_core_ready", core = core, reason = null)
        // On timeout, withTimeoutOrNull cancels the inner suspension, which fires
        // invokeOnCancellation and unregisters the listener, and then yields null.
        val hostSetupResult = withTimeoutOrNull(HOST_SETUP_WAIT_MS) {
            suspendCancellableCoroutine<HostSetupWaitResult> { continuation ->
                val listener = object : HostSetupListener {
                    override fun onHostSetup(isSuccess: Boolean) {
                        // Unregisters before anything else, so later setup events are not
                        // delivered. The isActive check drops a callback that arrives after the
                        // wait was cancelled.
                        HostSetupWatcher.unregisterHostSetupListener(this)
                        if (!continuation.isActive) return

                        DocScanMonitor.logInfo(
                            event = "download_host_setup_callback",
                            module = "doc_scan_model",
                            tags = commonTags() + mapOf("success" to isSuccess),
                        )
                        // A failed setup gives a null core. A successful setup also gives null if
                        // the core still is not ready.
                        val readyCore = if (!isSuccess) {
                            null
                        } else {
                            TeldalixCoreFactory.getCore(aidText()).takeIf { it.isReady() }?.also { readyTeldalixCore ->
                                logReadyState(event = "download_gate_ready", core = readyTeldalixCore, reason = null)
                            } ?: run {
                                logReadyState(
                                    event = "download_fallback",
                                    core = TeldalixCoreFactory.getCore(aidText()),
                                    reason = "model_not_ready",
                                )
                                null
                            }
                        }
                        // Wrapping the core lets "not ready" (result with null core) be told apart
                        // from a timeout (null from withTimeoutOrNull).
                        continuation.resume(HostSetupWaitResult(core = readyCore))
                    }
                }
                HostSetupWatcher.registerHostSetupListener(listener)
                continuation.invokeOnCancellation {
                    HostSetupWatcher.unregisterHostSetupListener(listener)
                }
            }
        }
        // Null here can only mean the 15 second wait expired.
        if (hostSetupResult == null) {
            logReadyState(
                event = "download_fallback",
                core = core,
                reason = "host_setup_timeout",
            )
            return null
        }
        return hostSetupResult.core
    }

    /**
     * Each failure returns early with its own errorCode. Example: the first query finds no path,
     * the download succeeds and the re-query finds a path, giving success=true and state
     * "download".
     */
    suspend fun doEnsureModelPackageDownloaded(): ModelPackageEnsureResult {
        return mutex.withLock {
            val core = awaitReadyTeldalixCoreOrNull()
            if (core == null) {
                DocScanMonitor.logInfo(
                    event = "download_fallback",
                    module = "doc_scan_model",
                    tags = commonTags() + mapOf("reason" to "model_not_ready"),
                )
                return ModelPackageEnsureResult(
                    success = false,
                    state = MODEL_STATE_NOT_READY,
                    errorCode = "model_not_ready",
                )
            }

            // A timeout on this first query ends the run without attempting a download.
            val initialQueryResult = queryReadyModelPath(core, PACKAGE_QUERY_TIMEOUT_MS)
            if (initialQueryResult.timedOut) {
                return ModelPackageEnsureResult(
                    success = false,
                    state = MODEL_STATE_NOT_READY,
                    errorCode = "package_query_timeout",
                )
            }
            // A non-empty path means the package is already on the device, so no download is made.
            if (!initialQueryResult.modelPath.isNullOrEmpty()) {
                DocScanMonitor.logInfo(
                    event = "query_success",
                    module = "doc_scan_model",
                    tags = commonTags(),
                )
                return ModelPackageEnsureResult(
                    success = true,
                    state = MODEL_STATE_LOCAL_HIT,
                )
            }

            DocScanMonitor.logInfo(
                event = "download_start",
                module = "doc_scan_model",
                tags = commonTags(),
            )
            // downloadPackage checks core readiness again before it starts.
            val downloadSuccess = downloadPackage(core = core)
            if (!downloadSuccess) {
                DocScanMonitor.logInfo(
                    event = "download_fallback",
                    module = "doc_scan_model",
                    tags = commonTags() + mapOf("reason" to "download_failed"),
                )
                return ModelPackageEnsureResult(
                    success = false,
                    state = MODEL_STATE_DOWNLOAD,
                    errorCode = "download_failed",
                )
            }

            // A successful download callback is not enough on its own; success also requires that
            // this re-query returns a non-empty path.
            val postDownloadQueryResult = queryReadyModelPath(core, PACKAGE_QUERY_TIMEOUT_MS)
            if (postDownloadQueryResult.timedOut) {
                return ModelPackageEnsureResult(
                    success = false,
                    state = MODEL_STATE_DOWNLOAD,
                    errorCode = "package_query_timeout",
                )
            }
            if (postDownloadQueryResult.modelPath.isNullOrEmpty()) {
                DocScanMonitor.logInfo(
                    event = "download_fallback",
                    module = "doc_scan_model",
                    tags = commonTags() + mapOf("reason" to "query_after_download_failed"),
                )
                return ModelPackageEnsureResult(
                    success = false,
                    state = MODEL_STATE_DOWNLOAD,
                    errorCode = "query_after_download_failed",
                )
            }

            DocScanMonitor.logInfo(
                event = "query_success",
                module = "doc_scan_model",
                tags = commonTags(),
            )
            // As the last expression of withLock, this becomes the method's return value.
            ModelPackageEnsureResult(
                success = true,
                state = MODEL_STATE_DOWNLOAD,
            )
        }
    }

    /**
     * Takes no mutex, does not wait for host setup and never downloads. It returns null when the
     * core is not ready, when the query times out after 8 seconds, or when no path is found.
     */
    suspend fun getReadyModelPath(): String? {
        val core = TeldalixCoreFactory.getCore(aidText()).takeIf { it.isReady() } ?: return null
        return queryReadyModelPath(core, 8_000L).modelPath
    }

    /**
     * The returned function unsubscribes. Adding the same lambda twice registers it twice, and
     * each call to a returned function removes one occurrence.
     */
    fun addDownloadCompletionListener(listener: (Boolean) -> Unit): () -> Unit {
        listeners += listener
        return { listeners -= listener }
    }

    suspend fun getOrStartDownloadTask(): Boolean {
        // Callers share one running download task; a new one starts only when none is active.
        val task = synchronized(this) {
            // A completed or cancelled Deferred is not reused, so a call after a finished run
            // starts a new ensure run.
            downloadTask?.takeIf { it.isActive } ?: scope.async {
                // Thrown errors become a failed result with errorCode "exception", so await
                // returns false rather than throwing.
                val ensureResult = try {
                    doEnsureModelPackageDownloaded()
                } catch (throwable: Throwable) {
                    DocScanMonitor.logThrowable(
                        module = "doc_scan_model",
                        throwable = throwable,
                    )
                    ModelPackageEnsureResult(
                        success = false,
                        state = MODEL_STATE_NOT_READY,
                        errorCode = "exception",
                        errorMessage = throwable.message.orEmpty(),
                    )
                }
                // Clears the shared reference once the result is known, so a caller arriving after
                // this point starts a new run.
                downloadTask = null

                val success = ensureResult.success
                // Every listener receives the same success flag. An exception from one listener is
                // logged and does not stop the others or change the result.
                listeners.forEach { listener ->
                    try {
                        listener(success)
                    } catch (throwable: Exception) {
                        DocScanMonitor.logError(
                            throwable = throwable,
                            module = "doc_scan_model",
                            extraTags = mapOf("success" to success),
                        )
                    }
                }
                success
            }.also { deferred ->
                downloadTask = deferred
            }
        }
        // All callers that joined the same task receive the same Boolean.
        return task.await()
    }

    /**
     * Turns the callback-based queryPackage into a suspension bounded by timeoutMs. timedOut is
     * true only when that bound expires.
     */
    private suspend fun queryReadyModelPath(
        core: ITeldalixCore,
        timeoutMs: Long,
    ): ModelPackageQueryResult {
        val queryResult = withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine<ModelPackageQueryResult> { continuation ->
                // Ignores callbacks that arrive after a result was delivered or the wait was cancelled.
                val callbackCompleted = AtomicBoolean(false)
                core.queryPackage(
                    DOCUMENT_SCANNER_PACKAGE,
                    object : PTYPackageCallback {
                        override fun onResult(
                            result: Boolean,
                            error: PTYError?,
                            info: PTYPackageInfo?,
                        ) {
                            // Only the first callback is handled; any later or duplicate callbacks
                            // return here.
                            if (!callbackCompleted.compareAndSet(false, true)) return

                            // Only the first model's origin path is used. Example: result=true
                            // with an empty origin path gives modelPath null and timedOut false,
                            // which callers treat as "not found" rather than as a timeout.
                            val modelPath = info?.models
                                ?.firstOrNull()
                                ?.originModelPath
                                ?.takeIf { result && !it.isNullOrEmpty() }
                            continuation.resume(
                                ModelPackageQueryResult(
                                    modelPath = modelPath,
                                    timedOut = false,
                                )
                            )
                        }
                    }
                )
                continuation.invokeOnCancellation {
                    // Marks the query as done, so a callback arriving after the timeout returns at
                    // the compareAndSet check without resuming.
                    callbackCompleted.set(true)
                }
            }
        }
        if (queryResult != null) {
            return queryResult
        }

        // Only logs the timeout; each caller maps it to its own error code and state.
        DocScanMonitor.logInfo(
            event = "fallback",
            module = "doc_scan_model",
            tags = commonTags() + mapOf("reason" to "package_query_timeout"),
        )
        return ModelPackageQueryResult(
            modelPath = null,
            timedOut = true,
        )
    }

    /**
     * Returns false without calling downloadPackage if the core is not ready. Unlike the queries,
     * this wait has no timeout and ends only on the callback or cancellation of the caller.
     */
    private suspend fun downloadPackage(core: ITeldalixCore): Boolean {
        if (!core.isReady()) {
            DocScanMonitor.logInfo(
                event = "download_fallback",
                module = "doc_scan_model",
                tags = commonTags() + mapOf("reason" to "model_not_ready"),
            )
            return false
        }
        return suspendCancellableCoroutine { continuation ->
            val downloadStartTime = SystemClock.elapsedRealtime()
            core.downloadPackage(
                DOCUMENT_SCANNER_PACKAGE,
                object : PTYPackageCallback {
                    override fun onResult(
                        result: Boolean,
                        error: PTYError?,
                        info: PTYPackageInfo?,
                    ) {
                        // If the caller was cancelled, the result is neither reported nor resumed.
                        if (!continuation.isActive) return

                        FullPageScanDevTracker.reportModelDownloadResult(
                            durationMs = SystemClock.elapsedRealtime() - downloadStartTime,
                            errorCode = error?.code?.toString().orEmpty(),
                            errorMessage = error?.summary.orEmpty(),
                            success = result,
                        )

                        DocScanMonitor.logInfo(
                            event = "download_callback",
                            module = "doc_scan_model",
                            tags = commonTags() + mapOf(
                                "success" to result,
                                "error_code" to error?.code,
                                "model_path_empty" to info?.models?.firstOrNull()?.originModelPath.isNullOrEmpty(),
                            ),
                        )
                        if (result) {
                            DocScanMonitor.logInfo(
                                event = "download_success",
                                module = "doc_scan_model",
                                tags = commonTags(),
                            )
                        } else {
                            DocScanMonitor.logInfo(
                                event = "fallback",
                                module = "doc_scan_model",
                                tags = commonTags() + mapOf(
                                    "error_code" to error?.code,
                                    "reason" to "download_failed",
                                ),
                            )
                        }
                        // Only the result flag is returned; whether a path exists is checked
                        // afterwards by the re-query.
                        continuation.resume(result)
                    }
                }
            )
        }
    }

    /**
     * The aid string serves both as the key for getCore and as the "aid" tag.
     */
    private fun aidText(): String = AppInfo.getAid().toString()

    private fun commonTags(): Map<String, String> = mapOf(
        "business" to "document_scanner",
        "aid" to aidText(),
    )

    /**
     * Null values are removed so that the reason tag appears only when given. The cast turns the
     * filtered map into Map<String, Any> for the tags.
     */
    private fun logReadyState(
        event: String,
        core: ITeldalixCore,
        reason: String?,
    ) {
        DocScanMonitor.logInfo(
            event = event,
            module = "doc_scan_model",
            tags = commonTags() + mapOf(
                "core_ready" to core.isReady(),
                "preload_ready" to core.isPreloadReady(),
                "host_setup" to HostSetupWatcher.isHostSetup(),
                "reason" to reason,
            ).filterValues { it != null }.mapValues { (_, value) -> value as Any },
        )
    }

    private data class HostSetupWaitResult(
        val core: ITeldalixCore?,
    )

    /**
     * timedOut separates "query never answered" from "answered without a path", which the ensure
     * flow maps to different error codes.
     */
    private data class ModelPackageQueryResult(
        val modelPath: String?,
        val timedOut: Boolean,
    )

    /**
     * Public outcome of an ensure run. errorCode stays empty on success, and errorMessage is set
     * only when an exception was caught.
     */
    data class ModelPackageEnsureResult(
        val success: Boolean,
        val state: String,
        val errorCode: String = "",
        val errorMessage: String = "",
    )

}
