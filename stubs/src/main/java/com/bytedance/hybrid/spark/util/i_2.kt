// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.util

import android.net.Uri

/** How a url opens: 2 as a popup (hosts ending in _popup), 1 as a page. */
object i_2 {
    @JvmStatic
    fun a(url: String): Int = if (Uri.parse(url).host?.endsWith("_popup") == true) 2 else 1
}
