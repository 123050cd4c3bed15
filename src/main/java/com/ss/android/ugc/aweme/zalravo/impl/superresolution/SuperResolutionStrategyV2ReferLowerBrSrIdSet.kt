/*
 * Keeps Boolean flags per string id, capped at 100, so a put reaching 101 entries drops the
 * oldest-inserted one.
 */
package com.ss.android.ugc.aweme.zalravo.impl.superresolution

import java.util.LinkedHashMap

class SuperResolutionStrategyV2ReferLowerBrSrIdSet : LinkedHashMap<String, Boolean>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>?): Boolean {
        return size > 100
    }
}
