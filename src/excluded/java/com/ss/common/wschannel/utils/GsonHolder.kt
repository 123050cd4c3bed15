/*
 * Holds one shared Gson instance, built with an EnumTypeAdapterFactory registered, created once
 * when the object loads.
 */
package com.ss.common.wschannel.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson holder
 */
object GsonHolder {
    @JvmStatic
    val gson: Gson

    init {
        gson = GsonBuilder().registerTypeAdapterFactory(EnumTypeAdapterFactory()).create()
    }
}
