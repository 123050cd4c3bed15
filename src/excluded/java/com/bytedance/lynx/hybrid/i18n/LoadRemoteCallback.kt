/*
 * Passes a remote fetch result to the caller as a LoadResponse, then caches the fetched text in
 * the given sink. The cache key depends on the channel and version, with a separate page namespace
 * when isPageScope is set. The new language is merged into any stored entry. A failure is passed
 * on as it is, and nothing is cached.
 */
package com.bytedance.lynx.hybrid.i18n

import com.bytedance.lynx.hybrid.i18n.storage.I18nResSink
import com.bytedance.lynx.hybrid.i18n.storage.I18nResource

internal class LoadRemoteCallback(
    private val callback: (Result<SparkI18nManager.LoadResponse>) -> Unit,
    private val normalizedLanguage: String,
    private val meta: SparkI18nManager.Meta,
    private val isPageScope: Boolean,
    private val sink: I18nResSink
) : (Result<Pair<String, String>>) -> Unit {

    override fun invoke(result: Result<Pair<String, String>>) {
        val pair = result.getOrNull()
        if (pair != null) {
            val (cdnUrl, content) = pair
            // The caller is notified before the cache write, so it has the content even if the
            // sink lookup or write throws later.
            callback(
                Result.success(
                    SparkI18nManager.LoadResponse(
                        content = content,
                        lastUpdate = System.currentTimeMillis(),
                        langTag = normalizedLanguage,
                        meta = meta,
                        cdnUrl = cdnUrl
                    )
                )
            )
            // In page scope, channel "c" with pageKeySetVersion "5" gives "page-c-5"; otherwise
            // keySetVersion "3" gives "c-3".
            val key = if (isPageScope) "page-" + meta.channel + '-' + meta.pageKeySetVersion else meta.channel + '-' + meta.keySetVersion
            // The lookup and the write both use the sink passed in.
            val existing = sink.getResource(key)
            val resource = if (existing != null) {
                existing.copy(
                    file = meta.detail.publicPath,
                    checksum = meta.detail.fileHash,
                    allLanguages = meta.detail.languageTags,
                    contents = existing.contents + mapOf(normalizedLanguage to content)
                )
            } else {
                I18nResource(
                    file = meta.detail.publicPath,
                    checksum = meta.detail.fileHash,
                    allLanguages = meta.detail.languageTags,
                    contents = mapOf(normalizedLanguage to content)
                )
            }
            sink.putResource(key, resource)
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            callback(Result.failure(exception))
        }
    }
}
