/*
 * Keeps an in-memory view of the Gecko resources on disk and, once per process, compares the
 * on-disk channels with a bundled JSON sidecard that lists a minimum package id per channel.
 * startCoverageCheck reads and validates the sidecard asset for the current environment. For each
 * listed channel it compares the local package id with the bundled one. When the local id is
 * missing, invalid or lower, it calls j_2.a and reports the outcome through reportCleanup. After
 * that check, and on demand through saveCurrentGeckoVersion and refreshGauthAiSolveRenderVersion,
 * it rebuilds packageIdCache and re-reads the gauth-ai render version. All three background tasks
 * take the same mutex, so a refresh never runs at the same time as the coverage check.
 */
package com.ss.android.components_impl.gecko_impl

import android.text.TextUtils
import android.util.Pair
import com.bytedance.geckox.f_2
import com.bytedance.geckox.utils.j_2
import com.bytedance.geckox.utils.k_2
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.context.track.TrackEvents
import app.settings.SettingsManager
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * 管理 Gecko 版本获取和错误上报
 */
object GeckoResourceManager {
    /**
     * 内置 sidecar 来源，只限定当前构建可包含的变量。
     */
    enum class BuiltInSidecardSource(val value: String, val assetPath: String) {
        /**
         * Which entry is used depends only on GeckoDelegate.geckoIntInTTPStatus: true selects TTP,
         * false selects ROW.
         */
        TTP("ttp", "gecko_builtin_package_ids_ttp.json"),
        ROW("row", "gecko_builtin_package_ids_row.json");
    }

    /**
     * One validated sidecard entry. The channel is trimmed and unique within the file, and
     * packageId lies in 1 until 2^53. packageId is the threshold that a local package id must
     * reach for the channel to be kept.
     */
    data class BuiltInResource(val channel: String, val packageId: Long)

    /**
     * Result of parsing a sidecard: either the whole resource list or the first validation
     * failure, never a partial list.
     */
    sealed class SidecardParseResult {
        data class Valid(val resources: List<BuiltInResource>) : SidecardParseResult()
        data class Invalid(val reason: String) : SidecardParseResult()
    }

    /**
     * Outcome of reading a channel's local package id. Legacy carries the method name and message
     * that deleteBuiltInChannel puts in its report.
     */
    private sealed class PackageIdResult {
        data class Valid(val packageId: Long) : PackageIdResult()
        data class Legacy(val method: String, val errorMessage: String?) : PackageIdResult()
    }

    private data class ChannelCheckResult(val deleted: Boolean)

    /**
     * Maps a channel directory name to the non-null value that k_2.b returned for it. Refreshes
     * clear the map and then refill it, so a reader in between can see it empty or partly filled.
     */
    val packageIdCache = ConcurrentHashMap<String, Long>()
    /**
     * SupervisorJob keeps one failed task from cancelling the scope, so later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Shared by all three launched tasks, so the coverage check, the cache refresh and the
     * render-version refresh run one at a time.
     */
    private val mutex = Mutex()
    /**
     * Each call to saveCurrentGeckoVersion or refreshGauthAiSolveRenderVersion overwrites its
     * field, so only the latest job is referenced; earlier ones keep running.
     */
    private var packageIdJob: Job? = null
    private var renderJob: Job? = null
    /**
     * Set once and never cleared, so every later call to startCoverageCheck returns this same job,
     * even after it has finished.
     */
    private var coverageCheckJob: Job? = null
    @Volatile
    private var cachedSidecard: SidecardParseResult? = null
    @Volatile
    var renderVersion: String = ""
        private set

    /**
     * If the settings lookup throws, the check is treated as enabled (false).
     */
    private fun isCoverageCheckDisabled(): Boolean = runCatching {
        SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().skipBuiltInCoverageCheck
    }.getOrDefault(false)

