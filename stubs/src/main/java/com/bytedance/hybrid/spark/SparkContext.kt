// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark

import android.net.Uri
import com.bytedance.hybrid.spark.api.b_2
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam

/**
 * The context one Spark container opens with: its url ([t]), the global props handed to the page
 * ([h]), extra schema params ([E]) and its load listeners.
 */
class SparkContext : HybridContext() {
    /** The container url. */
    @JvmField
    var t: String = ""

    /** Schema params added to the url's own. */
    @JvmField
    val E: MutableMap<String, String> = LinkedHashMap()

    /** Whether the url's own schema params are used as they are, with none added. */
    @JvmField
    var H: Boolean = true

    /** Whether the container is built for a preload. */
    @JvmField
    var q: Boolean = false

    /** The resource key the page template loads from, once resolved. */
    @JvmField
    var p: Any? = null

    private var schemaParam: SparkSchemaParam? = null
    private var originUrl: String? = null

    /** The url the container first opened. */
    fun p(): String = originUrl ?: t

    /** The schema params parsed so far, or null. */
    fun o(): SparkSchemaParam? = schemaParam

    /** Sets the url; the first one is kept as the origin url. */
    fun S(url: String) {
        if (originUrl == null) originUrl = url
        t = url
        schemaParam = null
    }

    fun K(key: String, value: String) {
        E[key] = value
    }

    /** Adds a load listener at the end of the chain. */
    fun J(listener: b_2) {
        val first = a(b_2::class.java)
        if (first == null) {
            h(b_2::class.java, listener)
        } else {
            var last: b_2 = first
            while (last.a != null) last = last.a!!
            last.a = listener
        }
    }

    /**
     * The schema params of the url: [type] -1 reads the kind from the host (popup or page), any
     * other value gives the plain params of a view.
     */
    fun y(type: Int): SparkSchemaParam? {
        schemaParam?.let { return it }
        val uri = Uri.parse(t)
        fun query(name: String) = E[name] ?: uri.getQueryParameter(name)
        val param = when {
            type != -1 -> SparkSchemaParam()
            uri.host?.endsWith("_popup") == true -> SparkPopupSchemaParam().apply {
                silentLoadType = query("silent_load_type")?.toIntOrNull() ?: 0
                transStatusBar = query("trans_status_bar") == "1"
                transNavigationBar = query("trans_navigation_bar") == "1"
            }
            else -> SparkPageSchemaParam().apply {
                transNavigationBar = query("trans_navigation_bar") == "1"
                transStatusBar = query("trans_status_bar") == "1"
            }
        }
        param.hideLoading = query("hide_loading") == "1" || query("hide_loading") == "true"
        schemaParam = param
        return param
    }
}
