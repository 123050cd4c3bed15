/*
 * Loads localized resources. load resolves the resource's public path against an optional origin
 * URL, then reports to the callback through onError and then onUpdate. reportStatus sends update
 * metrics as an event. The nested data types carry the load parameters, the channel metadata with
 * its resource detail, and the responses passed to callbacks.
 */
package com.bytedance.lynx.hybrid.i18n

import android.net.Uri
import com.bytedance.lynx.hybrid.i18n.storage.I18nResSink
import com.bytedance.lynx.hybrid.i18n.update.GeckoFacade
import com.bytedance.lynx.hybrid.utils.HybridEventCenter
import kotlin.LazyThreadSafetyMode
import monitor.ReportEvent
import org.json.JSONObject
import app.binding3.NameAlias

/**
 * The facade of spark i18n module.
 */
object SparkI18nManager {

    /**
     * This is a synchronized lazy whose initializer yields null, so its value reads as null; the
     * callbacks check it before caching.
     */
    val sinkLazy: Lazy<I18nResSink?> =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { null }

    private val geckoLazy: Lazy<GeckoFacade?> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        null
    }

    fun load(
        params: LoadParams,
        callback: UpdateCallback2
    ) {
        if (!params.useLatest) {
            val disabled = Result.failure<LoadResponse>(RuntimeException("Disable by settings."))
            if (disabled.isSuccess) {
                callback.onError(disabled)
                return
            }
        }
        // Resolves publicPath against origin. It yields null, meaning no rewrite, for an empty
        // origin, an unparsable path, a path with no segments, or when neither URI has a scheme or
        // authority.
        val uri: Uri? = run {
            if (params.origin == Uri.EMPTY) { // 没有origin无需调整。
                return@run null
            }
            val originUri = params.origin
            val url = params.meta.detail.publicPath
            val relativeUri = Uri.parse(url) ?: return@run null
            var realSegment: List<String> = relativeUri.pathSegments.takeIf { it.isNotEmpty() } ?: return@run null
            // The relative URI's own scheme and authority win; the origin's values are used only
            // when they are missing.
            val realScheme = relativeUri.scheme ?: originUri.scheme ?: return@run null
            val realAuthority = relativeUri.encodedAuthority ?: originUri.encodedAuthority ?: return@run null
            if (realSegment.last() == "."/*当前文件相对路径*/) {
                val originSegment = originUri.pathSegments ?: emptyList()
                realSegment = realSegment.drop(1) + if (originUri.path.orEmpty().endsWith('/')) {
                    // 当前完整URL是个文件夹。
                    originSegment
                } else {
                    // 当前URL是文件
                    originSegment.dropLast(1)
                }
            }
            val realPath = realSegment.joinToString("/")
            Uri.Builder().apply {
                scheme(realScheme)
                encodedAuthority(realAuthority)
                // The query comes only from publicPath; the origin's query is not carried over.
                encodedQuery(relativeUri.encodedQuery)
                path(realPath)
            }.build()
        }
        if (uri != null && params.meta.detail.publicPath != uri.toString()) {
            // the adjusted meta is not passed on
            params.meta.run {
                copy(
                    detail = detail.run {
                        copy(
                            publicPath = uri.toString()
                        )
                    }
                )
            }
        }
        val resp = Result.failure<LoadResponse>(RuntimeException("Disable by settings."))
        // The callback gets onError first, then onUpdate with hasUpdated equal to resp.isSuccess.
        resp.also(callback::onError)
        if (resp.isSuccess) {
            callback.onUpdate(UpdateResponse(hasUpdated = true))
        } else {
            callback.onUpdate(UpdateResponse(hasUpdated = false))
        }
    }

    /**
     * Changes params in place, adding trigger "gecko" and cost_time in milliseconds since start
     * (start 1000 and now 1250 give 250). It then sends params as a hybrid_starling_update_status
     * event with sample level 0.
     */
    fun reportStatus(params: JSONObject, start: Long) {
        params.put("trigger", "gecko")
        params.put("cost_time", System.currentTimeMillis() - start)
        val builder = ReportEvent.Builder("hybrid_starling_update_status")
        builder.data = params
        builder.setSampleLevel(0)
        val event = builder.build()
        HybridEventCenter.report(null, event)
    }

    interface UpdateCallback2 {
        fun onError(error: Result<LoadResponse>)
        fun onUpdate(response: UpdateResponse)
    }

    data class UpdateResponse(
        val hasUpdated: Boolean
    )

    data class LoadParams(
        val meta: Meta, val locale: String, val useLatest: Boolean, val origin: Uri = Uri.EMPTY
    )

    /**
     * Every field defaults to an empty value, and detail defaults to the one shared EMPTY_DETAIL
     * instance.
     */
    data class Meta(
        @NameAlias("channel") val channel: String = "",
        @NameAlias("keyset_version") val keySetVersion: String = "",
        @NameAlias("page_keyset_version") val pageKeySetVersion: String = "",
        @NameAlias("detail") val detail: ResDetail = EMPTY_DETAIL,
    ) {
        companion object {
            val EMPTY_DETAIL = ResDetail()
        }
    }

    data class ResDetail(
        @NameAlias("lang_tags") val languageTags: Set<String> = emptySet(),
        @NameAlias("public_path") val publicPath: String = "",
        @NameAlias("file_hash") val fileHash: String = "",
        @NameAlias("convert_map") val convertMap: Map<String, String> = emptyMap(),
    )


    /**
     * The internal constructor keeps creation inside this module; hitCache defaults to false, and
     * LoadRemoteCallback leaves it that way.
     */
    data class LoadResponse internal constructor(
        val content: String,
        val hitCache: Boolean = false,
        val lastUpdate: Long,
        val langTag: String,
        val meta: Meta,
        val cdnUrl: String
    )
}