    /**
     * Strict validation that rejects the whole file on the first bad entry. For example,
     * {"resources":[{"channel":"a","package_id":5}]} gives Valid([a→5]), while an extra top-level
     * key or a second "a" gives Invalid.
     */
    private fun parseSidecard(json: String): SidecardParseResult {
        val root = runCatching { JSONObject(json) }.getOrElse {
            return SidecardParseResult.Invalid("sidecard json invalid: ${it.message}")
        }

        val keys = ArrayList<String>()
        root.keys().forEach { key -> keys.add(key) }
        // An object with no keys passes this test but then fails the resources lookup below.
        if (keys.any { it != "resources" }) {
            return SidecardParseResult.Invalid("sidecard top-level key must only contain resources")
        }

        val resources = root.opt("resources") as? JSONArray ?: return SidecardParseResult.Invalid("sidecard resources missing or invalid")
        if (resources.length() <= 0) return SidecardParseResult.Invalid("sidecard resources is empty")

        val channels = linkedSetOf<String>()
        val result = mutableListOf<BuiltInResource>()
        for (index in 0 until resources.length()) {
            val item = resources.opt(index) as? JSONObject ?: return SidecardParseResult.Invalid("resources[$index] must be object")
            // The channel is trimmed before the blank and duplicate checks, so " a" and "a" count
            // as the same channel.
            val channel = (item.opt("channel") as? String)?.trim() ?: return SidecardParseResult.Invalid("resources[$index].channel must be string")
            if (channel.isBlank()) return SidecardParseResult.Invalid("resources[$index].channel is blank")
            // A LinkedHashSet add returns false for an existing element, which is how duplicates
            // are found.
            if (!channels.add(channel)) return SidecardParseResult.Invalid("resources[$index].channel duplicated: $channel")

            // Only integral boxed types are accepted. A value parsed as a Double, such as 5.0, or
            // a string such as "5", falls to the else branch and is rejected.
            val packageId = when (val value = item.opt("package_id")) {
                is Byte -> value.toLong()
                is Short -> value.toLong()
                is Int -> value.toLong()
                is Long -> value
                else -> null
            }
            // The upper bound 2^53 keeps ids within the exact-integer range of a JavaScript
            // number. For example, 9007199254740991 is accepted and 9007199254740992 is rejected,
            // as are 0 and negative ids.
            if (packageId == null || packageId <= 0L || packageId >= (1L shl 53)
            ) {
                return SidecardParseResult.Invalid("resources[$index].package_id must be safe positive integer")
            }
            result.add(BuiltInResource(channel, packageId))
        }
        return SidecardParseResult.Valid(result)
    }

    /**
     * When the base directory is missing the cache is emptied at once. Otherwise the channel list
     * is built before clear() is called, so an exception while listing leaves the old entries in
     * place.
     */
    fun refreshPackageIdCache() {
        if (!File(GeckoDelegate.baseDir).exists()) {
            packageIdCache.clear()
            return
        }
        val accessKey = GeckoDelegate.accessKey
        // An empty access key yields a null list, which orEmpty turns into an empty cache.
        val channelVersionList = if (TextUtils.isEmpty(accessKey)) {
            null
        } else {
            f_2.b_2.a.let { globals ->
                globals.a()
                val rootDirectory = globals.d.getRootDirectory()
                val accessKeyDirectory = File(rootDirectory, accessKey)
                // list() returns null when the directory is missing or unreadable; that case and
                // an empty array both produce an empty list.
                val channelDirs = accessKeyDirectory.list()
                val channelVersionList = ArrayList<Pair<String, Long>>()
                if (channelDirs != null && channelDirs.isNotEmpty()) {
                    for (channel in channelDirs) {
                        val channelDir = File(accessKeyDirectory, channel)
                        // Plain files are skipped, and channels for which k_2.b returns null are
                        // left out of the cache.
                        if (!channelDir.isDirectory) continue
                        val currentVersion = k_2.b(channelDir)
                        if (currentVersion != null) channelVersionList.add(Pair(channel, currentVersion))
                    }
                }

                channelVersionList
            }
        }
        packageIdCache.clear()
        for (pair in channelVersionList.orEmpty()) {
            packageIdCache[pair.first] = pair.second
        }
    }

