/*
 * Holds take-photo settings in the preferences file take_photo_sp, each as a delegated property
 * with a default, and serves as the storage behind CaptureCounter. The counter's count maps to the
 * preview failure count key, while reset and isCounting both use the fallback-reported flag. It
 * also keeps a set of timestamp-prefixed photo guide file entries and exposes their paths; the
 * path list is computed once, when the object is initialized.
 */
package com.ss.android.business.takephoto.utils

import com.ss.android.business.takephoto.engine.CameraEngineType
import com.ss.android.business.takephoto.engine.TakePhotoCameraBizScene
import com.ss.android.business.takephoto.performance.CaptureCounter
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import logging.Logger
import org.json.JSONObject

object TakePhotoSP : HSharedPreferences("take_photo_sp"), CaptureCounter.CounterStorage {
    var localDid: String by SharedPreferenceDelegate(this, "local_did", "")

    //以下key用于记录是否已请求过通知权限
    var hasRequestedNotificationPermission: Boolean by SharedPreferenceDelegate(this, "has_requested_notification_permission", false)
    fun setHasRequestedNotificationPermission() {
        hasRequestedNotificationPermission = true
    }

    //以下2个key用于调试切换拍摄引擎
    var debugCameraEngineTypeName: String by SharedPreferenceDelegate(this, "debug_camera_engine_type_name", "")
    /**
     * Read per scene by getDebugCameraEngineType and by DebugCameraEngineJsonProvider.
     */
    var debugCameraEngineTypeBySceneJson: String by SharedPreferenceDelegate(this, "debug_camera_engine_type_by_scene", "")
    /**
     * Looks up the scene's value in the per-scene JSON and maps it to an engine type; invalid
     * JSON, or any exception from fromValue, yields null instead.
     */
    fun getDebugCameraEngineType(scene: TakePhotoCameraBizScene): CameraEngineType? =
        ExtensionUtils.runCatchingOrNull({ CameraEngineType.fromValue(JSONObject(debugCameraEngineTypeBySceneJson).optString(scene.value)) }, null)

    //以下1个key用于调试模糊重新对焦拍照流程
    var debugForceFastShotBlurRefocusExperiment: Boolean by SharedPreferenceDelegate(this, "debug_force_fast_shot_blur_refocus_experiment", false)

    //以下1个key用于调试模糊重新对焦拍照流程
    var debugForceNextBlurRefocusRetake: Boolean by SharedPreferenceDelegate(this, "debug_force_next_blur_refocus_retake", false)

    /**
     * The stored key differs from the property name, and changing the key string would stop
     * reading values already saved under it.
     */
    var cameraXPreviewFailureCount: Int by SharedPreferenceDelegate(this, "camera_x_black_screen_count", 0)
    private var cameraXPreviewFailureFallbackReported: Boolean by SharedPreferenceDelegate(this, "camera_x_fallback_reported", false)

    override fun reset() {
        cameraXPreviewFailureFallbackReported = true
    }

    override fun getCount(): Int = cameraXPreviewFailureCount

    override fun setCount(count: Int) {
        cameraXPreviewFailureCount = count
    }

    /**
     * Returns the same flag that reset writes.
     */
    override val isCounting: Boolean get() = cameraXPreviewFailureFallbackReported

    /**
     * Stored as a set, so duplicate entries collapse; each entry is expected in the form
     * [timestamp]path.
     */
    private var recentPhotoGuideFile: Set<String> by SharedPreferenceDelegate(this, "recent_photo_guide_files", linkedSetOf<String>())

    // filename format: [timestamp]filePath
    fun getRecentPhotoGuideFilePaths(): List<String> {
        // Read once into a local, so logging and parsing use the same snapshot.
        val files = recentPhotoGuideFile
        Logger.d("TakePhotoSP", "#getRecentPhotoGuideFilePaths# ${files.joinPhotoGuideFiles()}")
        val paths = mutableListOf<String>()
        // Entries that fail to parse are skipped, so the list can be shorter than the set; set
        // iteration order is kept.
        files.forEach { file ->
            file.splitFilename()?.let { paths.add(it.second) }
        }
        return paths
    }

    /**
     * Splits at the first ], so "[1700]/a/b]c" gives "[1700" and "/a/b]c", and the result is
     * (1700, "/a/b]c"). A missing ] or a non-numeric timestamp yields null.
     */
    private fun String.splitFilename(): Pair<Long, String>? {
        return ExtensionUtils.runCatchingOrNull({
            val split = this.split("]", limit = 2)
            val timeStr = split[0].substring(1)
            timeStr.toLongOrNull()?.let { Pair(it, split[1]) }
        }, null)
    }

    private fun Set<String>.joinPhotoGuideFiles(): String {
        val builder = StringBuilder()
        // Appends the mapped list's toString, so the log shows brackets and commas around the
        // newline-prefixed entries.
        builder.append(map { "\n$it" })
        builder.append("\n}")
        return builder.toString()
    }

    @JvmField
    var recentPhotoGuideFilePaths: List<String> = getRecentPhotoGuideFilePaths()

}
