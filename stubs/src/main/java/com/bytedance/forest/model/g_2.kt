// Stand-in for the forest resource loader SDK (outside SDK, no registry serves it): the loader's
// settings, under the name the app's code uses.
package com.bytedance.forest.model

/** The host, offline package, request headers and url prefixes of one loader. */
class g_2(
    val host: String,
    val geckoConfig: GeckoConfig,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val prefixList: List<String> = emptyList()
) {
    /** The business the loader serves. */
    @JvmField
    var f: String? = null
}
