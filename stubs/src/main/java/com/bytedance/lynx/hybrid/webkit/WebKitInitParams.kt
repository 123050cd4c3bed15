// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.webkit

import com.bytedance.lynx.hybrid.f_2

/** Init params of a web kit view: its url, the web view delegate ([c]) and request headers. */
class WebKitInitParams(val url: String) : f_2() {
    @JvmField
    var c: Any? = null

    /** Request headers added to the page's loads. */
    val headers: MutableMap<String, String> = LinkedHashMap()
}
