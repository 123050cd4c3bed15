package com.bytedance.privacy.dispatch.utils

import java.net.URL

object DispatchUtils {
    /** The URL without its query and fragment, e.g. "https://a.com/x?y=1" gives "https://a.com/x". */
    fun getUrlNoQuery(url: URL): String = "${url.protocol}://${url.authority}${url.path}"
}
