package com.ss.android.business.web.wrapper

import java.util.concurrent.ConcurrentHashMap

/** Values the native side hands to the next web page, by key (such as the photo it shows). */
object WebExtraParamsSetterFactory {
    val extraParams = ConcurrentHashMap<String, String>()
}
