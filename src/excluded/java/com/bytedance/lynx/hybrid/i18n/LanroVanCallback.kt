/*
 * Handles the result of a fetch whose success value pairs a URL with downloaded text for one
 * language. On success it stores the text in the shared sink under a channel-and-version key. It
 * then writes the URL and state 1 into the metrics, reports them and logs. On failure it writes
 * state 0 and the error text, then reports. The metrics object is changed here and again in
 * SparkI18nManager.reportStatus, which adds the time elapsed since start.
 */
package com.bytedance.lynx.hybrid.i18n

import com.bytedance.lynx.hybrid.i18n.storage.I18nResSink
import com.bytedance.lynx.hybrid.i18n.storage.I18nResource
import com.bytedance.lynx.hybrid.utils.HybridLogger
import com.bytedance.lynx.hybrid.utils.LogLevel
import org.json.JSONObject

internal class LanroVanCallback(
    private val meta: SparkI18nManager.Meta,
    private val langTag: String,
    private val channel: String,
    private val metrics: JSONObject,
    private val start: Long
) : (Result<Pair<String, String>>) -> Unit {

    override fun invoke(result: Result<Pair<String, String>>) {
        val pair = result.getOrNull()
        if (pair != null) {
            if (SparkI18nManager.sinkLazy.value != null) {
                val field = I18nResSink.IndexField.GeckoChannel
                val filter: (Set<String>) -> List<String> = { listOf(channel) }
                // a present sink fails on the index lookup
                when (field) {
                    I18nResSink.IndexField.LastAccess, I18nResSink.IndexField.GeckoChannel -> {
                        LinkedHashSet<String>()
                        throw NullPointerException()
                    }
                }
            }
            val sink = SparkI18nManager.sinkLazy.value
            if (sink != null) {
                // The key joins channel and keyset version with a dash: channel "home" and version
                // "12" give "home-12".
                val key = meta.channel + '-' + meta.keySetVersion
                val detail = meta.detail
                sink.putResource(
                    key,
                    I18nResource(
                        file = detail.publicPath,
                        checksum = detail.fileHash,
                        allLanguages = detail.languageTags,
                        contents = mapOf(langTag to pair.second),
                        timestamp = System.currentTimeMillis(),
                        geckoChannel = channel
                    )
                )
            }
            metrics.put("cdn_url", pair.first)
            metrics.put("state", 1)
            SparkI18nManager.reportStatus(metrics, start)
            HybridLogger.log("update by gecko success.", LogLevel.I, "i18n")
        }
        // A Result holds either a value or an exception, so exactly one of the two branches runs.
        val exception = result.exceptionOrNull()
        if (exception != null) {
            metrics.put("state", 0)
            metrics.put("error_msg", "load error, $exception")
            SparkI18nManager.reportStatus(metrics, start)
        }
    }
}
