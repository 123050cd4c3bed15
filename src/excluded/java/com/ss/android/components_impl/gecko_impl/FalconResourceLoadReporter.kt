/*
 * Classifies where a FalconX-intercepted resource was loaded from and sends one stability tracking
 * event per call. reportFalconResourceLoad normalizes the model's root dir and matches it against
 * geckoRootDir or the built-in asset offline location. It then packs defaulted fields into a
 * private payload and logs it. geckoRootDir is shared volatile state that is read on each call,
 * and while it is empty no resource is ever classified as gecko.
 */
package com.ss.android.components_impl.gecko_impl

import android.net.Uri
import com.bytedance.falconx.statistic.InterceptorModel
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.DEFAULT_TYPE
import com.ss.commonbusiness.context.track.logEventWithParams
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger

object FalconResourceLoadReporter {
    private const val TaskTag = "GeckoFalconLoadReporter"
    private const val EventType = "falcon_resource_load"
    private val OFFLINE_ASSET_PATH = parseAssetOfflinePath("asset://gauth/offline/")
    val initialized = AtomicBoolean(false)
    @Volatile
    var geckoRootDir: String = ""

    private fun parseAssetOfflinePath(url: String?): String? {
        val raw = url?.trim() ?: return null
        val uri = runCatching { Uri.parse(raw) }.getOrNull() ?: return null
        val scheme = uri.scheme ?: return null
        if (!scheme.equals("asset", ignoreCase = true)) return null
        val rawPath = uri.path ?: return null
        val normalizedPath = rawPath.trimEnd('/')
        val host = uri.authority ?: ""
        val hostless = host.isEmpty() &&
            (normalizedPath == "/offline" || normalizedPath == "/gauth/offline")
        val underOffline = host.equals("gauth", ignoreCase = true) &&
            normalizedPath == "/offline"
        if (!(hostless || underOffline)) return null
        return "/offline"
    }

    private fun parseFilePath(url: String?): String {
        val raw = url?.trim() ?: return ""
        val stripped = raw.removePrefix("file://")
        return stripped.trimEnd('/')
    }

    fun reportFalconResourceLoad(model: InterceptorModel?, isFromFalconX: Boolean) {
        if (model == null) {
            Logger.appLogger.i(
                TaskTag,
                "skip falcon resource source: type=$EventType, reason=model_empty, isFromFalconX=$isFromFalconX",
            )
            return
        }
        // Only status 1 counts as served from a local package; any other or null status ends as
        // "unknown".
        val isByLoader = model.offlineStatus == 1
        // 资源来源：gecko 下载目录、内置 asset 离线包，或无法判定
        val method = if (isByLoader) {
            val filePath = parseFilePath(model.resRootDir)
            // Gecko is checked before builtin; the "$geckoRootDir/" form keeps a sibling such as
            // /data/gecko2 from matching root /data/gecko.
            when {
                geckoRootDir.isNotEmpty() &&
                    (filePath == geckoRootDir || filePath.startsWith("$geckoRootDir/")) -> "gecko"
                OFFLINE_ASSET_PATH != null &&
                    parseAssetOfflinePath(model.resRootDir) == OFFLINE_ASSET_PATH -> "builtin"
                else -> "unknown"
            }
        } else {
            "unknown"
        }

        // The version is kept only for gecko loads with a positive value, otherwise null, which
        // leaves the "version" key out of the event.
        val validatedPackageId = model.pkgVersion?.takeIf { method == "gecko" && it > 0 }

        // Null model fields become 0, 0L or empty strings, so every event carries the same keys
        // except the optional version.
        val payload = FalconResourceLoadPayload(
            status = model.offlineStatus ?: 0,
            method = method,
            scene = model.channel.orEmpty(),
            url = model.url.orEmpty(),
            logId = model.logId.orEmpty(),
            duration = model.offlineDuration ?: 0L,
            errorCode = model.errCode.orEmpty(),
            errorMessage = model.errMsg.orEmpty(),
            packageId = validatedPackageId,
        )
        // Any failure while tracking is logged and swallowed, so it never reaches the caller.
        try {
            DEFAULT_TYPE.logEventWithParams(
                "dev_feature_stability",
                LogParams().also {
                    it.put("type", EventType)
                    it.put("status", payload.status)
                    it.put("method", payload.method)
                    it.put("from_source", "falconx")
                    it.put("scene", payload.scene)
                    it.put("url", payload.url)
                    it.put("log_id", payload.logId)
                    it.put("duration", payload.duration)
                    it.put("error_code", payload.errorCode)
                    it.put("error_message", payload.errorMessage)
                    payload.packageId?.let { packageId -> it.put("version", packageId) }
                },
                false,
            )
        } catch (e: Throwable) {
            Logger.appLogger.w(TaskTag, "track falcon resource source failed: type=$EventType", e)
        }
    }

    private data class FalconResourceLoadPayload(
        val status: Int,
        val method: String,
        val scene: String,
        val url: String,
        val logId: String,
        val duration: Long,
        val errorCode: String,
        val errorMessage: String,
        val packageId: Long?,
    )
}
