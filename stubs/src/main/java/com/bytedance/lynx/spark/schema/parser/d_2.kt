// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.spark.schema.parser

import android.net.Uri
import com.bytedance.hybrid.spark.g_2

/** Schema parsing helpers. */
object d_2 {
    /** The query items of the url of the context registered under this container id. */
    @JvmStatic
    fun c(containerId: String): Map<String, String?> {
        val uri = Uri.parse(g_2.a(containerId)?.t ?: return emptyMap())
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
    }
}
