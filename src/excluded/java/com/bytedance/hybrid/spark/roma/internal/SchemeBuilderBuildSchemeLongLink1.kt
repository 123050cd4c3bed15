/*
 * Turns the config and query overrides that the build step stored on the LinkSession into the
 * final link string. With strict 0 it fills the template while collecting leftover parameters.
 * Keys listed in roma_url_query_keys go into the embedded url parameter, the rest go onto the
 * scheme, and both key sets are recorded on the session. With any other strict value, or when
 * there is no config, it fills the template using the needExtraParams flag.
 */
package com.bytedance.hybrid.spark.roma.internal

import android.net.Uri

internal class SchemeBuilderBuildSchemeLongLink1(
    private val buildInfo: SchemeBuilder.LinkSession,
    private val needExtraParams: Boolean,
) : () -> String {

    override fun invoke(): String =
        buildInfo.hostConfig?.let { config ->
            if (config.strict == 0){
                val extraParams = LinkedHashMap<String, String>()
                val builtUri = SchemeBuilder.fillTemplate(buildInfo.hostConfig!!.schemeTemplate, buildInfo.queryOverrides ?: emptyMap(), extraParams = extraParams)
                val originScheme = Uri.parse(builtUri)
                val originUrl = originScheme.getQueryParameter("url")

                // For "a&b" the keys are {a, b}. A missing entry gives an empty set, so every
                // extra stays on the scheme.
                val urlKeys = extraParams["roma_url_query_keys"]?.split('&')?.toSet() ?: emptySet()
                val extraUrlParams = extraParams.filter { it.key in urlKeys }
                // Control keys are removed so they are not appended to the link.
                val schemeParams = extraParams - extraUrlParams.keys - "roma_url_query_keys" - "spark_page"
                buildInfo.extraParams = schemeParams.keys
                buildInfo.extraUrlParams = extraUrlParams.keys

                // The url is rewritten only when the scheme has a non-blank url and some extras
                // target it. Otherwise only the scheme-level extras are appended.
                if (originUrl.isNullOrBlank().not() && extraUrlParams.isNotEmpty()) {
                    val modifiedParams = HashMap(schemeParams).apply {
                        put("url", SchemeBuilder.appendOrOverrideQueries(Uri.parse(originUrl), extraUrlParams).toString())
                    }
                    SchemeBuilder.appendOrOverrideQueries(originScheme, modifiedParams).toString()
                }else {
                    SchemeBuilder.appendOrOverrideQueries(originScheme, schemeParams).toString()
                }
            }else{
                SchemeBuilder.fillTemplate(config.schemeTemplate ?: "", buildInfo.queryOverrides ?: emptyMap(), needExtraParams)
            }
        } ?: SchemeBuilder.fillTemplate(buildInfo.hostConfig?.schemeTemplate ?: "", buildInfo.queryOverrides ?: emptyMap(), needExtraParams)
}
