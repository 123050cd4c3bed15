/*
 * Keeps Boolean flags per string id, and a put that brings the size to 201 evicts the
 * oldest-inserted entry.
 */
package com.ss.android.ugc.aweme.zalravo.impl.superresolution

import java.util.LinkedHashMap

class SuperResolutionStrategyV2OpenSrIdSet : LinkedHashMap<String, Boolean>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>?): Boolean {
        return size > 200
    }
}
