/*
 * Decides whether this device may run document scanning, and provides a scanner engine by reusing
 * the provider's cached engine or by loading the model file and initializing one through the
 * provider. Preloading, preview scanning and cropping all obtain the engine this way. The
 * provider's cached engine is the state they share. Preview scans are timed and logged, and
 * cropping hands the engine to the image cropper.
 */
package com.ss.android.business.takephoto.docscan.processing

import android.content.Context
import android.graphics.Bitmap
import com.renvenia.m.lib.camera.scanner.ScanResult
import com.renvenia.m.lib.camera.scanner.TutorDocScannerEngine
import com.ss.android.business.takephoto.docscan.engine.WholePageDocScannerEngineProvider
import com.ss.android.business.takephoto.docscan.model.WholePageDocScanModelRepository
import com.ss.android.business.takephoto.docscan.monitor.DocScanMonitor
import com.ss.android.common.utility.context.BaseApplication
import app.scan.DocScanSupport

/**
 * 拍照页业务编排入口。
 */
object WholePageDocScanProcessor {

    /**
     * 判定当前设备是否可继续执行指定 stage。
     */
    fun isStageAllowed(stage: String): Boolean {
        // A non-empty reason means the stage is skipped. The reason goes into the event name, so
        // stage "preload" with reason R logs "preload_skip_by_R", along with the device score and
        // the minimum score.
        val skipReason = DocScanSupport.checkSupport(null)
        if (skipReason.isEmpty()) return true
        DocScanMonitor.logInfo(
            "doc_scan_model",
            "${stage}_skip_by_$skipReason",
            mapOf(
                "device_score" to DocScanSupport.getDeviceScore(),
                "min_device_score" to DocScanSupport.getScanSettings().scannerMinDeviceScore
            )
        )
        return false
    }

    /**
     * 拍照页引擎复用流程：先复用已初始化的 SDK，没有再等待模型并初始化。
     */
    suspend fun ensureEngine(context: Context): TutorDocScannerEngine? {
        // The cached engine is checked before the model repository, so repeated calls skip model
        // loading. A null model file makes this return null.
        WholePageDocScannerEngineProvider.cachedEngine?.let { return it }

        val modelFile = WholePageDocScanModelRepository.getModelFile() ?: return null
        return WholePageDocScannerEngineProvider.getOrInit(modelFile, context)
    }

    /**
     * 预初始化入口：设备不满足条件或模型未就绪时不初始化 SDK。
     */
    suspend fun preload(application: BaseApplication): ScannerInitResult {
        // This is the only path that returns attempted=false, so that value marks a device refusal
        // rather than a failure.
        if (!isStageAllowed("preload")) {
            return ScannerInitResult(attempted = false, ready = false)
        }
        // An already cached engine counts as ready without initializing again.
        if (WholePageDocScannerEngineProvider.cachedEngine != null) {
            return ScannerInitResult(attempted = true, ready = true)
        }
        val modelFile = WholePageDocScanModelRepository.getModelFile()
            ?: return ScannerInitResult(attempted = true, ready = false, errorCode = "model_not_ready")
        val engine = WholePageDocScannerEngineProvider.getOrInit(modelFile, application.applicationContext)
        // errorCode stays empty only when an engine was obtained.
        return ScannerInitResult(
            attempted = true,
            ready = engine != null,
            errorCode = if (engine == null) "sdk_init_failed" else ""
        )
    }

    /**
     * 扫描全页并返回 SDK 原始结果。
     */
    suspend fun scanWholePage(context: Context, bitmap: Bitmap): ScanResult? {
        // With no engine this returns null without logging a preview_scan event.
        val engine = ensureEngine(context.applicationContext) ?: return null
        return try {
            val startTime = System.currentTimeMillis()
            val result = WholePageDocScannerEngineProvider.scan(
                engine,
                bitmap,
                null,
                "preview_scan"
            )
            // Only exactly four corner points count as success. A null result or any other point
            // count logs "no_points", but the result is still returned unchanged.
            val status = if (result?.points?.size == 4) "success" else "no_points"
            DocScanMonitor.logInfo(
                "preview_scan",
                status,
                mapOf(
                    "duration" to System.currentTimeMillis() - startTime,
                    "bitmap_size" to "${bitmap.width}x${bitmap.height}",
                    "scan_result" to formatScanResult(result)
                )
            )
            result
        } catch (throwable: Throwable) {
            // Any throwable is logged and turned into null, the same value as a missing engine.
            DocScanMonitor.logThrowable("preview_scan", throwable)
            null
        }
    }

    private fun formatScanResult(result: ScanResult?): String {
        val points = result?.points
        // Coordinates are truncated by toInt, so (10.7, 20.2) prints as "(10,20)". A null result
        // gives "points=0:null".
        val pointText = points?.joinToString(prefix = "[", postfix = "]") {
            "(${it.x.toInt()},${it.y.toInt()})"
        }
        return "points=${points?.size ?: 0}:$pointText, " +
            "supplementaryEdges=${result?.supplementaryEdges}, " +
            "cornerHide=${result?.cornerHide}, " +
            "xyzOffset=${result?.xyzOffset}"
    }

    /**
     * 裁图入口：按文件路径执行。
     */
    suspend fun cropWholePageWithFinalImageScan(
        application: BaseApplication,
        inputPath: String,
        targetEdgeName: Int,
        outputPath: String,
        latestAspectRatio: Float?
    ): Any? {
        // The cropper runs only once an engine exists. Otherwise null is returned.
        val engine = ensureEngine(application.applicationContext) ?: return null
        return WholePageDocScanImageCropper.cropWithFinalImageScan(
            engine = engine,
            inputPath = inputPath,
            outputPath = outputPath,
            latestAspectRatio = latestAspectRatio,
            targetEdgeName = targetEdgeName
        )
    }

    data class ScannerInitResult(
        val attempted: Boolean,
        val ready: Boolean,
        val errorCode: String = ""
    )
}
