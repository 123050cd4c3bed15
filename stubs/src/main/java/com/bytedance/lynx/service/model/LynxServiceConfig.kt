// Stand-in for the Lynx service SDK (outside SDK, no registry serves it): the host config that the
// app's Lynx start-up task builds, under the names its code uses.
package com.bytedance.lynx.service.model

import android.content.Context

/**
 * The Lynx services' host values: offline host (b), offline folder (c), region (d), app id (e),
 * app version (f), channel (g), update version code (h), device id (i), monitor url (j), whether
 * offline packages update (l) and the adapter set (m).
 */
class LynxServiceConfig private constructor(builder: Builder) {
    val context: Context = builder.a
    val values: Map<String, Any?> = mapOf(
        "host" to builder.b, "offlineDir" to builder.c, "region" to builder.d, "appId" to builder.e,
        "appVersion" to builder.f, "channel" to builder.g, "updateVersionCode" to builder.h,
        "deviceId" to builder.i, "monitorUrl" to builder.j, "update" to builder.l
    )
    val adapterType: AdapterType = builder.m

    enum class AdapterType { GLOBAL }

    class Builder(@JvmField val a: Context) {
        @JvmField var b: String = ""
        @JvmField var c: String = ""
        @JvmField var d: String = ""
        @JvmField var e: String = ""
        @JvmField var f: String = ""
        @JvmField var g: String = ""
        @JvmField var h: String = ""
        @JvmField var i: String = ""
        @JvmField var j: String = ""
        @JvmField var l: Boolean = false
        @JvmField var m: AdapterType = AdapterType.GLOBAL

        fun build(): LynxServiceConfig = LynxServiceConfig(this)
    }
}
