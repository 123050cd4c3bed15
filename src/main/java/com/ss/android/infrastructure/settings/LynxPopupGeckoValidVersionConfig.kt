package com.ss.android.infrastructure.settings

/**
 * One entry of the Lynx popup Gecko version lists in [AppFeatureConfig]: a popup whose url path
 * contains [url] needs at least [allowMinGeckoVersion] of the Gecko [channel] it loads from.
 */
class LynxPopupGeckoValidVersionConfig(
    val url: String = "",
    val channel: String = "",
    val allowMinGeckoVersion: Long = 0L,
)