    /**
     * Returns render.version from the meta JSON, or "" when meta is null or blank, the key is
     * missing or blank, or the JSON is malformed. For example, {"render":{"version":"1.2"}} gives
     * "1.2", and {"render":{}} gives "".
     */
    private fun parseRenderVersion(meta: String?): String {
        if (meta.isNullOrBlank()) return ""
        return runCatching {
            JSONObject(meta).optJSONObject("render")?.optString("version")?.takeIf { it.isNotBlank() }.orEmpty()
        }.getOrElse { e ->
            runCatching { AppLogger.w(TAG, "parse gauth-ai render version failed", e) }
            ""
        }
    }

    /**
     * Prefers the downloaded channel's meta.json. It falls back to the bundled asset only when the
     * channel directory is unavailable.
     */
    private fun refreshRenderVersion() {
        val channelDir = runCatching {
            File(GeckoDelegate.baseDir)
            j_2.c(GeckoDelegate.accessKey, RENDER_CHANNEL_NAME)?.let(::File)
        }.getOrElse {
            AppLogger.w(TAG, "get gauth-ai channel dir failed", it)
            null
        }
        // A failure to get the directory path is treated the same as an absent directory, so the
        // bundled meta is used.
        val meta = if (channelDir == null || !channelDir.exists() || !channelDir.isDirectory) {
            runCatching {
                BaseApplication.instance
                    .assets
                    .open(RENDER_META_PATH)
                    .bufferedReader()
                    .use { it.readText() }
            }.getOrElse {
                AppLogger.w(TAG, "read built-in gauth-ai meta failed", it)
                null
            }
        } else {
            val metaFile = File(channelDir, "meta.json")
            // An existing channel directory without meta.json yields "", so renderVersion becomes
            // empty rather than taking the bundled value.
            if (!metaFile.exists()) {
                AppLogger.i(TAG, "gauth-ai meta file not exist: ${metaFile.absolutePath}")
                ""
            } else {
                runCatching {
                    metaFile.readText()
                }.getOrNull()
            }
        }
        val version = parseRenderVersion(meta)
        renderVersion = version
        AppLogger.i(TAG, "refresh gauth-ai render version: $version")
    }

    /**
     * Sends one tracking event per outcome. The status codes used in this object are 1 for
     * deleted, 2 for kept, 3 for channel absent, and 0 for a failed attempt or any error.
     * Reporting failures are only logged, so a cleanup step never fails because of tracking.
     */
    private fun reportCleanup(
        channel: String,
        status: Int,
        method: String,
        source: BuiltInSidecardSource? = null,
        packageId: Long? = null,
        assetPackageId: Long? = null,
        errorMessage: String? = null,
    ) {
        runCatching {
            LogParams().apply {
                put("type", "gecko_builtin_version_cleanup")
                put("channel", channel)
                put("status", status)
                put("method", method)
                source?.let { put("from_source", it.value) }
                packageId?.let { put("version", it) }
                assetPackageId?.let { put("log_id", it) }
                errorMessage?.takeIf { it.isNotBlank() }?.let { put("error_message", it) }
            }.also {
                TrackEvents.logEventWithParams("dev_feature_stability", it, false)
            }
        }.onFailure {
            AppLogger.w(TAG, "report built-in cleanup failed, channel=$channel, method=$method", it)
        }
    }

