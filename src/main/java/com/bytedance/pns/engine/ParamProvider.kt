package com.bytedance.pns.engine

import androidx.annotation.Keep

/** Hands the native engine an event's parameter by key; null for an unknown key. */
@Keep
fun interface ParamProvider {
    fun get(key: String): Any?
}
