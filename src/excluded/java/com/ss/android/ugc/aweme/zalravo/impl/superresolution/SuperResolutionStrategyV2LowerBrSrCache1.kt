/*
 * Caches BitRateInfo by string key in insertion order, and a put that reaches 101 entries evicts
 * the oldest one.
 */
package com.ss.android.ugc.aweme.zalravo.impl.superresolution

import bitrate.BitRateInfo
import java.util.LinkedHashMap

class SuperResolutionStrategyV2LowerBrSrCache1 : LinkedHashMap<String, BitRateInfo>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, BitRateInfo>?): Boolean {
        return size > 100
    }
}