    /**
     * Success is judged not by the return of j_2.a but by checking afterwards whether the channel
     * path still exists. deleted is true only when the call did not throw and the path is gone.
     */
    private fun deleteBuiltInChannel(
        resource: BuiltInResource,
        source: BuiltInSidecardSource,
        packageId: Long?,
        method: String,
        errorMessage: String?,
    ): ChannelCheckResult {
        val deleteResult = runCatching {
            j_2.a(GeckoDelegate.accessKey, resource.channel)
        }
        val deleteError = deleteResult.exceptionOrNull()
        var deleted = false
        if (deleteError == null) {
            val channelExists = try {
                File(GeckoDelegate.baseDir)
                val channelPath = j_2.c(GeckoDelegate.accessKey, resource.channel)
                channelPath != null && File(channelPath).exists()
            } catch (t: Throwable) {
                AppLogger.w(TAG, "recheck channel dir failed, channel=${resource.channel}", t)
                // If the recheck itself throws, the channel is assumed to still exist, so the
                // report shows deleted=false.
                true
            }
            deleted = !channelExists
        }
        // An exception from j_2.a takes precedence over the reason passed in by the caller.
        val finalError = deleteError?.message ?: errorMessage
        reportCleanup(
            channel = resource.channel,
            status = if (deleted) 1 else 0,
            method = method,
            source = source,
            packageId = packageId,
            assetPackageId = resource.packageId,
            errorMessage = finalError,
        )
        AppLogger.i(TAG, "built-in coverage cleanup channel=${resource.channel}, method=$method, deleted=$deleted")
        return ChannelCheckResult(deleted = deleted)
    }

    /**
     * Decides per channel whether to keep it or remove it. Absent channels are only reported
     * (status 3). Missing, non-positive or unreadable local ids, and ids lower than the bundled
     * one, go to deleteBuiltInChannel.
     */
    private fun checkChannelCoverage(resource: BuiltInResource, source: BuiltInSidecardSource): ChannelCheckResult {
        val channelDir = runCatching {
            File(GeckoDelegate.baseDir)
            j_2.c(GeckoDelegate.accessKey, resource.channel)?.let(::File)
        }.getOrElse {
            AppLogger.w(TAG, "get channel dir failed, channel=${resource.channel}", it)
            null
        }
        if (channelDir == null || !channelDir.exists() || !channelDir.isDirectory) {
            reportCleanup(
                channel = resource.channel,
                status = 3,
                method = "channel_absent",
                source = source,
                packageId = null,
                assetPackageId = resource.packageId,
            )
            return ChannelCheckResult(deleted = false)
        }

        val packageIdResult = runCatching {
            File(GeckoDelegate.baseDir)
            val localPackageId = j_2.d(GeckoDelegate.accessKey, resource.channel)
            when {
                localPackageId == null -> PackageIdResult.Legacy("package_id_missing", "packageId missing")
                localPackageId <= 0 -> PackageIdResult.Legacy("package_id_invalid", "packageId must be positive")
                else -> PackageIdResult.Valid(localPackageId)
            }
        }.getOrElse {
            PackageIdResult.Legacy("package_id_unreadable", it.message)
        }

        return when (packageIdResult) {
            is PackageIdResult.Legacy -> deleteBuiltInChannel(
                resource = resource,
                source = source,
                packageId = null,
                method = packageIdResult.method,
                errorMessage = packageIdResult.errorMessage,
            )

            is PackageIdResult.Valid -> {
                // An equal id counts as covered. With a bundled id of 100, a local id of 100 or
                // 120 is kept (status 2), while 90 is removed with method lower_package_id.
                if (packageIdResult.packageId >= resource.packageId) {
                    reportCleanup(
                        channel = resource.channel,
                        status = 2,
                        method = "package_id_kept",
                        source = source,
                        packageId = packageIdResult.packageId,
                        assetPackageId = resource.packageId,
                    )
                    ChannelCheckResult(deleted = false)
                } else {
                    deleteBuiltInChannel(
                        resource = resource,
                        source = source,
                        packageId = packageIdResult.packageId,
                        method = "lower_package_id",
                        errorMessage = null,
                    )
                }
            }
        }
    }

