/*
 * Reads the page key from the session's uri, finds a SchemeConfig for that page, and stores the
 * config, timings and merged query values on the shared LinkSession. A remote config is tried
 * first, and outside PROD a channel-specific key is tried before the plain one. Exceptions thrown
 * while reading the remote config are caught by runCatching and handled as a missing config, which
 * falls back to the bundled integrated configs. buildInfo.uri must be set before this runs.
 */
package com.bytedance.hybrid.spark.roma.internal

import android.net.Uri
import com.bytedance.hybrid.spark.roma.IRomaHostDepend
import com.bytedance.lynx.hybrid.utils.GsonUtil
import com.bytedance.lynx.hybrid.utils.HybridLogger

internal class SchemeBuilderBuildScheme2(
    private val buildInfo: SchemeBuilder.LinkSession,
    private val depend: IRomaHostDepend,
    private val shortUri: Uri,
) : () -> Unit {

    override fun invoke() {
        // The !! throws if the session uri was never set.
        val pageName = buildInfo.uri!!.getQueryParameter("spark_page")
        if (pageName.isNullOrBlank()) {
            throw RomaError(RomaError.Type.Syntax, "The page key is blank!")
        }
        buildInfo.pageName = pageName
        buildInfo.startTime = System.currentTimeMillis()
        // 获取schema配置:
        val page = buildInfo.pageName
        val remoteConfig = runCatching {
            if (depend.envType != IRomaHostDepend.EnvType.PROD) {

                val channel = depend.channel?.takeIf { it.isNotEmpty() }
                // For page "home" and channel "cn" the key is "spark_page_home__cn"; a null result
                // falls through to the plain "spark_page_home" key.
                HostDepend.getConfig(
                    SchemeConfig::class.java, "spark_page_" + page + "__" + channel
                )?.let { value ->
                    return@runCatching value
                }
            }
            return@runCatching HostDepend.getConfig(
                SchemeConfig::class.java, "spark_page_" + page
            )
        }.getOrNull()

        var config = remoteConfig
        if (config == null) {
            // Fall back to the configs bundled with the client
            config = HostDepend.integratedConfigs[page]
            // Set only on this fallback path, so a remote hit leaves the flag untouched.
            buildInfo.fromClientIntegrated = config != null
            HybridLogger.log("integrated config=" + GsonUtil.gson.toJson(config))
        }
        if (config == null){
            throw RomaError(RomaError.Type.Settings, "Can't get config for page: " + page)
        }
        buildInfo.hostConfig = config
        buildInfo.configEndTime = System.currentTimeMillis()
        // Only versions 1 and below are accepted; newer formats are rejected rather than misread.
        if (buildInfo.hostConfig!!.version > 1) {
            throw RomaError(RomaError.Type.Settings, "Unsupported version!")
        }
        // Only parameters with a non-empty default seed the query map.
        val defaultParams = config.paramsDesc.mapNotNull { (k, v) ->
            if (!v.defaultValue.isNullOrEmpty()) {
                k to v.defaultValue
            } else {
                null
            }
        }.toMap()
        // With Map plus the right side wins: default {a=1} and a short uri with ?a=2 give a=2.
        buildInfo.queryOverrides = (defaultParams + SchemeBuilder.toQueryMap(shortUri))
    }
}
