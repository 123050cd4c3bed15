package com.bytedance.lynx.hybrid.utils

import com.google.gson.Gson

/**
 * The hybrid kit's one shared Gson.
 */
object GsonUtil {
    val gson: Gson = Gson()
}