    /**
     * Loads the sidecard once, stopping with a single report if it is invalid. It then checks each
     * resource separately, so a throw for one channel is logged and reported without skipping the
     * rest.
     */
    private fun checkBuiltInCoverage() {
        val source = if (GeckoDelegate.geckoIntInTTPStatus) BuiltInSidecardSource.TTP else BuiltInSidecardSource.ROW
        if (source == null) {
            AppLogger.w(TAG, "built-in sidecard source unknown")
            reportCleanup(
                channel = "",
                status = 0,
                method = "env_unknown",
                source = null,
                packageId = null,
                assetPackageId = null,
            )
            return
        }

        val sidecard = cachedSidecard ?: runCatching {
            val json = BaseApplication.instance
                .assets
                .open(source.assetPath)
                .bufferedReader()
                .use { it.readText() }
            parseSidecard(json)
        }.getOrElse {
            SidecardParseResult.Invalid("read sidecard failed: ${it.message}")
        }.also { result -> cachedSidecard = result }

        val resources = when (sidecard) {
            is SidecardParseResult.Valid -> sidecard.resources
            is SidecardParseResult.Invalid -> {
                AppLogger.w(TAG, "built-in packageId sidecard invalid: ${sidecard.reason}")
                // The asset path is sent in the channel field because no single channel applies.
                reportCleanup(
                    channel = source.assetPath,
                    status = 0,
                    method = "sidecard_invalid",
                    source = source,
                    packageId = null,
                    assetPackageId = null,
                    errorMessage = sidecard.reason,
                )
                return
            }
        }

        for (resource in resources) {
            runCatching { checkChannelCoverage(resource, source) }
                .onFailure {
                    AppLogger.w(TAG, "check built-in coverage failed, channel=${resource.channel}", it)
                    reportCleanup(
                        channel = resource.channel,
                        status = 0,
                        method = "package_id_unreadable",
                        source = source,
                        packageId = null,
                        assetPackageId = resource.packageId,
                        errorMessage = it.message,
                    )
                }
        }
    }

    @Synchronized
    fun startCoverageCheck(): Job {
        coverageCheckJob?.let {
            AppLogger.d(TAG, "built-in version coverage check already started")
            return it
        }
        return scope.launchTask {
            mutex.withLock {
                try {
                    // Settings are read inside the task, so the value current at run time decides
                    // whether the check is skipped.
                    if (isCoverageCheckDisabled()) {
                        AppLogger.i(TAG, "skip built-in version coverage check by settings")
                    } else {
                        checkBuiltInCoverage()
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine actually stops, instead of being
                    // reported as a failed check.
                    throw e
                } catch (t: Throwable) {
                    AppLogger.w(TAG, "check built-in version coverage failed", t)
                    reportCleanup(
                        channel = "",
                        status = 0,
                        method = "sidecard_invalid",
                        source = null,
                        packageId = null,
                        assetPackageId = null,
                        errorMessage = t.message,
                    )
                } finally {
                    // The refreshes run after both success and failure, but are skipped once the
                    // job is cancelled. A refresh that throws resets its value to empty rather
                    // than leaving stale data.
                    if (isActive) {
                        runCatching {
                            refreshPackageIdCache()
                        }.onFailure {
                            packageIdCache.clear()
                            AppLogger.w(TAG, "refresh gecko package id cache after coverage failed", it)
                        }

                        runCatching {
                            refreshRenderVersion()
                        }.onFailure {
                            renderVersion = ""
                            AppLogger.w(TAG, "refresh gauth-ai render version after coverage failed", it)
                        }
                    }
                }
            }
        }.also {
            coverageCheckJob = it
        }
    }

    /**
     * Runs refreshRenderVersion under the shared mutex, so it waits for any coverage check in
     * progress.
     */
    fun refreshGauthAiSolveRenderVersion() {
        renderJob = scope.launchTask {
            mutex.withLock {
                refreshRenderVersion()
            }
        }
    }

    /**
     * Rebuilds packageIdCache under the shared mutex, so the cache is not read from disk while
     * channels may still be changing.
     */
    fun saveCurrentGeckoVersion() {
        packageIdJob = scope.launchTask {
            mutex.withLock {
                refreshPackageIdCache()
            }
        }
    }

    private const val TAG = "GeckoResourceManager"
    /**
     * Asset path of the bundled meta, used only when the downloaded gauth-ai channel directory is
     * unavailable.
     */
    private const val RENDER_META_PATH = "offline/gauth-ai/meta.json"
    private const val RENDER_CHANNEL_NAME = "gauth-ai"
}
