/*
 * Collects device facts: free space on the data partition, total external storage in whole GB, the
 * short time zone name and a device id. It also hashes strings to SHA-256 hex. The storage sizes
 * and the device id are cached in this object's fields after the first read.
 */
package com.ss.commonbusiness.conversion.util

import android.os.Environment
import android.os.StatFs
import com.ss.android.common.utility.extension.resumeIfActive
import com.ss.android.common.utility.extension.runOrDefault
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import kotlin.text.Charsets
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import java.security.MessageDigest
import java.util.TimeZone

object SnapApiDataHelper {

    private const val TAG = "SnapApiDataHelper"

    /**
     * -1 means not read yet. A null result from runOrDefault is also kept, because null never
     * equals -1, so that read is not retried.
     */
    private var externalStorageSizeInGB: Int? = -1
    private var availableSpaceInGB: Int? = -1
    private var deviceId: String? = null

    /**
     * 获取可用存储空间
     * 从文件系统获取
     */
    fun getAvailableSpaceInGB(): Int? {
        if (availableSpaceInGB == -1) {
            availableSpaceInGB = runOrDefault({
                // Integer division truncates: 5,368,709,120 available bytes / 1,073,741,824 gives
                // 5, and 1.9 GB gives 1.
                val statFs = StatFs(Environment.getDataDirectory().path)
                (statFs.availableBytes / (1024L * 1024 * 1024)).toInt()
            }, null)
        }
        return availableSpaceInGB
    }

    /**
     * 获取外部存储容量
     * 从文件系统获取
     */
    fun getExternalStorageSizeInGB(): Int? {
        if (externalStorageSizeInGB == -1) {
            // A negative size is clamped to 0.
            externalStorageSizeInGB = runOrDefault({
                val statFs = StatFs(Environment.getExternalStorageDirectory().path)
                (statFs.totalBytes / (1024L * 1024 * 1024)).toInt()
            }, null)?.let { size ->
                if (size < 0) 0 else size
            }
        }
        return externalStorageSizeInGB
    }

    /**
     * 获取当前时区缩写
     * 从系统API获取
     */
    fun getCurrentTimeZoneAbbreviation(): String? {
        val timeZone = TimeZone.getDefault()
        // Passing false asks for the standard-time name, even while daylight time is in effect.
        return runOrDefault({ timeZone.getDisplayName(false, TimeZone.SHORT) }, null)
    }

    /**
     * 获取设备id
     */
    suspend fun rememberDeviceId(): String {
        Logger.i(TAG, "rememberDeviceId: $deviceId")
        // A cached id returns without suspending. Otherwise the call suspends until the listener
        // supplies an id, which is also stored for later calls.
        return deviceId ?: suspendCancellableCoroutine<String> { continuation ->
            AppLogDeviceInfoHelper.addListener(object : AppLogDeviceInfoHelper.DeviceIdListener {
                override fun onDeviceIdAvailable(deviceId: String) {
                    Logger.i(TAG, "rememberDeviceId: ${SnapApiDataHelper.deviceId} onDeviceIdGet: $deviceId")
                    SnapApiDataHelper.deviceId = deviceId
                    continuation.resumeIfActive(deviceId)
                }
            })
        }
    }

    /**
     * The input is trimmed and lowercased first, so " Abc " and "abc" give the same 64-character
     * hex digest.
     */
    fun hashStr(str: String): String = str.trim().lowercase()
        .toByteArray(charset = Charsets.UTF_8)
        .let { MessageDigest.getInstance("SHA-256").digest(it) }
        .joinToString("") {
            // Masking with 0xff turns a signed byte such as -1 into 255 ("ff").
            val hex = Integer.toHexString(0xff and it.toInt())
            // A single digit is padded, so 0x0a gives "0a" and each byte yields exactly two
            // characters.
            if (hex.length == 1) '0' + hex else hex
        }
}
